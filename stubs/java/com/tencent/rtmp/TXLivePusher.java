// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// a live stream pusher. No camera or network is used here: starting to push reports PUSH_EVT_PUSH_BEGIN
// to the listener, on the main thread as the SDK does.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private ITXLivePushListener mListener;
    private TXCloudVideoView mPreview;
    private String mUrl;
    private TXLivePushConfig mConfig = new TXLivePushConfig();

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreview = null;
    }

    /** 0 when started, -1 with no URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        final ITXLivePushListener listener = mListener;
        if (listener != null) {
            final Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_DESCRIPTION, "push begin");
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
                }
            });
        }
        return 0;
    }

    public void stopPusher() {
        mUrl = null;
    }

    public TXLivePushConfig getConfig() {
        return mConfig;
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void switchCamera() {
        mConfig.mFrontCamera = !mConfig.mFrontCamera;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }
}
