// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): a chat screen: title bar, the
// conversation's messages and the input bar. It loads the conversation's history from the IM stand-in,
// sends through it, adds the messages of this conversation as they arrive and marks them read while it
// is on screen. Group chats go through GroupChatManagerKit.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";
    private static final int PAGE_SIZE = 20;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private boolean mListening;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(final V2TIMMessage msg) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!belongsToChat(msg)) {
                        return;
                    }
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                    if (info != null) {
                        mMessageLayout.addMessage(info);
                    }
                    markRead();
                }
            });
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires the input bar's send and the message list's "查看更早的消息" row to this chat. */
    public void initDefault() {
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
        mMessageLayout.setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                List<MessageInfo> shown = mMessageLayout.getMessages();
                loadMessages(shown.isEmpty() ? null : shown.get(0).getTimMessage());
            }
        });
    }

    /** Shows the chat: its title, its latest messages, and from now on its new ones. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(chatInfo.getChatName());
        mMessageLayout.setMessages(new ArrayList<MessageInfo>());
        loadMessages(null);
        startListening();
        markRead();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * Sends msg to this chat. A new message shows at once; retry sends again one that failed, which
     * is shown already.
     */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        if (mChatInfo == null || msg == null) {
            return;
        }
        if (!retry) {
            mMessageLayout.addMessage(msg);
        }
        V2TIMSendCallback<V2TIMMessage> callback = new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(final int code, final String desc) {
                TUIKitLog.e(TAG, "sendMessage failed, code: " + code + "|desc: " + desc);
                ToastUtil.toastShortMessage("发送失败, code = " + code + ", desc = " + desc);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        mMessageLayout.refreshMessage(msg);
                    }
                });
            }

            @Override
            public void onSuccess(final V2TIMMessage v2TIMMessage) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        msg.setMsgTime(v2TIMMessage.getTimestamp());
                        mMessageLayout.refreshMessage(msg);
                    }
                });
            }
        };
        if (isGroup()) {
            GroupChatManagerKit.getInstance().sendMessage(mChatInfo.getId(), msg, callback);
        } else {
            V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), mChatInfo.getId(), null, 0, false, null, callback);
        }
    }

    /** Loads a page of messages before lastMsg (the latest page with null) into the top of the list. */
    private void loadMessages(final V2TIMMessage lastMsg) {
        final ChatInfo chatInfo = mChatInfo;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadMessages failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // The IM hands them newest first; the list shows oldest first.
                final List<MessageInfo> infos = new ArrayList<>();
                for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessages.get(i));
                    if (info != null) {
                        infos.add(info);
                    }
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (chatInfo != mChatInfo) {
                            return;
                        }
                        if (lastMsg == null) {
                            mMessageLayout.setMessages(infos);
                        } else if (infos.isEmpty()) {
                            ToastUtil.toastShortMessage("没有更早的消息了");
                        } else {
                            mMessageLayout.addOlderMessages(infos);
                        }
                    }
                });
            }
        };
        if (isGroup()) {
            GroupChatManagerKit.getInstance().loadChatMessages(chatInfo.getId(), PAGE_SIZE, lastMsg, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, lastMsg, callback);
        }
    }

    private boolean isGroup() {
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongsToChat(V2TIMMessage msg) {
        if (mChatInfo == null || mChatInfo.getId() == null) {
            return false;
        }
        if (isGroup()) {
            return mChatInfo.getId().equals(msg.getGroupID());
        }
        return msg.getGroupID() == null && mChatInfo.getId().equals(msg.getUserID());
    }

    private void markRead() {
        if (mChatInfo == null) {
            return;
        }
        if (isGroup()) {
            GroupChatManagerKit.getInstance().markRead(mChatInfo.getId());
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
        }
    }

    private void startListening() {
        if (!mListening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
            mListening = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mChatInfo != null) {
            startListening();
            markRead();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        mListening = false;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }
}
