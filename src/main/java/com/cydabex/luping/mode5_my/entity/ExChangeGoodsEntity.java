package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of RoadShop/ExchangeGoods: who exchanges which goods, sent to which address.
 */
public class ExChangeGoodsEntity {
    private int userNo;
    private int goodsNo;
    private int receiveAddressNo;

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setGoodsNo(int goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setReceiveAddressNo(int receiveAddressNo) {
        this.receiveAddressNo = receiveAddressNo;
    }
}
