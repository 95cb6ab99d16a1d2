// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): JCameraView's failures.
package com.tencent.qcloud.tim.uikit.component.video.listener;

public interface ErrorListener {

    /** The camera can't be opened or used. */
    void onError();

    /** Recording needs the microphone permission, which is missing. */
    void AudioPermissionError();
}
