/*
 * Mutable holder for one box item and its optional pricing rule. It carries identifiers, a name, a
 * numeric type with its text form, two whole-number prices, a picture, a unit and a remark. Every
 * member is a plain getter or setter. Nothing here computes a price, applies a discount or checks
 * that fields agree, so any such logic has to live in the code that reads this bean.
 */
package com.cydabex.luping.tencent_live.bean;

public class BoxBean {

    private int sysNo;
    private int boxNo;
    private String virtualGoodName;
    private int funcType;
    private int virtualGoodType;
    private String virtualGoodTypeStr;
    /**
     * Price is held as a whole int, next to goldPrice; neither value is adjusted by the discounts
     * in virtualRules.
     */
    private int rmbPrice;
    private String goodsPicture;
    private int goldPrice;
    private String unit;
    private String remark;
    /**
     * Stays null until setVirtualRules is called, and the getter hands back the same nested object
     * rather than a copy.
     */
    private VirtualRulesBean virtualRules;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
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

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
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
     * Nested rule record for a box: a group name and number, a goods number, separate rmb and gold
     * discount values, a usage flag and an end date. It only stores these values.
     */
    public static class VirtualRulesBean {

        private int sysNo;
        private String gourpName;
        private int gourpNo;
        private int goodsNo;
        private int rmbDiscount;
        private int goldDiscount;
        private boolean isUes;
        /**
         * The end date is kept as raw text; nothing in this class parses or compares it.
         */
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
         * Named isIsUes because the boolean getter puts the "is" prefix in front of the property
         * name IsUes.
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
