package com.cydabex.luping.mode_common.Listener;

/**
 * 页面回调接口
 */
public interface PageListener {
    /**
     * 页面信息
     */
    void pageBreak();
}
