/*
 * Shows a post's comments as a vertical stack, rebuilding one inflated row per comment each time
 * setDatas is called. Each row reads as the commenter's name, an optional " 回复 " and the
 * replied-to name, a colon, then the comment text with phone numbers passed through PhoneUtil and
 * links completed by UrlUtils. Tapping a row posts a REPLY CommentEvent on EventBus carrying the
 * post and row positions given to setDatas. A long press opens a copy dialog instead. Name and
 * highlight colours come from the view's styled attributes.
 */
package com.cydabex.luping.mode7_circle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiTextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;
import com.cydabex.luping.mode7_circle.eventbus.CommentEvent;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.spannable.CircleMovementMethod;
import com.cydabex.luping.mode7_circle.spannable.SpannableClickable;
import com.cydabex.luping.mode7_circle.util.UrlUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentListView extends LinearLayout {
    private List<WorkerCircleEntity.CommentsListBean> mDatas;
    private LayoutInflater layoutInflater;
    private int itemColor;
    private int itemSelectorColor;
    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * These positions and the source are copied into every CommentConfig and CommentEvent a row
     * posts, so setDatas must run before any tap.
     */
    private int circlePosition;
    private int mListPosition;
    private CommentEvent.FromWhere mFromWhere;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * A null list becomes empty, leaving the view with no rows; circleData is the post's index in
     * the data list. The context is kept for the copy dialog.
     */
    public void setDatas(Context context, List<WorkerCircleEntity.CommentsListBean>datas,int circleData,
                         CommentEvent.FromWhere type,int mListPosition) {
        if(datas == null){
            datas = new ArrayList<>();
        }
        this.mContext = context;
        this.mDatas = datas;
        this.circlePosition = circleData;
        this.mFromWhere = type;
        this.mListPosition = mListPosition;

        notifyDataSetChanged();
    }

    public List<WorkerCircleEntity.CommentsListBean> getDatas() {
        return mDatas;
    }

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Index 0 is the name colour and index 1 the pressed highlight, each falling back to the app
     * default; the one-argument constructor skips this, so both colours stay 0.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0,
                    getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1,
                    getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Nothing is reused: every call drops all children and inflates a fresh full-width row per
     * comment, added at index i so rows follow list order.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view != null) {
                addView(view, i, layoutParams);
            } else {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
        }
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View convertView = layoutInflater.inflate(R.layout.item_comment, null, false);
        EmojiTextView commentTv = convertView.findViewById(R.id.commentTv);
        // Each row gets its own movement method, so the touch state later read by isPassToTv
        // belongs to this row only.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        WorkerCircleEntity.CommentsListBean bean = mDatas.get(position);
        String circleName = bean.getUserNickName();
        // A null reply target becomes empty, which the check below treats as a plain comment on
        // the post.
        String replyName = bean.getCommentsUserNickName()!=null?bean.getCommentsUserNickName():"";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //评论人

        if (StringUtils.isNotBlank(circleName)) {
            builder.append(setClickableSpan(circleName, bean.getUserNo()));
        }
        //被回复人
        if (!TextUtils.isEmpty(replyName)) {
            builder.append(" 回复 ");
            builder.append(setClickableSpan(replyName, bean.getCommentsNo()));
        }
        builder.append(": ");
        // Phone numbers are hidden before links are completed, so the link formatter sees the
        // already-changed text.
        builder.append(UrlUtils.formatUrlString(PhoneUtil.hideTextPhoneNum(bean.getComments())));

        commentTv.setText(builder);
        commentTv.setMovementMethod(circleMovementMethod);

        // position is fixed when the row is built; it stays in step with mDatas because every data
        // change rebuilds all rows.
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentConfig config = new CommentConfig();
                config.circlePosition = circlePosition;
                config.commentPosition = position;
                config.commentType = CommentConfig.Type.REPLY;
                config.mListPosition = mListPosition;
                WorkerCircleEntity.CommentsListBean commentsBean = mDatas.get(position);
                EventBus.getDefault().post(new CommentEvent(mFromWhere,commentsBean,config));
            }
        });
        // The dialog gets the raw comment text, not the formatted line; when isPassToTv is false
        // the press is left unhandled.
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    WorkerCircleEntity.CommentsListBean commentsBean = mDatas.get(position);
                    CopyDialog copyDialog = new CopyDialog(mContext, commentsBean.getComments());
                    copyDialog.show();
                    return true;
                } else {
                    return false;
                }
            }
        });

        return convertView;
    }

    /**
     * The span covers the whole name and is drawn in itemColor; its onClick does nothing.
     */
    private SpannableString setClickableSpan(final String str, int circleId) {
        SpannableString spanableInfo = new SpannableString(str);
        int start = 0;
        int end = start + str.length();
        spanableInfo.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
