/*
 * Serializable pair of strings, the area code and the display name, with plain accessors and no
 * parsing of the separated name.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 当前定位对应的地区：code 为六位地区编码，name 为带 ">" 分隔的完整地区名（如 四川省>成都市）。
 */
public class LocationEntity implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
