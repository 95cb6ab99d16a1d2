/*
 * Inflates a tip layout and shows it as a full-width strip at the top of the window, using its own
 * enter and exit animation and ignoring touches outside it.
 */
package com.cydabex.luping.mode_common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cydabex.luping.R;

/**
 * 网络状态变化时在顶部出现的提示框
 */
public class NetStateChangedDialog extends Dialog {

    public NetStateChangedDialog(Context context) {
        super(context, R.style.StyleNetChangedDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_network_state_tip, null);
        initView(contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // The window attributes are edited after setContentView and written back with
        // setAttributes so that the width, gravity and animation take effect.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.StyleNetChangedDialog_Animation;
        getWindow().setAttributes(params);
        // A dim amount of 0 leaves the content behind the strip undarkened.
        getWindow().setDimAmount(0);
    }

    private void initView(View contentView) {


    }

}
