/*
 * Holds a wage standard as three doubles: workHour, eachWorkMoney and addWorkMoney. All start at
 * 0.0, and the class is Serializable and does no checks or calculation of its own.
 */
package com.cydabex.luping.mode8_record_work.entity;

import java.io.Serializable;

/**
 * 保存工资标准的实体类
 */
public class WagesStandarEntity implements Serializable {
    /**
     * The three fields are primitives, so an unset standard reads as zero, never null.
     */
    private double workHour;
    private double eachWorkMoney;
    private double addWorkMoney;

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    public double getEachWorkMoney() {
        return eachWorkMoney;
    }

    public void setEachWorkMoney(double eachWorkMoney) {
        this.eachWorkMoney = eachWorkMoney;
    }

    public double getAddWorkMoney() {
        return addWorkMoney;
    }

    public void setAddWorkMoney(double addWorkMoney) {
        this.addWorkMoney = addWorkMoney;
    }
}
