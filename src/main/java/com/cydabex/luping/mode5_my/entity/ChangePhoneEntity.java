package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of UserAccount/UpdatePhone: the new phone with its SMS code, the old phone and the
 * device id.
 */
public class ChangePhoneEntity {
    private int userNo;
    private String phone;
    private String code;
    private String zone;
    private String deviceId;
    private String oldPhone;

    public ChangePhoneEntity(int userNo, String phone, String code, String zone, String deviceId, String oldPhone) {
        this.userNo = userNo;
        this.phone = phone;
        this.code = code;
        this.zone = zone;
        this.deviceId = deviceId;
        this.oldPhone = oldPhone;
    }
}
