/*
 * Places a phone call to a given number and first asks for the CALL_PHONE permission when it is
 * missing. The constructor stores the context and starts the flow at once. requestPermission
 * either dials directly or shows an explanatory dialog. That dialog's confirm button triggers the
 * system permission request, and only a grant leads on to toCallPhone.
 */
package com.cydabex.luping.mode_common.holder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.zhl.cbdialog.CBDialogBuilder;

public class CallPhoneHolder {

    private Context mContext;
    /**
     * Creating the object is enough to start the call flow; no other method needs to be called
     * afterwards.
     */
    public CallPhoneHolder(Context context, String mPhone){
        mContext=context;
        requestPermission(mPhone);
    }
    public void requestPermission(String mPhone){
        // When the permission is already held, the number is dialled straight away and no dialog
        // appears.
        if(PermissionsUtil.hasPermission(mContext, Manifest.permission.CALL_PHONE)){
            toCallPhone(mPhone);
        }else{
            final CBDialogBuilder builder = new CBDialogBuilder(mContext);
            builder.setTouchOutSideCancelable(false)
                    .showCancelButton(true)
                    .setTitle("温馨提示")
                    .setMessage("您需同意授权路平获取电话权限，方可使用如下功能：\n1.拨打电话")
                    .setConfirmButtonText("确定")
                    .setCancelButtonText("取消")
                    .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                    .setButtonClickListener(true,new CBDialogBuilder.onDialogbtnClickListener() {
                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            // 0: confirm, 1: cancel
                            switch (whichBtn) {
                                case 0:
                                    // The system permission request is started from the confirm
                                    // button. mPhone is captured from the enclosing parameter, so
                                    // the granted callback dials the same number that was passed
                                    // in.
                                    PermissionsUtil.requestPermission(mContext,new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            toCallPhone(mPhone);
                                        }
                                        // A denial is ignored: no call is made and the user sees
                                        // no further message.
                                        @Override
                                        public void permissionDenied(String[] permissions) {

                                        }
                                    }, Manifest.permission.CALL_PHONE);
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create().show();
        }
    }

    private void toCallPhone(String mPhone) {
        // ACTION_CALL dials without the user confirming, which is why the CALL_PHONE check comes
        // first. The number is appended to the tel: scheme as-is, so 12345 becomes tel:12345.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+mPhone));
        mContext.startActivity(intent);
    }

}
