/*
 * A dialog with a text field and a barrage checkbox. Tapping the confirm button and pressing the
 * keyboard's send action both call send. send passes the trimmed text and the checkbox state to
 * the listener, hides the keyboard, clears the field and dismisses the dialog. The listener is set
 * separately and may be absent, in which case sending only clears the field and closes the dialog.
 */
package com.cydabex.luping.tencent_live.wedget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydabex.luping.R;

/**
 * 直播间的文字输入框：输入文字，可勾选“弹幕”，点“发送”（或键盘上的发送）交给 OnTextSendListener，
 * 然后清空输入、收起键盘并关闭
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private EditText messageTextView;
    private CheckBox mBarrageSwitch;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        mBarrageSwitch = (CheckBox) findViewById(R.id.cb_barrage);
        TextView confirmBtn = (TextView) findViewById(R.id.confrim_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed. Returning false lets other editor actions fall
                // through to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    private void send() {
        // The text is trimmed but not checked for emptiness, so a blank message still reaches the
        // listener as an empty string.
        String msg = messageTextView.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, mBarrageSwitch.isChecked());
        }
        // The keyboard is hidden using the field's window token before dismiss() closes the
        // dialog.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        messageTextView.setText("");
        dismiss();
    }

    /**
     * Returns the same EditText that send reads and clears.
     */
    public EditText getTextView() {
        return messageTextView;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
