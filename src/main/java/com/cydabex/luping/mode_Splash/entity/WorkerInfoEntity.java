/*
 * Holds a worker profile and its list of WorkerTypesBean entries through plain getters and
 * setters, with no validation. Unlike UserInfoEntity.WorkerInfoBean, which has the same outer
 * fields, it is not Serializable.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.util.List;

public class WorkerInfoEntity {

    private int sysNo;
    private int userNo;
    private String hopeAreaSortCode;
    private int workAge;
    private boolean jobState;
    /**
     * Stays null until set. The setter keeps the caller's list reference, so later edits to that
     * list show through getWorkerTypes.
     */
    private List<WorkerTypesBean> workerTypes;

    public int getWorkAge() {
        return workAge;
    }

    public void setWorkAge(int workAge) {
        this.workAge = workAge;
    }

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

    public boolean isJobState() {
        return jobState;
    }

    public void setJobState(boolean jobState) {
        this.jobState = jobState;
    }

    public List<WorkerTypesBean> getWorkerTypes() {
        return workerTypes;
    }

    public void setWorkerTypes(List<WorkerTypesBean> workerTypes) {
        this.workerTypes = workerTypes;
    }

    /**
     * Keys its owner by workerNo, where the counterparts in UserInfoEntity and RegistWorkerEntity
     * use userNo. Its fields are also declared in a different order, which means nothing to Java
     * but matters when mapping between the types by hand.
     */
    public static class WorkerTypesBean {

        private int sysNo;
        private int workerNo;
        private int typeWorkId;
        private String typeWorkName;
        private int useTme;
        /**
         * Reads as 0 until set, like useTme above.
         */
        private int typeWorkGroupNo;

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public int getWorkerNo() {
            return workerNo;
        }

        public void setWorkerNo(int workerNo) {
            this.workerNo = workerNo;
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

        public int getTypeWorkGroupNo() {
            return typeWorkGroupNo;
        }

        public void setTypeWorkGroupNo(int typeWorkGroupNo) {
            this.typeWorkGroupNo = typeWorkGroupNo;
        }
    }
}
