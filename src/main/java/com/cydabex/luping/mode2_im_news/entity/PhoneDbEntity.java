package com.cydabex.luping.mode2_im_news.entity;

/**
 * One row of table_phoneMail: a phone contact whose number is already on the platform (isAdd).
 * uid is the Room key; 0 lets the database assign it.
 */
public class PhoneDbEntity {

    private String avatarUrl;
    private String name;
    private long uid;
    private String phoneNum;
    private boolean isAdd;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
