/*
 * Serializable pair of integers, sysNo and userNo, with plain accessors; both stay 0 until set.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 工头信息（UserAccount/GetLeader 的返回），字段与 UserInfoEntity.LeaderInfoBean 相同。
 */
public class LeaderInfoEntity implements Serializable {

    private int sysNo;
    private int userNo;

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
}
