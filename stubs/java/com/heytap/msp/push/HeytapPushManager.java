// Stand-in for the HeyTap (OPPO) push SDK (not served here): a plain stand-in; HeyTap push is not supported here.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/** HeyTap push. This is no OPPO/HeyTap system, so push is unsupported and registering fails. */
public class HeytapPushManager {

    /** Response code for "push is not supported on this system". */
    public static final int CODE_NOT_SUPPORTED = -2;

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_NOT_SUPPORTED, null);
        }
    }
}
