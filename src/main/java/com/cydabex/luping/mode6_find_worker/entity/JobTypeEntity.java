/*
 * Holds one job-type category record: its number, display name and remark, a flag for top-level
 * grouping, its parent's number and a uid. It implements Serializable so instances can go through
 * Java object serialization.
 */
package com.cydabex.luping.mode6_find_worker.entity;

import java.io.Serializable;

public class JobTypeEntity implements Serializable {

    private int sysNo;
    private String typeWorkName;
    private String remark;
    private boolean isGroup;//是否为大分类
    private int parentNo;//父分类的SysNo
    private long uid;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getTypeWorkName() {
        return typeWorkName;
    }

    public void setTypeWorkName(String typeWorkName) {
        this.typeWorkName = typeWorkName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Named as the getter of a boolean property "group" although the field is isGroup, so
     * accessor-based and field-based mappers see different property names.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getParentNo() {
        return parentNo;
    }

    public void setParentNo(int parentNo) {
        this.parentNo = parentNo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
