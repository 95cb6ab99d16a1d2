package com.cydabex.luping.mode5_my.entity;

import com.sunfusheng.marqueeview.IMarqueeItem;

/**
 * One row of RoadShop/GetExchangeGoodsList, shown as one line of the points marquee: the goods
 * name.
 */
public class MarqueeEntity implements IMarqueeItem {
    private String goodsName;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public CharSequence marqueeMessage() {
        return goodsName;
    }
}
