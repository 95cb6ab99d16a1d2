/*
 * Renders live-room chat messages into a ListView and keeps that list pinned to the newest message
 * unless the user has scrolled up. Each row is built as one coloured spannable string; level and
 * rank badges are produced by filling the shared measure layouts with text and drawing them into
 * bitmaps placed as image spans. The scroll listener and the notifyDataSetChanged override share
 * mAtBottom and mUnreadCount. A change that arrives while at the bottom scrolls to the last row.
 * Otherwise it bumps the "new messages" counter, which is cleared once the user returns to the
 * bottom, either by scrolling or by tapping the counter.
 */
package com.cydabex.luping.tencent_live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.tencent_live.bean.TCChatEntity;

import java.util.ArrayList;

/**
 * 直播间聊天消息列表
 * type 0 聊天（等级、排名、“昵称：内容”），1 进场（“xx闪亮登场！”），4 系统提示，5 送礼（“昵称 送出了 礼物”）。
 * 等级（lv.N）和前三名（NO.N）的标记用界面上的 ll_levelmeasure / ll_rankmeasure 画成图片放在行首。
 * 列表在底部时新消息自动滚到底；用户往上翻看时不滚动，在 tv_new_msgnum 显示“N条新消息”，点它回到底部。
 * 长按别人的消息回调 OnItemLongClickListener（用于 @ 对方）。
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_JOIN = 1;
    private static final int TYPE_NOTICE = 4;
    private static final int TYPE_GIFT = 5;

    private Context mContext;
    private ListView mListView;
    private ArrayList<TCChatEntity> mList;
    private TextView mNewMsgNum;
    private LinearLayout mRankMeasure;
    private LinearLayout mLevelMeasure;
    private LayoutInflater mInflater;
    /**
     * Goes up by one per notifyDataSetChanged call made while scrolled up, not per added message;
     * a batch of entries followed by one notify counts as 1.
     */
    private int mUnreadCount;
    /**
     * Starts true so the first messages scroll into view before any scroll callback has run.
     */
    private boolean mAtBottom = true;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(String userName);
    }

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> objects,
                                TextView newMsgNum, LinearLayout rankMeasure, LinearLayout levelMeasure) {
        mContext = context;
        mListView = listView;
        mList = objects;
        mNewMsgNum = newMsgNum;
        mRankMeasure = rankMeasure;
        mLevelMeasure = levelMeasure;
        mInflater = LayoutInflater.from(context);
        mNewMsgNum.setVisibility(View.GONE);
        mNewMsgNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
            }
        });
        // ListView holds a single scroll listener, so this replaces any listener set on the list
        // before the adapter was created.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The bottom counts as reached when the visible window covers the last item, e.g.
                // first 5 plus 5 visible with 10 total gives 10 >= 10; an empty list also counts
                // as the bottom.
                mAtBottom = totalItemCount == 0 || firstVisibleItem + visibleItemCount >= totalItemCount;
                if (mAtBottom) {
                    mUnreadCount = 0;
                    mNewMsgNum.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * super runs first so getCount reflects the new data before scrollToBottom selects the last
     * index.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mAtBottom) {
            scrollToBottom();
        } else {
            mUnreadCount++;
            mNewMsgNum.setText(mUnreadCount + "条新消息");
            mNewMsgNum.setVisibility(View.VISIBLE);
        }
    }

    private void scrollToBottom() {
        mUnreadCount = 0;
        mNewMsgNum.setVisibility(View.GONE);
        // mAtBottom is set here directly because the onScroll callback for the new position may
        // only arrive later, and a notify in between would otherwise count as unread.
        mAtBottom = true;
        if (getCount() > 0) {
            mListView.setSelection(getCount() - 1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_live_chat_msg, parent, false);
        }
        TextView tvMsg = (TextView) convertView.findViewById(R.id.tv_chat_msg);
        final TCChatEntity entity = mList.get(position);
        tvMsg.setText(buildContent(entity));
        // Long-press is offered only for non-notice rows whose sender is non-empty and not the
        // literal "我".
        if (entity.getType() != TYPE_NOTICE && !TextUtils.isEmpty(entity.getSenderName()) && !"我".equals(entity.getSenderName())) {
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(entity.getSenderName());
                    }
                    // Returns true even with no listener set, so the long press is always
                    // consumed.
                    return true;
                }
            });
        } else {
            // Recycled row views may still carry the previous row's listener, so it is cleared
            // explicitly.
            convertView.setOnLongClickListener(null);
        }
        return convertView;
    }

    private CharSequence buildContent(TCChatEntity entity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Notice rows show only their content and skip the badges.
        if (entity.getType() == TYPE_NOTICE) {
            appendColored(builder, entity.getContent(), Color.parseColor("#FFD54F"));
            return builder;
        }
        appendBadges(builder, entity);
        String name = entity.getSenderName() == null ? "" : entity.getSenderName();
        switch (entity.getType()) {
            case TYPE_JOIN:
                appendColored(builder, entity.getContent(), Color.parseColor("#B3E5FC"));
                break;
            case TYPE_GIFT:
                appendColored(builder, name, Color.parseColor("#FFD54F"));
                // With a null gift name this reads e.g. "Tom 送出了 礼物"; an empty sender name is
                // simply omitted by appendColored.
                appendColored(builder, " 送出了 " + (entity.getGiftName() == null ? "礼物" : entity.getGiftName()), Color.WHITE);
                break;
            case TYPE_CHAT:
            // Any type other than join, gift and notice, including unknown values, is drawn as a
            // chat line.
            default:
                appendColored(builder, name + "：", Color.parseColor("#FFD54F"));
                appendColored(builder, entity.getContent(), Color.WHITE);
                break;
        }
        return builder;
    }

    private void appendColored(SpannableStringBuilder builder, String text, int color) {
        // Null or empty text adds nothing, so no zero-length span is created.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 行首的等级标记，排名前三时再加名次标记
     */
    private void appendBadges(SpannableStringBuilder builder, TCChatEntity entity) {
        String level = TextUtils.isEmpty(entity.getUserLevel()) ? "0" : entity.getUserLevel();
        int levelNum;
        try {
            // The level text is shown as given even when it is not numeric: "abc" displays
            // "lv.abc" but falls back to 0 and the first background. A level of 25 selects level2,
            // and 40 or more selects level4.
            levelNum = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            levelNum = 0;
        }
        int levelBg;
        if (levelNum < 20) {
            levelBg = R.drawable.message_background_block_level1;
        } else if (levelNum < 30) {
            levelBg = R.drawable.message_background_block_level2;
        } else if (levelNum < 40) {
            levelBg = R.drawable.message_background_block_level3;
        } else {
            levelBg = R.drawable.message_background_block_level4;
        }
        appendImage(builder, measureBadge(mLevelMeasure, "lv." + level, levelBg));
        int rank = entity.getUserRank();
        // Only ranks 1 to 3 get a badge; passing 0 as the background leaves the rank layout's
        // current background untouched.
        if (rank > 0 && rank <= 3) {
            appendImage(builder, measureBadge(mRankMeasure, "NO." + rank, 0));
        }
    }

    private void appendImage(SpannableStringBuilder builder, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The image span covers only the first of the two spaces; the second one stays as a gap
        // before the next part.
        SpannableString span = new SpannableString("  ");
        span.setSpan(new ImageSpan(mContext, bitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
    }

    /**
     * 把标记布局（里面第一个子控件是 TextView）填上文字后画成图片
     */
    private Bitmap measureBadge(LinearLayout layout, String text, int backgroundRes) {
        // Returns null when the measure layout is missing or its first child is not a TextView,
        // and appendImage then skips the badge.
        if (layout == null || layout.getChildCount() == 0 || !(layout.getChildAt(0) instanceof TextView)) {
            return null;
        }
        TextView tv = (TextView) layout.getChildAt(0);
        // The shared measure layout is changed on every call, so the text and background set here
        // remain on it until the next badge is drawn.
        tv.setText(text);
        if (backgroundRes != 0) {
            tv.setBackgroundResource(backgroundRes);
        }
        // UNSPECIFIED lets the layout take its wrap-content size; a zero size is rejected below
        // because createBitmap needs positive dimensions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(spec, spec);
        int w = layout.getMeasuredWidth();
        int h = layout.getMeasuredHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // layout assigns bounds so draw renders at the measured size; a new bitmap is created for
        // each badge every time a row is bound.
        layout.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
