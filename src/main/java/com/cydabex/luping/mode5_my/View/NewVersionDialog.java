/*
 * Shows a full-width, centered, non-cancelable dialog from the dialog_new_version layout as soon
 * as it is constructed. It keeps the download URL passed in by the caller. Its single button
 * dismisses the dialog, hands that URL to whatever app handles ACTION_VIEW for it, and then
 * finishes the host Activity.
 */
package com.cydabex.luping.mode5_my.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class NewVersionDialog {

    private Context mContext;
    private String downUrl;

    private BaseAlertDialog mAlertDialog;
    private Activity  mActivity;
    /**
     * In dialog_new_version, the view with id imgbtn_exchange_close must be a TextView for the
     * cast during setup to succeed.
     */
    private TextView imgbtn_exchange_close;


    public NewVersionDialog(Context pContext,String pdownUrl){
        this.mContext=pContext;
        this.downUrl=pdownUrl;
        // The context must be an Activity, since the code uses it to read the display size, start
        // the view intent and finish.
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
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setAttributes(p);  //设置生效
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_new_version);//设置弹窗内容
        imgbtn_exchange_close=(TextView) mAlertDialog.findViewById(R.id.imgbtn_exchange_close);
        imgbtn_exchange_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                //跳转浏览器 下载最新版本,

                Uri uri=Uri.parse(downUrl);
                // The system resolves ACTION_VIEW for the parsed URI to an installed app. The new
                // Activity is started before this one finishes.
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                mActivity.startActivity(intent);
                mActivity.finish();

            }
        });
    }
}
