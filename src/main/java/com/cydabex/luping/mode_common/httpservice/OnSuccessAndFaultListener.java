/*
 * Lets OnSuccessAndFaultSub deliver each reply: context and message on success, or a numeric code
 * and text on failure.
 */
package com.cydabex.luping.mode_common.httpservice;

/**
 * 成功失败回调接口
 */
public interface OnSuccessAndFaultListener {
    void onSuccess(String context, String message);

    void onFault(int errorCode, String message);
}
