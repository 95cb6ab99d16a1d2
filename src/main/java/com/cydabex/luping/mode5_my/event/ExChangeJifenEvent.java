/*
 * Carries one mutable success flag, given at construction and read or replaced through its
 * accessors.
 */
package com.cydabex.luping.mode5_my.event;

public class ExChangeJifenEvent {
    private boolean isOk;

    public ExChangeJifenEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
