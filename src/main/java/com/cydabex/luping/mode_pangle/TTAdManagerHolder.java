/*
 * Initializes the ad SDK (TTAdSdk) once per process through a static flag and hands out its
 * TTAdManager. init must run before get.
 */
package com.cydabex.luping.mode_pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的初始化与 TTAdManager 的获取。应用启动时 init 一次，之后用 get() 创建 TTAdNative。
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        // Calling get before init throws a RuntimeException instead of returning a manager.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later init calls skip TTAdSdk.init, so the config is built and applied only on the first
        // call.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig());
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("路平")
                .debug(false)
                .build();
    }
}
