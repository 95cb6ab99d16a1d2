/*
 * Renders each video comment as one styled line, "nickname 回复 replyNickname: text", in an
 * EmojiTextView. The nickname parts are colored through clickable spans. Phone numbers are masked
 * and links formatted by PhoneUtil and UrlUtils before display. A tap builds a REPLY CommentConfig
 * carrying the positions given to the constructor plus the row position, then fires
 * OnItemClickListener with a CommentVideoEvent. A long press opens a CopyDialog. Both gestures act
 * only when the row's CircleMovementMethod reports isPassToTv().
 */
package com.cydabex.luping.mode_shortvideo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.spannable.CircleMovementMethod;
import com.cydabex.luping.mode7_circle.spannable.SpannableClickable;
import com.cydabex.luping.mode7_circle.util.UrlUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_shortvideo.entity.CommentResEntity;
import com.cydabex.luping.mode_shortvideo.event.CommentVideoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论列表适配器
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {

    private Context mContext;
    public List<CommentResEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    /**
     * Color for the nickname spans, read once in the constructor from praise_item.
     */
    private int itemColor;
    /**
     * Color read from praise_item_selector_default and passed as both arguments to every row's
     * CircleMovementMethod.
     */
    private int itemSelectorColor;
    /**
     * Fixed for the adapter's lifetime and copied into every CommentConfig built on tap.
     */
    private int circlePosition;
    /**
     * Also fixed per adapter and copied into CommentConfig.mListPosition on each tap.
     */
    private int mListPosition;
    /**
     * Passed unchanged into every CommentVideoEvent this adapter emits.
     */
    private CommentVideoEvent.FromWhere mFromWhere;


    public VideoCommentAdapter(Context context, List<CommentResEntity> list, int circlePosition, CommentVideoEvent.FromWhere mFromWhere, int mListPosition) {
        this.mYearsList = list;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.circlePosition = circlePosition;
        this.mFromWhere = mFromWhere;
        this.mListPosition = mListPosition;
        itemColor = mContext.getResources().getColor(R.color.praise_item);
        itemSelectorColor = mContext.getResources().getColor(R.color.praise_item_selector_default);


    }


    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void updatalist(List<CommentResEntity> list) {
        this.mYearsList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and reports an insert plus a change starting at notifyStar, with notifyEnd
     * used as the item count in both calls.
     */
    public void updatalist(List<CommentResEntity> list, int notifyStar, int notifyEnd) {
        this.mYearsList = list;
        notifyItemRangeInserted(notifyStar, notifyEnd);
        notifyItemRangeChanged(notifyStar, notifyEnd);
    }

    @Override
    public int getItemCount() {
        if (null == mYearsList) {
            return 0;
        } else {
            return mYearsList.size();
        }
    }

    private CommentResEntity getItem(int position) {
        return mYearsList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private EmojiTextView commentTv;


        public ViewHolder(@NonNull View view) {
            super(view);

            commentTv = view.findViewById(R.id.commentTv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CommentResEntity mCommentResEntity = mYearsList.get(position);

        // A new movement method is created on each bind, so the click and long-click closures
        // below query the instance attached to this row's text view.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        String commentUserString = mCommentResEntity.getUserNickName();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // A blank nickname is left out, but the ": " separator is always appended, so a comment
        // with no names renders as ": text".
        if (StringUtils.isNotBlank(commentUserString)) {
            spannableString.append(setClickableSpan(commentUserString, mCommentResEntity.getUserNo()));
        }
        // A null reply nickname becomes "", so one isEmpty check decides whether the reply part is
        // added. For example, A replying to B gives "A 回复 B: hello"; with no reply target it is
        // "A: hello".
        String replyUserString = "";
        if (null != mCommentResEntity.getCommentsUserNickName()) {
            replyUserString = mCommentResEntity.getCommentsUserNickName();
        }
        if (!TextUtils.isEmpty(replyUserString)) {
            spannableString.append(" 回复 ");
            spannableString.append(setClickableSpan(replyUserString, mCommentResEntity.getCommentsNo()));
        }
        spannableString.append(": ");

        //隐藏手机号 && 格式化链接
        String commentText = PhoneUtil.hideTextPhoneNum(mCommentResEntity.getComments());
        commentText = UrlUtils.formatUrlString(commentText);
        spannableString.append(commentText);
        holder.commentTv.setText(spannableString);

        // The movement method is what routes touches to the clickable spans inside the text.
        holder.commentTv.setMovementMethod(circleMovementMethod);
        holder.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentConfig config = new CommentConfig();
                config.circlePosition = circlePosition;
                config.commentPosition = position;
                config.commentType = CommentConfig.Type.REPLY;
                config.mListPosition = mListPosition;
                // The config is always built, but the event is sent only when isPassToTv() is true
                // and a listener has been set.
                if (circleMovementMethod.isPassToTv() && VideoCommentAdapter.this.onItemClickListener != null) {
                    onItemClickListener.onItemClick(new CommentVideoEvent(mFromWhere, mCommentResEntity, config));
                }
            }
        });
        holder.commentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    new CopyDialog(mContext, mCommentResEntity.getComments()).show();
                    return true;
                }
                // Returning false leaves the long press unhandled when the movement method does
                // not pass it to the view.
                return false;
            }
        });
    }

    @NonNull
    @Override
    public VideoCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_comment, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Wraps the whole string in a SpannableClickable colored with itemColor.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it, such as " 回复 " or ": ", outside the
     * span.
     */
    private SpannableString setClickableSpan(String content, final int no) {
        int end = content.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * item回调
     */
    private MyItemListener mMyItemListener;

    public interface MyItemListener {
        void OnItem(int position);
    }

    //item点击事件
    public void setMyItemListener(MyItemListener mMyItemListener) {
        this.mMyItemListener = mMyItemListener;
    }

    /**
     * Receives the CommentVideoEvent built when a comment row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(CommentVideoEvent mCommentVideoEvent);
    }

    private VideoCommentAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(VideoCommentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
