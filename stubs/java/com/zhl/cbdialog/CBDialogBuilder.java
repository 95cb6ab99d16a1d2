// Stand-in for CBDialog (com.zhl.cbdialog, not served here): a working title / message / two-button
// dialog that reports the tapped button to its listener.
package com.zhl.cbdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the dialog: a title, a message and a row with the cancel button (when shown) and the
 * confirm button. A tap on a button calls onDialogbtnClick with BUTTON_CONFIRM (0) or
 * BUTTON_CANCEL (1), and closes the dialog too when the listener was set with autoDismiss.
 */
public class CBDialogBuilder {

    public static final int BUTTON_CONFIRM = 0;
    public static final int BUTTON_CANCEL = 1;

    /** Dialog animations (setDialogAnimation). */
    public static final int DIALOG_ANIM_NORMAL = 0;
    public static final int DIALOG_ANIM_SLID_BOTTOM = 1;

    public interface onDialogbtnClickListener {
        void onDialogbtnClick(Context context, Dialog dialog, int whichBtn);
    }

    private final Context mContext;
    private boolean mTouchOutSideCancelable = true;
    private boolean mShowCancelButton = false;
    private String mTitle = "";
    private String mMessage = "";
    private String mConfirmText = "确定";
    private String mCancelText = "取消";
    private int mAnimation = DIALOG_ANIM_NORMAL;
    private boolean mAutoDismiss = true;
    private onDialogbtnClickListener mListener;

    public CBDialogBuilder(Context context) {
        mContext = context;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean cancelable) {
        mTouchOutSideCancelable = cancelable;
        return this;
    }

    public CBDialogBuilder showCancelButton(boolean show) {
        mShowCancelButton = show;
        return this;
    }

    public CBDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CBDialogBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    public CBDialogBuilder setConfirmButtonText(String text) {
        mConfirmText = text;
        return this;
    }

    public CBDialogBuilder setCancelButtonText(String text) {
        mCancelText = text;
        return this;
    }

    public CBDialogBuilder setDialogAnimation(int animation) {
        mAnimation = animation;
        return this;
    }

    public CBDialogBuilder setButtonClickListener(boolean autoDismiss, onDialogbtnClickListener listener) {
        mAutoDismiss = autoDismiss;
        mListener = listener;
        return this;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(mContext);
        title.setText(mTitle);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(mContext);
        message.setText(mMessage);
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (mShowCancelButton) {
            buttons.addView(button(dialog, mCancelText, Color.GRAY, BUTTON_CANCEL, pad),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        buttons.addView(button(dialog, mConfirmText, 0xFF057DFF, BUTTON_CONFIRM, pad),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mTouchOutSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mAnimation == DIALOG_ANIM_SLID_BOTTOM) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        return dialog;
    }

    private TextView button(final Dialog dialog, String text, int color, final int which, int pad) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad / 2, 0, pad / 2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDialogbtnClick(mContext, dialog, which);
                }
                if (mAutoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return button;
    }
}
