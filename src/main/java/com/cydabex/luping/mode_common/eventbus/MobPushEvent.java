/*
 * Immutable event wrapping one message string, set once in the constructor and read through its
 * getter.
 */
package com.cydabex.luping.mode_common.eventbus;

/**
 * 点击推送通知后转交给主页面的推送内容（MipushReceiveEntity 的 JSON 文本）。
 */
public class MobPushEvent {

    private String message;

    public MobPushEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
