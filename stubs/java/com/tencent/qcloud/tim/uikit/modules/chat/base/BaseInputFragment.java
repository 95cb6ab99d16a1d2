// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): base of a custom input panel that
// sends through the chat it belongs to.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class BaseInputFragment extends Fragment {
    private ChatLayout mChatLayout;

    /** The chat this panel sends through, or null before it is set. */
    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
