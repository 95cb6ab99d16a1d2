// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify;

import android.view.View;

/** Clicks on the views added to the authorisation page with CustomUIRegister. */
public interface CustomViewClickListener {
    void onClick(View view);
}
