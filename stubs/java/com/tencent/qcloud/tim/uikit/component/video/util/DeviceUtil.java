// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): device facts for the camera.
package com.tencent.qcloud.tim.uikit.component.video.util;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
