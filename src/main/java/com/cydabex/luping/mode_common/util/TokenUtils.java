/*
 * Keeps the login token in the app's default SharedPreferences. SaveUserToken writes the token and
 * the current time in milliseconds under two keys, and GetUserToken reads the token back.
 * ClearToken blanks it. ValidateTokenTimestamp judges freshness from the stored time alone, so the
 * token counts as fresh only after SaveUserToken has run.
 */
package com.cydabex.luping.mode_common.util;

import android.preference.PreferenceManager;

import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.value.PreferencesKeyConfig;

/**
 * 用户令牌存取工具类
 */
public class TokenUtils {

    /**
     * 获取用户登录令牌
     */
    public static String GetUserToken() {
        // Returns an empty string, not null, when no token has been stored.
        return PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).getString(PreferencesKeyConfig.USER_TOKEN, "");
    }

    /**
     * 写入用户登录令牌
     */
    public static void SaveUserToken(String userToken) {
        //存储用户token
        PreferencesUtil.saveStringPreference(PreferencesKeyConfig.USER_TOKEN, userToken);
        //存储用户token时间戳
        PreferencesUtil.saveLongPreference(PreferencesKeyConfig.USER_TOKEN_UPDATA_TIME, System.currentTimeMillis());
    }

    /**
     * 清除用户登录令牌
     */
    public static void ClearToken() {
        // Only the token is blanked and the saved timestamp stays, so ValidateTokenTimestamp can
        // still return true after this call.
        PreferencesUtil.saveStringPreference(PreferencesKeyConfig.USER_TOKEN, "");
    }

    /**
     * 验证 token 是否有效
     */
    public static boolean ValidateTokenTimestamp() {
        //获取用户token时间戳
        long userTokenTimestamp = PreferencesUtil.getLongPreference(PreferencesKeyConfig.USER_TOKEN_UPDATA_TIME);
        //用户token有效时间
        int tokenInvalidTime = 10;
        if (DateUtils.compareToLasttime(System.currentTimeMillis(), userTokenTimestamp, tokenInvalidTime)) {
            //超过有效时间
            return false;
        } else {
            //在有效时间内
            return true;
        }
    }

}
