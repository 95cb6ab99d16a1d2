/*
 * Holds the dialog's texts and options in fields that the chainable setters fill, and refreshView
 * copies them into the views. The views are looked up in onCreate, which the platform runs on the
 * first show. refreshView runs there and again after every show, so setters called between shows
 * take effect on the next show.
 */
package com.cydabex.luping.mode_common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydabex.luping.R;

/**
 * 通用提示框：标题、图片、内容和底部按钮。setSingle(true) 时只显示确定按钮，
 * setImageResId(-1) 时不显示图片。按钮点击交给 OnClickBottomListener，由调用方决定是否关闭。
 */
public class CommonDialog extends Dialog {

    private ImageView imageIv;
    private TextView titleTv;
    private TextView messageTv;
    private Button negtiveBn, positiveBn;
    //按钮之间的分割线
    private View columnLineView;

    private String message;
    private String title;
    private String positive, negtive;
    private int imageResId = -1;
    private boolean isSingle = false;

    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Taps outside the dialog are ignored, but the back key still cancels it, because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
        // initView must run first. refreshView and initEvent use the view fields, which stay null
        // until initView has run.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty message leaves whatever text the message view already has, from the layout or
        // from an earlier show.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        // Empty labels fall back to the default confirm and cancel texts.
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        negtiveBn.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        if (imageResId != -1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            columnLineView.setVisibility(View.VISIBLE);
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() triggers onCreate on the first call, so the views exist before this
        // refresh. Calling refreshView before it would hit null fields.
        refreshView();
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        imageIv = findViewById(R.id.image);
        columnLineView = findViewById(R.id.column_line);
    }

    /**
     * The setters only store values and return this for chaining. None of them updates the views
     * until the next show.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮
         */
        void onPositiveClick();

        /**
         * 点击取消按钮
         */
        void onNegtiveClick();
    }
}
