/*
 * Reads the SIM operator code from TelephonyManager, using MobSDK's context rather than one passed
 * by the caller, and maps it to a small integer.
 */
package com.cydabex.luping.mode_Splash.secverify;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mob.MobSDK;

/**
 * 当前 SIM 卡所属的运营商
 */
public class OperatorUtils {

    /**
     * 1：中国移动，2：中国联通，3：中国电信，0：未知或没有 SIM 卡
     */
    public static int getCellularOperatorType() {
        TelephonyManager manager = (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service or an empty operator string returns 0 before any matching is tried.
        if (manager == null) {
            return 0;
        }
        String operator = manager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return 0;
        }
        // Matching is on the exact string; any code outside the three case lists also yields 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
