/*
 * Holds a userNo and a verifyInfo string. NewPWDRequesEntity carries these same two fields
 * alongside a new password.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 忘记密码
 */
public class ForgetPWDResponseEntity implements Serializable  {


    /**
     * userNo : 114
     */

    private int userNo;
    private String verifyInfo;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }
}
