/*
 * Lists report reasons as single-choice buttons in a RecyclerView. Each row draws a selected or
 * unselected background and text colour from its entity's clicked flag. Tapping a row tells the
 * ItemClickListener its position, then sets the flag on that entity only, clears it on all others,
 * and redraws the whole list. Because updatalist does not notify, callers pair it with updateData
 * to refresh the screen.
 */
package com.cydabex.luping.tencent_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;

import java.util.List;

public class LiveReportAdapter extends RecyclerView.Adapter<LiveReportAdapter.MyViewHolder>{

    private LayoutInflater _inflater = null;
    private Context mContext;
    /**数据集合*/
    private List<ReportReasonEntity> mLiveReportList;

    /**
     * Keeps the caller's list by reference. Selection changes are written into those same entity
     * objects, so the caller can read which one is chosen.
     */
    public LiveReportAdapter(Context mContext, List<ReportReasonEntity> mLiveReportList) {
        this.mLiveReportList = mLiveReportList;
        _inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

    }

    /**
     * Redraws every row. Call it after updatalist or after changing the entities from outside.
     */
    public void updateData() {

        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and does not redraw. updateData is needed afterwards.
     */
    public void updatalist(List<ReportReasonEntity> mLiveReportList) {

        this.mLiveReportList = mLiveReportList;
    }

    /**
     * 控制返回轮数的方法
     * @return int类型的次数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return mLiveReportList == null? 0 : mLiveReportList.size();
    }

    /*
     * 返回指定的view数据
     */
    private ReportReasonEntity getItem(int position) {
        return mLiveReportList.get(position);
    }

    /**
     * 动态加载每一个子view
     * @param holder RecyclerView.ViewHolder类型的对象
     * @param nowPostion int类型的数
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int nowPostion) {
        // 获取当前举报原因数据
        final ReportReasonEntity item = getItem(nowPostion);

        // The row's look depends only on the entity's clicked flag, so any change to the flags
        // shows after the next redraw.
        if (item.isClicked()){
            holder.tv_report_content.setBackground(mContext.getDrawable(R.drawable.message_background_report_click));
            holder.tv_report_content.setTextColor(mContext.getResources().getColor(R.color.page_button_color));
        }else {
            holder.tv_report_content.setBackground(mContext.getDrawable(R.drawable.message_background_report_unclick));
            holder.tv_report_content.setTextColor(mContext.getResources().getColor(R.color.white_b5));
        }
        // The label is the entity's dictValue.
        holder.tv_report_content.setText(item.getDictValue());

        // A new listener on each bind captures that row's position at bind time.
        holder.tv_report_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is called before the selection flags change, so it sees the
                // previous selection state. It must be set first, because there is no null check
                // here.
                mItemClickListener.OnItem(nowPostion);

                // Keeps exactly one item selected. For example, tapping position 2 in a list of 4
                // leaves only index 2 clicked, and indexes 0, 1 and 3 are cleared.
                for (int i = 0; i < mLiveReportList.size(); i++) {
                    if (i == nowPostion) {
                        mLiveReportList.get(i).setClicked(true);
                    } else {
                        mLiveReportList.get(i).setClicked(false);
                    }
                }
                // A full refresh is needed, because the row that was selected before must also
                // redraw as unselected.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 用来释放（但不是销毁）
     * @param holder 需要释放的对象
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 引用listview子item的布局
        View view = _inflater.inflate(R.layout.adapter_live_report_item, parent, false);
        // Each holder looks up its text view once, and binding reuses it.
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 每一个holder对应一个子view中的控件
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_report_content;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The id must exist in adapter_live_report_item, or binding fails on a null view.
            tv_report_content = (TextView) itemView.findViewById(R.id.tv_report_content);

        }
    }

    /**
     * 声明item点击的接口
     */
    public interface ItemClickListener {

        /**
         * Receives the tapped row's position before the adapter updates the selection.
         */
        void OnItem(int position);

    }

    /**声明点击对象*/
    private ItemClickListener mItemClickListener;

    /**
     * Replaces any earlier listener. One must be set before rows are tapped.
     */
    public void setOnItemListener(ItemClickListener listener){

        this.mItemClickListener = listener;

    }

    private class MyItemOnClick implements View.OnClickListener {

        int position;

        public MyItemOnClick(int position){
            this.position=position;
        }

        @Override
        public void onClick(View v) {

            for (int i = 0; i < mLiveReportList.size(); i++) {
                if (i == position) {
                    mLiveReportList.get(position).setClicked(true);
                } else {
                    mLiveReportList.get(position).setClicked(false);
                }
            }
            notifyDataSetChanged();
        }
    }
}
