// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// older API for the profile of the user logged in, working on the same profiles as V2TIMManager.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
    public static final String TIM_PROFILE_TYPE_KEY_ALLOWTYPE = "Tag_Profile_IM_AllowType";
    public static final String TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX = "Tag_Profile_Custom_";

    public static final String TIM_FRIEND_ALLOW_ANY = "AllowType_Type_AllowAny";
    public static final String TIM_FRIEND_NEED_CONFIRM = "AllowType_Type_NeedConfirm";
    public static final String TIM_FRIEND_DENY_ANY = "AllowType_Type_DenyAny";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(final TIMValueCallBack<TIMUserProfile> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> ids = new ArrayList<>();
        ids.add(self);
        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                V2TIMUserFullInfo u = list.get(0);
                if (callback != null) {
                    callback.onSuccess(new TIMUserProfile(u.getUserID(), u.getNickName(), u.getFaceUrl(), u.getAllowType(), u.getCustomInfo()));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /**
     * Changes profile fields of the user logged in, keyed by their tags (Tag_Profile_IM_Nick,
     * Tag_Profile_IM_Image, Tag_Profile_IM_AllowType, Tag_Profile_Custom_*).
     * Custom values are Strings or byte arrays.
     */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callback) {
        if (profileMap == null || profileMap.isEmpty()) {
            if (callback != null) callback.onError(IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: profileMap is empty");
            return;
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        HashMap<String, byte[]> custom = new HashMap<>();
        for (Map.Entry<String, Object> e : profileMap.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (TIM_PROFILE_TYPE_KEY_NICK.equals(key)) {
                info.setNickname(String.valueOf(value));
            } else if (TIM_PROFILE_TYPE_KEY_FACEURL.equals(key)) {
                info.setFaceUrl(String.valueOf(value));
            } else if (TIM_PROFILE_TYPE_KEY_ALLOWTYPE.equals(key)) {
                String v = String.valueOf(value);
                info.setAllowType(TIM_FRIEND_NEED_CONFIRM.equals(v) ? 1 : TIM_FRIEND_DENY_ANY.equals(v) ? 2 : 0);
            } else if (key != null && key.startsWith(TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX)) {
                byte[] bytes = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                custom.put(key.substring(TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX.length()), bytes);
            } else {
                if (callback != null) callback.onError(IMStore.ERR_INVALID_PARAMETERS, "invalid parameters: unknown profile key " + key);
                return;
            }
        }
        if (!custom.isEmpty()) {
            info.setCustomInfo(custom);
        }
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
