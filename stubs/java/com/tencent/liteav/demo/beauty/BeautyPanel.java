// Stand-in for the LiteAV beauty demo module (com.tencent.liteav.demo.beauty, not served):
// the beauty settings panel. It shows nothing here, so it never changes a setting; it only keeps the
// kit it was given.
package com.tencent.liteav.demo.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyPanel extends FrameLayout {
    private IBeautyKit mProxy;

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProxy(IBeautyKit proxy) {
        mProxy = proxy;
    }
}
