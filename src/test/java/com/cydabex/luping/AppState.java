package com.cydabex.luping;

import android.app.Activity;

import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import com.cydabex.luping.mode_common.util.MD5Util;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.reflect.Field;

import server.BackendServer;

/** Test fixture: Robolectric gives each test a new application and files, but static fields stay; drop the ones that hold them. */
public final class AppState {
    private AppState() {
    }

    public static void reset() throws Exception {
        Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        AppDatabase open = (AppDatabase) db.get(null);
        if (open != null) {
            open.close();
        }
        db.set(null, null);
        // HttpMethods keeps the Retrofit of the first server it was built for; a test class with a server of its own
        // (the application has just read its address into URLConstant.BASE_URL) points it there.
        HttpMethods.getInstance().changeBaseUrl(URLConstant.BASE_URL);
        // the IM service lives in this process; a new start of the app finds nobody logged in to it
        V2TIMManager.getInstance().logout(null);
    }

    /** A user the server knows, with a password set and the profile complete. */
    public static JsonObject user(BackendServer server, String phone, String password, int roleNo) {
        JsonObject u = server.store.newUser(phone, roleNo);
        u.addProperty("isRegist", true);
        server.store.passwords.put(u.get("sysNo").getAsInt(), MD5Util.GetMd5(password));
        return u;
    }

    /** First start up to the login choice, the agreement dialog accepted and the agreement box ticked. */
    public static Activity toLoginChoice(AppHost host) {
        host.start();
        host.click(R.id.tvbtn_cancel);
        host.clickText("同意并继续");
        host.clickText("取消");
        Activity choice = host.click(R.id.layout_gouxuan);
        if (!(choice instanceof LoginTypeActivity)) {
            throw new AssertionError("not at the login choice: " + choice);
        }
        return choice;
    }

    public static Activity passwordLogin(AppHost host, String account, String password) {
        host.click(R.id.layout_password_login);
        host.type(R.id.edt_input_account_phone, account);
        host.type(R.id.edt_input_password, password);
        return host.click(R.id.tvbtn_account_submit);
    }

    /** A new registered user of this role (1 worker, 2 leader), logged in from the first start: the main screen. */
    public static Activity loggedIn(AppHost host, BackendServer server, String phone, int roleNo) {
        user(server, phone, "secret9", roleNo);
        toLoginChoice(host);
        Activity main = passwordLogin(host, phone, "secret9");
        if (!(main instanceof MainFragmentActivity)) {
            throw new AssertionError("not logged in: " + main);
        }
        return main;
    }
}
