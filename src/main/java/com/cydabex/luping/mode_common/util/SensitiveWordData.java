/*
 * Loads a set of words from a UTF-8 asset file, one per line, with each line trimmed. Duplicates
 * collapse, and a blank line adds an empty string. The reader is closed even when reading fails,
 * and any IOException reaches the caller.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class SensitiveWordData {

    public static Set<String> InitSensitiveWord(Context mContext, String filName) throws IOException {
        Set<String> set = new HashSet<String>();
        AssetManager am = mContext.getAssets();
        BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(filName),"UTF-8"));
        try {
            String temp;
            while ((temp = reader.readLine()) != null) {
                set.add(temp.trim());
            }
        } finally {
            reader.close();
        }

        return set;
    }
}
