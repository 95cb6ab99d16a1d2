/*
 * Immutable event pairing an integer id with a title string, both set in the constructor and
 * exposed only through getters.
 */
package com.cydabex.luping.mode_common.eventbus;

/**
 * 群里收到新招聘时的通知：招聘编号和通知文字。
 */
public class NewWorkEvent {

    private int id;
    private String title;

    public NewWorkEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
