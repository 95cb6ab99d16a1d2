package com.cydabex.luping.mode5_my.event;

/**
 * Posted by the pay holders when a recharge order ends: payok is true only for a paid order, and
 * msg says why it was not (cancelled, failed, ...).
 */
public class PayOkEvent {

    boolean payok;
    String msg;

    public PayOkEvent(boolean payok, String msg) {
        this.payok = payok;
        this.msg = msg;
    }

    public boolean isPayok() {
        return payok;
    }

    public String getMsg() {
        return msg;
    }
}
