/*
 * Mutable holder for the host room info: whether the viewer follows the host, the host's user
 * number, and the per-viewer spending ranking as a list of RoomCostRankingBean. Nothing here sorts
 * or checks the ranking, so it keeps the order it was set in. The list is null until
 * setRoomCostRanking is called.
 */
package com.cydabex.luping.tencent_live.bean;

import java.util.List;

/**
 * 直播间信息（Live/GetHostRoomInfo）：isFocus 是否已关注主播，userNo 主播的用户编号，
 * roomCostRanking 本场观众的消费排行（userAccount 观众账号，totalCost 本场送出的砖头数）
 */
public class GiftRankBean {

    private int userNo;
    private boolean isFocus;
    private List<RoomCostRankingBean> roomCostRanking;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public List<RoomCostRankingBean> getRoomCostRanking() {
        return roomCostRanking;
    }

    public void setRoomCostRanking(List<RoomCostRankingBean> roomCostRanking) {
        this.roomCostRanking = roomCostRanking;
    }

    /**
     * One ranking entry: the viewer's account and the amount that viewer gave during this session.
     */
    public static class RoomCostRankingBean {
        private String userAccount;
        private int totalCost;

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public int getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(int totalCost) {
            this.totalCost = totalCost;
        }
    }
}
