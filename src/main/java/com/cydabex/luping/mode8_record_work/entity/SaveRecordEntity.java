/*
 * Mutable holder of an int user number and a string payload; userNo stays 0 and data null until
 * set.
 */
package com.cydabex.luping.mode8_record_work.entity;

/**
 * 上传记工数据（WorkManager/SaveWorkingLogInfo）：userNo 用户编号，data 为 AllRecordDataEntity 的 json 字符串
 */
public class SaveRecordEntity {

    private int userNo;
    private String data;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
