/*
 * Shows new-job notices in a RecyclerView, one row per entry with its title and a look button.
 * Binding sets the title and attaches a click handler that captures the row's position. A click
 * reads the entry at that position from the current list and opens the work detail screen with the
 * entry's id and type 4. The list is held by reference and is never copied, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.cydabex.luping.mode2_im_news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.entity.NewWorkEntity;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode_common.util.ToolUtil;

import java.util.List;

public class JobNotifyAdapter extends RecyclerView.Adapter<JobNotifyAdapter.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<NewWorkEntity> mDatas;

    public JobNotifyAdapter(Context context, List<NewWorkEntity> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<NewWorkEntity> getDatas() {
        return mDatas;
    }

    /**
     * Only swaps the reference and makes no notify call, so the view keeps old rows until the
     * caller refreshes it; returns this so calls can be chained.
     */
    public JobNotifyAdapter setDatas(List<NewWorkEntity> datas) {
        mDatas = datas;
        return this;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobNotifyAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_jobnotify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewWorkEntity entity = mDatas.get(position);
        holder.tv_notify_content.setText(entity.getTitle());
        // Each bind creates a new listener holding this position; the entry is looked up again at
        // click time, so it reflects whatever sits at that index when the tap happens.
        holder.tv_look.setOnClickListener(new MyOnClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    private class MyOnClick implements View.OnClickListener {
        int mPostion;

        public MyOnClick(int position) {
            mPostion = position;
        }

        @Override
        public void onClick(View v) {
            NewWorkEntity entity = mDatas.get(mPostion);
            // Dispatch on the clicked view's id; only the look button is handled, and any other id
            // does nothing.
            switch (v.getId()) {
                case R.id.tv_look:
                    // The detail screen opens only when ToolUtil.isNotFastClick returns true;
                    // otherwise the tap is dropped.
                    if (ToolUtil.isNotFastClick()) {
                        //工作详情
                        Intent intent1 = new Intent(mContext, WorkDetailactivity.class);
                        intent1.putExtra("workDetailId", entity.getId());
                        intent1.putExtra("workDetailType",4);//4：新工作的通知
                        mContext.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the two row views once per inflated row, so binding a recycled row skips
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notify_content;
        TextView tv_look;
        public ViewHolder(View view) {
            super(view);
            tv_notify_content = (TextView) view.findViewById(R.id.tv_notify_content);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
        }
    }
}
