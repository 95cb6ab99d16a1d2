/*
 * Builds and shows a bottom-anchored, screen-wide choice dialog as soon as it is constructed, then
 * turns taps into integer codes for a listener. Tapping the local option reports 1, the shoot
 * option 2 and the cancel text 3, and each tap then dismisses the dialog. Because the dialog is
 * already visible when the constructor returns, callers attach the listener with
 * setmDialogListener right afterwards; until one is set, taps are ignored and the dialog stays
 * open.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class CameraSelectDialog {
    private Context mContext;
    private Activity mActivity;

    private DialogListener mDialogListener;
    private BaseAlertDialog  mBaseAlertDialog;
    private LinearLayout    layout_camera_local,layout_camera_shot;
    private TextView        tvbtn_cansel_dialog;

    public CameraSelectDialog(Context context){
        mContext = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here,
        // before the dialog is built.
        mActivity = (Activity) context;
        ShowDialog();
    }

    private void ShowDialog(){
        if(mBaseAlertDialog==null){
            mBaseAlertDialog  =  new BaseAlertDialog(mContext);
        }
        // show() runs before the window is adjusted and its content set, so the window exists when
        // its gravity, width, background and layout are applied below.
        mBaseAlertDialog.show();
        mBaseAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d =  mActivity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mBaseAlertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        mBaseAlertDialog.getWindow().setAttributes(p);     //设置生效
        mBaseAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mBaseAlertDialog.getWindow().setContentView(R.layout.dialog_camera_select);
        // These lookups only find views after setContentView above has installed the
        // dialog_camera_select layout.
        layout_camera_local = (LinearLayout) mBaseAlertDialog.findViewById(R.id.layout_camera_local);
        layout_camera_shot = (LinearLayout) mBaseAlertDialog.findViewById(R.id.layout_camera_shot);
        tvbtn_cansel_dialog = (TextView) mBaseAlertDialog.findViewById(R.id.tvbtn_cansel_dialog);

        layout_camera_local.setOnClickListener(new MyOnClick());
        layout_camera_shot.setOnClickListener(new MyOnClick());
        tvbtn_cansel_dialog.setOnClickListener(new MyOnClick());
    }


    public interface DialogListener {
        void setType(int type);
    }

    public void setmDialogListener(DialogListener listener){
        this.mDialogListener = listener;
    }

    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener the dialog is not dismissed either, since every dismiss call sits
            // inside a case below.
            if(mDialogListener==null){return;}
            switch (v.getId()) {
                case R.id.layout_camera_local:
                    mDialogListener.setType(1);
                    mBaseAlertDialog.dismiss();
                    break;
                case R.id.layout_camera_shot:
                    mDialogListener.setType(2);
                    mBaseAlertDialog.dismiss();
                    break;
                case R.id.tvbtn_cansel_dialog:
                    mDialogListener.setType(3);
                    mBaseAlertDialog.dismiss();
                    break;
            }
        }
    }
}
