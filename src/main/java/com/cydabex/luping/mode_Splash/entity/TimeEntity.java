/*
 * Wraps one time string; the field is package-private, so same-package code can bypass the
 * accessors.
 */
package com.cydabex.luping.mode_Splash.entity;

public class TimeEntity {
    String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
