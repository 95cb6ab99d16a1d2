/*
 * Shows one IM conversation in the toolkit's ChatLayout. The ChatInfo from the launching intent
 * configures the layout, and the title bar and message list get click handlers. chat() does all of
 * this and runs again from onNewIntent, so the same layout is re-initialised with the new
 * conversation and fresh listeners. Avatar taps and the title bar's right button open
 * FriendProfileActivity through startProfile.
 */
package com.cydabex.luping.tencent_im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.helper.ChatLayoutHelper;
import com.cydabex.luping.tencent_im.utils.Constants;
import com.tencent.app.IMStringUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 单聊页面。The conversation comes as a ChatInfo in the extra Constants.CHAT_INFO ("chatInfo");
 * without one the screen closes.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Inflated once in onCreate and reused for every conversation this screen shows.
     */
    private ChatLayout mChatLayout;
    /**
     * The conversation now shown; it is replaced on each new intent and read by the right button
     * at tap time.
     */
    private ChatInfo mChatInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        mChatLayout = findViewById(R.id.chat_layout);
        // chat() configures the layout found just above, so it must come after findViewById.
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opened again (for example from a notification) with another conversation.
        chat(intent);
    }

    private void chat(Intent intent) {
        // Without this extra the screen finishes before any layout setup.
        mChatInfo = (ChatInfo) intent.getSerializableExtra(Constants.CHAT_INFO);
        if (mChatInfo == null) {
            finish();
            return;
        }
        // The layout gets its defaults, then the conversation, then ChatLayoutHelper's
        // customisation, in that order.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        new ChatLayoutHelper(this).customizeChatLayout(mChatLayout);

        TitleBarLayout titleBar = mChatLayout.getTitleBar();
        // The title bar's back button only closes this screen.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In a one-to-one chat the right button shows the other user's profile. im_click_type 1
        // makes its "send message" button just return here.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mChatInfo is read when tapped, so after a new intent the button opens the
                    // current partner.
                    startProfile(mChatInfo.getId());
                }
            });
        }

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // With no message there is no sender whose profile could be opened.
                if (messageInfo == null) {
                    return;
                }
                // The system administrator has no profile.
                if (messageInfo.getFromUser().contains(IMStringUtil.getIMAdminId())) {
                    return;
                }
                // Any other sender, the current user included, opens the profile page.
                startProfile(messageInfo.getFromUser());
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
                // A one-to-one chat has nobody to mention, so a long press does the same as a tap.
                onUserIconClick(view, position, messageInfo);
            }
        });
    }

    /**
     * Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK. The ChatInfo
     * passed under content carries only the user ID.
     */
    private void startProfile(String userId) {
        ChatInfo info = new ChatInfo();
        info.setId(userId);
        Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", info);
        intent.putExtra("im_click_type", 1);
        LuShangApplication.getContext().startActivity(intent);
    }
}
