// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.exception.VerifyException;

/**
 * One-tap login through the mobile operator. No operator gateway is reachable here, so preVerify and
 * verify report failure (on the main thread) and the authorisation page never opens.
 */
public class SecVerify {

    static final String NOT_AVAILABLE = "一键登录在此不可用，请使用其他方式登录";

    public static void setTimeOut(int timeoutMillis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setLandUiSettings(UiSettings settings) {
    }

    /** The page's events are never raised, since the page never opens. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    public static void finishOAuthPage() {
    }

    public static void preVerify(final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(notAvailable());
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(notAvailable());
            }
        });
    }

    private static VerifyException notAvailable() {
        return new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR.getCode(), NOT_AVAILABLE);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
