/*
 * Holds the data for a worker sign-up: basic profile fields, a nested SmsInfoBean with phone,
 * code, zone and device id, and a list of TypeWorksBean entries. Each member is a private field
 * with a plain getter and setter that do no validation. Callers fill the object one field at a
 * time before passing it on. Ints start at 0 and references at null until set.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.util.List;

/**
 * It does not implement Serializable, nor do its nested beans, so writing an instance through an
 * ObjectOutputStream throws NotSerializableException.
 */
public class RegistWorkerEntity {

    private int userNo;
    private int roleInfoNo;
    private String nickName;
    private String phone;
    /**
     * age and sex are plain ints with no range check: the setters accept any value, including
     * negatives, and an unset field reads as 0.
     */
    private int age;
    private int sex;
    private String ethnic;
    private String deviceId;
    private String areaSortCode;
    /**
     * The phone and deviceId inside this bean are separate from the top-level phone and deviceId
     * fields. Nothing here keeps them in step, so a caller that changes one must update the other
     * itself.
     */
    private SmsInfoBean smsInfo;
    /**
     * Stays null until setTypeWorks runs. A null list and an empty list are both possible, since
     * the setter accepts either.
     */
    private List<TypeWorksBean> typeWorks;
    private String hopeAreaSortCode;
    private int workAge;

    public String getHopeAreaSortCode() {
        return hopeAreaSortCode;
    }

    public void setHopeAreaSortCode(String hopeAreaSortCode) {
        this.hopeAreaSortCode = hopeAreaSortCode;
    }

    public int getWorkAge() {
        return workAge;
    }

    public void setWorkAge(int workAge) {
        this.workAge = workAge;
    }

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

    public List<TypeWorksBean> getTypeWorks() {
        return typeWorks;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getTypeWorks, and the other way round.
     */
    public void setTypeWorks(List<TypeWorksBean> typeWorks) {
        this.typeWorks = typeWorks;
    }

    /**
     * Being a static nested class, it holds no link to an outer instance and can be built on its
     * own before being passed to setSmsInfo.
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
     * Its field names and types match UserInfoEntity.WorkerInfoBean.WorkerTypesBean, but it is a
     * separate, non-Serializable type, so moving data between the two takes a field-by-field copy.
     */
    public static class TypeWorksBean {

        private int sysNo;
        private int userNo;
        private int typeWorkId;
        private String typeWorkName;
        private int typeWorkGroupNo;
        private int useTme;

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

        public int getTypeWorkId() {
            return typeWorkId;
        }

        public void setTypeWorkId(int typeWorkId) {
            this.typeWorkId = typeWorkId;
        }

        public String getTypeWorkName() {
            return typeWorkName;
        }

        public void setTypeWorkName(String typeWorkName) {
            this.typeWorkName = typeWorkName;
        }

        public int getTypeWorkGroupNo() {
            return typeWorkGroupNo;
        }

        public void setTypeWorkGroupNo(int typeWorkGroupNo) {
            this.typeWorkGroupNo = typeWorkGroupNo;
        }

        public int getUseTme() {
            return useTme;
        }

        public void setUseTme(int useTme) {
            this.useTme = useTme;
        }
    }
}
