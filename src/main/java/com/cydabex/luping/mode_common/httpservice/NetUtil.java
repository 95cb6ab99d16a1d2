/*
 * Checks connectivity through the application context's ConnectivityManager, so callers need not
 * pass a Context.
 */
package com.cydabex.luping.mode_common.httpservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydabex.luping.mode_common.LuShangApplication;

/**
 * 网络状态判断
 */
public class NetUtil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) LuShangApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service counts as offline instead of causing a null dereference.
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active; a network that exists but
        // is still connecting also counts as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
