/*
 * Converts dp to pixels using the display density and rounds positive results. Example: 10 dp at
 * density 2.75 gives 27.5 + 0.5, which becomes 28.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
