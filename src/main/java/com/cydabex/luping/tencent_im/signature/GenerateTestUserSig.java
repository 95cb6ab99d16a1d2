package com.cydabex.luping.tencent_im.signature;

/**
 * 腾讯云 IM / 直播应用信息。The user signature itself comes from the backend (General/GetIMSign);
 * here only the application's SDKAppID is kept, which also names the live streams
 * (LIVE_STREAM_URL + SDKAppID + "_" + userId + ".flv").
 */
public class GenerateTestUserSig {

    /**
     * 腾讯云 IM 控制台中应用的 SDKAppID，发布时填写。
     */
    private static final int SDKAPPID = 0;

    public static int SDKAppId() {
        return SDKAPPID;
    }
}
