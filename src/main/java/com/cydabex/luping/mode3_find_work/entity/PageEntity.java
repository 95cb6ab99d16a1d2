package com.cydabex.luping.mode3_find_work.entity;

import java.io.Serializable;

/**
 * 分页参数：页码（从 1 开始）、每页条数和数据总数（请求时传 0）。
 * Sent as a request body on its own, or as the "pageInfo" value of a request map. That map also
 * travels to the job detail screen in an Intent, hence Serializable.
 */
public class PageEntity implements Serializable {

    private int pageIndex;
    private int pageSize;
    private int dataCount;

    public PageEntity(int pageIndex, int pageSize, int dataCount) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.dataCount = dataCount;
    }
}
