/*
 * Paging request for the comments of one post. pageIndex and pageSize choose the page and
 * workersCircleNo names the post. Unset fields stay 0.
 */
package com.cydabex.luping.mode7_circle.entity;

/**
 * 评论分页查询 请求体
 */
public class CommentReqEntity {

    private int pageIndex;
    private int pageSize;
    private int workersCircleNo;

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

    public int getWorkersCircleNo() {
        return workersCircleNo;
    }

    public void setWorkersCircleNo(int workersCircleNo) {
        this.workersCircleNo = workersCircleNo;
    }
}
