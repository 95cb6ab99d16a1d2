/*
 * Serializable login request of four strings, phone, code, zone and device id, stored exactly as
 * set. It has the same fields as RegistEntity.SmsInfoBean but is a separate type, so the two are
 * not interchangeable.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 短信验证码登录（SMSLogin）请求。
 */
public class SMSEntity implements Serializable {

    private String phone;
    private String code;
    private String zone;
    private String deviceId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
