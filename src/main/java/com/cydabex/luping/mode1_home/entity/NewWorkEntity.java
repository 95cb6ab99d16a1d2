/*
 * Immutable pair of a recruitment id and its notice text, set once in the constructor and only
 * read afterwards.
 */
package com.cydabex.luping.mode1_home.entity;

/**
 * 群聊里的新招工通知：招工编号（打开详情用）和通知文字。
 */
public class NewWorkEntity {

    //招工编号
    private int id;
    //通知文字
    private String title;

    public NewWorkEntity(int id, String title) {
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
