/*
 * Serializable request body with only the user number and the device id; it has no role field, so
 * the target role is not part of this body.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 切换到已拥有角色的请求（SwitchRoleToChangeWorker / SwitchRoleToChangeLeader）。
 */
public class ChangeRoleRequestEntity implements Serializable {

    private int userNo;
    private String deviceId;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
