// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify;

import android.view.View;

import java.util.List;

/** Adds the app's own views to the authorisation page (which never opens here). */
public class CustomUIRegister {

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }
}
