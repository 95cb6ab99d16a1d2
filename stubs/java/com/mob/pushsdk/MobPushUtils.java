// Stand-in for MobTech MobPush (not served here): a plain stand-in; nothing is registered or received.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;

/** Reads the push payload out of the intent a vendor channel opened the app with. */
public class MobPushUtils {

    /** No vendor push channel delivers here, so an intent never carries one: null. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        return null;
    }
}
