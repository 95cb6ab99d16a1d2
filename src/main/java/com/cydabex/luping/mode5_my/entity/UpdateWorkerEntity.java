package com.cydabex.luping.mode5_my.entity;

/**
 * Request body that changes one column of a user: tableType 0 is the user table (sysNo is the
 * user), 1 the worker table (sysNo is the worker info). value is sent as given, text or boolean.
 */
public class UpdateWorkerEntity {
    private int sysNo;
    private String column;
    private int tableType;
    private Object value;

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
