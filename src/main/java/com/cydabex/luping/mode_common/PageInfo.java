/*
 * Holds one page request: the three values are set once in the constructor and there are no
 * getters or setters, so they can only be read reflectively, for example by a JSON serializer.
 */
package com.cydabex.luping.mode_common;

/**
 * 分页请求参数，随 EncodeJsonPagesBean 的 pageInfo 发送：页码（从 1 开始）、每页数量和数据总数（请求时为 0）。
 */
public class PageInfo {

    private int pageIndex;
    private int pageSize;
    private int dataCount;

    public PageInfo(int pageIndex, int pageSize, int dataCount) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.dataCount = dataCount;
    }
}
