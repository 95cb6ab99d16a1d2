/*
 * Matches Build.BRAND and Build.MANUFACTURER without regard to case. The Huawei check also accepts
 * the Honor brand.
 */
package com.cydabex.luping.tencent_im.utils;

import android.os.Build;

/**
 * 手机厂商判断，用于选择厂商推送通道。
 */
public class BrandUtil {

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
