/*
 * Groups the data for changing a worker's role: user number, hoped-for area code, work age, job
 * state, role id, device id and a list of work-type entries, each entry a nested bean of numbers
 * and a name. The outer class only stores what is set; it neither validates the role nor relates
 * the list to the other fields.
 */
package com.cydabex.luping.mode5_my.entity;

import java.util.List;

public class ChangeWorkerRoleEntity {
    private int userNo;
    private String hopeAreaSortCode;
    private int workAge;
    private boolean jobState;
    private int roleId;
    private String deviceId;
    /**
     * The list reference is kept as given and returned as is by the getter, so changes a caller
     * makes to that list show up in this object; it stays null until set.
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
     * Static nested class, so entries can be created without an outer instance and then put into
     * the workerTypes list.
     */
    public static class WorkerTypesBean {
        private int sysNo;
        private int userNo;
        private int typeWorkId;
        private String typeWorkName;
        private int typeWorkGroupNo;
        /**
         * Each entry carries its own userNo, and nothing here keeps it equal to the outer userNo.
         */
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
