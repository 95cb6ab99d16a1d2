// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the list of conversations, the app's
// own (custom) ones first. A row shows the avatar, the title (top), the last message (bottom), its time
// and the unread dot; tapping a row reports it to the OnItemClickListener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> mDatas = new ArrayList<>();
    private final List<ConversationInfo> mCustomDatas = new ArrayList<>();
    private final ConversationAdapter mAdapter = new ConversationAdapter();
    private int mTopTextSize = 16;
    private int mBottomTextSize = 13;
    private int mDateTextSize = 12;
    private int mAvatarRadius;
    private boolean mUnreadDotDisabled;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CustomLinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    /** Shows these conversations, after the custom ones, pinned ones first. */
    public void setDataSource(List<ConversationInfo> infos) {
        mDatas.clear();
        mDatas.addAll(mCustomDatas);
        for (ConversationInfo info : infos) {
            if (info.isTop()) {
                mDatas.add(info);
            }
        }
        for (ConversationInfo info : infos) {
            if (!info.isTop()) {
                mDatas.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The app's own conversations, shown above the IM's from the next setDataSource on. */
    public void setCustomDataSource(List<ConversationInfo> infos) {
        mCustomDatas.clear();
        mCustomDatas.addAll(infos);
    }

    /** Called when a conversation row is tapped. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Size of the titles, in sp. */
    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    /** Size of the last-message lines, in sp. */
    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    /** Size of the times, in sp. */
    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
        mAdapter.notifyDataSetChanged();
    }

    /** Corner radius of the avatars, in px. */
    public void setItemAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /** true hides the unread counts. */
    public void disableItemUnreadDot(boolean flag) {
        mUnreadDotDisabled = flag;
        mAdapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationHolder> {

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            holder.bind(mDatas.get(position));
        }
    }

    private class ConversationHolder extends RecyclerView.ViewHolder {
        private final AvatarView avatar;
        private final TextView title;
        private final TextView lastMessage;
        private final TextView time;
        private final UnreadCountTextView unread;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(16), dp(10), dp(16), dp(10));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            avatar = new AvatarView(context);
            root.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(12), 0);
            title = new TextView(context);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(Color.parseColor("#161616"));
            lastMessage = new TextView(context);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            lastMessage.setTextColor(Color.parseColor("#888888"));
            texts.addView(title);
            texts.addView(lastMessage);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#AAAAAA"));
            unread = new UnreadCountTextView(context);
            unread.setTextSize(10);
            right.addView(time);
            right.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(right);
        }

        void bind(final ConversationInfo info) {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), info);
                    }
                }
            });
            title.setText(info.getTitle());
            title.setTextSize(mTopTextSize);
            lastMessage.setTextSize(mBottomTextSize);
            time.setTextSize(mDateTextSize);
            if (info.getLastMessage() != null) {
                lastMessage.setText(String.valueOf(info.getLastMessage().getExtra()));
                // The time always has the fixed month-day hour:minute form here, unlike TUIKit's
                // list, which formats the last message's time relative to the current date through
                // its DateTimeUtil.
                time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessage().getMsgTime() * 1000)));
            } else {
                lastMessage.setText("");
                time.setText("");
            }
            if (!mUnreadDotDisabled && info.getUnRead() > 0) {
                unread.setVisibility(View.VISIBLE);
                unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            } else {
                unread.setVisibility(View.GONE);
            }
            itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F4F4F4") : Color.WHITE);
            avatar.setRadius(mAvatarRadius);
            Object icon = info.getIconUrlList() == null || info.getIconUrlList().isEmpty() ? null : info.getIconUrlList().get(0);
            if (icon != null) {
                Glide.with(avatar.getContext()).load(icon).into(avatar);
            } else {
                Glide.with(avatar.getContext()).clear(avatar);
                avatar.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.LTGRAY));
            }
        }
    }

    /** An avatar picture with rounded corners. */
    private static class AvatarView extends AppCompatImageView {
        private final Path mPath = new Path();
        private final RectF mRect = new RectF();
        private float mRadius;

        AvatarView(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
        }

        void setRadius(float radius) {
            mRadius = radius;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            float r = Math.min(mRadius, Math.min(getWidth(), getHeight()) / 2f);
            mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        }
    }
}
