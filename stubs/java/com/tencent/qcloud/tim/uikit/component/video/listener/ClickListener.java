// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): a tap on one of JCameraView's side
// buttons.
package com.tencent.qcloud.tim.uikit.component.video.listener;

public interface ClickListener {
    void onClick();
}
