/*
 * Builds and shows a bottom-anchored share sheet as soon as it is constructed, then reports a
 * granted privacy-policy result to MobSDK. ShowDialog fills the dialog window with the invitation
 * layout and gives each of the five clickable views its own listener. The listener picks the
 * action by view id: it checks whether the needed client app is installed, dismisses the dialog,
 * and passes ShareHolder's share entity to the matching share call, or shows a toast and leaves
 * the dialog open. A type of 2 hides the text-message option.
 */
package com.cydabex.luping.mode4_activities.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.holder.ShareHolder;
import com.cydabex.luping.mode_common.util.CheckAppUitl;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;
import com.mob.MobSDK;
import com.mob.OperationCallback;

public class InvitationDialog {

    private Activity mActivity;
    private Context mContext;
    private BaseAlertDialog ShareAlertDialog;
    private LinearLayout layout_shere_chat;
    private LinearLayout layout_shere_chat_moments;
    private LinearLayout layout_shere_short_message;
    private LinearLayout layout_shere_qq;
    private TextView tvbtn_cansel_share_dialog;
    private int mType;

    /**
     * type = 2 时隐藏短信分享
     * @param mContext
     * @param type
     */
    public InvitationDialog(Context mContext, int type) {
        this.mContext = mContext;
        // This cast throws ClassCastException unless the context is an Activity; the activity is
        // needed for its window manager in ShowDialog.
        this.mActivity = (Activity) mContext;
        this.mType = type;
        // The dialog is shown from the constructor, so creating an instance is enough to display
        // it; there is no separate show method.
        ShowDialog();
        InitPolicy();
    }

    private void ShowDialog() {
        if (ShareAlertDialog == null){
            ShareAlertDialog = new BaseAlertDialog(mContext);
        }
        ShareAlertDialog.show();
        ShareAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = ShareAlertDialog.getWindow().getAttributes();
        // The width comes from the default display in pixels, so the sheet spans the full screen
        // width.
        lp.width = display.getWidth();
        ShareAlertDialog.getWindow().setAttributes(lp);
        // The transparent window background lets only the layout's own drawing show around the
        // sheet.
        ShareAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The findViewById calls below only work after this content view is set, so this order
        // must stay.
        ShareAlertDialog.getWindow().setContentView(R.layout.dialog_invitation);
        layout_shere_chat = ShareAlertDialog.findViewById(R.id.layout_shere_chat);
        layout_shere_chat_moments = ShareAlertDialog.findViewById(R.id.layout_shere_chat_moments);
        layout_shere_short_message = ShareAlertDialog.findViewById(R.id.layout_shere_short_message);
        layout_shere_qq = ShareAlertDialog.findViewById(R.id.layout_shere_qq);
        tvbtn_cansel_share_dialog = ShareAlertDialog.findViewById(R.id.tvbtn_cansel_share_dialog);
        // The hidden view still gets a listener below, but a GONE view cannot be clicked.
        if (mType ==2){
            layout_shere_short_message.setVisibility(View.GONE);
        }
        layout_shere_chat.setOnClickListener(new MyOnClick());
        layout_shere_chat_moments.setOnClickListener(new MyOnClick());
        layout_shere_short_message.setOnClickListener(new MyOnClick());
        layout_shere_qq.setOnClickListener(new MyOnClick());
        tvbtn_cansel_share_dialog.setOnClickListener(new MyOnClick());
    }

    private class MyOnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layout_shere_chat:
                    // If the check fails, the dialog stays open so the user can pick another
                    // option after the toast.
                    if (CheckAppUitl.isWeixinAvilible(mContext)){
                        ShareAlertDialog.dismiss();
                        // The dialog is dismissed on the UI thread first; the share call then runs
                        // on a new background thread.
                        new Thread(){
                            public void run() {
                                ShareHolder.shareWeb(mContext, ShareHolder.getShareEntity(), 1);
                            }
                        }.start();
                    }else {
                        ToastUtil.toastShort("请先安装微信");
                    }
                    break;
                case R.id.layout_shere_chat_moments:
                    if (CheckAppUitl.isWeixinAvilible(mContext)){
                        ShareAlertDialog.dismiss();
                        new Thread(){
                            public void run() {
                                // The two chat options differ only in this last argument: 1 for
                                // layout_shere_chat and 2 here.
                                ShareHolder.shareWeb(mContext, ShareHolder.getShareEntity(), 2);
                            }
                        }.start();
                    }else {
                        ToastUtil.toastShort("请先安装微信");
                    }
                    break;
                case R.id.layout_shere_short_message:
                    ShareAlertDialog.dismiss();
                    // Unlike the other share options, this one has no install check and runs on
                    // the calling UI thread.
                    ShareHolder.ShortMessageShare(ShareHolder.getShareEntity());
                    break;
                case R.id.layout_shere_qq:
                    if (CheckAppUitl.isQQClientAvailable(mContext)){
                        ShareAlertDialog.dismiss();
                        ShareHolder.InvitationQQShare(ShareHolder.getShareEntity());
                    }else {
                        ToastUtil.toastShort("请先安装QQ");
                    }
                    break;
                case R.id.tvbtn_cansel_share_dialog:
                    ShareAlertDialog.dismiss();
                    break;

            }
        }
    }

    /**
     * Submits a granted (true) result each time a dialog is built; the callback only logs success
     * or failure and does not affect the dialog.
     */
    private void InitPolicy(){
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            public void onComplete(Void t) {
                Log.e("sharesdk隐私授权","隐私协议授权结果提交：成功");
            }
            public void onFailure(Throwable t) {
                Log.e("sharesdk隐私授权","隐私协议授权结果提交：失败");

            }
        });
    }
}
