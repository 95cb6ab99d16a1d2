/*
 * Fetches the list of live rooms from the room service over HTTP and hands it to a Listener on the
 * main thread. fetchLiveList queues an asynchronous OkHttp call, and OkHttp runs its callbacks off
 * the main thread. Every outcome, whether success, HTTP error, parse failure or network failure,
 * goes through post, which switches to the main looper through the shared Handler. getInstance
 * returns one shared instance, so all callers share one OkHttpClient and one Handler.
 */
package com.cydabex.luping.tencent_live.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直播列表管理：正在直播的房间（和录制过的回放）由直播房间服务提供（URLConstant.LIVE_ROOM_URL + "list"）。
 */
public class TCVideoListMgr {
    private static final String TAG = "TCVideoListMgr";

    /** 拉取失败：直播房间服务没有应答 */
    public static final int ERROR_NO_ROOM_SERVICE = -1;

    /**
     * Created on the first getInstance call. The method is synchronized so that two threads
     * calling it at once cannot create two instances.
     */
    private static TCVideoListMgr sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized TCVideoListMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCVideoListMgr();
        }
        return sInstance;
    }

    /**
     * 列表拉取结果
     */
    public interface Listener {
        /**
         * @param retCode 0 成功，其它为失败
         * @param result  直播房间列表
         * @param refresh 是否还有更多
         */
        void onVideoList(int retCode, final ArrayList<TCVideoInfo> result, boolean refresh);
    }

    /**
     * 拉取正在直播的房间，结果在主线程回调
     */
    public void fetchLiveList(Context context, final Listener listener) {
        mClient.newCall(new Request.Builder().url(URLConstant.LIVE_ROOM_URL + "list").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "fetchLiveList: " + e);
                post(listener, ERROR_NO_ROOM_SERVICE, new ArrayList<TCVideoInfo>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check. OkHttp's string() consumes the
                // body, so it can be read only once.
                String body = response.body().string();
                // A non-2xx status is passed on as the retCode itself, so a 404 reaches the
                // listener as 404. Failures are therefore not always ERROR_NO_ROOM_SERVICE.
                if (!response.isSuccessful()) {
                    post(listener, response.code(), new ArrayList<TCVideoInfo>());
                    return;
                }
                ArrayList<TCVideoInfo> list;
                try {
                    list = new Gson().fromJson(body, new TypeToken<ArrayList<TCVideoInfo>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.w(TAG, "fetchLiveList: " + e);
                    list = null;
                }
                // Gson returns null for an empty body, and malformed JSON throws instead. Both
                // cases end here as ERROR_NO_ROOM_SERVICE with an empty, non-null list.
                if (list == null) {
                    post(listener, ERROR_NO_ROOM_SERVICE, new ArrayList<TCVideoInfo>());
                    return;
                }
                post(listener, 0, list);
            }
        });
    }

    private void post(final Listener listener, final int retCode, final ArrayList<TCVideoInfo> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The third argument is false on every path in this class.
                    listener.onVideoList(retCode, list, false);
                }
            }
        });
    }
}
