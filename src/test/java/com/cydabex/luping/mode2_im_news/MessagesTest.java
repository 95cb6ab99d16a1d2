package com.cydabex.luping.mode2_im_news;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages tab, the group chats, one-to-one chat, profiles, contacts and sharing, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends BackendTestCase {

    /** Something another user does on their own phone in the IM service. */
    private interface OnTheirPhone {
        void run(V2TIMManager im) throws Exception;
    }

    @Before
    public void imStartsLoggedOut() {
        // the IM service lives in this process; a new start of the app finds nobody logged in to it
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * The other user logs in to the IM service as themselves (their nickname is their profile's) and acts,
     * on a thread of their own as on their own phone; this phone's IM login is back afterwards.
     */
    private void onTheirPhone(JsonObject user, OnTheirPhone act) throws Exception {
        String here = V2TIMManager.getInstance().getLoginUser();
        Exception[] failed = {null};
        Thread phone = new Thread(() -> {
            try {
                V2TIMManager im = V2TIMManager.getInstance();
                im.login(user.get("userAccount").getAsString(), "sig", null);
                V2TIMUserFullInfo me = new V2TIMUserFullInfo();
                me.setNickname(user.get("nickName").getAsString());
                im.setSelfInfo(me, null);
                act.run(im);
                if (here != null) {
                    im.login(here, "sig", null);
                } else {
                    im.logout(null);
                }
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        phone.start();
        phone.join();
        if (failed[0] != null) {
            throw failed[0];
        }
        host.settle();
    }

    private static void sendText(V2TIMManager im, String text, String to) {
        im.getMessageManager().sendMessage(im.getMessageManager().createTextMessage(text), to, null, 0, false, null, null);
    }

    @Test
    public void messagesTabShowsWhoWroteWithTheUnreadCountsAndTheBadgeGoesWhenRead() throws Exception {
        JsonObject leader = AppState.user(server, "13710000002", "pw", 2);
        onTheirPhone(leader, im -> {
            sendText(im, "明天来上工吗", "13710000001");
            sendText(im, "带好工具", "13710000001");
        });
        AppState.loggedIn(host, server, "13710000001", 1);
        TextView badge = (TextView) host.find(R.id.tv_noread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        host.click(R.id.layout_mode_news);
        List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("工友0002", "带好工具", "2")));
        Activity chat = host.clickText("工友0002");
        assertTrue(chat instanceof ChatActivity);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("明天来上工吗", "带好工具")));
        chat.finish();
        host.settle();
        assertEquals(View.GONE, host.find(R.id.tv_noread).getVisibility());
        assertTrue(host.texts().contains("带好工具"));
        assertTrue(!host.texts().contains("2"));
    }
}
