// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): what JCameraView took.
package com.tencent.qcloud.tim.uikit.component.video.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    /** url is the video file, firstFrame its first picture and duration its length in ms. */
    void recordSuccess(String url, Bitmap firstFrame, long duration);
}
