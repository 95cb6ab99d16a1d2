/*
 * Serializable login request of account, password, auto flag and device id; the class stores the
 * password string as given and does no hashing itself.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 账号密码登录请求。password 为 MD5 后的密码；isAuto 为 true 表示用保存的账号自动登录。
 */
public class PassWordEntity implements Serializable {

    private String userAccount;
    private String password;
    /**
     * Defaults to false when setIsAuto is never called.
     */
    private boolean isAuto;
    private String deviceId;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isIsAuto() {
        return isAuto;
    }

    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
