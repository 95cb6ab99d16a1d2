/*
 * Shows messages through one shared Toast built from the application context, so a new message
 * replaces the text of the current one instead of queuing another. Duration is fixed when the
 * instance is first created, so toastLong after toastShort still shows briefly, and the reverse.
 */
package com.cydabex.luping.mode_common.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.cydabex.luping.mode_common.LuShangApplication;

public class ToastUtil {
    private static Toast mToast;

    public static void toastLong(String toast) {
        if (mToast == null) {
            mToast = Toast.makeText(LuShangApplication.getContext(), toast, Toast.LENGTH_LONG);
        } else {
            mToast.setText(toast);
        }
        mToast.show();
    }

    public static void toastShort(String toast) {
        if (mToast == null) {
            mToast = Toast.makeText(LuShangApplication.getContext(), toast, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(toast);
        }
        mToast.show();
    }


    // 一个只能关闭 单个的吐司
    public static void cancelShort() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 短时间吐司,距顶部屏幕高度的三分之二
     */
    public static void toastMarginShort(String toast, Activity activity) {
        if (mToast == null) {
            mToast = Toast.makeText(LuShangApplication.getContext(), toast, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(toast);
        }
        @SuppressWarnings("deprecation")
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Offsets the toast two thirds of the display height from the top, e.g. 1920 px gives
        // 1280. This gravity stays on the shared toast for later calls.
        mToast.setGravity(Gravity.TOP, 0, height - height / 3);
        mToast.show();
    }
}
