/*
 * Describes one project of a user: its name, the standard hours of a working day, the price for
 * those hours, a time unit, an organisation type, a status code and entry and edit timestamps. A
 * selected flag rides along with the stored fields. Like the other entities it only stores values;
 * any pay or overtime arithmetic happens in its callers.
 */
package com.cydabex.luping.mode8_record_work.entity;

/**
 sysNo 项目流水号
 userNo 用户编号
 projectName 项目名称
 dayTime 限制时间，一天上班的标准时间，余额部分计为加班时间额
 price 一天限制时间内的标准价格
 unit，时间单位，比如每天小时
 lastType 机构区分 0:个人 1:公司
 commonStatus 编辑状态
 inDate 录入日期，Lang型数字日期
 editDate 编辑日期，lang型数字日期
 */
public class RecordProjectEntity {
    private int SysNo;
    private int UserNo;
    private String ProjectName;
    /**
     * Per the class comment, time beyond DayTime counts as overtime; with DayTime 8 and 10 hours
     * worked, 2 hours would be overtime, though this class only stores the limit.
     */
    private int DayTime;
    /**
     * Price is a float here, while the work record keeps its own Price as a double.
     */
    private float Price;
    private String Unit;
    private int LastType;
    private int CommonStatus;
    private long InDate;
    private long EditDate;
    /**
     * The selected flag is not among the documented fields and defaults to false until set.
     */
    private boolean selected;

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

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public int getDayTime() {
        return DayTime;
    }

    public void setDayTime(int dayTime) {
        DayTime = dayTime;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getLastType() {
        return LastType;
    }

    public void setLastType(int lastType) {
        LastType = lastType;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
