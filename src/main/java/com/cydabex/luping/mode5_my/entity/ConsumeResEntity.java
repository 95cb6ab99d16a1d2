/*
 * Describes one consumption bill as serializable data: identifiers, a quantity, three amounts, two
 * int codes each paired with a text field, a remark and an end date kept as a string. The class
 * only stores values; it never derives one amount from another and never keeps a code and its text
 * in step.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class ConsumeResEntity implements Serializable {
    private String billNo;
    private int virtualGoodNo;
    private String virtualGoodName;
    private int qty;
    private int payType;
    private String payTypeStr;
    /**
     * The amounts are plain ints with no unit fixed here, so summing them across many bills can
     * exceed the int range; add them as long when totals may grow large.
     */
    private int realAmount;
    private int payAmount;
    private int voucherAmount;
    private String remark;
    private int bType;
    private String bTypeStr;
    private String endDate;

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
     * JavaBeans introspection does not lower-case a name whose first two letters are capitals, so
     * from getBType and setBType it derives the property name BType rather than the field name
     * bType, and tools that bind by property name see BType.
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
