/*
 * Serializable so it can travel as an Intent extra; it holds the phone number and the temporary
 * token exactly as set, with no checks.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 新用户登录时服务器在 message 中返回的信息：手机号和注册用的临时 token，随 Intent 传给 FastRegisterActivity。
 */
public class LoginMsgEntity implements Serializable {

    private String phone;
    private String tempToken;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }
}
