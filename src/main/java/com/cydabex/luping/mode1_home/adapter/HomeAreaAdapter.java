/*
 * Lists work areas as selectable chips, drawing the chip at mSelectPostion with the select
 * background and blue text and the rest with the plain background and grey text. Each bind sets
 * the name and an ItemOnclick holding the row index, and a tap hands the matching WorkAreaEntity
 * to the listener set through SetOnItemListener. A tap does not change the selection; the caller
 * picks it through SelectPostion, which rebinds every row so the old and new chips both redraw.
 */
package com.cydabex.luping.mode1_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaAdapter extends RecyclerView.Adapter<HomeAreaAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference itself, so outside changes to that list are read on the
     * next bind.
     */
    public List<WorkAreaEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private Context mContext;

    /**
     * Replaces the list without notifying; the caller must refresh the view afterward.
     */
    public void updatalist(List<WorkAreaEntity> indstryEntityList) {
        mYearsList = indstryEntityList;
    }

    /**
     * The new list must already contain itemCount new entries starting at selectPosition. Example:
     * with 4 items, inserting 3 at index 2 means the new list has 7, rows 2 to 4 are added and
     * rows 2 to 6 are rebound.
     */
    public void updatalist(List<WorkAreaEntity> indstryEntityList,int selectPosition,int itemCount) {
        mYearsList = indstryEntityList;
        notifyItemRangeInserted(selectPosition, itemCount);
        notifyItemRangeChanged(selectPosition, getItemCount() - selectPosition);
    }

    public HomeAreaAdapter(Context context, List<WorkAreaEntity> indstryEntityList) {
        this.mYearsList = indstryEntityList;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mYearsList == null ? 0 : mYearsList.size();
    }

    /**
     * Used by the click handler so the tapped entity is fetched from the current list, not the one
     * seen at bind time.
     */
    private WorkAreaEntity getItem(int position) {
        return mYearsList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WorkAreaEntity bean = mYearsList.get(position);
        // Both branches set background and color because holders are reused, and a chip bound as
        // selected earlier must be reset when it is no longer selected.
        if (mSelectPostion == position) {
            //表示选中状态
            holder.layout_home_area_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
            holder.tv_home_area_name.setTextColor(Color.parseColor("#5A93E8"));
        } else {
            //没有选中状态
            holder.layout_home_area_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
            holder.tv_home_area_name.setTextColor(Color.parseColor("#737373"));
        }
        //赋值
        holder.tv_home_area_name.setText(bean.getName());
        // The index is captured at bind, so the tap reports the position this row held when it was
        // last bound.
        holder.layout_home_area_content.setOnClickListener(new ItemOnclick(position));
    }

    /**
     * 点击代理类
     */
    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.layout_home_area_content) {
                mOnItemListener.OnItem(getItem(mPosition), mPosition);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_area, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_home_area_content;
        private TextView tv_home_area_name;

        public ViewHolder(View view) {
            super(view);
            layout_home_area_content = view.findViewById(R.id.layout_home_area_content);
            tv_home_area_name = view.findViewById(R.id.tv_home_area_name);
        }
    }

    /**
     * 添加自定义事件接口
     */
    public interface OnItemListener {
        void OnItem(WorkAreaEntity bean, int position);
    }

    private OnItemListener mOnItemListener;

    public void SetOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * An int field starts at 0, so the first row is drawn selected until SelectPostion gives
     * another index; an index outside the list, such as -1, matches no row and leaves every chip
     * unselected.
     */
    private int mSelectPostion;

    /**
     * 设置选中
     */
    public void SelectPostion(int postion) {
        this.mSelectPostion = postion;
        notifyDataSetChanged();
    }

}
