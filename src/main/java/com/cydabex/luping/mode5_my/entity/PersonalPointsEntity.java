package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

/**
 * One goods item of RoadShop/GetGoodsList. price is in points with unit as its label, realPrice
 * in yuan; state 1 is on sale and 2 withdrawn; number is the stock left. Serializable because the
 * exchange screen receives it as an extra.
 */
public class PersonalPointsEntity implements Serializable {
    private int sysNo;
    private String title;
    private String pictureUrl;
    private int price;
    private String unit;
    private int realPrice;
    private int number;
    private int state;

    public int getSysNo() {
        return sysNo;
    }

    public String getTitle() {
        return title;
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

    public int getRealPrice() {
        return realPrice;
    }

    public int getNumber() {
        return number;
    }

    public int getState() {
        return state;
    }
}
