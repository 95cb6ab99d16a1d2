/*
 * Immutable event holding one utilcode NetworkUtils.NetworkType value;
 * NetworkConnectChangedReceiver posts it on the default EventBus.
 */
package com.cydabex.luping.mode_common.eventbus;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络变化事件，带上变化后的网络类型（NETWORK_NO 表示无网络）。
 */
public class NetworkChangeEvent {

    private NetworkUtils.NetworkType networkType;

    public NetworkChangeEvent(NetworkUtils.NetworkType networkType) {
        this.networkType = networkType;
    }

    public NetworkUtils.NetworkType getNetworkType() {
        return networkType;
    }
}
