package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of UserAccount/UpdatePassWord. Both passwords are already MD5 text; oldPassWord
 * stays null when the account has no password yet.
 */
public class ChangePassWordEntity {
    private int userNo;
    private String userAccount;
    private String oldPassWord;
    private String newPassWord;

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setUserAccont(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }
}
