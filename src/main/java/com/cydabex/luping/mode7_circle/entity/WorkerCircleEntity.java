/*
 * Models one post in the worker-circle feed: its author, text, photos, like and comment figures,
 * and a nested type for each preview comment. Server values live in the plain fields with getters
 * and setters. expand is the only local list state, and it is transient, so Java serialization and
 * Gson's default settings skip it. Nothing in the class keeps related fields consistent with each
 * other, so code that changes one figure locally must update the related ones itself.
 */
package com.cydabex.luping.mode7_circle.entity;

import java.util.List;

/**
 * 工友圈动态：resources 为 List<CirclePhotoEntity> 的 json 字符串，inDate 为毫秒时间戳，
 * nowIsGiveLike 为今天是否已点赞，commentsList 为前几条评论，commentsCount 为评论总数。
 */
public class WorkerCircleEntity {

    /**
     * The post's number is an int, while the nested comment's sysNo is a String.
     */
    private int sysNo;
    private int userNo;
    private String userAccount;
    private String userNickName;
    private String headPicture;
    private int roleNo;
    private String remark;
    private String resources;
    private String inDate;
    /**
     * A local like toggle must change giveLikeCount and nowIsGiveLike together, because nothing
     * here keeps them in step.
     */
    private int giveLikeCount;
    private boolean nowIsGiveLike;
    /**
     * Nothing here ties commentsCount to commentsList.size(). After a comment is added or removed
     * locally, both have to be changed.
     */
    private int commentsCount;
    /**
     * May be null. CommentListView.setDatas treats a null list as empty.
     */
    private List<CommentsListBean> commentsList;
    /**
     * 文字是否展开（只在本地列表里使用，服务器不返回）
     */
    private transient boolean expand;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getGiveLikeCount() {
        return giveLikeCount;
    }

    public void setGiveLikeCount(int giveLikeCount) {
        this.giveLikeCount = giveLikeCount;
    }

    public boolean isNowIsGiveLike() {
        return nowIsGiveLike;
    }

    public void setNowIsGiveLike(boolean nowIsGiveLike) {
        this.nowIsGiveLike = nowIsGiveLike;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<CommentsListBean> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CommentsListBean> commentsList) {
        this.commentsList = commentsList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * 评论：userNo 评论人，commentsNo 被回复人（0 为直接评论），sysNo 评论编号（删除评论时使用）
     */
    public static class CommentsListBean {
        /**
         * A String here, so comment numbers must be compared with equals rather than ==.
         */
        private String sysNo;
        private int userNo;
        private String userNickName;
        /**
         * CommentListView decides whether to draw the reply part from commentsUserNickName, not
         * from this number. A reply therefore needs that nickname set as well.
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
}
