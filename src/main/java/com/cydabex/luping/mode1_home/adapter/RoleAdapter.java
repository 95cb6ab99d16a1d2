/*
 * Lists roles as selectable chips, one row per RoleEntity, with the row at mSelectPostion in the
 * select background with blue text and the rest plain with grey text. Each bind sets the role name
 * and an ItemOnclick holding the row index; a tap passes that row's entity to the listener given
 * through SetItemListener. The selection moves only when the caller calls SelectPostion, which
 * rebinds every row.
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
import com.cydabex.luping.mode3_find_work.entity.RoleEntity;

import java.util.ArrayList;
import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.ViewHolder> {
    public List<RoleEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private Context mContext;

    /**
     * Swaps the list without a notify call, so the caller must refresh the view afterward.
     */
    public void updatalist(List<RoleEntity> indstryEntityList) {
        mYearsList = indstryEntityList;
    }

    /**
     * The new list must already contain itemCount new entries from selectPosition; inserting 2 at
     * index 1 into 3 items announces rows 1 and 2 as inserted and rebinds those same two rows.
     */
    public void updatalist(List<RoleEntity> indstryEntityList,int selectPosition,int itemCount) {
        mYearsList = indstryEntityList;
        notifyItemRangeInserted(selectPosition, itemCount);
        notifyItemRangeChanged(selectPosition, itemCount);
    }

    public RoleAdapter(Context context, List<RoleEntity> indstryEntityList) {
        this.mYearsList = indstryEntityList;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mYearsList == null ? 0 : mYearsList.size();
    }

    private RoleEntity getItem(int position) {
        return mYearsList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RoleEntity bean = mYearsList.get(position);
        // Both states are written on every bind because holders are reused and would otherwise
        // keep a previous row's look.
        if (mSelectPostion == position) {
            //表示选中状态
            holder.layout_role_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
            holder.tv_role_name.setTextColor(Color.parseColor("#5A93E8"));
        } else {
            //没有选中状态
            holder.layout_role_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
            holder.tv_role_name.setTextColor(Color.parseColor("#737373"));
        }
        //赋值
        holder.tv_role_name.setText(bean.getName());
        // A fresh listener per bind ties the tap to the index this row was last bound at.
        holder.layout_role_content.setOnClickListener(new ItemOnclick(position));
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
            if (view.getId() == R.id.layout_role_content) {
                // The entity is fetched at tap time from the current list, at the index stored
                // when the row was bound.
                mOnItemListener.OnItem(getItem(mPosition), mPosition);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_role, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_role_content;
        private TextView tv_role_name;

        public ViewHolder(View view) {
            super(view);
            layout_role_content = view.findViewById(R.id.layout_role_content);
            tv_role_name = view.findViewById(R.id.tv_role_name);
        }
    }

    /**
     * 添加自定义事件接口
     */
    public interface OnItemListener {
        void OnItem(RoleEntity bean, int position);
    }

    private OnItemListener mOnItemListener;

    public void SetItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * Defaults to 0, so the first role shows as selected until SelectPostion is called.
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
