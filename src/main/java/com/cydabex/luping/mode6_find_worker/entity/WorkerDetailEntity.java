/*
 * Maps one worker's profile: identity and contact strings, age, sex, area codes, picture, online
 * and certification flags, job state, ethnic, work age and the skills held as WorkerTypesBean
 * entries. The doc comment gives the JSON sample for the fields it lists, and jobState,
 * hopeAreaSortCode, ethnic and workAge are absent from that sample. The booleans isOnline and
 * isCert each have two accessor pairs over one field, so either naming a mapper might use reads
 * and writes the same value.
 */
package com.cydabex.luping.mode6_find_worker.entity;

import java.util.List;

public class WorkerDetailEntity {
    /**
     * sysNo : 0
     * nickName : string
     * realName : string
     * userAccount : string
     * phone : string
     * age : 0
     * sex : 0
     * areaSortCode : string
     * headPicture : string
     * isOnline : true
     * remark : string
     * isCert : true
     * workerTypes : [{"sysNo":0,"userNo":0,"typeWorkId":0,"typeWorkName":"string","useTme":0}]
     */

    private int sysNo;
    private String nickName;
    private String realName;
    private String userAccount;
    private String phone;
    private int age;
    /**
     * Stored as an int code; this class does not define which values mean what.
     */
    private int sex;
    private String areaSortCode;
    private String headPicture;
    private boolean isOnline;
    private String remark;
    private boolean isCert;
    /**
     * Null until set, so callers must check before iterating the skills.
     */
    private List<WorkerTypesBean> workerTypes;
    /**
     * A primitive boolean, so an unset job state reads as false rather than unknown.
     */
    private boolean jobState;
    private String hopeAreaSortCode;
    private String ethnic;
    /**
     * A plain int with no range check: negative values pass through unchanged, and an unset value
     * reads as 0.
     */
    private int workAge;

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isCert() {
        return isCert;
    }

    public void setCert(boolean cert) {
        isCert = cert;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getHopeAreaSortCode() {
        return hopeAreaSortCode;
    }

    public void setHopeAreaSortCode(String hopeAreaSortCode) {
        this.hopeAreaSortCode = hopeAreaSortCode;
    }

    public boolean isJobState() {
        return jobState;
    }

    public void setJobState(boolean jobState) {
        this.jobState = jobState;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Second getter over the same field as isOnline(), matching the bean name "isOnline" for
     * accessor-based mappers; the two always return the same value.
     */
    public boolean isIsOnline() {
        return isOnline;
    }

    /**
     * Writes the same field as setOnline, so a call to either setter overwrites the value set by
     * the other.
     */
    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Mirror of isCert(); the two cannot disagree because both read the one isCert field.
     */
    public boolean isIsCert() {
        return isCert;
    }

    public void setIsCert(boolean isCert) {
        this.isCert = isCert;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this entity.
     */
    public List<WorkerTypesBean> getWorkerTypes() {
        return workerTypes;
    }

    public void setWorkerTypes(List<WorkerTypesBean> workerTypes) {
        this.workerTypes = workerTypes;
    }

    public int getWorkAge() {
        return workAge;
    }

    public void setWorkAge(int workAge) {
        this.workAge = workAge;
    }

    /**
     * One skill held by the worker, with the same fields as TypeWorkEntity.TypeWorksBean except
     * typeWorkGroupNo.
     */
    public static class WorkerTypesBean {
        /**
         * sysNo : 0
         * userNo : 0
         * typeWorkId : 0
         * typeWorkName : string
         * useTme : 0
         */

        private int sysNo;
        private int userNo;
        private int typeWorkId;
        private String typeWorkName;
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

        public int getUseTme() {
            return useTme;
        }

        public void setUseTme(int useTme) {
            this.useTme = useTme;
        }
    }
}
