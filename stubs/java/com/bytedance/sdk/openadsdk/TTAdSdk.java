// Stand-in for the Pangle (CSJ) ads SDK (not served here): a plain stand-in; no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialises the ad SDK. Initialising succeeds, but no ad is served here: every load answers,
 * on the main thread, through the listener's onError with {@link #ERROR_NO_AD}.
 */
public final class TTAdSdk {

    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD = "no ad: Pangle ads are not served here";

    private static boolean sInitSuccess;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        sInitSuccess = true;
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        init(context, config);
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, NO_AD);
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, NO_AD);
                }
            });
        }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return AD_NATIVE;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
            // No ad is fetched, so no permission is asked for.
        }

        @Override
        public String getSDKVersion() {
            return "stand-in";
        }
    };

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
