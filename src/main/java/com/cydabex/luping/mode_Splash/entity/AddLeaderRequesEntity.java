/*
 * Serializable request body holding the user number, the chosen role id, the device id and nested
 * identity details, with plain getters and setters.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 切换/新增工头角色请求。cardModel 只在未实名时由 AddLeaderRoleActivity 填写，已实名时为 null。
 */
public class AddLeaderRequesEntity implements Serializable {

    private int userNo;
    /**
     * An int that stays 0 until setRoleId is called; the class does not check it against any role
     * list.
     */
    private int roleId;
    private String deviceId;
    /**
     * The nested CardModelBean is Serializable too, which the outer class needs if it is written
     * with Java serialization while cardModel is set.
     */
    private CardModelBean cardModel;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public CardModelBean getCardModel() {
        return cardModel;
    }

    public void setCardModel(CardModelBean cardModel) {
        this.cardModel = cardModel;
    }

    /**
     * 实名信息
     */
    public static class CardModelBean implements Serializable {

        private String realName;
        private String idNumber;
        /**
         * Its own userNo, separate from the outer userNo and set independently.
         */
        private int userNo;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }
    }
}
