/*
 * Holds two int IDs, HostId and OpenId; the fields keep capitalised names while the accessors use
 * normal bean casing.
 */
package com.cydabex.luping.tencent_live.bean;

public class BuyGiftBean {
    private int HostId;//主播编号
    private int OpenId;//商品Id

    public int getHostId() {
        return HostId;
    }

    public void setHostId(int hostId) {
        HostId = hostId;
    }

    public int getOpenId() {
        return OpenId;
    }

    public void setOpenId(int openId) {
        OpenId = openId;
    }
}
