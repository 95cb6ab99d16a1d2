/*
 * Plain data holder for one RecordCanlenderEntity entry. It ties a user and a custom project to a
 * business date, with a remark, a status code, entry and edit timestamps, a closed flag, a day or
 * night code and overtime hours. It holds no logic and implements Serializable, so instances can
 * be written with Java serialization.
 */
package com.cydabex.luping.mode8_record_work.entity;

import java.io.Serializable;

/**
 * sysNo 日历表流水号
    userNo 用户编号
    customProjectNo 工程编号
    bizDate 业务日期
    remark 备注信息
    commonStatus 30为删除
    inDate 录入日期
    editDate 编辑日期
 */
public class RecordCanlenderEntity implements Serializable{
    /**
     * Field names start with a capital while setter parameters start lower-case, so assignments
     * such as SysNo = sysNo need no this prefix; a parameter renamed to the field's exact name
     * would turn them into self-assignments.
     */
    private int SysNo;
    private int UserNo;
    private int CustomProjectNo;
    /**
     * BizDate is a free String; nothing here checks or parses its format.
     */
    private String BizDate;
    private String Remark;
    private int CommonStatus;
    /**
     * InDate and EditDate are raw long numbers, and this class never converts them to dates.
     */
    private long InDate;
    private long EditDate;
    /**
     * The closed flag is absent from the class comment's field list and defaults to false until
     * set.
     */
    private boolean closed;
    private int Advance; //0:白天 1：夜间
    /**
     * HourTime is a String rather than a number, so callers must parse it before doing arithmetic,
     * and it is null until set.
     */
    private String HourTime; //加班小时

    public String getHourTime() {
        return HourTime;
    }

    public void setHourTime(String hourTime) {
        HourTime = hourTime;
    }

    public int getAdvance() {
        return Advance;
    }

    public void setAdvance(int advance) {
        Advance = advance;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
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

}
