/*
 * Groups four int IDs (box, user number, host and open ID) in a mutable holder; any field left
 * unset stays 0.
 */
package com.cydabex.luping.tencent_live.bean;

public class SendBoxGiftBean {
    private int boxId;
    private int userNo;
    private int hostId;
    private int openId;

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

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
