/*
 * Data holder for one row of a video list, with no logic of its own. The live flag decides how the
 * row is read: url, coverURL and the counters describe a short video, while url and tcVideoInfo
 * describe a live room. Every field has a plain getter and setter, and unset fields keep Java
 * defaults: null, 0 or false.
 */
package com.cydabex.luping.mode_shortvideo.entity;

import com.cydabex.luping.tencent_live.utils.TCVideoInfo;

/**
 * 短视频（SVideo/GetSVideoList 等）：url / coverURL 为视频和封面的七牛 key，popularValue 人气值，
 * collectionCount 点赞数，isCollection 自己是否已点赞，commentsCount 评论数，auditStatus 审核状态（2 审核中 3 未通过 4 已违规）。
 * 列表里混入的直播间也用这个类：live 为 true，url 为直播流地址，tcVideoInfo 为直播间信息。
 */
public class ShortVideoListResEntity {

    private int sysNo;
    private String userAccount;
    private String nickName;
    private String headPicture;
    private String remark;
    /**
     * Read together with live. For a short video this is a storage key, and for a live row it is
     * the stream address, so callers check isLive before turning it into something to play.
     */
    private String url;
    private String coverURL;
    private int popularValue;
    private int collectionCount;
    /**
     * Set per viewer, apart from collectionCount, so changing a like on screen means updating both
     * fields.
     */
    private boolean isCollection;
    private int commentsCount;
    /**
     * Only the values 2, 3 and 4 are described in the class comment; the default 0 and other
     * values carry no stated meaning there.
     */
    private int auditStatus;
    private boolean live;
    /**
     * Filled only for live rows; for short-video rows it stays null unless set.
     */
    private TCVideoInfo tcVideoInfo;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    /**
     * The getter is named isIsCollection because the field itself is called isCollection.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public TCVideoInfo getTcVideoInfo() {
        return tcVideoInfo;
    }

    public void setTcVideoInfo(TCVideoInfo tcVideoInfo) {
        this.tcVideoInfo = tcVideoInfo;
    }
}
