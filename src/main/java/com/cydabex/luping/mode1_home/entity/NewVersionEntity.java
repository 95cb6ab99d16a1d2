package com.cydabex.luping.mode1_home.entity;

/**
 * General/GetAppVersion 的结果。isEnable 为 false 时当前版本已不可用，需从 downUrl 下载新版本。
 */
public class NewVersionEntity {

    private boolean isEnable;
    private String downUrl;

    public boolean isIsEnable() {
        return isEnable;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
