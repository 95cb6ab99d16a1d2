/*
 * Checks runtime permissions through ContextCompat and, when any is missing, hands the request to
 * a headless RequestFragment added to the activity's support FragmentManager. The fragment keeps
 * the listener and the permission array in plain fields, issues the request in onCreate, reports
 * the outcome in onRequestPermissionsResult and then removes itself, so results arrive through
 * PermissionListener callbacks rather than a return value.
 */
package com.cydabex.luping.mode_common.Permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请。
 * requestPermission：权限都已授予时直接回调 permissionGranted；否则在页面（FragmentActivity）上
 * 挂一个不显示的 Fragment 发起系统申请，全部同意回调 permissionGranted，否则回调 permissionDenied
 * （参数为被拒绝的权限）。context 不是 FragmentActivity 时无法弹出申请，直接按被拒绝处理。
 */
public class PermissionsUtil {

    private static final String FRAGMENT_TAG = "PermissionsUtil.RequestFragment";
    private static final int REQUEST_CODE = 0x1234;

    /**
     * Returns true for an empty permission list, since the loop has nothing to reject.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(@NonNull Context context, @NonNull PermissionListener listener,
                                         @NonNull String... permissions) {
        // Example: requesting a permission that is already granted calls permissionGranted
        // synchronously, before requestPermission returns.
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            // Only the still-missing permissions are passed; already granted ones are filtered out
            // by getDenied.
            listener.permissionDenied(getDenied(context, permissions));
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mListener = listener;
        fragment.mPermissions = permissions;
        // commitAllowingStateLoss lets the request go out even after the activity has saved its
        // state, with the known risk that the transaction is lost if that state is later restored.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static String[] getDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * 不显示界面的 Fragment，只用来发起权限申请并接收结果，收到结果后移除自己。
     */
    public static class RequestFragment extends Fragment {

        private PermissionListener mListener;
        private String[] mPermissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not saved in the Bundle, so a restored fragment removes itself
            // without calling the listener.
            if (mPermissions == null) {
                //被系统重建时没有申请的内容
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // Guards against grantResults being shorter than permissions; any permission
                // without a result counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (mListener != null) {
                // An interrupted request comes back with empty arrays; denied then stays empty, so
                // the else branch reports the whole original mPermissions as denied.
                if (denied.isEmpty() && permissions.length > 0) {
                    mListener.permissionGranted(permissions);
                } else {
                    mListener.permissionDenied(denied.isEmpty() ? mPermissions : denied.toArray(new String[0]));
                }
            }
            // Removed after every result for this request code, granted or denied, so the fragment
            // does not linger in the activity.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
