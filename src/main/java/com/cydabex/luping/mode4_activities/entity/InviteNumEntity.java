/*
 * Mutable holder of four int counts with plain getters and setters and no validation; each field
 * reads 0 until its setter runs.
 */
package com.cydabex.luping.mode4_activities.entity;

public class InviteNumEntity {

    private int nowAmount;
    private int totalAmount;
    private int convertAmount;
    private int number;

    public int getNowAmount() {
        return nowAmount;
    }

    public void setNowAmount(int nowAmount) {
        this.nowAmount = nowAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getConvertAmount() {
        return convertAmount;
    }

    public void setConvertAmount(int convertAmount) {
        this.convertAmount = convertAmount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
