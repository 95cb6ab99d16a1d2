/*
 * Checks the runtime permissions the IM features use and asks for any that are missing.
 * checkPermission returns true when nothing is lacking or the device predates runtime permissions.
 * Otherwise it starts a request under REQ_PERMISSION_CODE and returns false. The caller must then
 * act on the answer in its onRequestPermissionsResult.
 */
package com.cydabex.luping.tencent_im.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    /**
     * The activity's onRequestPermissionsResult must match this code to recognize the answer to
     * this request.
     */
    public static final int REQ_PERMISSION_CODE = 0x100;


    /**
     * 检查权限
     *
     * @param activity 当前activity
     */
    public static boolean checkPermission(Activity activity) {
        // Runtime permissions start at Android 6.0 (API 23); older versions grant them at install,
        // so the method falls through to return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList<String>();
            // The checks use the TUIKit application context, so TUIKit must be initialized before
            // this runs; the activity is used only to show the request.
            if (!(ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


            if (!(ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.CAMERA);
            }


            if (!(ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!(ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (!(ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            //如果需要的权限都已经有了，那么直接调用SDK
            if (lackedPermission.size() == 0) {
                return true;
            } else {
                // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
                ActivityCompat.requestPermissions(activity, lackedPermission.toArray(new String[1]), REQ_PERMISSION_CODE);
                return false;
            }

        }
        return true;

    }
}
