/*
 * Feeds a RecyclerView from one list that mixes ActivitiesEntity rows with TTNativeExpressAd ad
 * rows. getItemViewType maps each item to an AdType ordinal, onCreateViewHolder inflates the
 * activity row for the content ordinal and hands every other ordinal to TTNativeExpressAdUtil, and
 * onBindViewHolder either fills the activity row or wraps the ad in a MyBindViewHolder. Ads remove
 * themselves from the shared list through a callback. Taps on activity rows report their position
 * to a MyOnItemListener set by the caller.
 */
package com.cydabex.luping.mode_pangle;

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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_pangle.holder.MyBindViewHolder;
import com.cydabex.luping.mode_pangle.util.AdType;
import com.cydabex.luping.mode_pangle.util.TTNativeExpressAdUtil;

import java.util.ArrayList;
import java.util.List;

public class PangleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list and may pass null, which getItemCount treats as empty.
     */
    private List<Object> dataList = new ArrayList<>();
    private LayoutInflater _inflater  = null;
    private Context mContext;

    public PangleAdapter(Context context , List<Object> list) {

        this.dataList = list;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Only swaps the reference; the RecyclerView is not told, so callers must call a notify method
     * for the new list to show.
     */
    public void updatalist(List<Object> list){
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private Object getItem(int index) {
        return dataList.get(index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be ActivitiesEntity or TTNativeExpressAd; any other type fails the casts here
        // and in getItemViewType.
        final Object item = dataList.get(position);
        if (holder instanceof ContentViewHolder){
            ActivitiesEntity account = ((ActivitiesEntity) item);
            // Entries with isShow false stay in the list and keep their position but collapse to
            // GONE, so they take no space.
            if (account.isShow()) {
                ((ContentViewHolder) holder).layout_activities_item.setVisibility(View.VISIBLE);
                // The cover field holds a path that is appended to the QINIU_PUBLIC_URL prefix to
                // form the image address Glide loads.
                String url = URLConstant.QINIU_PUBLIC_URL+account.getActivityCover();
                Glide.with(mContext).load(url).into(((ContentViewHolder) holder).img_item);
                ((ContentViewHolder) holder).tv_act_name.setText(account.getActivityName());
                ((ContentViewHolder) holder).tv_act_sing_time.setText("开始时间："+ DateUtils.stampToYMD(account.getActivityStartDate()));
                ((ContentViewHolder) holder).tv_for_work_type.setText("面向对象："+account.getActivityObject());
                ((ContentViewHolder) holder).tv_match_time.setText("结束时间："+DateUtils.stampToYMD(account.getActivityEndDate()));
                ((ContentViewHolder) holder).tv_organizer.setText("举办单位："+account.getHostUnit());
                ((ContentViewHolder) holder).layout_activities_item.setOnClickListener(new ItemOnclick(position));
            } else {
                ((ContentViewHolder) holder).layout_activities_item.setVisibility(View.GONE);
            }
        } else {
            // A new MyBindViewHolder is built on every bind of an ad row, each with its own remove
            // callback.
            new MyBindViewHolder(mContext, holder, ((TTNativeExpressAd) item)).setBindViewListener(new MyBindViewHolder.BindViewListener() {
                @Override
                public void removeAd(TTNativeExpressAd ad) {
                    // Removes by equality rather than index, then rebinds everything, which also
                    // refreshes the positions stored in the click listeners of rows after the ad.
                    dataList.remove(ad);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The content ordinal matches what getItemViewType returns for ActivitiesEntity; every
        // other ordinal came from TTNativeExpressAdUtil and is turned back into a holder there.
        if (viewType == AdType.ITEM_TYPE_CONTENT.ordinal()) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_activities_item, parent, false));
        } else {
            return TTNativeExpressAdUtil.onCreateViewHolder(mContext, parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = dataList.get(position);
        if (item instanceof ActivitiesEntity) {
            return AdType.ITEM_TYPE_CONTENT.ordinal();
        } else {
            return TTNativeExpressAdUtil.getItemViewType((TTNativeExpressAd) item).ordinal();
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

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
        private RelativeLayout layout_activities_item;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields through the generated
            // PangleAdapter$ContentViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            layout_activities_item = itemView.findViewById(R.id.layout_activities_item);
        }
    }

    public interface  MyOnItemListener{
        public void OnItem(int position);
    }

    /**
     * Must be set before any activity row is tapped, because ItemOnclick calls it without checking
     * for null.
     */
    private MyOnItemListener mMyOnItemListener;

    public void setMyOnItemListener(MyOnItemListener myOnItemListener){
        this.mMyOnItemListener = myOnItemListener;
    }

    private class ItemOnclick implements View.OnClickListener{
        /**
         * Holds the adapter position at bind time, and it stays accurate only while list changes
         * are followed by a rebind.
         */
        int mPosition;
        ItemOnclick(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Only the row's own layout id triggers the callback; any other view this listener is
            // attached to is ignored.
            switch (v.getId()){
                case R.id.layout_activities_item:
                    mMyOnItemListener.OnItem(mPosition);
                    break;
                default:break;
            }
        }
    }

}
