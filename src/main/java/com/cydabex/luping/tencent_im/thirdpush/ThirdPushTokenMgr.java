/*
 * Holds the single vendor push token of the process and reports it to IM with the certificate ID
 * that matches the phone's brand. Vendor callbacks call setThirdPushToken and then
 * setPushTokenToTIM. The report reads the stored token, so that order is required, and an empty
 * token stops it.
 */
package com.cydabex.luping.tencent_im.thirdpush;

import android.text.TextUtils;

import com.cydabex.luping.tencent_im.utils.BrandUtil;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 厂商推送 token 管理：保存厂商推送通道返回的 token，并上报给 IM，离线消息才能经厂商通道送达。
 */
public class ThirdPushTokenMgr {

    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    /**
     * 各厂商推送证书在 IM 控制台中的 ID，发布时填写。
     */
    private static final long HW_PUSH_BUZID = 0;
    private static final long VIVO_PUSH_BUZID = 0;
    private static final long OPPO_PUSH_BUZID = 0;

    /**
     * Built on first use by getInstance and kept for the life of the process.
     */
    private static ThirdPushTokenMgr sInstance;

    /**
     * Only the latest token is kept; each vendor callback replaces the one before.
     */
    private String mThirdPushToken;

    /**
     * Synchronized, so two threads that ask at once cannot create two instances.
     */
    public static synchronized ThirdPushTokenMgr getInstance() {
        if (sInstance == null) {
            sInstance = new ThirdPushTokenMgr();
        }
        return sInstance;
    }

    /**
     * Only stores the token. Nothing reaches IM until setPushTokenToTIM is called.
     */
    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Reports the saved token with the certificate ID of the phone's vendor. Nothing is sent
     * before a vendor channel has given a token.
     */
    public void setPushTokenToTIM() {
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            DemoLog.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        long businessID;
        // Huawei or Honor is checked first, then vivo, and any other brand uses the OPPO ID.
        if (BrandUtil.isBrandHuawei()) {
            businessID = HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            businessID = VIVO_PUSH_BUZID;
        } else {
            businessID = OPPO_PUSH_BUZID;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessID, token);
        // The result is only logged. A failed report is not retried here; the next token callback
        // reports again.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
