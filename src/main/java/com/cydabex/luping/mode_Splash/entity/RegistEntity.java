/*
 * Request body for completing a profile, with scalar fields for the user and two optional nested
 * objects, SmsInfoBean for a phone code check and CardModelBean for identity details. Unlike the
 * other request classes here, neither it nor its nested classes implement Serializable, so it
 * cannot be passed as a Serializable Intent extra. Unset ints stay 0 and unset objects stay null.
 */
package com.cydabex.luping.mode_Splash.entity;

/**
 * 完善工头资料（RegisterLeader）请求。smsInfo 只在需要填写手机号时（类型 2）附带。
 */
public class RegistEntity {

    private int userNo;
    private int roleInfoNo;
    private String nickName;
    private String phone;
    /**
     * age and sex are ints, so an unset value is sent as 0 rather than left out.
     */
    private int age;
    private int sex;
    private String ethnic;
    private String deviceId;
    private String areaSortCode;
    /**
     * Holds its own phone and deviceId, set independently of the outer fields of the same names;
     * nothing here keeps them equal.
     */
    private SmsInfoBean smsInfo;
    /**
     * This CardModelBean is a separate type from AddLeaderRequesEntity.CardModelBean despite
     * identical fields, so one cannot be assigned to the other.
     */
    private CardModelBean cardModel;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getRoleInfoNo() {
        return roleInfoNo;
    }

    public void setRoleInfoNo(int roleInfoNo) {
        this.roleInfoNo = roleInfoNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public SmsInfoBean getSmsInfo() {
        return smsInfo;
    }

    public void setSmsInfo(SmsInfoBean smsInfo) {
        this.smsInfo = smsInfo;
    }

    public CardModelBean getCardModel() {
        return cardModel;
    }

    public void setCardModel(CardModelBean cardModel) {
        this.cardModel = cardModel;
    }

    /**
     * Static nested, so it has no link back to the outer instance and can be built on its own
     * before setSmsInfo.
     */
    public static class SmsInfoBean {

        private String phone;
        private String code;
        private String zone;
        private String deviceId;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * 实名信息
     */
    public static class CardModelBean {

        private String realName;
        private String idNumber;
        /**
         * A second userNo inside the identity details, independent of the outer userNo.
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
