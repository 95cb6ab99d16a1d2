/*
 * Renders a ban-notice custom IM message into a chat bubble. It inflates the layout, attaches it
 * to the parent, then fills the text from the JSON in data.text, falling back to an
 * unsupported-message text.
 */
package com.cydabex.luping.mode2_im_news.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.entity.ForbiddenNoticeEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.tencent_im.helper.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 封禁通知Text样式
 */
public class BiddenTIMUIController {

    private static final String TAG = BiddenTIMUIController.class.getSimpleName();



    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data) {
        // 自定义文本消息ui展示，data参数为具体的自定义消息
        View rootView = LayoutInflater.from(LuShangApplication.getContext())
                .inflate(R.layout.bidden_notice_text_ui, null, false);
        // The view is attached before the null check, so a null message still shows the fallback
        // text instead of an empty bubble.
        parent.addMessageContentView(rootView);
        TextView customMessageTv = rootView.findViewById(R.id.test_custom_message_tv);
        if (data == null) {
            // 无自定义消息数据
            customMessageTv.setText("不支持的自定义消息");
            return;
        }
         Log.e("Bidden",String.valueOf(data.text));
        try {
            //JSON解析成类
            ForbiddenNoticeEntity mEntity = JSONUtils.fromJson(data.text, ForbiddenNoticeEntity.class);
            customMessageTv.setText(mEntity.getText());
        }catch (Exception e){
            customMessageTv.setText("不支持的自定义消息");
        }

    }

}
