/*
 * Holds one work record of a user on a custom project for a business date, kept as a Serializable
 * bean. Alongside the shared identity, remark, status and timestamp fields, it stores a record
 * type code, day time, price, unit, overtime price, normal hours, overtime hours, total money and
 * a photo string. The field names match the capitalised keys in the JSON sample that heads the
 * class, but the class computes nothing itself: every value, including Money, comes in through a
 * setter.
 */
package com.cydabex.luping.mode8_record_work.entity;

import java.io.Serializable;

public class RecordWorkEntity implements Serializable {
    /**
     "SysNo": 0,
     "RecordType": 0,//0：普工 1，技工  2，計件
     "UserNo": 0,
     "CustomProjectNo": 0,
     "BizDate": "",
     "DayTime": 0,//普工時間,或者技工計件
     "Price": 0,//價格
     "Unit":"",//單位
     "OverTimePrice": "",//加班單價
     "Qty": 0,//普工普通時間合計
     "OverTime": 0,//加班時間（）
     "Money": 0,//時間*價格 總計
     "Remark": "",
     "CommonStatus": 0,
     "InDate": 0,
     "EditDate": 0
     */
    private int SysNo;
    /**
     * UserNo and CustomProjectNo are plain ints that default to 0; nothing here checks that they
     * point at an existing user or project.
     */
    private int UserNo;
    private int CustomProjectNo;
    private String BizDate;
    private String Remark;
    private int CommonStatus;
    private long InDate;
    private long EditDate;
    /**
     * PhotoJson is not in the JSON sample above and is null until set; the class does not parse
     * its content.
     */
    private String PhotoJson;

    /**
     * Qty, OverTime and Money are stored apart and never recomputed here, so a caller that changes
     * hours or prices must also set Money itself; with Qty 8 and Price 25 the sample's time times
     * price rule gives 200, set by the caller.
     */
    private double Qty;//正常上班小时
    private double OverTime;//加班小时
    private double Money;//金额
    private double DayTime;//普工時間,或者技工計件
    /**
     * RecordType is a bare int code, and any value is accepted without checks.
     */
    private int RecordType;//普通工0   技工1
    private double Price;//价格
    private String Unit;//单位
    /**
     * OverTimePrice is a double that starts at 0.0, and unlike Unit it can never be null.
     */
    private double OverTimePrice;//加班小时单价

    public double getDayTime() {
        return DayTime;
    }

    public void setDayTime(double dayTime) {
        DayTime = dayTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public double getOverTimePrice() {
        return OverTimePrice;
    }

    public void setOverTimePrice(double overTimePrice) {
        OverTimePrice = overTimePrice;
    }

    public int getRecordType() {
        return RecordType;
    }

    public void setRecordType(int recordType) {
        RecordType = recordType;
    }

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

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public double getOverTime() {
        return OverTime;
    }

    public void setOverTime(double overTime) {
        OverTime = overTime;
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
