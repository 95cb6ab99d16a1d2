/*
 * Reports whether certain client apps are installed by asking the PackageManager for package info
 * under fixed package names.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查第三方应用（微信、QQ、支付宝）是否已安装
 */
public class CheckAppUitl {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either the mobile QQ package or the TIM package counts as a QQ client.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot see, and the
            // catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
