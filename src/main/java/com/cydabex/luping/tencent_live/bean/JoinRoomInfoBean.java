/*
 * Carries a joining user's level and rank together with either a gold count or a message shown in
 * every room, depending on which constructor is used.
 */
package com.cydabex.luping.tencent_live.bean;

/**
 * 用户加入直播间返回信息
 */
public class JoinRoomInfoBean {
    private String userLevel;//用户等级
    private int userRank;//用户排名
    private int nowGold;//当前黄金数量
    private String content;//所有直播间都可以显示的消息内容

    /**
     * Leaves content null.
     */
    public JoinRoomInfoBean(String userLevel, int userRank, int nowGold) {
        this.userLevel = userLevel;
        this.userRank = userRank;
        this.nowGold = nowGold;
    }

    /**
     * Leaves nowGold at 0, so a 0 from getNowGold may mean it was never set rather than that the
     * user has no gold.
     */
    public JoinRoomInfoBean(String userLevel, int userRank, String content) {
        this.userLevel = userLevel;
        this.userRank = userRank;
        this.content = content;
    }

    public int getNowGold() {
        return nowGold;
    }

    public void setNowGold(int nowGold) {
        this.nowGold = nowGold;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}
