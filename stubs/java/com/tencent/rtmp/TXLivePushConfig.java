// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// the settings a pusher starts its camera with.
package com.tencent.rtmp;

public class TXLivePushConfig {
    boolean mFrontCamera = true;

    public void setFrontCamera(boolean front) {
        mFrontCamera = front;
    }
}
