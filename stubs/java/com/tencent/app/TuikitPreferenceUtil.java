// Stand-in for the TUIKit demo helper module (com.tencent.app, not served):
// the user info of the user logged in. The app keeps that user in the default SharedPreferences as
// Gson JSON under the key com.cydabex.luping.mode_Splash.entity.UserInfoEntity (PreferencesUtil.saveObject),
// with bannedType and bannedDate; they are read from there. With no user stored, no ban.
package com.tencent.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class TuikitPreferenceUtil {
    private static final String USER_INFO_KEY = "com.cydabex.luping.mode_Splash.entity.UserInfoEntity";

    public static AppUserinfoEntity getUserInfo() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return new AppUserinfoEntity(0, 0);
        }
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(USER_INFO_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return new AppUserinfoEntity(0, 0);
        }
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            JsonElement type = o.get("bannedType");
            JsonElement date = o.get("bannedDate");
            return new AppUserinfoEntity(type == null || type.isJsonNull() ? 0 : type.getAsInt(),
                    date == null || date.isJsonNull() ? 0 : date.getAsLong());
        } catch (RuntimeException e) {
            return new AppUserinfoEntity(0, 0);
        }
    }
}
