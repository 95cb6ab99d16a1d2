/*
 * Walks each web-address match in order, copying the text between matches unchanged and prefixing
 * only bare www addresses, so nothing else in the text changes.
 */
package com.cydabex.luping.mode7_circle.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * 链接格式化：把文字里的网址补全为带协议头的完整链接（如 www.a.com → http://www.a.com），
 * 其余文字不变；null 得到空串。
 */
public class UrlUtils {

    public static String formatUrlString(String contentStr) {
        if (TextUtils.isEmpty(contentStr)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Matcher urlMatcher = Patterns.WEB_URL.matcher(contentStr);
        int last = 0;
        while (urlMatcher.find()) {
            String url = urlMatcher.group();
            sb.append(contentStr, last, urlMatcher.start());
            // 只有以 www. 开头、没有协议头的网址才补全，其它（含普通的 a.b 文字）原样保留
            if (url.toLowerCase().startsWith("www.")) {
                sb.append("http://");
            }
            sb.append(url);
            last = urlMatcher.end();
        }
        // Copies the tail after the last match; with no match, last is still 0 and the whole text
        // is copied.
        sb.append(contentStr.substring(last));
        return sb.toString();
    }
}
