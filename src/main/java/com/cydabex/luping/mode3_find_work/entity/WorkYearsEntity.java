/*
 * Single-field bean: the name set here is read back unchanged by getName.
 */
package com.cydabex.luping.mode3_find_work.entity;

/**
 * 工龄筛选项，名称即筛选值（如 "3年以上"）。
 */
public class WorkYearsEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
