/*
 * Bundles a user number, an area code, a work age, a job-state flag, a role id, a device id and a
 * list of work-type entries, following the keys of the sample in its comment. WorkerTypesBean
 * gives the shape of each entry, and neither class does more than store and return values.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;
import java.util.List;

public class AddWorkerRequesEntity implements Serializable {

    /**
     * userNo : 114
     * hopeAreaSortCode : 105003
     * workAge : 10
     * jobState : true
     * roleId : 2
     * deviceId : ssxsxsxs
     * workerTypes : [{"sysNo":0,"userNo":0,"typeWorkId":1,"typeWorkName":"小工","typeWorkGroupNo":2,"useTme":2}]
     */

    private int userNo;
    /**
     * Kept as a String although the sample shows digits, so leading zeros or long codes survive as
     * text.
     */
    private String hopeAreaSortCode;
    private int workAge;
    private boolean jobState;
    /**
     * Named roleId here, while FastRequestEntity calls its role field roleNo.
     */
    private int roleId;
    private String deviceId;
    /**
     * Stays null until set. getWorkerTypes returns the stored list itself, not a copy, so changes
     * made through it show up in this object.
     */
    private List<WorkerTypesBean> workerTypes;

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

    public List<WorkerTypesBean> getWorkerTypes() {
        return workerTypes;
    }

    public void setWorkerTypes(List<WorkerTypesBean> workerTypes) {
        this.workerTypes = workerTypes;
    }

    /**
     * Holds the six keys of one sample workerTypes entry, all ints except typeWorkName.
     * FastRequestEntity.TypeWorksBean has the same fields but is a separate class, so a list of
     * one cannot be assigned to a field of the other without copying each entry.
     */
    public static class WorkerTypesBean {
        /**
         * sysNo : 0
         * userNo : 0
         * typeWorkId : 1
         * typeWorkName : 小工
         * typeWorkGroupNo : 2
         * useTme : 2
         */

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
