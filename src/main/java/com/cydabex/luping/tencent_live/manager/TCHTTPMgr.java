/*
 * Namespace for the result callback the live managers use: onSuccess with JSON data, or onFailure
 * with a code and message.
 */
package com.cydabex.luping.tencent_live.manager;

import org.json.JSONObject;

/**
 * 直播业务请求的结果回调
 */
public class TCHTTPMgr {

    public interface Callback {
        /**
         * @param data 返回的数据
         */
        void onSuccess(JSONObject data);

        void onFailure(int code, final String msg);
    }
}
