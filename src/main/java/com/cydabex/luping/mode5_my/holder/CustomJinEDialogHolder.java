/*
 * Shows, as soon as it is constructed, a dialog where the user types a whole amount and sees it
 * converted to gold coins at the rate given by a VirtualGoodsResEntity. A text watcher keeps
 * mValue in step with the input. The OK button passes that value to the registered DialogListener
 * only when it lies between 6 and 10000, and cancel reports to the listener and closes. Since the
 * dialog opens in the constructor, setDialogListener must be called before the user taps; with no
 * listener, OK does nothing and cancel just closes.
 */
package com.cydabex.luping.mode5_my.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;

public class CustomJinEDialogHolder {

    private Context mContext;
    private Activity mActivity;
    private Dialog dialog;
    private DialogListener mDialogListener;
    private EditText edt_input_jin_e;
    private TextView tv_jin_e_value;
    private TextView tvbtn_ok;
    private TextView tvbtn_cansel;
    private VirtualGoodsResEntity mAutoGoodsRes;

    /**
     * Last amount parsed from the input; 0 while the field is empty.
     */
    private int mValue = 0;

    public CustomJinEDialogHolder(Context mContext, VirtualGoodsResEntity mAutoGoodsRes) {
        this.mContext = mContext;
        // The context passed in must really be an Activity, or this cast throws
        // ClassCastException.
        mActivity = (Activity) mContext;
        this.mAutoGoodsRes = mAutoGoodsRes;
        ShowDialog();

    }

    private void ShowDialog() {
        dialog = new Dialog(mActivity, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_custom_jin_e);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window is first set to fill the screen and then resized below to full width and 80%
        // of the screen height; on a 1920-pixel-tall display that gives 1536 pixels.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效

        // Closing by an outside tap or the back key does not call the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        edt_input_jin_e = (EditText) dialog.findViewById(R.id.edt_input_jin_e);
        tv_jin_e_value = (TextView) dialog.findViewById(R.id.tv_jin_e_value);
        tvbtn_ok = (TextView) dialog.findViewById(R.id.tvbtn_ok);
        tvbtn_cansel = (TextView) dialog.findViewById(R.id.tvbtn_cansel);

        tvbtn_ok.setOnClickListener(new MyOnClick());
        tvbtn_cansel.setOnClickListener(new MyOnClick());
        edt_input_jin_e.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text_in = edt_input_jin_e.getText().toString();
                // matches() must cover the whole string, so only a lone "0" is cleared; "05" or
                // "10" are kept.
                if (text_in.matches("^0")) {
                    edt_input_jin_e.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text=s.toString();
                if (StringUtils.isNotBlank(text)) {
                    int money=Integer.parseInt(text);
                    // Integer math runs left to right: the amount is multiplied by 100, divided by
                    // rmbPrice, and then multiplied by goldPrice, so the division truncates first.
                    // For example, 6 with rmbPrice 600 and goldPrice 100 gives 600 / 600 * 100 =
                    // 100 coins.
                    int jin_e = money*100 / mAutoGoodsRes.getRmbPrice()*mAutoGoodsRes.getGoldPrice();
                    tv_jin_e_value.setText(jin_e + "个金币");
                    // mValue changes only after a successful parse, so OK checks the most recent
                    // amount shown.
                    mValue=money;
                } else {
                    mValue=0;
                    tv_jin_e_value.setText("=0个金币");
                }
            }
        });

    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    public interface DialogListener {
        void OnItemClick(int value);

        void OncancelClick();
    }

    /**
     * One listener class serves both buttons and tells them apart by view id.
     */
    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvbtn_ok) {
                if (mDialogListener != null) {
                    // Bounds are inclusive: 6 and 10000 pass, while 5 or 10001 show the toast and
                    // keep the dialog open.
                    if(mValue>=6&&mValue<=10000){
                        mDialogListener.OnItemClick(mValue);
                        dialog.dismiss();
                    }else {
                        ToastUtil.toastShort("请输入6-10000元之间金额");
                    }
                }
            } else if (id == R.id.tvbtn_cansel) {
                if (mDialogListener != null) {
                    mDialogListener.OncancelClick();
                }
                // Cancel closes the dialog whether or not a listener is set.
                dialog.dismiss();
            }
        }
    }


}
