/*
 * Holds one certificate record for a user: ids, a certificate name and code, a useTime int, a work
 * type number and name, and a picture string. Each field has a plain getter and setter with no
 * checks.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class WorkCertEntity implements Serializable {
    private int sysNo;
    private int userNo;
    private String certificateName;
    /**
     * useTime is an int with no unit stated in this class and no range check.
     */
    private int useTime;
    private String certificateCode;
    /**
     * The fields are spelled typeWorkeNo and typeWorkeName, unlike typeWorkNo and typeWorkName in
     * MyProjectEntity, so code that matches fields by name across these classes will not pair
     * them.
     */
    private int typeWorkeNo;
    private String typeWorkeName;
    private String picture;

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

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public int getTypeWorkeNo() {
        return typeWorkeNo;
    }

    public void setTypeWorkeNo(int typeWorkeNo) {
        this.typeWorkeNo = typeWorkeNo;
    }

    public String getTypeWorkeName() {
        return typeWorkeName;
    }

    public void setTypeWorkeName(String typeWorkeName) {
        this.typeWorkeName = typeWorkeName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
