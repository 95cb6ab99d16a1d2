/*
 * Contact bean for the phone-contact list. getTarget returns the name as the text the pinyin base
 * class indexes. The remaining fields are plain getters and setters with no checks.
 */
package com.cydabex.luping.mode2_im_news.entity;

import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 通讯录联系人：姓名、号码、头像，以及号码是否已在平台注册（isAdd）。
 * The letter index bar and its section headers group and sort the contacts by name.
 */
public class PhoneMailEntity extends BaseIndexPinyinBean {

    private String name;
    private String phoneNum;
    private String avatarUrl;
    private boolean isAdd;

    @Override
    public String getTarget() {
        // Changing what this returns changes the letter each contact is filed under and where it
        // sorts.
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
