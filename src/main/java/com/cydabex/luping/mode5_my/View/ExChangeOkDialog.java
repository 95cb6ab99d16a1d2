/*
 * Shows a full-width, centered, non-cancelable confirmation dialog as soon as it is constructed.
 * The constructor stores the context, casts it to an Activity and calls ShowDialog. ShowDialog
 * builds the window and wires the close image so that tapping it dismisses the dialog and also
 * finishes the host Activity.
 */
package com.cydabex.luping.mode5_my.View;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class ExChangeOkDialog {

    private Context mContext;

    private BaseAlertDialog mAlertDialog;
    private Activity  mActivity;
    private ImageView imgbtn_exchange_close;


    public ExChangeOkDialog(Context pContext){
        this.mContext=pContext;
        // The context must be an Activity, or this cast fails before any dialog is built.
        mActivity=(Activity)mContext;
        ShowDialog();
    }

    /**
     * 显示弹框
     */
    private void ShowDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new BaseAlertDialog(mContext);
        }
        mAlertDialog.show();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // 获取窗口对象及参数对象:
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mAlertDialog.getWindow().getAttributes();
        //  对话框宽度
        p.width = d.getWidth();
        // With cancel turned off, back presses and outside taps are ignored, so the close image is
        // the only way out.
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setAttributes(p);  //设置生效
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_exchange_ok);//设置弹窗内容
        imgbtn_exchange_close=(ImageView)mAlertDialog.findViewById(R.id.imgbtn_exchange_close);
        imgbtn_exchange_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                mActivity.finish();
            }
        });
    }
}
