package com.cydabex.luping.mode6_find_worker.entity;

/**
 * One project of LeaderProject/GetListLeaderProject; the first two digits of areaSortCode are the
 * province.
 */
public class ProjectListEntity {
    private int sysNo;
    private String name;
    private int liveType;
    private String areaSortCode;

    public int getSysNo() {
        return sysNo;
    }

    public String getName() {
        return name;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }
}
