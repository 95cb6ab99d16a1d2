/*
 * Holds one record of a paid item as plain fields: item id, name and quantity, three amounts, a
 * gold count, a bill number, two date strings, and three coded fields each paired with a text
 * form. No method relates the fields to one another, so the class enforces no rule such as amounts
 * adding up.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class RechargeResEntity implements Serializable {

    private int virtualGoodNo;
    private String virtualGoodName;
    private int qty;
    private int payType;
    private String payTypeStr;
    /**
     * realAmount, payAmount and voucherAmount are independent ints. For example, setting payAmount
     * to 90 and voucherAmount to 10 leaves realAmount at whatever it already held, which is 0 on a
     * new object.
     */
    private int realAmount;
    private int payAmount;
    private int voucherAmount;
    private String remark;
    private String billNo;
    private int gold;
    /**
     * Dates are kept as raw strings with no parsing, so neither their format nor the order of
     * startDate and endDate is checked.
     */
    private String startDate;
    private String endDate;
    /**
     * Each code has a text twin: payType with payTypeStr, bType with bTypeStr, and payState with
     * payStateStr. Setting the number never updates the text, so the two can disagree.
     */
    private int bType;
    private String bTypeStr;
    private int payState;
    private String payStateStr;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }


    public int getVirtualGoodNo() {
        return virtualGoodNo;
    }

    public void setVirtualGoodNo(int virtualGoodNo) {
        this.virtualGoodNo = virtualGoodNo;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayStateStr() {
        return payStateStr;
    }

    public void setPayStateStr(String payStateStr) {
        this.payStateStr = payStateStr;
    }

    public String getVirtualGoodName() {
        return virtualGoodName;
    }

    public void setVirtualGoodName(String virtualGoodName) {
        this.virtualGoodName = virtualGoodName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public int getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(int realAmount) {
        this.realAmount = realAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(int voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * JavaBeans naming maps getBType and setBType to a property named BType, because a name whose
     * first two letters are capitals keeps its case. The field itself is named bType.
     */
    public int getBType() {
        return bType;
    }

    public void setBType(int bType) {
        this.bType = bType;
    }

    public String getBTypeStr() {
        return bTypeStr;
    }

    public void setBTypeStr(String bTypeStr) {
        this.bTypeStr = bTypeStr;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
