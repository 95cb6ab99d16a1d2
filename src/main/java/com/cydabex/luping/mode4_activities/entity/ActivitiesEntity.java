package com.cydabex.luping.mode4_activities.entity;

import java.io.Serializable;

/**
 * One activity of RoadActivity/GetListActivity, used by the list and the banners. Dates are
 * timestamps in milliseconds; cover and banner pictures are paths under the public image URL.
 * linkType 1 opens activityURL in the app's web page, linkType 2 names a screen in activityURL
 * ("Invite"). Passed to ActivitiesDetailActivity as the extra "activity_entity".
 */
public class ActivitiesEntity implements Serializable {

    private int sysNo;
    //活动名称
    private String activityName;
    //活动简介
    private String remark;
    //封面
    private String activityCover;
    //轮播图
    private String bannerPic;
    //开始时间
    private long activityStartDate;
    //结束时间
    private long activityEndDate;
    //面向对象
    private String activityObject;
    //举办单位
    private String hostUnit;
    //1 内链，2 外链
    private int linkType;
    private String activityURL;
    //是否在列表中显示
    private boolean isShow;

    public int getSysNo() {
        return sysNo;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getRemark() {
        return remark;
    }

    public String getActivityCover() {
        return activityCover;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public long getActivityStartDate() {
        return activityStartDate;
    }

    public long getActivityEndDate() {
        return activityEndDate;
    }

    public String getActivityObject() {
        return activityObject;
    }

    public String getHostUnit() {
        return hostUnit;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getActivityURL() {
        return activityURL;
    }

    public boolean isShow() {
        return isShow;
    }
}
