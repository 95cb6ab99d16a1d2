/*
 * Customizes the Tencent IM chat screen. customizeChatLayout styles the message list and input
 * bar, and it registers CustomMessageDraw as the renderer for custom messages. CustomMessageDraw
 * decodes a custom element's bytes as JSON into CustomHelloMessage. It then hands the result to
 * CustomHelloTIMUIController or BiddenTIMUIController, depending on version and businessID.
 * showPopWindow fills a popup with preset phrases through CommonUseWordsAdapter and writes the
 * tapped phrase into the input box. CustomInputFragment is an alternative input panel whose two
 * buttons send a default CustomHelloMessage through the owning ChatLayout.
 */
package com.cydabex.luping.tencent_im.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.holder.BiddenTIMUIController;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * chat页面视图布局帮助类
 */
public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * Context from the constructor; showPopWindow uses it to build the adapter, inflate the popup
     * view and create the list's layout manager.
     */
    private Context   mContext;

    public ChatLayoutHelper(Context context){
        mContext = context;
    }

    /**
     * Applies avatar, name and time-bubble styling to the message list and installs
     * CustomMessageDraw, so custom messages in this layout are rendered by it instead of the
     * default view.
     */
    public void customizeChatLayout(ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setAvatar(R.mipmap.bg_user_role_1);
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{32, 32});
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        messageLayout.setRightNameVisibility(View.VISIBLE);
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0xff818181);
        messageLayout.setChatTimeBubble(new ColorDrawable(0xffe4e7eb));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(0xff7e848c);
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());


        // Passing true turns the file-send action off in the input bar.
        layout.getInputLayout().disableSendFileAction(true);

    }


    /**
     * An inner class, so each instance is tied to the ChatLayoutHelper that created it.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // Only custom messages are drawn here
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Returns without adding any content view for non-custom element types.
                return;
            }
            // Get custom elem and parse it.
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            // data stays null if parsing throws or Gson yields null; the check below then logs the
            // raw payload and draws nothing.
            CustomHelloMessage data = null;
            try {
                // The payload bytes are decoded with the platform default charset, which is UTF-8
                // on Android, before Gson maps them onto CustomHelloMessage fields.
                data = new Gson().fromJson(new String(elem.getData()), CustomHelloMessage.class);
            } catch (Exception e) {
                DemoLog.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                DemoLog.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }

            // Version 1, or version 4 with businessID "recruit", goes to the job-card controller,
            // and version 4 with "Forbidden" goes to BiddenTIMUIController. For example, version 4
            // with "recruit" draws a job card, while version 4 with any other businessID, or
            // version 2, is logged as unsupported.
            if (data.version == 1 || (data.version == 4 && data.businessID.equals("recruit"))) {
                CustomHelloTIMUIController.onDraw(viewGroup, data);
            } else if (data.version == 1 || (data.version == 4 && data.businessID.equals("Forbidden"))) {
                BiddenTIMUIController.onDraw(viewGroup, data);
            } else {
                DemoLog.w(TAG, "unsupported version: " + data);
            }

        }
    }



    //常用话术弹窗
    private void showPopWindow(View refView,View anchor, InputLayout layout) {
        // Assigned exactly once below, which lets the anonymous click listener capture it and
        // dismiss the popup.
        PopupWindow mPopWindow;
        CommonUseWordsAdapter adapter;
        List<String> dataList = new ArrayList<>();

        // Seven fixed phrases, shown in this order.
        dataList.add("各位工友你们好！");
        dataList.add("很高兴认识你们！");
        dataList.add("你们那里还缺人不？");
        dataList.add("请问你们那里单价多少？");
        dataList.add("你们那里质量要求怎么样？");
        dataList.add("你们那里工资是怎么发的？");
        dataList.add("你们那里还要几个师傅？");
        adapter = new CommonUseWordsAdapter(mContext, dataList);
        //初始化弹出窗口布局
        View popView = LayoutInflater.from(mContext).inflate(R.layout.comon_usewords_pop, null);
        // The popup built next spans the full width and copies refView's current height, so
        // refView must already be laid out or the popup gets a height of 0.
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerview);
        //建立弹出窗口的视图参数
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, refView.getHeight(),true);
        //建立线性管理器
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(mContext);
        //设置管理器的方向
        ((LinearLayoutManager) layoutManager).setOrientation(OrientationHelper.VERTICAL);
        //给列表视图设置管理器
        recyclerView.setLayoutManager(layoutManager);
        //列表视图设置适配器
        recyclerView.setAdapter(adapter);
        // A tap replaces the whole input text with the phrase rather than appending to it, then
        // closes the popup.
        adapter.setUserRoleItemListener(new CommonUseWordsAdapter.ItemClickListener() {
            @Override
            public void OnItem(int position, String data) {
                layout.getInputText().setText(data);
                mPopWindow.dismiss();
            }
        });
        // The animation style is set before showing because PopupWindow applies it on the next
        // show; the popup then drops below anchor.
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopWindow.showAsDropDown(anchor);
    }


    /**
     * Both buttons do the same thing: they show a toast, then serialize a default
     * CustomHelloMessage with Gson and send it as a custom message. If getChatLayout returns null,
     * the toast still shows but nothing is sent.
     */
    public static class CustomInputFragment extends BaseInputFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Customize input ui.
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            view.findViewById(R.id.test_send_message_btn1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    ChatLayout layout = getChatLayout();
                    if (layout != null) {
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomHelloMessage()));
                        layout.sendMessage(messageInfo, false);
                    }
                }
            });
            view.findViewById(R.id.test_send_message_btn2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    ChatLayout layout = getChatLayout();
                    if (layout != null) {
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new CustomHelloMessage()));
                        layout.sendMessage(messageInfo, false);
                    }
                }
            });
            return view;
        }
    }
}
