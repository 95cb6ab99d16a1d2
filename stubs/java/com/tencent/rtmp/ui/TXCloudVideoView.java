// Stand-in for Tencent LiteAV (com.tencent.rtmp, not runnable here: native Android-only library):
// the view video is drawn in. No video is decoded here, so it stays an empty FrameLayout; the debug log
// overlay settings are only kept.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean logShown;
    private final float[] logMargin = new float[4];

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    public void showLog(boolean show) {
        logShown = show;
    }
}
