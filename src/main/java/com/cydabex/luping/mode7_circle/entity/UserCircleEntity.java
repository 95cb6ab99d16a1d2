/*
 * Paging request for the posts of one user. The user is chosen by targetUserNo, the user being
 * viewed. Any field that is not set stays 0.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 查询某个用户的工友圈 请求体（分页）
 */
public class UserCircleEntity {

    private int pageIndex;
    private int pageSize;
    private int targetUserNo;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTargetUserNo() {
        return targetUserNo;
    }

    public void setTargetUserNo(int targetUserNo) {
        this.targetUserNo = targetUserNo;
    }
}
