/*
 * Request bean for posting a comment, filled through setters before sending.
 */
package com.cydabex.luping.mode_shortvideo.entity;

/**
 * 短视频评论 请求体（SVideo/CommentsLog）：workersCircleNo 为视频编号，operationType 2 为评论，
 * commentsNo 为被回复者的用户编号，直接评论不设置（不发送）
 */
public class CommentReqEntity {

    private int workersCircleNo;
    private int userNo;
    /**
     * An int, so it stays 0 unless set; the class itself does not enforce the value 2.
     */
    private int operationType;
    private String comments;
    /**
     * Boxed Integer, so it can stay null for a direct comment, unlike the int fields, which
     * default to 0.
     */
    private Integer commentsNo;

    public int getWorkersCircleNo() {
        return workersCircleNo;
    }

    public void setWorkersCircleNo(int workersCircleNo) {
        this.workersCircleNo = workersCircleNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getCommentsNo() {
        return commentsNo;
    }

    public void setCommentsNo(Integer commentsNo) {
        this.commentsNo = commentsNo;
    }
}
