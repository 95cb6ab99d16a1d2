/*
 * Plain bean for paging metadata, with three int fields and matching getters and setters; any
 * field the reply leaves out stays 0.
 */
package com.cydabex.luping.mode_common.httpservice;

/**
 * 分页接口返回的 pageInfo：当前页、每页数量和数据总数。
 */
public class PageInfoEntity {

    private int pageIndex;
    private int pageSize;
    /**
     * Total item count across all pages. With 45 items at a pageSize of 20, there are three pages,
     * the last one holding 5 items.
     */
    private int dataCount;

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

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }
}
