// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the title bar of the chat and
// conversation screens: a "返回" button on the left, the title, and a "详情" button on the right; each
// button shows once it has a click listener.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private TextView mLeftTitle;
    private TextView mCenterTitle;
    private TextView mRightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

        mLeftTitle = new TextView(context);
        mLeftTitle.setText("返回");
        mLeftTitle.setPadding(pad, pad, pad, pad);
        // Shown once it has something to do.
        mLeftTitle.setVisibility(GONE);
        addView(mLeftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mCenterTitle = new TextView(context);
        mCenterTitle.setGravity(Gravity.CENTER);
        mCenterTitle.setSingleLine(true);
        mCenterTitle.setTextSize(17);
        mCenterTitle.setTextColor(Color.parseColor("#161616"));
        addView(mCenterTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightTitle = new TextView(context);
        mRightTitle.setText("详情");
        mRightTitle.setPadding(pad, pad, pad, pad);
        // Shown once it has something to do.
        mRightTitle.setVisibility(GONE);
        addView(mRightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mCenterTitle.setText(title);
    }

    public TextView getRightTitle() {
        return mRightTitle;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftTitle.setOnClickListener(listener);
        mLeftTitle.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightTitle.setOnClickListener(listener);
        mRightTitle.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
