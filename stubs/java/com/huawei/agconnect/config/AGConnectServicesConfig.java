// Stand-in for Huawei HMS push / AGConnect (not served here): a plain stand-in; HMS push is not supported here.
package com.huawei.agconnect.config;

import android.content.Context;

/** Values of agconnect-services.json; the app ships none, so every path reads null. */
public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
