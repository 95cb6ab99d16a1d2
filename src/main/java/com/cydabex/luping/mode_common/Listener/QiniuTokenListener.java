package com.cydabex.luping.mode_common.Listener;

/**
 * 类名：QiniuTokenListener
 * 类功能描述：七牛接口回调接口
 */

public interface QiniuTokenListener {
    /**
     * 请求成功通知
     *
     * @param key 回调结果
     */
    void onSucess(String key);

    /**
     * 请求失败通知
     */
    void onError(int errorCode, String msg);
}
