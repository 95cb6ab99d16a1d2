/*
 * Holds a phone, a wxId, a role number, a token, a device id and a list of work-type entries. Only
 * deviceId, roleNo and typeWorks appear in the sample comment. There is no logic beyond getters
 * and setters.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;
import java.util.List;

public class FastRequestEntity implements Serializable {


    /**
     * deviceId : ssxsxsxss
     * roleNo : 1
     * typeWorks : [{"sysNo":0,"userNo":0,"typeWorkId":1,"typeWorkName":"小工","typeWorkGroupNo":2,"useTme":2}]
     */

    private String phone;
    /**
     * phone, wxId and registToken are not in the sample and stay null unless set.
     */
    private String wxId;
    /**
     * Named roleNo, while AddWorkerRequesEntity uses roleId for its role field.
     */
    private int roleNo;
    private String registToken;
    private String deviceId;
    /**
     * Stays null until set. The getter returns the stored list itself, not a copy.
     */
    private List<TypeWorksBean> typeWorks;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public int getRoleNo() {
        return roleNo;
    }

    public void setRoleNo(int roleNo) {
        this.roleNo = roleNo;
    }

    public String getRegistToken() {
        return registToken;
    }

    public void setRegistToken(String registToken) {
        this.registToken = registToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<TypeWorksBean> getTypeWorks() {
        return typeWorks;
    }

    public void setTypeWorks(List<TypeWorksBean> typeWorks) {
        this.typeWorks = typeWorks;
    }

    /**
     * Has the same six fields as AddWorkerRequesEntity.WorkerTypesBean but is a separate class. A
     * list of one type cannot be passed where the other is expected unless each entry is copied.
     */
    public static class TypeWorksBean {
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
