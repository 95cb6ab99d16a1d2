/*
 * Holds one user's account figures as nine int fields and one boolean, with getters and setters
 * and no arithmetic. Totals such as grandTotal and totalAmount are whatever was stored, never
 * computed from gold, amount or the other counts.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class PropertyEntity implements Serializable {

    private int userNo;
    /**
     * Defaults to false. The accessor pair is isIsFirst and setIsFirst, which JavaBeans naming
     * reads as a property named isFirst, matching the field name.
     */
    private boolean isFirst;
    /**
     * Every counter is an int, so values above 2,147,483,647 do not fit, and negative values are
     * accepted without a check.
     */
    private int gold;
    private int cellNumber;
    private int integral;
    private int grandTotal;
    private int totalAmount;
    private int inviteNumber;
    private int liveConsumption;
    private int amount;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(int cellNumber) {
        this.cellNumber = cellNumber;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean isIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public int getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(int inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public int getLiveConsumption() {
        return liveConsumption;
    }

    public void setLiveConsumption(int liveConsumption) {
        this.liveConsumption = liveConsumption;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
