package com.cydabex.luping.mode5_my.entity;

/**
 * One worker of Worker/GetWorks. sex 0 is male and 1 female; age and workAge come as text and may
 * be null; typeWorkNames joins the worker's trades; the area codes are sort codes of the area
 * table.
 */
public class WorkerEntity {
    private int sysNo;
    private String nickName;
    private String realName;
    private String headPicture;
    private int sex;
    private String age;
    private String workAge;
    private String typeWorkNames;
    private String areaSortCode;
    private String hopeAreaSortCode;
    private String remark;
    private boolean isOnline;
    private boolean isCert;
    private boolean jobState;

    public int getSysNo() {
        return sysNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getWorkAge() {
        return workAge;
    }

    public String getTypeWorkNames() {
        return typeWorkNames;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public String getHopeAreaSortCode() {
        return hopeAreaSortCode;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isIsOnline() {
        return isOnline;
    }

    public boolean isIsCert() {
        return isCert;
    }

    public boolean isJobState() {
        return jobState;
    }
}
