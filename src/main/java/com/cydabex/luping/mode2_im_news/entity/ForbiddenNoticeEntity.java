/*
 * Serializable holder for a ban notice. Its field names match the JSON keys that
 * BiddenTIMUIController parses from a custom IM message; only text is shown there.
 */
package com.cydabex.luping.mode2_im_news.entity;

import java.io.Serializable;

public class ForbiddenNoticeEntity implements Serializable {

    /**
     * hours : 0
     * bannedDate : 1587022856000
     * text : 后台封禁通知
     */

    private int hours;
    private long bannedDate;
    private String text;

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public long getBannedDate() {
        return bannedDate;
    }

    public void setBannedDate(long bannedDate) {
        this.bannedDate = bannedDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
