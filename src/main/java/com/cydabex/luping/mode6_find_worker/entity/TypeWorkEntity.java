/*
 * Maps a user's skill list as a user number plus a list of TypeWorksBean entries, with the sample
 * JSON shape in the doc comments. TypeWorksBean has the same fields as
 * WorkerDetailEntity.WorkerTypesBean plus typeWorkGroupNo.
 */
package com.cydabex.luping.mode6_find_worker.entity;

import java.util.List;

public class TypeWorkEntity {

    /**
     * userNo : 0
     * typeWorks : [{"sysNo":0,"userNo":0,"typeWorkId":0,"typeWorkName":"string","typeWorkGroupNo":0,"useTme":0}]
     */

    private int userNo;
    /**
     * Stays null until setTypeWorks is called or a mapper fills it, so readers of getTypeWorks
     * must handle null as well as an empty list.
     */
    private List<TypeWorksBean> typeWorks;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * in this entity.
     */
    public List<TypeWorksBean> getTypeWorks() {
        return typeWorks;
    }

    public void setTypeWorks(List<TypeWorksBean> typeWorks) {
        this.typeWorks = typeWorks;
    }

    public static class TypeWorksBean {
        /**
         * sysNo : 0
         * userNo : 0
         * typeWorkId : 0
         * typeWorkName : string
         * typeWorkGroupNo : 0
         * useTme : 0
         */

        private int sysNo;
        private int userNo;
        private int typeWorkId;
        private String typeWorkName;
        /**
         * Present here but absent from WorkerDetailEntity.WorkerTypesBean, so converting between
         * the two beans loses this value.
         */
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
