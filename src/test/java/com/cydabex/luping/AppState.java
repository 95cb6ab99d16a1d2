package com.cydabex.luping;

import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.lang.reflect.Field;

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
    }
}
