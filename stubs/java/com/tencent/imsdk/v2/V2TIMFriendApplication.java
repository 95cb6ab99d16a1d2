// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// a request to become friends, travels in an Intent.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendApplication implements Serializable {
    private final String userID;

    V2TIMFriendApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
