/*
 * Event object wrapping one boolean flag, passed at construction and read through isOk or changed
 * through setOk.
 */
package com.cydabex.luping.mode7_circle.eventbus;

public class DeleteCircleEvent {

    boolean isOk;

    public DeleteCircleEvent(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
