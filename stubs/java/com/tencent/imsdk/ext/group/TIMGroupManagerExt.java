// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not runnable here: native Android-only library):
// older API for groups, reading the groups V2TIMManager keeps.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    /** The members of a group in the order they joined; 10010 when there is no such group. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            if (callback != null) callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LinkedHashMap<String, Long> members = IMStore.get().groupMembers(groupId);
        if (members == null) {
            if (callback != null) callback.onError(IMStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : members.entrySet()) {
            list.add(new TIMGroupMemberInfo(e.getKey()));
        }
        if (callback != null) callback.onSuccess(list);
    }
}
