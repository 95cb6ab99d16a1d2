/*
 * Holds a user profile: identity and contact strings, status and ban fields, credentials, flags,
 * and four nested beans for leader, worker, live host and property details. The outer class and
 * every nested bean implement Serializable. A whole instance can therefore go through Java object
 * streams, provided the runtime List inside WorkerInfoBean is itself serializable. Accessors only
 * read and write fields, with no validation or copying. Fields are declared in scattered places
 * among the methods, which changes nothing at runtime.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The JVM computes the serialized form's version id from the class structure. Adding, removing or
 * retyping a field therefore makes previously serialized instances fail to read back with
 * InvalidClassException.
 */
public class UserInfoEntity implements Serializable {

    private int sysNo;
    private String nickName;
    private String realName;
    private String userAccount;
    private String phone;
    private String wxid;
    private String ethnic;
    private int age;
    private int sex;
    private String areaSortCode;
    private String headPicture;
    private String remark;
    private String lastChangeRoleDate;
    private String disableDate;
    private String lastLoginDate;
    /**
     * commonStatus and bannedType are ints whose codes this class does not interpret; 0 is what an
     * unset value reads as.
     */
    private int commonStatus;
    /**
     * Held as a long, unlike the string date fields above. The class gives it no unit or epoch,
     * and 0 means it was never set.
     */
    private long bannedDate;
    private int bannedType;
    /**
     * Kept as plain strings. Like every other field here, neither is transient, so both are
     * written out by default Java serialization.
     */
    private String userPassword;
    private String token;
    private int roleNo;

    /**
     * These accessors drop the field's "is" prefix, so JavaBeans introspection sees a property
     * named changeDevice. isIsCert/setIsCert below instead yield a property named isCert. A mapper
     * that binds by field name sees isChangeDevice in both cases, so both naming schemes live in
     * this class.
     */
    public boolean isChangeDevice() {
        return isChangeDevice;
    }

    public void setChangeDevice(boolean changeDevice) {
        isChangeDevice = changeDevice;
    }

    private boolean isChangeDevice;
    private int liveTotal;

    public int getLiveTotal() {
        return liveTotal;
    }

    public void setLiveTotal(int liveTotal) {
        this.liveTotal = liveTotal;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public int getRoleNo() {
        return roleNo;
    }

    public void setRoleNo(int roleNo) {
        this.roleNo = roleNo;
    }

    private String idNumber;
    private String inviteCode;
    private String idNumberUp;
    private String idNumberBack;
    /**
     * The nested beans stay null until their setters run, so code reading through getLeaderInfo,
     * getWorkerInfo, getLiveHostInfo or getUserProperty has to check for null first.
     */
    private LeaderInfoBean leaderInfo;
    private WorkerInfoBean workerInfo;
    private LiveHostInfoBean liveHostInfo;
    private UserPropertyBean userProperty;
    /**
     * Both start as false until their setters run.
     */
    private boolean isCert;
    private boolean isRegist;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIdNumberUp() {
        return idNumberUp;
    }

    public void setIdNumberUp(String idNumberUp) {
        this.idNumberUp = idNumberUp;
    }

    public String getIdNumberBack() {
        return idNumberBack;
    }

    public void setIdNumberBack(String idNumberBack) {
        this.idNumberBack = idNumberBack;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getDisableDate() {
        return disableDate;
    }

    public void setDisableDate(String disableDate) {
        this.disableDate = disableDate;
    }

    public String getLastChangeRoleDate() {
        return lastChangeRoleDate;
    }

    public void setLastChangeRoleDate(String lastChangeRoleDate) {
        this.lastChangeRoleDate = lastChangeRoleDate;
    }

    public long getBannedDate() {
        return bannedDate;
    }

    public void setBannedDate(long bannedDate) {
        this.bannedDate = bannedDate;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public int getBannedType() {
        return bannedType;
    }

    public void setBannedType(int bannedType) {
        this.bannedType = bannedType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored bean itself, so setters called on the result change this object's state
     * as well.
     */
    public LeaderInfoBean getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(LeaderInfoBean leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    public void setWorkerInfo(WorkerInfoBean workerInfo) {
        this.workerInfo = workerInfo;
    }

    public LiveHostInfoBean getLiveHostInfo() {
        return liveHostInfo;
    }

    public void setLiveHostInfo(LiveHostInfoBean liveHostInfo) {
        this.liveHostInfo = liveHostInfo;
    }

    public UserPropertyBean getUserProperty() {
        return userProperty;
    }

    public void setUserProperty(UserPropertyBean userProperty) {
        this.userProperty = userProperty;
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

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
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

    public boolean isIsCert() {
        return isCert;
    }

    public void setIsCert(boolean isCert) {
        this.isCert = isCert;
    }

    public boolean isIsRegist() {
        return isRegist;
    }

    public void setIsRegist(boolean isRegist) {
        this.isRegist = isRegist;
    }

    /**
     * Holds only two ints, both 0 by default. A bean with sysNo 0 therefore looks the same as one
     * whose fields were never set.
     */
    public static class LeaderInfoBean implements Serializable {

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

    /**
     * Has the same fields as the top-level WorkerInfoEntity but is a distinct type. Its nested
     * WorkerTypesBean uses userNo where WorkerInfoEntity's uses workerNo, so values must be copied
     * across by hand.
     */
    public static class WorkerInfoBean implements Serializable {

        private int sysNo;
        private int userNo;
        private String hopeAreaSortCode;
        private int workAge;
        private boolean jobState;
        /**
         * Serializing the outer object succeeds only if the List implementation stored here is
         * Serializable; the element type already is.
         */
        private List<WorkerTypesBean> workerTypes;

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

        public boolean isJobState() {
            return jobState;
        }

        public void setJobState(boolean jobState) {
            this.jobState = jobState;
        }

        public List<WorkerTypesBean> getWorkerTypes() {
            return workerTypes;
        }

        /**
         * Stores the given list reference as is, so a caller that keeps and edits the list changes
         * this bean too.
         */
        public void setWorkerTypes(List<WorkerTypesBean> workerTypes) {
            this.workerTypes = workerTypes;
        }

        /**
         * Matches RegistWorkerEntity.TypeWorksBean field for field, but implements Serializable so
         * it can travel inside a serialized UserInfoEntity.
         */
        public static class WorkerTypesBean implements Serializable {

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

    /**
     * isOpen uses the isIsOpen/setIsOpen pattern, so bean introspection reports its property as
     * isOpen, the same as isCert.
     */
    public static class LiveHostInfoBean implements Serializable {

        private int sysNo;
        private boolean isOpen;
        private String openId;
        private String title;
        /**
         * An int with no range check; the class gives it no scale or unit, and it reads as 0 when
         * unset.
         */
        private int commissionScale;
        private String remak;
        private String liveConfig;//主播配置

        public String getLiveConfig() {
            return liveConfig;
        }

        public void setLiveConfig(String liveConfig) {
            this.liveConfig = liveConfig;
        }

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCommissionScale() {
            return commissionScale;
        }

        public void setCommissionScale(int commissionScale) {
            this.commissionScale = commissionScale;
        }

        public String getRemak() {
            return remak;
        }

        public void setRemak(String remak) {
            this.remak = remak;
        }
    }

    /**
     * Four ints and a flag that start at 0 and false. The setters accept any int, including
     * negatives, without checks.
     */
    public static class UserPropertyBean implements Serializable {

        private int userNo;
        private int gold;
        private int cellNumber;
        private int integral;
        private boolean isFirst;

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getCellNumber() {
            return cellNumber;
        }

        public void setCellNumber(int cellNumber) {
            this.cellNumber = cellNumber;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public boolean isIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }
    }
}
