/*
 * Carries a count as a String rather than a number, so whoever reads the event does any parsing or
 * formatting.
 */
package com.cydabex.luping.mode_common.eventbus;

public class RefreshNoReadEvent {
    private String noReadNum;

    public RefreshNoReadEvent(String noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(String noReadNum) {
        this.noReadNum = noReadNum;
    }
}
