/*
 * Holds one money entry of a user on a custom project for a business date, kept as a Serializable
 * bean. Each entry has an amount, a remark, a ConstType code, a status code, entry and edit
 * timestamps and a string of photo paths. Field names match the capitalised keys in the JSON
 * sample that heads the class, and the class only stores values, with no checks or arithmetic.
 */
package com.cydabex.luping.mode8_record_work.entity;

import java.io.Serializable;

public class RecordYuzhiEntity implements Serializable {
    /**
     "SysNo": 0,
     "UserNo": 0,
     "CustomProjectNo": 0,
     "BizDate": "",
     "Money": 0, //发生金额
     "Remark": "",
     "ConstType": 0,//0：差餉扣除 、  1：伙食費扣除、  2：借貸扣除、    3：其他
     "CommonStatus": 0,
     "InDate": 0,
     "EditDate": 0
     */
    private int SysNo;
    /**
     * UserNo and CustomProjectNo default to 0 and are not checked against any user or project.
     */
    private int UserNo;
    private int CustomProjectNo;
    private String BizDate;
    /**
     * Money is a double defaulting to 0.0, and no sign or range is enforced here.
     */
    private double Money;
    private String Remark;
    /**
     * ConstType is an int code; the sample lists 0 to 3, but any int is accepted.
     */
    private int ConstType;
    private int CommonStatus;
    private long InDate;
    private long EditDate;
    /**
     * The field comment gives a semicolon, written full-width there, as the path separator, so
     * readers must split on the same character writers join with, and a null value means no paths
     * were set.
     */
    private String PhotoJson;//上传的图片路径 用；来隔开

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getUserNo() {
        return UserNo;
    }

    public void setUserNo(int userNo) {
        UserNo = userNo;
    }

    public int getCustomProjectNo() {
        return CustomProjectNo;
    }

    public void setCustomProjectNo(int customProjectNo) {
        CustomProjectNo = customProjectNo;
    }

    public String getBizDate() {
        return BizDate;
    }

    public void setBizDate(String bizDate) {
        BizDate = bizDate;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getConstType() {
        return ConstType;
    }

    public void setConstType(int constType) {
        ConstType = constType;
    }

    public int getCommonStatus() {
        return CommonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        CommonStatus = commonStatus;
    }

    public long getInDate() {
        return InDate;
    }

    public void setInDate(long inDate) {
        InDate = inDate;
    }

    public long getEditDate() {
        return EditDate;
    }

    public void setEditDate(long editDate) {
        EditDate = editDate;
    }

    public String getPhotoJson() {
        return PhotoJson;
    }

    public void setPhotoJson(String photoJson) {
        PhotoJson = photoJson;
    }
}
