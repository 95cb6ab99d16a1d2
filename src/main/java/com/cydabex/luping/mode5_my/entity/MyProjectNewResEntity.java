/*
 * Carries one recruitment as a value object. Every field is private, with a getter and no setter,
 * so the instance is filled by whatever builds it from the response and offers no way to change it
 * afterwards. Photos are a nested list of ResourcesBean, each holding one key. Serializing it
 * works when the resources list instance is serializable, since every other field is a primitive
 * or String and ResourcesBean implements Serializable.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One recruitment of LeaderOffer/GetMyOfferList, with the same fields as
 * MyProjectEntity.RecentlyOffersBean plus the address and the photos. Serializable because the
 * recruitment editor receives it as the offerBean extra.
 */
public class MyProjectNewResEntity implements Serializable {
    /**
     * Not used for equality: the class keeps Object's equals, so two copies with the same sysNo
     * are not equal.
     */
    private int sysNo;
    private int projectNo;
    private String projectName;
    private String title;
    private int typeWorkNo;
    private String typeWorkName;
    private int parentTypeWorkNo;
    private int liveType;
    private String areaSortCode;
    private String address;
    private String peopleNumberRange;
    private int price;
    private String priceUnit;
    private String workAgeRange;
    private int scale;
    private String scaleUnit;
    /**
     * Both times are longs, unlike the int fields, so they can hold values past the int range.
     */
    private long startTime;
    private long endTime;
    private String phone;
    private int settleType;
    private String remark;
    private int offerStatus;
    private int auditStatus;
    private String auditFailRemark;
    private int feedBackCount;
    /**
     * Has no default, so it stays null unless it is set when the instance is built.
     */
    private List<ResourcesBean> resources;

    public int getSysNo() {
        return sysNo;
    }

    public int getProjectNo() {
        return projectNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeWorkNo() {
        return typeWorkNo;
    }

    public String getTypeWorkName() {
        return typeWorkName;
    }

    public int getParentTypeWorkNo() {
        return parentTypeWorkNo;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPeopleNumberRange() {
        return peopleNumberRange;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getWorkAgeRange() {
        return workAgeRange;
    }

    public int getScale() {
        return scale;
    }

    public String getScaleUnit() {
        return scaleUnit;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPhone() {
        return phone;
    }

    public int getSettleType() {
        return settleType;
    }

    public String getRemark() {
        return remark;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditFailRemark() {
        return auditFailRemark;
    }

    public int getFeedBackCount() {
        return feedBackCount;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * One photo of the recruitment: key is its name under the public storage URL.
     */
    public static class ResourcesBean implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
