/*
 * Broadcast receiver that turns connectivity change broadcasts into NetworkChangeEvent posts on
 * the default EventBus. It reads the network type from NetworkUtils at the moment each broadcast
 * arrives.
 */
package com.cydabex.luping.mode_common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.cydabex.luping.mode_common.eventbus.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听系统的网络变化广播（android.net.conn.CONNECTIVITY_CHANGE），把变化后的网络类型以
 * NetworkChangeEvent 发出。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so registering this receiver for more intents posts no extra
        // events.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            EventBus.getDefault().post(new NetworkChangeEvent(NetworkUtils.getNetworkType()));
        }
    }
}
