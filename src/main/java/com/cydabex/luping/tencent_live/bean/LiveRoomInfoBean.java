/*
 * Holds the details polled for a live room: online count, gold, online time in minutes and a list
 * of online users' avatar info, all plainly settable.
 */
package com.cydabex.luping.tencent_live.bean;

import java.util.LinkedList;

/**
 * 直播间内请求直播详细信息（在线人数等）
 */
public class LiveRoomInfoBean {
    private int liveNum;//直播间在线人数
    private int nowGold;//黄金
    private long liveTime;//直播间在线时长(min)
    private LinkedList<TCSimpleUserInfo> tcInfoList;//在线用户头像信息

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public int getNowGold() {
        return nowGold;
    }

    public void setNowGold(int nowGold) {
        this.nowGold = nowGold;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this bean's data.
     */
    public LinkedList<TCSimpleUserInfo> getTcInfoList() {
        return tcInfoList;
    }

    public void setTcInfoList(LinkedList<TCSimpleUserInfo> tcInfoList) {
        this.tcInfoList = tcInfoList;
    }
}
