// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// a request to add a user as a friend (on both sides, as TUIKit asks for it).
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    private final String userID;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
