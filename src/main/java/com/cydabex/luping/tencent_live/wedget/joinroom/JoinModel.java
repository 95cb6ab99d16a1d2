/*
 * Holds the data for one viewer-joins-room banner: name, level and spending rank. Each setter
 * returns the same instance, so a model can be filled in one chained expression.
 */
package com.cydabex.luping.tencent_live.wedget.joinroom;

/**
 * 观众进入直播间的横幅数据（等级、排名、昵称），setter 可链式调用
 */
public class JoinModel {
    private String giftId;
    private String sendUserName;
    private String userLevel;
    private int userRank;
    private long sendGiftTime;
    private int hitCombo;

    public JoinModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public JoinModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public JoinModel setUserLevel(String userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    /**
     * 本场消费排名（1~3 显示名次标记，0 为没有排名）
     */
    public int getUserRank() {
        return userRank;
    }

    /**
     * Stored as given, with no range check; only the getter's comment gives meaning to 0 and 1 to
     * 3.
     */
    public JoinModel setUserRank(int userRank) {
        this.userRank = userRank;
        return this;
    }

    public JoinModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public JoinModel setHitCombo(int hitCombo) {
        this.hitCombo = hitCombo;
        return this;
    }
}
