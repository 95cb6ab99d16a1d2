/*
 * Pairs a leader number with an offer number through plain accessors; both read 0 until set.
 */
package com.cydabex.luping.mode5_my.entity;

public class CloseOfferEntity {
    private int leaderNo;
    private int offerNo;

    public int getLeaderNo() {
        return leaderNo;
    }

    public void setLeaderNo(int leaderNo) {
        this.leaderNo = leaderNo;
    }

    public int getOfferNo() {
        return offerNo;
    }

    public void setOfferNo(int offerNo) {
        this.offerNo = offerNo;
    }
}
