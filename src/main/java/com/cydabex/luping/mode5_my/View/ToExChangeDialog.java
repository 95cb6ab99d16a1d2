/*
 * Shows a full-width, centered, non-cancelable prompt from the dialog_to_exchange layout as soon
 * as it is constructed. Its two tappable images share one click listener class. The exchange image
 * opens PersonalPointsActivity with points_type set to 1 and dismisses the dialog, while the close
 * image only dismisses it. Neither path finishes the host Activity.
 */
package com.cydabex.luping.mode5_my.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.PersonalPointsActivity;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class ToExChangeDialog {

    private Context mContext;
    private BaseAlertDialog mAlertDialog;
    private Activity mActivity;
    private ImageView img_to_change;
    private ImageView imgbtn_exchange_close;

    public ToExChangeDialog(Context pContext) {

        this.mContext = pContext;
        // The cast sits outside the try block, so a context that is not an Activity still throws
        // from the constructor.
        mActivity = (Activity) mContext;

        // Any failure while building the dialog, such as a view id missing from the layout, is
        // swallowed here. The caller is then left with an object whose dialog may be only partly
        // set up or not shown at all.
        try {
            ShowDialog();
        } catch (Throwable thr) {
            // 弹框显示失败时忽略
        }

    }

    /**
     * 显示弹框
     */
    private void ShowDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new BaseAlertDialog(mContext);
        }
        // Here cancel is disabled before show(), so the dialog can never be dismissed by back or
        // an outside tap. Only the two images close it.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // 获取窗口对象及参数对象:
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mAlertDialog.getWindow().getAttributes();
        //  对话框宽度
        p.width = d.getWidth();
        mAlertDialog.getWindow().setAttributes(p);  //设置生效
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_to_exchange);//设置弹窗内容

        img_to_change = (ImageView) mAlertDialog.findViewById(R.id.img_to_change);
        img_to_change.setOnClickListener(new MyOnClick());
        imgbtn_exchange_close = (ImageView) mAlertDialog.findViewById(R.id.imgbtn_exchange_close);
        imgbtn_exchange_close.setOnClickListener(new MyOnClick());
    }

    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View pView) {

            // Dispatch works by view id, so one listener class serves both images. Any other id
            // matches no case and does nothing.
            switch (pView.getId()) {

                case R.id.img_to_change:

                    Intent mIntentPoint=new Intent(mContext, PersonalPointsActivity.class);
                    mIntentPoint.putExtra("points_type",1);
                    mContext.startActivity(mIntentPoint);
                    mAlertDialog.dismiss();
                    break;

                case R.id.imgbtn_exchange_close:
                    mAlertDialog.dismiss();
                    break;
            }

        }
    }
}
