// Stand-in for the TUIKit demo helper module (com.tencent.app, not served):
// fixed IM account names of the app.
package com.tencent.app;

public class IMStringUtil {
    /** The IM service's administrator account, which speaks as the app's helper. */
    private static final String IM_ADMIN_ID = "administrator";

    public static String getIMAdminId() {
        return IM_ADMIN_ID;
    }
}
