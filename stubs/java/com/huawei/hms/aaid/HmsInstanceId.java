// Stand-in for Huawei HMS push / AGConnect (not served here): a plain stand-in; HMS push is not supported here.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/** Push token source of HMS. HMS Core is not on this device, so getToken fails. */
public class HmsInstanceId {

    /** Status code for "HMS Core is not available". */
    public static final int HMS_NOT_AVAILABLE = 907135000;

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_NOT_AVAILABLE, "HMS Core is not available here");
    }
}
