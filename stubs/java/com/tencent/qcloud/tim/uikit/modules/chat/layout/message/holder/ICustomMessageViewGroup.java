// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the bubble of a custom message, which
// the app fills with its own view.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    /** Puts view into the message bubble, in place of what it held. */
    void addMessageContentView(View view);
}
