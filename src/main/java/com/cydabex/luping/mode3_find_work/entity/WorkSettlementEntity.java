package com.cydabex.luping.mode3_find_work.entity;

/**
 * 结算方式筛选项。status is the settleType sent to the server: 0 日结, 1 月结, 2 其它, and -1 for
 * no filter.
 */
public class WorkSettlementEntity {

    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
