// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the kit's log, written to the Android
// log with a "TUIKit-" tag prefix.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    private static final String PRE = "TUIKit-";

    public static void e(String tag, String msg) {
        Log.e(PRE + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PRE + tag, msg);
    }
}
