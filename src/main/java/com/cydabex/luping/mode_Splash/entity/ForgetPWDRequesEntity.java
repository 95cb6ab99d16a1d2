/*
 * Serializable body for the password-reset code check, holding the phone number, the code entered
 * by the user and the zone, each as a plain string with no validation.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 忘记密码：校验手机验证码的请求，zone 为国家区号（"86"）。
 */
public class ForgetPWDRequesEntity implements Serializable {

    private String code;
    private String phone;
    private String zone;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
