/*
 * An InputFilter that works out how many characters may still be added and accepts, trims or
 * rejects each edit to match. One toast, created up front, is shown again whenever input is cut.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 限制输入框的最大字数，超出的部分被截掉并提示
 */
public class MaxTextLengthFilter implements InputFilter {

    private final int mMaxLength;
    private final Toast toast;

    public MaxTextLengthFilter(int max, Context context) {
        mMaxLength = max;
        toast = Toast.makeText(context, "字符不能超过" + max + "个", Toast.LENGTH_SHORT);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //还能输入的字数
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int newLength = end - start;
        if (keep < newLength) {
            toast.show();
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= newLength) {
            // Returning null tells the framework to accept the source unchanged.
            return null;
        } else {
            // Example: max 10 and a field of length 8 with nothing selected leave keep = 2, so
            // pasting 5 characters shows the toast and keeps only the first 2.
            return source.subSequence(start, start + keep);
        }
    }
}
