/*
 * Holds one like or comment notification about a post. It records who acted (user number,
 * nickname, avatar and role), what they did, and the post's number and photos. Every field is a
 * plain value with a getter and setter, and nothing is checked or converted.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 工友圈的评论/点赞消息
 * operationType 1：点赞 2：评论；resources 为该条工友圈图片的 json 字符串，inDate 为毫秒时间戳。
 */
public class CircleNewEntity {

    /**
     * Number of the post that was liked or commented on.
     */
    private int workersCircleNo;
    private int userNo;
    private String nickName;
    private String headPicture;
    private int roleNo;
    private int operationType;
    private String comments;
    /**
     * A JSON string, so it has to be parsed before the photos can be shown.
     */
    private String resources;
    /**
     * Kept as a String, so a caller must parse it to a long before using it as a time.
     */
    private String inDate;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public int getRoleNo() {
        return roleNo;
    }

    public void setRoleNo(int roleNo) {
        this.roleNo = roleNo;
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

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }
}
