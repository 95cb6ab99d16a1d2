// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): permission check. It only checks and
// never asks the user.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /** True when every one of the permissions is granted. */
    public static boolean checkPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                TUIKitLog.i("PermissionUtils", "not granted: " + permission);
                return false;
            }
        }
        return true;
    }
}
