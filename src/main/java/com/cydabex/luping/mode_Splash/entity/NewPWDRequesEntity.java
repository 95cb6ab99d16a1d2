/*
 * Holds a user number, a new password string and a verifyInfo string. The first and last match the
 * two fields of ForgetPWDResponseEntity, so their values can be copied across one for one.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 忘记密码 输入 新密码
 */
public class NewPWDRequesEntity implements Serializable {

    /**
     * userNo : 114
     */

    private int userNo;
    private String newPassWord;
    private String verifyInfo;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getNewPassWord() {
        return newPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }
}
