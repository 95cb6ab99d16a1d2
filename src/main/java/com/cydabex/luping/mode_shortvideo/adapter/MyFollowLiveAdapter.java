/*
 * Shows the user's followed accounts in a RecyclerView. Each row has a round avatar loaded by
 * Glide, a nickname, and a follow button whose text and background depend on the entry's isIsFocus
 * flag. Rows are inflated from adapter_live_my_follow, and their views are looked up once in
 * ViewHolder. Taps on the avatar or the button become position callbacks on the MyItemListener
 * passed to setMyItemListener. The adapter keeps the caller's list by reference, and updatalist
 * swaps in a new reference rather than copying entries.
 */
package com.cydabex.luping.mode_shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_shortvideo.entity.MyFollowResEntity;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFollowLiveAdapter extends RecyclerView.Adapter<MyFollowLiveAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference and may be null, in which case getItemCount reports zero rows.
     */
    public List<MyFollowResEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;


    public MyFollowLiveAdapter(Context context, List<MyFollowResEntity> list) {
        this.mYearsList = list;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Swaps the backing list without notifying RecyclerView, so the caller has to issue any notify
     * call itself.
     */
    public void updatalist(List<MyFollowResEntity> list) {
        this.mYearsList = list;
    }

    /**
     * Swaps the list, then reports an insert and a change over the range starting at notifyStar.
     * notifyEnd is passed to both calls as the item count, which is what RecyclerView expects in
     * that argument.
     */
    public void updatalist(List<MyFollowResEntity> list, int notifyStar, int notifyEnd) {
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

    private MyFollowResEntity getItem(int position) {
        return mYearsList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView img_user_head;
        private TextView tv_user_name;
        private TextView tvbtn_follow;

        public ViewHolder(@NonNull View view) {
            super(view);
            img_user_head = view.findViewById(R.id.img_user_head);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tvbtn_follow = view.findViewById(R.id.tvbtn_follow);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyFollowLiveAdapter.ViewHolder holder, final int position) {
        // The position indexes the current list directly, so it must be below mYearsList.size().
        final MyFollowResEntity myFollowResEntity = mYearsList.get(position);

        holder.img_user_head.setOnClickListener(new ItemOnclick(position));

        // The avatar path from the entity is appended to the public storage prefix to form the
        // full image URL.
        String headURL = URLConstant.QINIU_PUBLIC_URL + myFollowResEntity.getHeadPicture();

        // The bg drawable stands in for the avatar while the request is in flight.
        Glide.with(mContext)
                .load(headURL)
                .apply(new RequestOptions().placeholder(R.drawable.bg))
                .into(holder.img_user_head);

        holder.tv_user_name.setText(myFollowResEntity.getNickName());

        // Both branches set the text and the background, because a recycled holder would otherwise
        // keep the previous row's look. A followed user shows "取消关注" (unfollow) on bg_follow_ok;
        // anyone else shows "关注" (follow) on bg_follow_cansel.
        if (myFollowResEntity.isIsFocus()) {
            holder.tvbtn_follow.setText("取消关注");
            holder.tvbtn_follow.setBackgroundResource(R.drawable.bg_follow_ok);
        } else {
            holder.tvbtn_follow.setText("关注");
            holder.tvbtn_follow.setBackgroundResource(R.drawable.bg_follow_cansel);
        }

        holder.img_user_head.setOnClickListener(new ItemOnclick(position));
        holder.tvbtn_follow.setOnClickListener(new ItemOnclick(position));
    }

    /**
     * One instance is created per bound view and keeps the position it had at bind time. The id of
     * the clicked view picks the callback, so one class serves both the avatar and the follow
     * button.
     */
    private class ItemOnclick implements View.OnClickListener {

        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            switch (viewId) {
                case R.id.img_user_head:

                    mMyItemListener.OnHead(mPosition);


                    break;

                case R.id.tvbtn_follow:

                    mMyItemListener.OnFollow(mPosition);


                    break;

                // Any other view id is ignored.
                default:
                    break;
            }
        }
    }


    @NonNull
    @Override
    public MyFollowLiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_my_follow, parent, false);

        return new ViewHolder(view);
    }


    /**
     * item回调
     */
    private MyItemListener mMyItemListener;

    /**
     * Receives the row position for avatar taps (OnHead) and follow-button taps (OnFollow).
     */
    public interface MyItemListener {
        //头像点击
        void OnHead(int position);

        //关注
        void OnFollow(int position);
    }

    //item点击事件
    public void setMyItemListener(MyItemListener mMyItemListener) {
        this.mMyItemListener = mMyItemListener;
    }


}
