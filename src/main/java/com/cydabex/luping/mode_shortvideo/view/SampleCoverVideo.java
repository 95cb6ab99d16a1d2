/*
 * Video player whose thumb view is a centre-cropped ImageView that the parent player shows before
 * playback. The view is built in init and handed to the player there; loadCoverImageBy later fills
 * it through Glide.
 */
package com.cydabex.luping.mode_shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的视频播放器：封面（ImageView，铺满）在开始播放前显示
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Registering the ImageView as the thumb lets the parent player decide when the cover is
        // shown or hidden.
        setThumbImageView(mCoverImage);
    }

    /**
     * 封面显示图片资源 id，加载中或失败时显示 res
     */
    public void loadCoverImageBy(int id, int res) {
        // Uses the application context, so the request is not tied to an activity's lifecycle. The
        // same res serves as placeholder and error image, and id is a resource id, not a URL.
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .apply(new RequestOptions().placeholder(res).error(res).centerCrop())
                .into(mCoverImage);
    }
}
