/*
 * Finds how far a root view extends below the window's visible display frame, by comparing screen
 * coordinates.
 */
package com.cydabex.luping.mode_common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 底部虚拟导航栏
 */
public class BottomBarUtil {

    /**
     * 底部导航栏遮住的高度：页面根布局底部与可见区域底部之差，没有导航栏时为 0。
     * 用作从底部弹出的弹窗的 y 偏移，使弹窗不被导航栏挡住。
     */
    public static int getBottomHeight(Activity activity, View rootView) {
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int rootBottom = location[1] + rootView.getHeight();
        // For example, a root bottom at 2340 and a visible bottom at 2214 give 126; a negative
        // difference is clamped to 0.
        return Math.max(0, rootBottom - visible.bottom);
    }
}
