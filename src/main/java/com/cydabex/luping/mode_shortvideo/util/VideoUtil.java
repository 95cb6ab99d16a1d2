/*
 * Writes a video's cover bitmap to the app's cover folder and returns where it went, or null on
 * failure.
 */
package com.cydabex.luping.mode_shortvideo.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.cydabex.luping.mode_common.value.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 短视频工具
 */
public class VideoUtil {
    private static final String TAG = "VideoUtil";

    /**
     * 把视频的封面图保存为 jpg：AppConfig.VIDEO_COVER 下，文件名为视频文件名（去掉扩展名）+ "_cover.jpg"
     *
     * @return 保存的文件路径，失败时为 null
     */
    public static String saveBitmapToFile(String videoPath, Bitmap bitmap) {
        File dir = new File(AppConfig.VIDEO_COVER);
        // If the folder cannot be created, return at once, so a caller never gets a path that was
        // never written.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "saveBitmapToFile: 无法创建目录 " + dir);
            return null;
        }
        String name = new File(videoPath).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as .clip whole; e.g. /a/b/clip.mp4 becomes
        // clip_cover.jpg.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File file = new File(dir, name + "_cover.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. The same video name always maps to the same file, so a later
            // cover overwrites an earlier one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToFile: " + e.getMessage());
            return null;
        } finally {
            // The stream is closed on the success path and the failure path alike; a close failure
            // is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
