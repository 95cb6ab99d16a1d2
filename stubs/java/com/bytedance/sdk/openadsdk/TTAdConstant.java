// Stand-in for the Pangle (CSJ) ads SDK (not served here): a plain stand-in; no ad is ever served.
package com.bytedance.sdk.openadsdk;

/** Constants for TTAdConfig. */
public final class TTAdConstant {
    public static final int TITLE_BAR_THEME_LIGHT = 0;
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_MOBILE = 1;
    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_4G = 5;

    private TTAdConstant() {
    }
}
