package com.cydabex.luping.mode5_my.entity;

/**
 * One row of RoadShop/GetMyExchangeGoods. inDate is the exchange time in milliseconds, sent as
 * text; pictureUrl is a key under the public storage URL.
 */
public class ExchangeRecordsEntity {
    private String goodsName;
    private String pictureUrl;
    private int price;
    private String unit;
    private String inDate;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getInDate() {
        return inDate;
    }
}
