/*
 * Sets text sizes and the avatar corner radius on a conversation list; passing false to
 * disableItemUnreadDot keeps the unread red dots visible.
 */
package com.cydabex.luping.tencent_im.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 会话列表布局帮助类
 */
public class ConversationLayoutHelper {
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        //会话列表项上方文字大小
        listLayout.setItemTopTextSize(16);
        //会话列表项下方文字大小
        listLayout.setItemBottomTextSize(12);
        //会话列表项时间文字大小
        listLayout.setItemDateTextSize(10);
        //头像圆角大小
        listLayout.setItemAvatarRadius(150);
        //是否显示会话列表项小红点
        listLayout.disableItemUnreadDot(false);


    }
}
