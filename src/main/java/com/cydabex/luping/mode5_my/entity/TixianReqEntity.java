package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of RoadBill/Convert: a withdrawal of billAmount (in fen) to an Alipay account.
 */
public class TixianReqEntity {
    private int userNo;
    private int billAmount;
    private String realName;
    private String platformAccount;

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }
}
