/*
 * Request body for publishing a post. The setters check nothing, so an unset userNo stays 0 and
 * unset strings stay null.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 发布工友圈 请求体，resources 为 List<CirclePhotoEntity> 的 json 字符串
 */
public class AddCircleEntity {

    private int userNo;
    private String remark;
    private String resources;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
