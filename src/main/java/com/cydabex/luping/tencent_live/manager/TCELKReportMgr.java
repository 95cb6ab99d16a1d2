/*
 * Lazy singleton that builds a JSON record of event type, user, code, message and current time and
 * writes it to the log. When a callback is given, the same object goes to its onSuccess; onFailure
 * is never called here.
 */
package com.cydabex.luping.tencent_live.manager;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播数据上报（进房、播放结果、观看时长等），写入日志
 */
public class TCELKReportMgr {
    private static final String TAG = "TCELKReportMgr";

    private static TCELKReportMgr sInstance;

    /**
     * synchronized so two threads asking at the same moment cannot create two instances.
     */
    public static synchronized TCELKReportMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCELKReportMgr();
        }
        return sInstance;
    }

    /**
     * @param eventType 事件名
     * @param userName  用户
     * @param code      结果码（或时长）
     * @param errorMsg  说明
     * @param callback  上报完成的回调，可为空
     */
    public void reportELK(String eventType, String userName, long code, String errorMsg, TCHTTPMgr.Callback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", eventType);
            data.put("userName", userName);
            data.put("code", code);
            data.put("errorMsg", errorMsg);
            data.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, data.toString());
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
