/*
 * Response bean for one followed host, with a plain getter and setter per field.
 */
package com.cydabex.luping.mode_shortvideo.entity;

/**
 * 我关注的主播（Live/GetMyCollectionHostList）：hostNo 主播编号，isFocus 是否已关注
 */
public class MyFollowResEntity {

    private int hostNo;
    private String userAccount;
    private String nickName;
    private String headPicture;
    /**
     * Defaults to false; its getter is named isIsFocus, an is prefix added to the field name.
     */
    private boolean isFocus;

    public int getHostNo() {
        return hostNo;
    }

    public void setHostNo(int hostNo) {
        this.hostNo = hostNo;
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

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }
}
