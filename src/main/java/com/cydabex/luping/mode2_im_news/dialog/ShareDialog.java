/*
 * Shows a bottom-anchored, full-width share sheet for one activity and turns the user's tap into a
 * WeChat friend, WeChat Moments or QQ share. The constructor builds and shows the dialog at once,
 * then submits the ShareSDK privacy-consent result. All four tap targets dispatch through one
 * listener class by view id. Each share builds its payload with getShareEntity at tap time, so the
 * link carries the current user's invite code and a fresh timestamp. WeChat shares run on a new
 * thread because ShareHolder.shareWeb opens a network stream, which Android forbids on the main
 * thread; the QQ share runs on the UI thread.
 */
package com.cydabex.luping.mode2_im_news.dialog;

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
import com.cydabex.luping.mode2_im_news.entity.ShareEntity;
import com.cydabex.luping.mode2_im_news.holder.ShareHolder;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.CheckAppUitl;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;
import com.mob.MobSDK;
import com.mob.OperationCallback;

public class ShareDialog {

    private Context mContext;
    private Activity mActivity;
    private ActivitiesEntity mActivitiesEntity;

    /**
     * Created in ShowDialog and dismissed by the cancel button and by every share branch whose
     * target app is installed.
     */
    private BaseAlertDialog ShareAlertDialog;

    private LinearLayout layout_shere_chat;
    private LinearLayout layout_shere_chat_moments;
    private LinearLayout layout_shere_qq;

    private TextView tvbtn_cansel_share_dialog;

    public ShareDialog(Context mContext, ActivitiesEntity mActivitiesEntity) {
        this.mContext = mContext;
        // The cast needs the passed Context to be an Activity; any other Context throws
        // ClassCastException here, before the dialog is built.
        this.mActivity = (Activity) mContext;
        this.mActivitiesEntity = mActivitiesEntity;
        ShowDialog();
        InitPolicy();
    }

    private void ShowDialog() {

        if (ShareAlertDialog == null) {
            ShareAlertDialog = new BaseAlertDialog(mContext);
        }
        // Window attributes and the content view are applied after show(), and the findViewById
        // calls below only find views once setContentView has run.
        ShareAlertDialog.show();
        //让dialog显示在底部

        ShareAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        // dialog 宽度充满全屏
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = ShareAlertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Uses the default display's pixel width, so on a 1080 px wide screen the dialog becomes
        // 1080 px wide.
        p.width = display.getWidth();
        ShareAlertDialog.getWindow().setAttributes(p);
        //设置透明背景
        ShareAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ShareAlertDialog.getWindow().setContentView(R.layout.dialog_share);

        layout_shere_chat = ShareAlertDialog.findViewById(R.id.layout_shere_chat);
        layout_shere_chat_moments = ShareAlertDialog.findViewById(R.id.layout_shere_chat_moments);
        layout_shere_qq = ShareAlertDialog.findViewById(R.id.layout_shere_qq);
        tvbtn_cansel_share_dialog = ShareAlertDialog.findViewById(R.id.tvbtn_cansel_share_dialog);

        // Each view gets its own MyOnClick instance, but they all behave alike because onClick
        // switches on the tapped view's id.
        layout_shere_chat.setOnClickListener(new MyOnClick());
        layout_shere_chat_moments.setOnClickListener(new MyOnClick());
        layout_shere_qq.setOnClickListener(new MyOnClick());
        tvbtn_cansel_share_dialog.setOnClickListener(new MyOnClick());
    }


    /**
     * The title comes from the activity name, the subtitle from its remark, and the image from the
     * cover key prefixed with the public storage URL. The link base is WEB_URL when BASE_URL
     * contains COMPARE_URL and TEST_WEB_URL otherwise. For invite code AB12 and time 123 the link
     * ends in "Activity/Download?code=AB12&v=123". This repeats ShareHolder.getShareEntity's link
     * rules, so a change to one needs the same change in the other.
     */
    public static ShareEntity getShareEntity(ActivitiesEntity mActivitiesEntity) {

        ShareEntity mShareEntity = new ShareEntity();

        mShareEntity.setName(mActivitiesEntity.getActivityName());
        mShareEntity.setSubName(mActivitiesEntity.getRemark());
        mShareEntity.setImgUrl(URLConstant.QINIU_PUBLIC_URL + mActivitiesEntity.getActivityCover());

        // The result is dereferenced below without a check, so user info must already be stored
        // before a share is tapped.
        UserInfoEntity mUserInfoEntity = MultipartPreferUtil.getUserInfo();

        StringBuffer mStringBufferUrl = new StringBuffer();

        //域名
        if (URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)) {
            mStringBufferUrl.append(URLConstant.WEB_URL);
        } else {
            mStringBufferUrl.append(URLConstant.TEST_WEB_URL);
        }
        //域名+路径和参数
        mStringBufferUrl.append("Activity/Download").append("?code=")
                //邀请码
                .append(mUserInfoEntity.getInviteCode())
                .append("&v=")
                .append(System.currentTimeMillis());

        mShareEntity.setLinkUrl(mStringBufferUrl.toString());

        return mShareEntity;
    }

    /**
     * Always reports consent as granted; success or failure is only logged, and the dialog does
     * not wait for it.
     */
    private void InitPolicy() {
        //提交shareSdk隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                Log.e("sharesdk隐私授权", "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("sharesdk隐私授权", "隐私协议授权结果提交：失败");
            }
        });

    }

    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvbtn_cansel_share_dialog:
                    ShareAlertDialog.dismiss();
                    break;
                case R.id.layout_shere_chat:
                    //判断微信是否安装
                    if (CheckAppUitl.isWeixinAvilible(mContext)) {
                        ShareAlertDialog.dismiss();
                        // A plain thread runs the WeChat share off the UI thread. Type 1 selects
                        // the chat-session scene in shareWeb.
                        new Thread() {
                            @Override
                            public void run() {
                                //微信好友分享
                                ShareHolder.shareWeb(mContext, getShareEntity(mActivitiesEntity), 1);
                            }


                        }.start();
                    } else {
                        ToastUtil.toastShort("请先安装微信");
                    }
                    break;
                case R.id.layout_shere_chat_moments:
                    if (CheckAppUitl.isWeixinAvilible(mContext)) {
                        ShareAlertDialog.dismiss();

                        // Type 2 falls into shareWeb's non-1 branch, which selects the Moments
                        // timeline scene.
                        new Thread() {
                            @Override
                            public void run() {
                                //微信朋友圈分享
                                ShareHolder.shareWeb(mContext, getShareEntity(mActivitiesEntity), 2);
                            }

                        }.start();
                    } else {
                        ToastUtil.toastShort("请先安装微信");
                    }
                    break;

                case R.id.layout_shere_qq:
                    if (CheckAppUitl.isQQClientAvailable(mContext)) {
                        ShareAlertDialog.dismiss();
                        // Runs on the UI thread through ShareSDK's QQ platform, and uses a link on
                        // the title rather than a page URL.
                        ShareHolder.InvitationQQShare(getShareEntity(mActivitiesEntity));
                    } else {
                        ToastUtil.toastShort("请先安装QQ");
                    }
                    break;
            }
        }
    }
}
