// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the IM events TUIKit passes on to
// the app. Subclasses override the events they handle; the others are ignored.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {

    /** This account logged in on another device and was logged out here. */
    public void onForceOffline() {
    }

    /** The login signature expired; the user has to log in again. */
    public void onUserSigExpired() {
    }
}
