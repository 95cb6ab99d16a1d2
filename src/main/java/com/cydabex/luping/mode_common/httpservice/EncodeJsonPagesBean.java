/*
 * Extends EncodeJsonBean with a PageInfo field. The constructor passes the payload to the
 * one-argument parent constructor, so sign, timeStamp and pageInfo stay unset until their setters
 * are called.
 */
package com.cydabex.luping.mode_common.httpservice;

import com.cydabex.luping.mode_common.PageInfo;

public class EncodeJsonPagesBean<T> extends EncodeJsonBean {

    private PageInfo pageInfo;

    public EncodeJsonPagesBean(Object context) {
        super(context);
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
