package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

/**
 * One bill of the cash account (RoadBill/GetMyAmountLog). billType 0 is a withdrawal and 1 a
 * cash reward; billAmount is in fen; billDate is in milliseconds and bookedDate, the time the
 * money arrived, is the same as text or null. Serializable because the detail screen receives it
 * as an extra.
 */
public class TixianListEntity implements Serializable {
    private int billType;
    private String billTypeStr;
    private String billStateStr;
    private int billAmount;
    private long billDate;
    private String bookedDate;
    private String platformAccount;

    public int getBillType() {
        return billType;
    }

    public String getBillTypeStr() {
        return billTypeStr;
    }

    public String getBillStateStr() {
        return billStateStr;
    }

    public int getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public long getBillDate() {
        return billDate;
    }

    public void setBillDate(long billDate) {
        this.billDate = billDate;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }
}
