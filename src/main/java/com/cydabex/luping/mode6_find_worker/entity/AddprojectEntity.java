package com.cydabex.luping.mode6_find_worker.entity;

import java.util.List;

/**
 * Request body of LeaderProject/Add: a construction project of a team leader with its photos.
 * liveType 0 is a dormitory and 1 a rented room.
 */
public class AddprojectEntity {
    private int leaderNo;
    private String name;
    private int liveType;
    private String areaSortCode;
    private String address;
    private String phone;
    private String remark;
    private List<ResourcesBean> resources;

    public void setLeaderNo(int leaderNo) {
        this.leaderNo = leaderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setAreaSortCode(String areaSortCode) {
        this.areaSortCode = areaSortCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * One uploaded photo: key is its name under the public storage URL.
     */
    public static class ResourcesBean {
        private String key;

        public void setKey(String key) {
            this.key = key;
        }
    }
}
