package com.cydabex.luping.tencent_im.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.tencent_im.utils.Constants;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * 离线推送消息的解析与跳转。A tapped vendor notification of an IM message starts the launcher
 * activity with the message's offline-push extension in the extra "ext": a JSON object whose
 * "entity" is the OfflineMessageBean. For a chat message the app then opens that conversation
 * instead of the main screen.
 */
public class OfflineMessageDispatcher {

    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * The JSON of the extra "ext".
     */
    private static class OfflineMessageContainerBean {
        OfflineMessageBean entity;
    }

    /**
     * Returns the chat message the app was opened for, or null when the intent carries none.
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        String ext = bundle.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            if (container == null || container.entity == null
                    || container.entity.action != OfflineMessageBean.REDIRECT_ACTION_CHAT) {
                return null;
            }
            return container.entity;
        } catch (Exception e) {
            DemoLog.w(TAG, "invalid offline message: " + ext + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Opens the chat with the message's sender (or group, by chatType).
     */
    public static void redirect(OfflineMessageBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        chatInfo.setChatName(TextUtils.isEmpty(bean.nickname) ? bean.sender : bean.nickname);
        Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
        intent.putExtra(Constants.CHAT_INFO, chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LuShangApplication.getContext().startActivity(intent);
    }
}
