/*
 * Receives Huawei push tokens and passes them to IM through ThirdPushTokenMgr. It also sets the
 * app icon's badge count on Huawei launchers. updateBadge is static, needs only a Context, and
 * does nothing on other brands or when the launcher call fails.
 */
package com.cydabex.luping.tencent_im.thirdpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cydabex.luping.tencent_im.utils.BrandUtil;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.huawei.hms.push.HmsMessageService;

/**
 * 华为推送服务：接收 HMS 下发的新 token 并上报给 IM；另提供华为桌面角标的更新。
 */
public class HUAWEIHmsMessageService extends HmsMessageService {

    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        DemoLog.i(TAG, "onNewToken token=" + token);
        // The token is stored first because setPushTokenToTIM reads it back, and it sends nothing
        // if the token is empty.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * Shows number on the app icon of a Huawei launcher (0 removes it). Other brands have no such
     * launcher provider, so nothing is done there.
     */
    public static void updateBadge(final Context context, final int number) {
        if (!BrandUtil.isBrandHuawei()) {
            return;
        }
        // The badge call needs the launcher activity's class name, so an app with no launch intent
        // or component gets no badge.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        ComponentName launcher = launchIntent.getComponent();
        if (launcher == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher.getClassName());
            extra.putInt("badgenumber", number);
            // The launcher's change_badge call reads the package, class and badgenumber entries
            // from the Bundle.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            DemoLog.w(TAG, "huawei badge : " + e.getMessage());
        }
    }
}
