/*
 * Two small helpers on string paths: one deletes a regular file, the other checks for an http or
 * https prefix.
 */
package com.cydabex.luping.mode_common.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件，文件不存在时什么也不做
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false for directories, for missing files and when the delete itself fails.
        return file.isFile() && file.delete();
    }

    /**
     * 地址是否已是完整的网络地址（http 或 https 开头）
     */
    public static Boolean isHaveHttp(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
