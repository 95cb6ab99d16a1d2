/*
 * Immutable event carrying one string, set in the constructor and returned unchanged by
 * getMessage.
 */
package com.cydabex.luping.mode_common.eventbus;

/**
 * 头像更新后刷新首页头像，message 为新头像在七牛公有空间中的 key。
 */
public class RefreshHomeHeadEvent {

    private String message;

    public RefreshHomeHeadEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
