// Stand-in for the MobTech MobSDK core (not served here): a plain stand-in.
package com.mob.tools.utils;

import android.content.Context;

/** Resource helpers of MobTech's tools. */
public class ResHelper {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The id of the app's string resource with this name, 0 if there is none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
