/*
 * Runs an image-moderation check for a URL and reacts to the verdict on the thread that owns its
 * Handler. The constructor passes the URL to QiniuCensorHolder. That holder delivers its result
 * through onOk, where it is wrapped in a Message and posted to mHandler. The handler maps the
 * suggestion to a code for the optional CensorListener and shows a warning dialog for rejected
 * images.
 */
package com.cydabex.luping.mode_common.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cydabex.luping.mode_common.entity.QiniuCensorEntity;
import com.cydabex.luping.mode_common.view.CommonDialog;

public class CensorDialogHolder {

    private Context mContext;
    private CensorListener mCensorListener;

    /**
     * Receives 1 when the image passed and 2 when it was blocked or sent for review. No code is
     * sent for any other suggestion value.
     */
    public interface CensorListener{
        void onCensor(int code);
    }

    public void setCensorListener(CensorListener censorListener) {
        mCensorListener = censorListener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this holder, so the
     * listener and the dialog run there rather than on the network callback thread.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QiniuCensorEntity qiniuCensorEntity=(QiniuCensorEntity)msg.obj;
            String Suggestion=qiniuCensorEntity.getResult().getSuggestion();
            // Both block and review count as rejection: the listener receives 2 first, and then
            // the dialog appears.
            if(Suggestion.equals("block")||Suggestion.equals("review")){
                if(mCensorListener!=null){
                    mCensorListener.onCensor(2);
                }
                showDialog();
            } else if (Suggestion.equals("pass")) {
                if(mCensorListener!=null){
                    mCensorListener.onCensor(1);
                }
            }
        }
    };
    public CensorDialogHolder(Context context, String mUrl){
        mContext=context;
        ToCenSor(mUrl);
    }

    private void ToCenSor(String mUrl) {
        QiniuCensorHolder qchoder = new QiniuCensorHolder();
        qchoder.Submit(mUrl);
        qchoder.setCensorListener(new QiniuCensorHolder.CensorListener() {
            @Override
            public void onOk(QiniuCensorEntity qiniuCensorEntity) {
                // The result travels as a Message because onOk is called from OkHttp's background
                // thread; mHandler moves it onto the holder's own thread.
                Message message = new Message();
                message.obj = qiniuCensorEntity;
                mHandler.sendMessage(message);
            }
        });
    }
    /**
     * Builds a new two-button CommonDialog on each call; both buttons only close it, so choosing
     * another image is left to the user.
     */
    public void showDialog(){
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) return;
        mDialog.setMessage("图片涉嫌违规，请您换一张重新上传！")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();
    }

}
