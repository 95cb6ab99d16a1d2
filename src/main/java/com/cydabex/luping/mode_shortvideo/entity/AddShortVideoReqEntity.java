/*
 * Plain request bean with an implicit no-argument constructor and one setter per field. Callers
 * fill it before sending; strings left unset stay null.
 */
package com.cydabex.luping.mode_shortvideo.entity;

/**
 * 发布短视频 请求体（SVideo/AddShortVideo）：url / coverURL 为视频和封面的七牛 key，title 标题，remark 介绍
 */
public class AddShortVideoReqEntity {

    /**
     * The only numeric field; it stays 0 when setUserNo is never called.
     */
    private int userNo;
    private String url;
    private String coverURL;
    private String title;
    private String remark;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
