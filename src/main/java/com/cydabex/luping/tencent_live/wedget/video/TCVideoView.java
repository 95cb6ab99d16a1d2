/*
 * Wraps one co-host video slot: the video view plus its loading background and icon, with the user
 * on it and a busy flag. The video stays hidden until loading ends with showVideoView true or the
 * slot is marked used.
 */
package com.cydabex.luping.tencent_live.wedget.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦小画面：画面控件、加载中的背景和图标；userID 为正在这个画面上的用户，isUsed 是否已被占用
 */
public class TCVideoView {
    public TXCloudVideoView videoView;
    public FrameLayout loadingBkg;
    public ImageView loadingImg;
    public String userID;
    public boolean isUsed;

    public TCVideoView(TXCloudVideoView view, FrameLayout loadingBkg, ImageView loadingImg) {
        this.videoView = view;
        // Starts hidden, so a free slot shows nothing.
        this.videoView.setVisibility(View.GONE);
        this.loadingBkg = loadingBkg;
        this.loadingImg = loadingImg;
        this.isUsed = false;
    }

    /**
     * 显示加载中
     */
    public void startLoading() {
        loadingBkg.setVisibility(View.VISIBLE);
        loadingImg.setVisibility(View.VISIBLE);
    }

    /**
     * 结束加载中，showVideoView 为 false 时画面也一起隐藏
     */
    public void stopLoading(boolean showVideoView) {
        // Called with false, it also hides the video.
        loadingBkg.setVisibility(View.GONE);
        loadingImg.setVisibility(View.GONE);
        videoView.setVisibility(showVideoView ? View.VISIBLE : View.GONE);
    }

    /**
     * 画面是否占用：占用时显示画面，释放时隐藏并清除用户
     */
    public void setUsed(boolean used) {
        videoView.setVisibility(used ? View.VISIBLE : View.GONE);
        if (!used) {
            // Releasing also hides the loading views and clears the user to an empty string, which
            // matches no non-empty id.
            stopLoading(false);
            userID = "";
        }
        isUsed = used;
    }
}
