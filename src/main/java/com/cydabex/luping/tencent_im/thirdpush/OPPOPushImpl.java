/*
 * Handles the HeyTap push SDK's callbacks. A successful registration stores the registerID and
 * reports it to IM through ThirdPushTokenMgr, the same two calls the Huawei token service makes.
 * createNotificationChannel is a separate step that makes the tuikit channel exist on Android 8
 * and later. The other callbacks only log.
 */
package com.cydabex.luping.tencent_im.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO（HeyTap）推送回调：注册成功时把 registerID 作为厂商 token 上报给 IM。
 */
public class OPPOPushImpl implements ICallBackResultService {

    /**
     * Log tag for this class's callbacks.
     */
    private static final String TAG = OPPOPushImpl.class.getSimpleName();

    /**
     * 离线推送消息使用的通知渠道 ID。
     */
    private static final String CHANNEL_ID = "tuikit";

    /**
     * OPPO shows offline pushes in a notification channel of the app, which must exist first
     * (Android 8 and later).
     */
    public void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26; below that nothing is created and
        // notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an ID that already exists updates that channel instead of
            // adding another, so repeat calls keep one tuikit channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("IM 离线消息");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // The system service lookup may return null, and then no channel is made.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        DemoLog.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // Only responseCode 0 counts as success. Any other code just logs and leaves the stored
        // token unchanged.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    /**
     * This and the later status callbacks only log; they change no token or state.
     */
    @Override
    public void onUnRegister(int responseCode) {
        DemoLog.i(TAG, "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        DemoLog.i(TAG, "onSetPushTime responseCode: " + responseCode + " pushTime: " + pushTime);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        DemoLog.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        DemoLog.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }
}
