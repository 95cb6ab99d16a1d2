/*
 * Carries one certificate record for a user: identifiers, a name and code, a work-type number and
 * name, a use time and a picture string, each read and written through plain accessors. It
 * implements Serializable, and every field is an int or a String, so instances can go through
 * standard Java serialization as they are.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;

public class CertificateReqEntity implements Serializable {
    /**
     * The int fields read 0 until set, so a zero cannot be told apart from a value that was never
     * assigned.
     */
    private int sysNo;
    private int userNo;
    private String certificateName;
    private int useTime;
    private String certificateCode;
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
