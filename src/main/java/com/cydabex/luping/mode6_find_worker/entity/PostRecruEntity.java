/*
 * A write-only holder: each setter stores one field and nothing here reads them back. A field left
 * unset keeps its Java default, so a new recruitment goes out with sysNo 0, the texts null and
 * resources null unless setResources was called.
 */
package com.cydabex.luping.mode6_find_worker.entity;

import java.util.List;

/**
 * Request body of LeaderOffer/PublishV2. sysNo is set only when an existing recruitment is
 * edited. price 0 means negotiable; startTime is in milliseconds; the photos go as their keys.
 */
public class PostRecruEntity {
    private int sysNo;
    private int projectNo;
    private int userNo;
    private int leaderNo;
    private String title;
    private int typeWorkNo;
    private int parentTypeWorkNo;
    private String provinceCode;
    private String areaSortCode;
    private String address;
    private int liveType;
    private String peopleNumberRange;
    /**
     * Being an int, price cannot carry a fraction.
     */
    private int price;
    private String priceUnit;
    private String workAgeRange;
    private int scale;
    private String scaleUnit;
    /**
     * Milliseconds, so a start one day later is 86,400,000 larger.
     */
    private long startTime;
    private String phone;
    private int settleType;
    private String remark;
    private String auditFailRemark;
    private List<ResourcesBean> resources;

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public void setProjectNo(int projectNo) {
        this.projectNo = projectNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setLeaderNo(int leaderNo) {
        this.leaderNo = leaderNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeWorkNo(int typeWorkNo) {
        this.typeWorkNo = typeWorkNo;
    }

    public void setParentTypeWorkNo(int parentTypeWorkNo) {
        this.parentTypeWorkNo = parentTypeWorkNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPeopleNumberRange(String peopleNumberRange) {
        this.peopleNumberRange = peopleNumberRange;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setWorkAgeRange(String workAgeRange) {
        this.workAgeRange = workAgeRange;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setScaleUnit(String scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAuditFailRemark(String auditFailRemark) {
        this.auditFailRemark = auditFailRemark;
    }

    /**
     * Stores the caller's list itself and not a copy, so changes made to that list before the body
     * is sent appear in it.
     */
    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * One photo of the recruitment: key is its name under the public storage URL.
     */
    public static class ResourcesBean {
        /**
         * This ResourcesBean is a type of its own, apart from AddprojectEntity.ResourcesBean even
         * though the two are built the same way, so one cannot be passed where the other is
         * expected.
         */
        private String key;

        public void setKey(String key) {
            this.key = key;
        }
    }
}
