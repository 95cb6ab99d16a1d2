/*
 * Shows a confirm dialog offering the customer service number from AppConfig.mPhone, but only
 * after AboutDataHolder reports that its data has loaded. Confirming places the call through
 * CallPhoneHolder, guarded against rapid repeat taps; either button closes the dialog.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.content.Context;

import com.cydabex.luping.mode5_my.holder.AboutDataHolder;
import com.cydabex.luping.mode_common.holder.CallPhoneHolder;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;

/**
 * 联系客服
 */
public class ContactServiceHolder {
    private Context mContext;

    public ContactServiceHolder(Context context) {
        this.mContext = context;
        AboutDataHolder mAboutDataHolder = new AboutDataHolder();
        // The dialog is built inside this callback, so nothing appears if the data load never
        // reports success.
        mAboutDataHolder.setGetDataListener(new AboutDataHolder.GetDataListener() {
            @Override
            public void getDataOk() {
                InitView();
            }
        });
    }

    private void InitView() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) return;
        mDialog.setMessage("客服电话：" + AppConfig.mPhone)
                .setImageResId(-1)
                .setTitle("是否需要联系客服")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // A tap that comes too soon after the previous one skips the call but still
                // dismisses the dialog.
                if (ToolUtil.isNotFastClick()) {
                    new CallPhoneHolder(mContext, AppConfig.mPhone);
                }
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }
}
