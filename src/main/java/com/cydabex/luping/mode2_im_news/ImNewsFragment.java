/*
 * Conversation tab built on the IM UI kit's ConversationLayout. onCreateView inflates the root
 * view and keeps it. initPrepare finds the layout and wires the title bar and row taps. initData
 * attaches the custom data source and then calls initDefault. Both init methods read fields set
 * earlier, so they depend on onCreateView having run first. Tapping a row turns its
 * ConversationInfo into a ChatInfo and starts ChatActivity from the application context.
 */
package com.cydabex.luping.mode2_im_news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.tencent_im.helper.ConversationLayoutHelper;
import com.cydabex.luping.tencent_im.utils.Constants;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 消息：会话列表。The list shows the app's own conversations (MainFragmentActivity.customConversationInfos:
 * 路平小助手) first, then follows the IM conversations (last message, time, unread count); tapping one opens
 * its chat. The title bar's 通讯录 opens the phone contacts (MailListActivity).
 */
public class ImNewsFragment extends BaseLazyFragment {

    /**
     * Root view inflated in onCreateView; initPrepare searches it for the conversation layout, so
     * it must be set first.
     */
    private View mView;
    private ConversationLayout mConversationLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.fragment_im_news, container, false);
        return mView;
    }

    @Override
    protected void initPrepare() {
        mConversationLayout = mView.findViewById(R.id.conversation_layout);
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        // 通讯录：哪些手机联系人在用路平
        TitleBarLayout titleBar = mConversationLayout.getTitleBar();
        titleBar.setTitle("消息");
        titleBar.getRightTitle().setText("通讯录");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MailListActivity.class));
            }
        });
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });
    }

    /**
     * The tab is added hidden, so the conversations are loaded only once it is first shown; the
     * list then follows every change.
     */
    @Override
    protected void initData() {
        // Set before initDefault starts the list; the source is the static list held by
        // MainFragmentActivity, shared with that activity.
        mConversationLayout.getConversationList().setCustomDataSource(MainFragmentActivity.customConversationInfos);
        mConversationLayout.initDefault();
    }

    /**
     * Empty: hiding the tab changes nothing here.
     */
    @Override
    protected void onInvisible() {

    }

    /**
     * Builds the ChatInfo that the chat screen reads from the CHAT_INFO extra: type, id and title,
     * all taken from the tapped conversation.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and every other one as a one-to-one (C2C) chat;
        // the same conversation id addresses either kind.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
        intent.putExtra(Constants.CHAT_INFO, chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LuShangApplication.getContext().startActivity(intent);
    }
}
