/*
 * Shows a centred dialog, styled with R.style.copy_dialog, in which tapping the copyTv text view
 * puts the string given at construction onto the clipboard and then closes the dialog. onCreate
 * inflates the layout first and only then sizes the window and wires the click listener, so the
 * copyTv lookup runs against the inflated layout.
 */
package com.cydabex.luping.mode7_circle.holder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.util.StringUtils;

public class CopyDialog extends Dialog implements android.view.View.OnClickListener {

    private Context mContext;
    private String mCopy;

    public CopyDialog(Context context, String str) {
        super(context, R.style.copy_dialog);
        this.mContext = context;
        this.mCopy = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy);

        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window dialogWindow = getWindow();
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 65% of the display width; a 1080-pixel display gives (int)(1080 * 0.65) = 702
        // pixels.
        layoutParams.width = (int) (display.getWidth() * 0.65);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(layoutParams);
    }

    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
    }


    /**
     * Suppresses the deprecation warning raised by the android.text ClipboardManager used below.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyTv:
                // A blank string is not copied, but the dialog still dismisses either way.
                if (StringUtils.isNotBlank(mCopy)) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mCopy);
                }
                dismiss();
                break;
        }
    }

}
