// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the kit's media folder and file
// helpers. Files go under the app's own files folder, in tuikit/.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtil {

    /** The kit's media folder. */
    private static String getMediaDir() {
        return TUIKit.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "tuikit" + File.separator + "media";
    }

    /** Creates the kit's media folder when it is missing. */
    public static void initPath() {
        File dir = new File(getMediaDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Saves the bitmap as a JPEG in the folder dir under the media folder, and returns its path, or
     * "" when it can't be written.
     */
    public static String saveBitmap(String dir, Bitmap b) {
        File folder = new File(getMediaDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            TUIKitLog.e("FileUtil", "saveBitmap failed: " + e.getMessage());
            return "";
        }
    }

    /** A file length as text, for example 0B, 512B, 1.50KB, 2.25MB or 1.00GB. */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (fileS <= 0) {
            return "0B";
        } else if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }
}
