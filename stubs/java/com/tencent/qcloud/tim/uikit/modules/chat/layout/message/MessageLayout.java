// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the message list of a chat. Row 0 is
// the "查看更早的消息" row that loads older messages; each message row has the time (when 5 minutes or more
// passed since the message before), the sender's avatar and name, and the bubble, which custom messages
// get from the app's IOnCustomMessageDrawListener (a custom view with no layout params of its own, as one
// inflated without a parent, fills the room the row leaves for the bubble). Own messages sit on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLayout extends RecyclerView {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private final List<MessageInfo> mDatas = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    private int mAvatarRes;
    private int mAvatarRadius;
    private int[] mAvatarSize = {40, 40};
    private int mLeftNameVisibility = View.VISIBLE;
    private int mRightNameVisibility = View.GONE;
    private int mNameFontSize = 12;
    private int mNameFontColor = Color.parseColor("#999999");
    private Drawable mChatTimeBubble;
    private int mChatTimeFontSize = 12;
    private int mChatTimeFontColor = Color.parseColor("#999999");

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);
    }

    /** Called when the "查看更早的消息" row is tapped. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CustomLinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    // ---- the messages shown, for ChatLayout ----

    /** The messages shown, oldest first. */
    public List<MessageInfo> getMessages() {
        return mDatas;
    }

    public void setMessages(List<MessageInfo> messages) {
        mDatas.clear();
        mDatas.addAll(messages);
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void addOlderMessages(List<MessageInfo> messages) {
        mDatas.addAll(0, messages);
        mAdapter.notifyDataSetChanged();
    }

    /** Adds a message at the end, or redraws it when the list has its IM message already. */
    public void addMessage(MessageInfo message) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSameMessage(mDatas.get(i).getTimMessage(), message.getTimMessage())) {
                mAdapter.notifyItemChanged(i + 1);
                return;
            }
        }
        mDatas.add(message);
        mAdapter.notifyItemInserted(mDatas.size());
        scrollToEnd();
    }

    /** Redraws the row of a message, for example after its sending failed. */
    public void refreshMessage(MessageInfo message) {
        int i = mDatas.indexOf(message);
        if (i >= 0) {
            mAdapter.notifyItemChanged(i + 1);
        }
    }

    private static boolean isSameMessage(V2TIMMessage a, V2TIMMessage b) {
        if (a == null || b == null) {
            return false;
        }
        return a == b || (a.getMsgID() != null && a.getMsgID().equals(b.getMsgID()));
    }

    private void scrollToEnd() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    // ---- look ----

    /** The avatar shown when a sender has no avatar picture. */
    public void setAvatar(int resId) {
        mAvatarRes = resId;
        mAdapter.notifyDataSetChanged();
    }

    /** Corner radius of the avatars, in dp. */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /** Width and height of the avatars, in dp. */
    public void setAvatarSize(int[] size) {
        if (size != null && size.length == 2) {
            mAvatarSize = size;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Visibility of the sender's name on others' messages. */
    public void setLeftNameVisibility(int visibility) {
        mLeftNameVisibility = visibility;
        mAdapter.notifyDataSetChanged();
    }

    /** Visibility of the sender's name on own messages. */
    public void setRightNameVisibility(int visibility) {
        mRightNameVisibility = visibility;
        mAdapter.notifyDataSetChanged();
    }

    /** Size of the names, in sp. */
    public void setNameFontSize(int size) {
        mNameFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setNameFontColor(int color) {
        mNameFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    /** Background of the time shown between messages. */
    public void setChatTimeBubble(Drawable drawable) {
        mChatTimeBubble = drawable;
        mAdapter.notifyDataSetChanged();
    }

    /** Size of the time text, in sp. */
    public void setChatTimeFontSize(int size) {
        mChatTimeFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeFontColor(int color) {
        mChatTimeFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The menu of the message at index (in the message list, not counting row 0) next to view:
     * "复制" for a text message.
     */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        // Only a "复制" item is offered, and only for text messages, in this stub; the TUIKit
        // message list's long-press menu also offers deleting a message and recalling one's own.
        if (messageInfo == null || messageInfo.getMsgType() != MessageInfo.MSG_TYPE_TEXT) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                    ToastUtil.toastShortMessage("已复制");
                }
                return true;
            }
        });
        menu.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mDatas.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                TextView header = new TextView(parent.getContext());
                header.setText("查看更早的消息");
                header.setGravity(Gravity.CENTER);
                header.setTextColor(Color.parseColor("#5A93E8"));
                header.setPadding(0, dp(8), 0, dp(8));
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreHandler != null) {
                            mLoadMoreHandler.loadMore();
                        }
                    }
                });
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageHolder) {
                MessageInfo previous = position > 1 ? mDatas.get(position - 2) : null;
                ((MessageHolder) holder).bind(mDatas.get(position - 1), previous);
            }
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final TextView time;
        private final LinearLayout row;
        private final AvatarView leftAvatar;
        private final AvatarView rightAvatar;
        private final LinearLayout column;
        private final TextView name;
        private final FrameLayout content;
        private final TextView status;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(10), dp(6), dp(10), dp(6));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            time = new TextView(context);
            time.setPadding(dp(6), dp(2), dp(6), dp(2));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeParams.gravity = Gravity.CENTER_HORIZONTAL;
            timeParams.bottomMargin = dp(6);
            root.addView(time, timeParams);

            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            leftAvatar = new AvatarView(context);
            rightAvatar = new AvatarView(context);
            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(8), 0, dp(8), 0);
            name = new TextView(context);
            content = new FrameLayout(context);
            content.setPadding(dp(10), dp(8), dp(10), dp(8));
            status = new TextView(context);
            status.setText("发送失败");
            status.setTextColor(Color.RED);
            status.setTextSize(11);
            column.addView(name);
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(status);
            row.addView(leftAvatar);
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(rightAvatar);
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            if (view.getLayoutParams() == null) {
                content.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            content.addView(view);
        }

        void bind(final MessageInfo info, MessageInfo previous) {
            V2TIMMessage tim = info.getTimMessage();
            boolean self = info.isSelf();

            if (previous == null || info.getMsgTime() - previous.getMsgTime() >= TIME_GAP_SECONDS) {
                time.setVisibility(View.VISIBLE);
                time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getMsgTime() * 1000)));
                time.setTextSize(mChatTimeFontSize);
                time.setTextColor(mChatTimeFontColor);
                time.setBackground(mChatTimeBubble == null ? null : mChatTimeBubble.getConstantState().newDrawable());
            } else {
                time.setVisibility(View.GONE);
            }

            String faceUrl = tim == null ? null : tim.getFaceUrl();
            String nick = tim == null ? null : tim.getNickName();
            if (self) {
                if (TextUtils.isEmpty(faceUrl)) {
                    faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
                }
                if (TextUtils.isEmpty(nick)) {
                    nick = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = info.getFromUser();
            }

            AvatarView avatar = self ? rightAvatar : leftAvatar;
            leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
            rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
            avatar.setRadius(dp(mAvatarRadius));
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(mAvatarSize[0]), dp(mAvatarSize[1])));
            if (!TextUtils.isEmpty(faceUrl)) {
                Glide.with(avatar.getContext()).load(faceUrl).placeholder(mAvatarRes).error(mAvatarRes).into(avatar);
            } else if (mAvatarRes != 0) {
                avatar.setImageResource(mAvatarRes);
            } else {
                avatar.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            }
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                    }
                }
            });
            avatar.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconLongClick(v, getAdapterPosition(), info);
                    }
                    return true;
                }
            });

            column.setGravity(self ? Gravity.END : Gravity.START);
            name.setText(nick);
            name.setVisibility(self ? mRightNameVisibility : mLeftNameVisibility);
            name.setTextSize(mNameFontSize);
            name.setTextColor(mNameFontColor);

            content.setBackgroundColor(self ? Color.parseColor("#C6E2FF") : Color.WHITE);
            content.removeAllViews();
            content.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(this, info);
            }
            if (content.getChildCount() == 0) {
                TextView text = new TextView(content.getContext());
                text.setText(String.valueOf(info.getExtra()));
                text.setTextColor(Color.parseColor("#333333"));
                text.setTextSize(15);
                content.addView(text);
            }
            content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                    }
                    return true;
                }
            });
            status.setVisibility(tim != null && tim.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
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
