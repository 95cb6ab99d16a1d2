/*
 * Shows a full-width, centered rules dialog from the dialog_record_rule layout as soon as it is
 * constructed. Closing it only dismisses the dialog and leaves the host Activity running.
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

public class RecordsRuleDialog  {

    private Context mContext;

    private BaseAlertDialog mAlertDialog;
    private Activity  mActivity;
    private ImageView imgbtn_exchange_close;


    public RecordsRuleDialog(Context pContext){
        this.mContext=pContext;
        // The context must be an Activity, because the display size is read through its window
        // manager.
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
        // The content is set after show(), and the findViewById call below depends on this content
        // being set first.
        mAlertDialog.getWindow().setContentView(R.layout.dialog_record_rule);//设置弹窗内容
        imgbtn_exchange_close=(ImageView)mAlertDialog.findViewById(R.id.imgbtn_exchange_close);
        imgbtn_exchange_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }
}
