/*
 * Serializable request body of six string fields with plain getters and setters; nothing here
 * checks or transforms them, and any field that is never set stays null.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 一键登录（FreeLogin）请求：运营商校验返回的 token 加上应用签名 MD5 和设备号。
 */
public class FreeEntity implements Serializable {

    /**
     * opToken and token are two separate strings; the class neither relates them nor derives one
     * from the other.
     */
    private String opToken;
    private String operator;
    private String phoneOperator;
    private String token;
    private String md5;
    private String deviceId;

    public String getOpToken() {
        return opToken;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPhoneOperator() {
        return phoneOperator;
    }

    public void setPhoneOperator(String phoneOperator) {
        this.phoneOperator = phoneOperator;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
