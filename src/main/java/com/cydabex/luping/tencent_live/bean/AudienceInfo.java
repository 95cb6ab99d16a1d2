/*
 * Plain holder for one viewer in the room, filled by the three-argument constructor or by direct
 * field writes. totalCost stays 0 unless set, and ComparatorSort orders viewers by it, highest
 * first.
 */
package com.cydabex.luping.tencent_live.bean;

/**
 * 直播间观众：userID 账号，userName 昵称，userAvatar 头像，totalCost 本场送出的砖头数（用于排行）
 */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    public int totalCost;

    public AudienceInfo() {
    }

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getTotalCost() {
        return totalCost;
    }
}
