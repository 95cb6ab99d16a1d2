package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of UserAccount/CancellationUser: the user, the phone and the SMS code sent to it.
 */
public class CancellationEntity {
    private int userNo;
    private String code;
    private String phone;
    private String zone;

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
