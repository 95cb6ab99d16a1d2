/*
 * Lists job types as selectable chips, one row per JobTypeEntity, with the row at mSelectPostion
 * drawn in the select style and the others plain. An entity whose sysNo equals 99999977 keeps its
 * slot but is hidden, and no click listener is attached to it on that bind. Other rows get the
 * type name and an ItemOnclick, which passes the entity at its bound index to the listener from
 * SetOnItemListener; the caller sets the highlighted row with SelectPostion.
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
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkTypeAdapter extends RecyclerView.Adapter<HomeWorkTypeAdapter.ViewHolder> {
    public List<JobTypeEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private Context mContext;

    public void updatalist(List<JobTypeEntity> indstryEntityList) {
        mYearsList = indstryEntityList;
    }
    /**
     * Expects the new list to already hold itemCount new entries at selectPosition; with 4 items
     * and 3 inserted at index 2, rows 2 to 4 are announced as inserted and those same three rows
     * are rebound.
     */
    public void updatalist(List<JobTypeEntity> indstryEntityList,int selectPosition,int itemCount) {
        mYearsList = indstryEntityList;
        notifyItemRangeInserted(selectPosition, itemCount);
        notifyItemRangeChanged(selectPosition, itemCount);
    }

    public HomeWorkTypeAdapter(Context context, List<JobTypeEntity> indstryEntityList) {
        this.mYearsList = indstryEntityList;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mYearsList == null ? 0 : mYearsList.size();
    }

    private JobTypeEntity getItem(int position) {
        return mYearsList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        JobTypeEntity bean = mYearsList.get(position);
        // INVISIBLE rather than GONE keeps the cell's space, so the neighbouring rows keep their
        // positions.
        if (bean.getSysNo() == 99999977) {
            holder.layout_work_type_content.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset here because a recycled holder may have been hidden by an
            // earlier bind to the marked entity.
            holder.layout_work_type_content.setVisibility(View.VISIBLE);
            if (mSelectPostion == position) {
                //表示选中状态
                holder.layout_work_type_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
                holder.tv_work_type_content_name.setTextColor(Color.parseColor("#5A93E8"));
            } else {
                //没有选中状态
                holder.layout_work_type_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
                holder.tv_work_type_content_name.setTextColor(Color.parseColor("#737373"));
            }
            //赋值
            holder.tv_work_type_content_name.setText(bean.getTypeWorkName());
            holder.layout_work_type_content.setOnClickListener(new ItemOnclick(position));
        }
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
            // The listener is set only on the content layout, so this id check matches every tap
            // routed here.
            if (view.getId() == R.id.layout_work_type_content) {
                mOnItemListener.OnItem(getItem(mPosition), mPosition);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_work_type_content, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_work_type_content;
        private TextView tv_work_type_content_name;

        public ViewHolder(View view) {
            super(view);
            layout_work_type_content = view.findViewById(R.id.layout_work_type_content);
            tv_work_type_content_name = view.findViewById(R.id.tv_work_type_content_name);
        }
    }
    /**
     * 添加自定义事件接口
     */
    public interface OnItemListener {
        void OnItem(JobTypeEntity bean, int position);
    }

    private OnItemListener mOnItemListener;

    public void SetOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * An int field starts at 0, so row 0 is drawn selected until SelectPostion is called.
     */
    private int mSelectPostion;

    /**
     * 设置选中
     */
    public void SelectPostion(int postion) {
        // notifyDataSetChanged rebinds every row, which is what moves the highlight off the
        // previously selected row.
        this.mSelectPostion = postion;
        notifyDataSetChanged();
    }


}
