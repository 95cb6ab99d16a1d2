// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// older API, a user's profile.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;
    private final int allowType;
    private final HashMap<String, byte[]> customInfo;

    TIMUserProfile(String identifier, String nickName, String faceUrl, int allowType, HashMap<String, byte[]> customInfo) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.allowType = allowType;
        this.customInfo = customInfo;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getFaceUrl() {
        return faceUrl == null ? "" : faceUrl;
    }

    /** "AllowType_Type_AllowAny", "AllowType_Type_NeedConfirm" or "AllowType_Type_DenyAny". */
    public String getAllowType() {
        switch (allowType) {
            case 1:
                return TIMFriendshipManager.TIM_FRIEND_NEED_CONFIRM;
            case 2:
                return TIMFriendshipManager.TIM_FRIEND_DENY_ANY;
            default:
                return TIMFriendshipManager.TIM_FRIEND_ALLOW_ANY;
        }
    }

    @Override
    public String toString() {
        return "TIMUserProfile{identifier='" + identifier + "', nickName='" + getNickName() + "', faceUrl='"
                + getFaceUrl() + "', allowType='" + getAllowType() + "', customInfo=" + customInfo.keySet() + "}";
    }
}
