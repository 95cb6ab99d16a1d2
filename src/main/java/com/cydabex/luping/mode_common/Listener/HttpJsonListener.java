package com.cydabex.luping.mode_common.Listener;

/**
 * 类名：HttpJsonListener
 * 类功能描述：网络访问回调接口
 */

public interface HttpJsonListener {
    /**
     * 请求成功通知
     *
     * @param jsonStr 回调结果
     */
    void jsonResultOk(String jsonStr);
}
