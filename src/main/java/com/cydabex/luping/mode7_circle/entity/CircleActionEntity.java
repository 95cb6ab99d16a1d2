/*
 * Request body for one like or comment on a post, filled through setters. None of the values are
 * checked here.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 点赞/评论 请求体
 * operationType 1：点赞 2：评论；commentsNo 为被回复者的用户编号，普通评论不设置（不发送）。
 */
public class CircleActionEntity {

    private int workersCircleNo;
    private int userNo;
    private int operationType;
    private String comments;
    /**
     * Boxed Integer rather than int, so it can remain null for a plain comment. A primitive field
     * would always hold a value, 0 by default.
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
