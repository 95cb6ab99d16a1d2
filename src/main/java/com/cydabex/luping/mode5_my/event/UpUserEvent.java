/*
 * Holds an integer updateStaus code; the no-argument constructor leaves it at the int default of 0
 * until setUpdateStaus is called.
 */
package com.cydabex.luping.mode5_my.event;

public class UpUserEvent {
    private int updateStaus;

    public UpUserEvent(int updateStaus) {
        this.updateStaus = updateStaus;
    }

    public UpUserEvent() {
    }

    public int getUpdateStaus() {
        return updateStaus;
    }

    public void setUpdateStaus(int updateStaus) {
        this.updateStaus = updateStaus;
    }
}
