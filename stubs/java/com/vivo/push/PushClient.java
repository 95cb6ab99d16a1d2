// Stand-in for the vivo push SDK (not served here): a plain stand-in; vivo push is not supported here.
package com.vivo.push;

import android.content.Context;

/** vivo's push client. This is no vivo system, so push is unsupported: turning it on fails, no regId. */
public class PushClient {

    /** State reported when the system does not support vivo push. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
