/*
 * Plain share payload of four strings, each with its own getter and setter. Nothing is validated
 * or defaulted, so any field stays null until its setter is called, and callers must handle that.
 */
package com.cydabex.luping.mode2_im_news.entity;

/**
 * 分享内容：标题、副标题（分享文字）、图片地址和链接地址。
 */
public class ShareEntity {

    //标题
    private String name;
    //副标题
    private String subName;
    //图片地址
    private String imgUrl;
    //链接地址
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
