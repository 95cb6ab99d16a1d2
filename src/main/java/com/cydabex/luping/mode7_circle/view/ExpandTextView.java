/*
 * Expandable text block: a vertical layout holding a body TextView and a toggle TextView beneath
 * it. applyExpand caps the body's lines from isExpand and shows the toggle only when the laid-out
 * text has more than showLines lines. setText runs applyExpand at once and again after layout
 * through post, because before layout getLayout() is null and the count reads as 0. A tap on the
 * toggle flips the state and then reports it. A long press on the body goes to Copy. A plain tap
 * on the body is passed to the nearest view, starting with this one, that has a click listener.
 */
package com.cydabex.luping.mode7_circle.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的文字：超过 MAX_LINES 行时只显示前几行，下面出现“全文”，点一下展开并变成“收起”。
 * 展开状态通过 ExpandStatusListener.statusChange 交给调用者保存（列表复用时再 setExpand 回来），
 * 长按文字回调 ExpandStatusListener.Copy（复制）。
 */
public class ExpandTextView extends LinearLayout {
    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    /**
     * Starts at MAX_LINES and is the limit both for collapsing and for deciding whether the toggle
     * is shown; no code here changes it.
     */
    private int showLines = MAX_LINES;
    /**
     * Defaults to false, so a fresh view shows collapsed text until setExpand(true) is called.
     */
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(getContext());
        contentText.setTextColor(Color.parseColor("#333333"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        textPlus = new TextView(getContext());
        textPlus.setTextColor(Color.parseColor("#0097EB"));
        textPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textPlus.setText("全文");
        textPlus.setVisibility(View.GONE);
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener is called, so statusChange receives the
                // new value.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });

        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the method returns false, leaving the long press unconsumed, so
                // the press can still end as a normal click.
                if (expandStatusListener != null) {
                    expandStatusListener.Copy();
                    return true;
                }
                return false;
            }
        });
        // 文字可长按，会接住点击；点文字时交给本控件或外层第一个设置了点击的控件（如整条动态，进入详情）
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search begins with this view itself, so a click listener set on
                // ExpandTextView wins over any parent's. It climbs while the parent is a View and
                // stops at null. If no view on the way has a listener, the tap is dropped.
                View target = ExpandTextView.this;
                while (target != null && !target.hasOnClickListeners()) {
                    target = target.getParent() instanceof View ? (View) target.getParent() : null;
                }
                if (target != null) {
                    target.performClick();
                }
            }
        });
    }

    public void setText(final CharSequence content) {
        contentText.setText(content);
        // This first pass applies the line cap straight away. The toggle may stay hidden here
        // because the layout is not built yet.
        applyExpand();
        // 行数要等排版后才知道，决定是否显示“全文”
        contentText.post(new Runnable() {
            @Override
            public void run() {
                applyExpand();
            }
        });
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        applyExpand();
    }

    private void applyExpand() {
        // Empty text never shows the toggle, and it resets the cap to showLines whatever isExpand
        // holds.
        if (TextUtils.isEmpty(contentText.getText())) {
            textPlus.setVisibility(View.GONE);
            contentText.setMaxLines(showLines);
            return;
        }
        if (isExpand) {
            // Integer.MAX_VALUE removes the cap, so all lines show.
            contentText.setMaxLines(Integer.MAX_VALUE);
            textPlus.setText("收起");
        } else {
            contentText.setMaxLines(showLines);
            textPlus.setText("全文");
        }
        // 没有设置省略时，排版结果里是全部的行，用它判断是否超出
        int lineCount = contentText.getLayout() != null ? contentText.getLayout().getLineCount() : 0;
        // With showLines 6, text laying out to 8 lines shows the toggle, while exactly 6 lines
        // hides it.
        textPlus.setVisibility(lineCount > showLines ? View.VISIBLE : View.GONE);
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    /**
     * statusChange is called only after a toggle tap, with the new state. Copy is called on a long
     * press of the body.
     */
    public interface ExpandStatusListener {

        void statusChange(boolean isExpand);

        void Copy();
    }
}
