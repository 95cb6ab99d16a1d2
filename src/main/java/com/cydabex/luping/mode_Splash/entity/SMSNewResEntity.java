/*
 * Carries a phone string and an int smsTemplate value as a Serializable pair of plain
 * getter/setter properties.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

public class SMSNewResEntity implements Serializable {

    private String phone;
    /**
     * Reads as 0 until set.
     */
    private int smsTemplate;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSmsTemplate() {
        return smsTemplate;
    }

    public void setSmsTemplate(int smsTemplate) {
        this.smsTemplate = smsTemplate;
    }
}
