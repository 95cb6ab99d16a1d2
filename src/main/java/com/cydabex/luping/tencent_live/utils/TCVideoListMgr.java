package com.cydabex.luping.tencent_live.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

/**
 * 直播列表管理：正在直播的房间由直播房间服务提供。
 * 本应用的后台（HttpApi）没有直播列表接口，也没有配置直播房间服务的地址（URLConstant 只有拉流地址），
 * 所以拉取时回调失败（retCode = -1），调用方只显示短视频。
 */
public class TCVideoListMgr {
    private static final String TAG = "TCVideoListMgr";

    /** 拉取失败：没有直播房间服务 */
    public static final int ERROR_NO_ROOM_SERVICE = -1;

    private static TCVideoListMgr sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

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
     * 拉取正在直播的房间
     */
    public void fetchLiveList(Context context, final Listener listener) {
        Log.w(TAG, "fetchLiveList: 没有可用的直播房间服务");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoList(ERROR_NO_ROOM_SERVICE, new ArrayList<TCVideoInfo>(), false);
                }
            }
        });
    }
}
