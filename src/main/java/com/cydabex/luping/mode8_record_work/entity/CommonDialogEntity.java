/*
 * Pairs a value string with a name string, both set by the constructor and changeable through
 * setters; nothing is checked, so either may be null.
 */
package com.cydabex.luping.mode8_record_work.entity;

/**
 * 弹框列表的一项：value 数值（如 "1.5"），name 名称/单位（如 "小时"、"平方米"）
 */
public class CommonDialogEntity {

    private String value;
    private String name;

    public CommonDialogEntity(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
