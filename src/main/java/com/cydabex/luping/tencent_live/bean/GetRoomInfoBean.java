/*
 * Pairs a hostId with an openId in a mutable holder; both stay 0 until set.
 */
package com.cydabex.luping.tencent_live.bean;

public class GetRoomInfoBean {

    private int hostId;
    private int openId;

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }
}
