/*
 * Plain, non-serializable row model for a list: an int drawable id plus two strings, all with
 * getters and setters.
 */
package com.cydabex.luping.mode_Splash.entity;

/**
 * 权限说明列表的一项：图标资源 id、标题和说明。
 */
public class PermissionEntity {

    /**
     * Stays 0 until set, which is not a valid resource id.
     */
    private int imgId;
    private String title;
    private String subInfo;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubInfo() {
        return subInfo;
    }

    public void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }
}
