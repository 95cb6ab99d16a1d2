/*
 * Static wrappers so callers can save, read and clear the logged-in user without naming
 * PreferencesUtil; each method makes exactly one PreferencesUtil call.
 */
package com.cydabex.luping.mode_common;

import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

/**
 * 当前登录用户的保存与读取。用户保存在 PreferencesUtil 的对象存储里（键为 UserInfoEntity 的类名），
 * 所以 PreferencesUtil.getObject(UserInfoEntity.class) 读到的是同一份数据。
 */
public class MultipartPreferUtil {

    /**
     * Replaces whatever user was stored before, since every call writes under the same class-based
     * key.
     */
    public static void SaveUserInfo(UserInfoEntity userInfoEntity) {
        PreferencesUtil.saveObject(userInfoEntity);
    }

    /**
     * 没有保存用户（或已退出登录）时返回 null。
     */
    public static UserInfoEntity getUserInfo() {
        return PreferencesUtil.getObject(UserInfoEntity.class);
    }

    public static void ClearUserInfo() {
        PreferencesUtil.ClearObject(UserInfoEntity.class);
    }
}
