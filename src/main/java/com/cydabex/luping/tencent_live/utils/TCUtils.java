/*
 * Helper methods for the live screens: text trimming, time formatting, Glide loading of round
 * avatars and blurred backgrounds, a camera and microphone permission check, and a dialog that
 * closes the screen after a kick-out. Both image loaders handle an empty address by loading the
 * default resource through the same options, so it is still cropped or blurred. A failed load
 * falls back to that same resource.
 */
package com.cydabex.luping.tencent_live.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 直播界面的工具方法
 */
public class TCUtils {

    /**
     * 字符串超过 length 个字符时截断并加“…”，null 得到空串
     */
    public static String getLimitString(String source, int length) {
        if (source == null) {
            return "";
        }
        // For example, source "abcdef" with length 3 gives "abc…". A source of exactly length
        // characters is returned whole.
        if (source.length() > length) {
            return source.substring(0, length) + "…";
        }
        return source;
    }

    /**
     * 时长（秒）格式化为 时:分:秒，如 3725 → 01:02:05
     */
    public static String formattedTime(long second) {
        // Hours are not capped at 24, so 90000 s gives 25:00:00.
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        // The locale is fixed so the digits format the same way on every device.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
    }

    /**
     * 圆形头像，地址为空或加载失败时显示 defResId；没有头像的视图（view 为 null）不显示
     */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defResId) {
        if (view == null) {
            return;
        }
        // Placeholder and error both use the default image, so a slow or failed load shows it
        // instead of an empty view.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(defResId)
                .error(defResId);
        if (TextUtils.isEmpty(url)) {
            // Loading the resource, rather than only setting it on the view, keeps the circle crop
            // on the default image too.
            Glide.with(context).load(defResId).apply(options).into(view);
        } else {
            Glide.with(context).load(url).apply(options).into(view);
        }
    }

    /**
     * 模糊的背景图，地址为空或加载失败时用 defResId 的图模糊
     */
    public static void blurBgPic(Context context, ImageView view, String url, int defResId) {
        // Only an error image is set. The blur is applied to whichever image loads.
        RequestOptions options = new RequestOptions().transform(new BlurTransformation()).error(defResId);
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(defResId).apply(options).into(view);
        } else {
            Glide.with(context).load(url).apply(options).into(view);
        }
    }

    /**
     * 是否已有摄像头和麦克风权限，没有时申请（请求码 100）
     */
    public static boolean checkRecordPermission(Activity activity) {
        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            // Only the missing permissions are requested. A false result means the request is in
            // flight, and the answer arrives in the activity's onRequestPermissionsResult with
            // code 100.
            if (permissions.size() != 0) {
                activity.requestPermissions(permissions.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * 账号在别处登录，被踢出直播间：提示后关闭界面
     */
    public static void showKickOut(final Activity activity) {
        // The dialog is non-cancelable, so the only way out is the button, which finishes the
        // activity.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您的账号已在其他地方登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * 模糊：缩小 8 倍再放大
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.cydabex.luping.tencent_live.utils.TCUtils.BlurTransformation";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Scaling down by 8 and back up with filtering smooths the image; a 400x300 bitmap
            // goes to 50x37 and back. Math.max keeps each side at least 1 for images smaller than
            // 8 px.
            int w = Math.max(1, toTransform.getWidth() / 8);
            int h = Math.max(1, toTransform.getHeight() / 8);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // The output keeps the source size, not outWidth and outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        /**
         * As in the circle transform, identity comes from the fixed ID, so cached results are
         * shared across instances.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(CHARSET));
        }
    }
}
