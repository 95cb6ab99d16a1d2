/*
 * The constructor builds the dialog's views once and fills them from the arguments. Both buttons
 * share one listener that closes the dialog and then forwards the click. The forwarded listener is
 * read at click time, so it can be set after construction through the chainable setters.
 */
package com.cydabex.luping.mode_common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cydabex.luping.R;

/**
 * 用户协议与隐私政策弹窗：标题、可点击链接的正文、可选的补充说明和两个按钮（tv_dialog_ok / tv_dialog_no）。
 * 点击任一按钮后弹窗关闭，再把点击交给 setOnClickListener 设置的监听，由监听按按钮 id 区分。
 * 弹窗不能通过返回键或点击外部关闭。
 */
public class AgreementDialog extends Dialog {

    private final TextView tv_dialog_title;
    private final TextView tv_dialog_content;
    private final TextView tv_dialog_tips;
    private final TextView tv_dialog_ok;
    private final TextView tv_dialog_no;
    private View.OnClickListener mOnClickListener;

    /**
     * @param content 正文，其中的 ClickableSpan 可点击
     * @param tips    正文下方的补充说明，为 null 时不显示
     * @param title   标题
     */
    public AgreementDialog(Context context, CharSequence content, CharSequence tips, String title) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_content = findViewById(R.id.tv_dialog_content);
        tv_dialog_tips = findViewById(R.id.tv_dialog_tips);
        tv_dialog_ok = findViewById(R.id.tv_dialog_ok);
        tv_dialog_no = findViewById(R.id.tv_dialog_no);

        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);
        // LinkMovementMethod is what delivers taps to the ClickableSpans in the text. Without it,
        // links are drawn but do nothing.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box the platform draws behind a tapped link.
        tv_dialog_content.setHighlightColor(context.getResources().getColor(R.color.transparent));
        // TextUtils.isEmpty hides the tips for an empty string as well as for null.
        if (TextUtils.isEmpty(tips)) {
            tv_dialog_tips.setVisibility(View.GONE);
        } else {
            tv_dialog_tips.setText(tips);
            tv_dialog_tips.setMovementMethod(LinkMovementMethod.getInstance());
            tv_dialog_tips.setVisibility(View.VISIBLE);
        }

        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the forwarded listener runs.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        };
        tv_dialog_ok.setOnClickListener(buttonListener);
        tv_dialog_no.setOnClickListener(buttonListener);
    }

    /**
     * 设置两个按钮的文字
     */
    public AgreementDialog setBtName(String okName, String noName) {
        tv_dialog_ok.setText(okName);
        tv_dialog_no.setText(noName);
        return this;
    }

    public AgreementDialog setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }
}
