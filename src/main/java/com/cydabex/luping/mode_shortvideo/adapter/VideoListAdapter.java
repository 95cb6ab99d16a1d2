/*
 * Lists short videos as items with a Glide-loaded cover, an audit-status badge, a popularity
 * count, the author's nickname and a remark. Rows are inflated from adapter_video_list, and their
 * views are found once in ViewHolder. A tap on layout_video_item reports the row position to the
 * MyItemListener passed to setMyItemListener. The caller's list is held by reference and replaced,
 * not copied, by updatalist.
 */
package com.cydabex.luping.mode_shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.tencent_live.ui.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态视频列表适配器
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public List<ShortVideoListResEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;


    public VideoListAdapter(Context context, List<ShortVideoListResEntity> list) {
        this.mYearsList = list;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Swaps the backing list without any notify call, so refreshing the view is left to the
     * caller.
     */
    public void updatalist(List<ShortVideoListResEntity> list) {
        this.mYearsList = list;
    }

    /**
     * Swaps the list, then reports an insert and a change starting at notifyStar, with notifyEnd
     * passed to both calls as the item count.
     */
    public void updatalist(List<ShortVideoListResEntity> list, int notifyStar, int notifyEnd) {
        this.mYearsList = list;
        notifyItemRangeInserted(notifyStar, notifyEnd);
        notifyItemRangeChanged(notifyStar, notifyEnd);
    }

    @Override
    public int getItemCount() {
        if (null == mYearsList) {
            return 0;
        } else {
            return mYearsList.size();
        }
    }

    private ShortVideoListResEntity getItem(int position) {
        return mYearsList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout_video_item;
        private RoundImageView img_video_cover;
        private TextView tv_status;
        private TextView live_members;
        private TextView host_name;
        private TextView live_lbs;


        public ViewHolder(@NonNull View view) {
            super(view);
            layout_video_item = view.findViewById(R.id.layout_video_item);
            img_video_cover = view.findViewById(R.id.img_video_cover);
            tv_status = view.findViewById(R.id.tv_status);
            live_members = view.findViewById(R.id.live_members);
            host_name = view.findViewById(R.id.host_name);
            live_lbs = view.findViewById(R.id.live_lbs);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.ViewHolder holder, final int position) {
        // The position indexes the current list directly and must be below its size.
        final ShortVideoListResEntity mLiveResEntity = mYearsList.get(position);

        holder.layout_video_item.setOnClickListener(new ItemOnclick(position));

        // The cover path is appended to the public storage prefix to form the full image URL.
        String coverURL = URLConstant.QINIU_PUBLIC_URL + mLiveResEntity.getCoverURL();
        Glide.with(mContext)
                .load(coverURL)
                .apply(new RequestOptions().placeholder(R.drawable.bg))
                .into(holder.img_video_cover);


        // Only audit statuses 2, 3 and 4 get a badge: 2 shows "审核中" (under review), 3 shows "未通过"
        // (not approved) and 4 shows "已违规" (in violation), each with its own background drawable.
        int status = mLiveResEntity.getAuditStatus();

        if (status == 2) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("审核中");
            holder.tv_status.setBackgroundResource(R.drawable.status_1_shengheizhong);

        } else if (status == 3) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("未通过");
            holder.tv_status.setBackgroundResource(R.drawable.status_4_weitongguo);
        } else if (status == 4) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("已违规");
            holder.tv_status.setBackgroundResource(R.drawable.status_5_yiweigui);
        } else {
            // Any other status hides the badge. Setting GONE here also clears a badge left on a
            // recycled holder.
            holder.tv_status.setVisibility(View.GONE);
        }

        // The empty-string concatenation makes the argument a String whatever renCount returns, so
        // setText never reads it as a resource id.
        holder.live_members.setText("" + ToolUtil.renCount(mLiveResEntity.getPopularValue()));//人气值
        holder.host_name.setText(mLiveResEntity.getNickName());//昵称
        holder.live_lbs.setText(mLiveResEntity.getRemark());
    }

    /**
     * One instance is created per bind and keeps the bind-time position. Only clicks on
     * layout_video_item reach the callback.
     */
    private class ItemOnclick implements View.OnClickListener {

        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {

            int viewId = v.getId();

            switch (viewId) {
                case R.id.layout_video_item:
                    mMyItemListener.OnItem(mPosition);
                    break;
                default:
                    break;
            }
        }

    }

    @NonNull
    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_list, parent, false);

        return new ViewHolder(view);
    }


    /**
     * item回调
     */
    private MyItemListener mMyItemListener;

    /**
     * Receives the position of the tapped video row.
     */
    public interface MyItemListener {
        void OnItem(int position);
    }

    //item点击事件
    public void setMyItemListener(MyItemListener mMyItemListener) {
        this.mMyItemListener = mMyItemListener;
    }


}
