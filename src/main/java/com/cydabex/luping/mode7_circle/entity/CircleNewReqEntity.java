/*
 * Paging request for the current user's like and comment notifications. All three fields are plain
 * ints, so any field not set before sending stays 0.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 评论消息列表 请求体（分页），data 为当前用户编号
 */
public class CircleNewReqEntity {

    private int pageIndex;
    private int pageSize;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
