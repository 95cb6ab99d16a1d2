/*
 * Describes one virtual good as plain data: ids, a name, coded types with text forms, two prices,
 * a picture string, a count, a box number and a nested VirtualRulesBean of discount settings.
 * Every method is a plain get or set with no price calculation, so no discounted price is derived
 * here from rmbPrice and the discount fields. Both classes implement Serializable, so the nested
 * rules travel with the good when the object is serialized.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class VirtualGoodsResEntity implements Serializable {

    private int sysNo;
    private String virtualGoodName;
    private int funcType;
    private String funcTypeStr;
    private int virtualGoodType;
    private String virtualGoodTypeStr;
    private int rmbPrice;
    private int goldPrice;
    private String unit;
    private String remark;
    /**
     * This is null until set, so readers must check it before reading any discount.
     */
    private VirtualRulesBean virtualRules;
    private String goodsPicture;
    /**
     * This is the only field here with an initializer, so a new object starts with count 1 instead
     * of 0. Java deserialization of a Serializable class does not run this initializer, but the
     * stored count is restored from the stream, so the value survives a round trip.
     */
    private int count = 1;
    /**
     * boxNo is only a stored int; nothing here relates it to sysNo or count.
     */
    private int boxNo;

    public int getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
    }

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, including 0 or negative values, with no check.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getVirtualGoodName() {
        return virtualGoodName;
    }

    public void setVirtualGoodName(String virtualGoodName) {
        this.virtualGoodName = virtualGoodName;
    }

    public int getFuncType() {
        return funcType;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public String getFuncTypeStr() {
        return funcTypeStr;
    }

    public void setFuncTypeStr(String funcTypeStr) {
        this.funcTypeStr = funcTypeStr;
    }

    public int getVirtualGoodType() {
        return virtualGoodType;
    }

    public void setVirtualGoodType(int virtualGoodType) {
        this.virtualGoodType = virtualGoodType;
    }

    public String getVirtualGoodTypeStr() {
        return virtualGoodTypeStr;
    }

    public void setVirtualGoodTypeStr(String virtualGoodTypeStr) {
        this.virtualGoodTypeStr = virtualGoodTypeStr;
    }

    public int getRmbPrice() {
        return rmbPrice;
    }

    public void setRmbPrice(int rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public VirtualRulesBean getVirtualRules() {
        return virtualRules;
    }

    public void setVirtualRules(VirtualRulesBean virtualRules) {
        this.virtualRules = virtualRules;
    }

    /**
     * Holds one rule attached to a good: a group name and number, a goods number, two discount
     * ints, a use flag and an end date string. goodsNo is stored independently, so nothing checks
     * that it equals the outer good's sysNo.
     */
    public static class VirtualRulesBean implements Serializable {

        private int sysNo;
        private String gourpName;
        private int gourpNo;
        private int goodsNo;
        private int rmbDiscount;
        private int goldDiscount;
        private boolean isUes;
        private String endDate;

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public String getGourpName() {
            return gourpName;
        }

        public void setGourpName(String gourpName) {
            this.gourpName = gourpName;
        }

        public int getGourpNo() {
            return gourpNo;
        }

        public void setGourpNo(int gourpNo) {
            this.gourpNo = gourpNo;
        }

        public int getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(int goodsNo) {
            this.goodsNo = goodsNo;
        }

        public int getRmbDiscount() {
            return rmbDiscount;
        }

        public void setRmbDiscount(int rmbDiscount) {
            this.rmbDiscount = rmbDiscount;
        }

        public int getGoldDiscount() {
            return goldDiscount;
        }

        public void setGoldDiscount(int goldDiscount) {
            this.goldDiscount = goldDiscount;
        }

        /**
         * JavaBeans naming reads isIsUes and setIsUes as a boolean property named isUes, the same
         * as the field. It defaults to false.
         */
        public boolean isIsUes() {
            return isUes;
        }

        public void setIsUes(boolean isUes) {
            this.isUes = isUes;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
