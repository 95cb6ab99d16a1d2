/*
 * ListView adapter for gift messages: each TCChatEntity becomes one white 13 sp TextView reading
 * sender, "送出了" and gift name. Rows are plain TextViews created in code, with no layout file.
 */
package com.cydabex.luping.tencent_live.wedget.sendgift;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydabex.luping.tencent_live.bean.TCChatEntity;

import java.util.List;

/**
 * 礼物消息列表：每行“送礼人 送出了 礼物名”
 */
public class GiftMsgAdapter extends BaseAdapter {
    private Context mContext;
    private List<TCChatEntity> mGiftList;

    public GiftMsgAdapter(Context context, List<TCChatEntity> giftList) {
        mContext = context;
        // The list is kept by reference, so rows follow later changes once the adapter is
        // notified.
        mGiftList = giftList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mGiftList == null ? 0 : mGiftList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGiftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews.
        TextView textView = (TextView) convertView;
        // Colour and size are set only on new views; recycled views keep them.
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        TCChatEntity entity = mGiftList.get(position);
        // A missing gift name is shown as "礼物".
        textView.setText(entity.getSenderName() + " 送出了 " + (entity.getGiftName() == null ? "礼物" : entity.getGiftName()));
        return textView;
    }
}
