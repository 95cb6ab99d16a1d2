/*
 * Wraps one mutable payok flag, given at construction and exposed through a getter and a setter.
 */
package com.cydabex.luping.mode5_my.event;

public class PayLocalChangeEvent {

    boolean payok;

    public PayLocalChangeEvent(boolean payok) {
        this.payok = payok;
    }

    public boolean isPayok() {
        return payok;
    }

    public void setPayok(boolean payok) {
        this.payok = payok;
    }
}
