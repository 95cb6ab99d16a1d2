/*
 * Holds the numbers of an offer, a worker and a leader, together with either a text backContext or
 * an int contactType, depending on which constructor is used. Every field stays mutable through
 * plain getters and setters with no checks.
 */
package com.cydabex.luping.mode3_find_work.entity;

public class RejectEntity {
    private int contactType;
    private int offerNo;
    private int workerNo;
    private int leaderNo;
    private String backContext;

    /**
     * The text form leaves contactType at the int default of 0, so a reader cannot tell it apart
     * from an explicit contact type of 0.
     */
    public RejectEntity(int offerNo, int workerNo, int leaderNo,String backContext) {
        this.offerNo = offerNo;
        this.workerNo = workerNo;
        this.leaderNo = leaderNo;
        this.backContext = backContext;
    }

    /**
     * The int form leaves backContext null, so callers of getBackContext must handle null for
     * objects built this way.
     */
    public RejectEntity(int offerNo, int workerNo, int leaderNo,int contactType) {
        this.offerNo = offerNo;
        this.workerNo = workerNo;
        this.leaderNo = leaderNo;
        this.contactType = contactType;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getOfferNo() {
        return offerNo;
    }

    public void setOfferNo(int offerNo) {
        this.offerNo = offerNo;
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

    public String getBackContext() {
        return backContext;
    }

    public void setBackContext(String backContext) {
        this.backContext = backContext;
    }
}
