package com.cydabex.luping.tencent_im.login;

import com.cydabex.luping.mode_common.util.PreferencesUtil;

/**
 * 当前 IM 登录用户：账号、签名、业务 token、头像和是否自动登录。
 * One instance per process, kept in the preferences (PreferencesUtil, key = this class's name) so
 * it survives a restart; every setter saves it at once.
 */
public class UserInfo {

    private static UserInfo sUserInfo;

    private String userId;
    private String userSig;
    private String token;
    private String avatar;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = PreferencesUtil.getObject(UserInfo.class);
            if (sUserInfo == null) {
                sUserInfo = new UserInfo();
            }
        }
        return sUserInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        PreferencesUtil.saveObject(this);
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        PreferencesUtil.saveObject(this);
    }

    public void setToken(String token) {
        this.token = token;
        PreferencesUtil.saveObject(this);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        PreferencesUtil.saveObject(this);
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        PreferencesUtil.saveObject(this);
    }
}
