// Stand-in for the LiteAV beauty demo module (com.tencent.liteav.demo.beauty, not served):
// beauty settings, levels 0 to 9.
package com.tencent.liteav.demo.beauty;

public class BeautyParams {
    public static final int BEAUTY_STYLE_SMOOTH = 0;

    public int mBeautyStyle = BEAUTY_STYLE_SMOOTH;
    public int mBeautyLevel = 4;
    public int mWhiteLevel = 1;
    public int mRuddyLevel = 0;
}
