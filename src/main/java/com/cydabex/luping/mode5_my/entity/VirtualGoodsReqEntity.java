/*
 * Holds the values sent for one goods request: an id, a count, a gold price and a bData string,
 * with plain getters and setters.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class VirtualGoodsReqEntity implements Serializable {
    private int goodsId;
    /**
     * This is a String here, while VirtualGoodsResEntity stores goldPrice as an int, so moving a
     * value between the two needs an explicit conversion.
     */
    private String goldPrice;
    private int count;
    private String bData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getbData() {
        return bData;
    }

    public void setbData(String bData) {
        this.bData = bData;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(String goldPrice) {
        this.goldPrice = goldPrice;
    }
}
