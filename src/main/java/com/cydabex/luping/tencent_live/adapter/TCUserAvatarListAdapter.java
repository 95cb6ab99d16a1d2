/*
 * Feeds a horizontal RecyclerView of round viewer avatars. Each row is a bare ImageView built in
 * code, and binding passes that row's avatar address to TCUtils.showPicWithUrl, which crops it to
 * a circle and falls back to R.drawable.face. The list is kept by reference, not copied, so the
 * caller must notify the adapter after changing it.
 */
package com.cydabex.luping.tencent_live.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.tencent_live.bean.TCSimpleUserInfo;
import com.cydabex.luping.tencent_live.utils.TCUtils;

import java.util.List;

/**
 * 直播间观众头像列表（横向的圆形头像）
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {
    private Context mContext;
    private List<TCSimpleUserInfo> mUserAvatarList;

    public TCUserAvatarListAdapter(Context context, List<TCSimpleUserInfo> userAvatarList) {
        mContext = context;
        mUserAvatarList = userAvatarList;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item side is 36dp in pixels. At density 3.0 that is 108 px, with an 18 px right margin
        // (size / 6) as the gap between avatars.
        int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 6;
        imageView.setLayoutParams(lp);
        return new AvatarViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        // An empty avatar address still shows the face drawable, because showPicWithUrl loads the
        // default resource in that case.
        TCUtils.showPicWithUrl(mContext, holder.ivAvatar, mUserAvatarList.get(position).avatar, R.drawable.face);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mUserAvatarList == null ? 0 : mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        AvatarViewHolder(ImageView itemView) {
            super(itemView);
            ivAvatar = itemView;
        }
    }
}
