/*
 * Holds one row of a post list: offer number and name, address, worker and leader numbers, a join
 * flag and a row number, all read and written through plain accessors.
 */
package com.cydabex.luping.mode5_my.entity;

public class MyPostListEntity {
    private int offerNo;
    private String offerName;
    private String address;
    private int workerNo;
    private int leaderNo;
    private boolean isJoin;
    private int sysNo;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int getOfferNo() {
        return offerNo;
    }

    public void setOfferNo(int offerNo) {
        this.offerNo = offerNo;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getWorkerNo() {
        return workerNo;
    }

    public void setWorkerNo(int workerNo) {
        this.workerNo = workerNo;
    }

    public int getLeaderNo() {
        return leaderNo;
    }

    public void setLeaderNo(int leaderNo) {
        this.leaderNo = leaderNo;
    }

    /**
     * For the boolean field isJoin the accessors are isIsJoin and setIsJoin, so JavaBeans
     * introspection and bean-mapping tools see a property named isJoin, while code calling the
     * getter must use isIsJoin.
     */
    public boolean isIsJoin() {
        return isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }
}
