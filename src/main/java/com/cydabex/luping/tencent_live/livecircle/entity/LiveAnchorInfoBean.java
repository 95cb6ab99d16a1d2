/*
 * Mutable holder for an anchor's profile: account, nickname, avatar address, sex, age and a
 * remark, filled through setters. sex is a code, not a boolean: 0 means male and any other value
 * female, so checks must compare against 0.
 */
package com.cydabex.luping.tencent_live.livecircle.entity;

/**
 * 主播信息（Live/GetHostInfo）：sex 0 为男，其它为女
 */
public class LiveAnchorInfoBean {

    private String userAccount;
    private String nickName;
    private String headPicture;
    /**
     * 0 is also the int default, so a profile that never sets this field reads as male.
     */
    private int sex;
    private int age;
    private String remark;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
