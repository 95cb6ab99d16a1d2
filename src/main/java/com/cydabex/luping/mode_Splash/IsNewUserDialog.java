/*
 * Builds and shows, as soon as it is constructed, a full-width dialog with a transparent
 * background and merge, cover and cancel buttons. The button pressed is reported to the single
 * registered OnClickListener, and then the dialog is dismissed. The context must be an Activity,
 * because the screen width is read from its window manager.
 */
package com.cydabex.luping.mode_Splash;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class IsNewUserDialog {
    // 是不是新用户
    private TextView tvbtn_merge, tvbtn_cover, tvbtn_cansel;

    private Activity mActivity;
    private Context mContext;
    private BaseAlertDialog mBaseAlertDialog;


    public IsNewUserDialog(Context context) {
        mContext = context;
        // The cast throws ClassCastException if a non-Activity context is passed.
        mActivity = (Activity) context;
        InitView();
    }

    private void InitView() {
        if (mBaseAlertDialog == null) {
            mBaseAlertDialog = new BaseAlertDialog(mContext);
        }

        // The dialog is shown before its window is sized and given content, so constructing this
        // object displays it at once.
        mBaseAlertDialog.show();

        Display display = mActivity.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = mBaseAlertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth(); //宽度设置为屏幕
        mBaseAlertDialog.getWindow().setAttributes(p);     //设置生效

        mBaseAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mBaseAlertDialog.getWindow().setContentView(R.layout.dialog_is_new_user);

        tvbtn_merge = (TextView) mBaseAlertDialog.findViewById(R.id.tvbtn_merge);
        tvbtn_cover = (TextView) mBaseAlertDialog.findViewById(R.id.tvbtn_cover);
        tvbtn_cansel = (TextView) mBaseAlertDialog.findViewById(R.id.tvbtn_cansel);

        tvbtn_merge.setOnClickListener(new MyOnClick());
        tvbtn_cover.setOnClickListener(new MyOnClick());
        tvbtn_cansel.setOnClickListener(new MyOnClick());
    }

    /**
     * A single handler class serves all three buttons, telling them apart by view id.
     */
    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // With no listener registered, the click returns before dismiss, so the dialog stays
            // open.
            if (mOnClickListener == null) return;
            switch (v.getId()) {
                case R.id.tvbtn_merge:
                    mOnClickListener.onMerge();
                    break;

                case R.id.tvbtn_cover:
                    mOnClickListener.onCover();

                    break;
                case R.id.tvbtn_cansel:
                    mOnClickListener.onCansel();
                    break;
            }
            // Any of the three buttons closes the dialog after its callback runs.
            mBaseAlertDialog.dismiss();
        }
    }

    public interface OnClickListener {
        void onMerge();

        void onCover();

        void onCansel();
    }

    /**
     * Only one listener is held, and a later setOnClickListener call replaces the earlier one.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
