/*
 * Banner page that shows one image address. createView builds a full-size ImageView that crops to
 * fill, and onBind loads the address into it with Glide, showing R.drawable.bg until it arrives.
 */
package com.cydabex.luping.tencent_live.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 轮播图的一页：按图片地址显示图片
 */
public class CustomViewHolder implements BannerViewHolder<String> {
    /**
     * Set in createView. onBind relies on createView having run first on the same instance.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        Glide.with(context).load(data).placeholder(R.drawable.bg).into(mImageView);
    }
}
