/*
 * Shows activity entries as rows with a cover image, name, start and end dates, target audience
 * and host unit. Entries whose isShow is false stay in the list but collapse to zero size, so row
 * positions keep matching list indexes. A tap on a row goes through ItemOnclick to the listener
 * from setMyOnItemListener, which receives the bound position. updatalist only swaps the list
 * reference, so callers must also call a notify method for the rows to refresh.
 */
package com.cydabex.luping.mode4_activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private List<ActivitiesEntity> dataList = new ArrayList<ActivitiesEntity>();

    private LayoutInflater _inflater = null;
    private Context mContext;
    public ActivitiesAdapter(Context context, List<ActivitiesEntity> dataList) {
        this.dataList = dataList;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<ActivitiesEntity> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    private ActivitiesEntity getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ActivitiesEntity event = dataList.get(position);
        // Hidden entries are collapsed instead of removed, so the index passed to OnItem still
        // matches dataList.
        if (event.isShow()) {
            holder.setVisibility(true);
            // The cover path is appended to the public image base URL; a null path becomes the
            // text "null" in the URL.
            String imgUrl = URLConstant.QINIU_PUBLIC_URL + event.getActivityCover();
            Glide.with(mContext).load(imgUrl).into(holder.img_item);
            holder.tv_act_name.setText(event.getActivityName());
            // The start and end timestamps are formatted through DateUtils.stampToYMD, each after
            // a fixed label meaning start time or end time.
            holder.tv_act_sing_time.setText("开始时间：" + DateUtils.stampToYMD(event.getActivityStartDate()));
            holder.tv_for_work_type.setText("面向对象：" + event.getActivityObject());
            holder.tv_match_time.setText("结束时间：" + DateUtils.stampToYMD(event.getActivityEndDate()));
            holder.tv_organizer.setText("举办单位：" + event.getHostUnit());
            // A new listener is made on each bind and captures the position at that moment; that
            // value is what OnItem reports.
            holder.layout_activities_item.setOnClickListener(new ItemOnclick(position));

        }else {
            holder.setVisibility(false);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row RecyclerView.LayoutParams,
        // which setVisibility casts to.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_activities_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found by hand, not by annotation; it is the view that receives row taps.
         */
        private RelativeLayout layout_activities_item;

        @BindView(R.id.img_item)
        ImageView img_item;
        @BindView(R.id.tv_act_name)
        TextView tv_act_name;
        @BindView(R.id.tv_act_sing_time)
        TextView tv_act_sing_time;
        @BindView(R.id.tv_for_work_type)
        TextView tv_for_work_type;
        @BindView(R.id.tv_match_time)
        TextView tv_match_time;
        @BindView(R.id.tv_organizer)
        TextView tv_organizer;
        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewHolder binding class; a missing
            // id throws here.
            ButterKnife.bind(this,view);
            layout_activities_item = view.findViewById(R.id.layout_activities_item);
        }

        public void setVisibility(boolean isVisible) {
            // The cast works only because the params come from inflating the row inside a
            // RecyclerView.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // GONE alone would not shrink a recycled row's params, so width and height are
                // also zeroed; the visible branch restores wrap-content height and full width.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Setting the params again triggers a new layout, so the changed size takes effect.
            itemView.setLayoutParams(param);
        }
    }


    private class ItemOnclick implements View.OnClickListener{
        int mPosition;

        ItemOnclick(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Only the row layout has this listener, so the switch matches only that one case.
            // mMyOnItemListener must be set before the first tap.
            switch (v.getId()){
                case R.id.layout_activities_item:
                    mMyOnItemListener.OnItem(mPosition);
                    break;
            }
        }
    }

    private MyOnItemListener mMyOnItemListener;

    public void setMyOnItemListener(MyOnItemListener listener){
        mMyOnItemListener = listener;
    }

    /**
     * Receives the dataList index of the tapped row.
     */
    public interface MyOnItemListener{
        void OnItem(int position);
    }
}
