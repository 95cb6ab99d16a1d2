/*
 * Response bean for one comment, with a plain getter and setter per field.
 */
package com.cydabex.luping.mode_shortvideo.entity;

/**
 * 短视频的评论：userNo 评论人，commentsNo 被回复人（0 为直接评论），sysNo 评论编号（删除评论时使用）
 */
public class CommentResEntity {

    /**
     * Held as a String, unlike the int user numbers.
     */
    private String sysNo;
    private int userNo;
    private String userNickName;
    /**
     * An int, so a direct comment carries 0 rather than null.
     */
    private int commentsNo;
    private String commentsUserNickName;
    private String comments;

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getCommentsNo() {
        return commentsNo;
    }

    public void setCommentsNo(int commentsNo) {
        this.commentsNo = commentsNo;
    }

    public String getCommentsUserNickName() {
        return commentsUserNickName;
    }

    public void setCommentsUserNickName(String commentsUserNickName) {
        this.commentsUserNickName = commentsUserNickName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
