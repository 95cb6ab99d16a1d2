/*
 * Receives the paging data that OnSuccessAndFaultSub parses from the pageInfo field of a
 * successful reply.
 */
package com.cydabex.luping.mode_common.httpservice;

/**
 * 成功页面返回数据
 */
public interface OnPageInfoListener {
    void onPageInfo(PageInfoEntity pageInfo);
}
