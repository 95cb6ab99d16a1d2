// Stand-in for the MobTech MobSDK core (not served here): a plain stand-in.
package com.mob;

import android.content.Context;

/** MobTech's core: the application context and the user's answer to the privacy policy. */
public class MobSDK {

    private static Context sContext;

    /** The application context (the real SDK gets it at process start, before any call). */
    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return sContext;
    }

    /** The user's answer to MobTech's privacy policy: there is no MobTech server here, so it is only acknowledged. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
