/*
 * Edits a wage standard in a bottom dialog with three fields: hours per work unit, pay per work
 * unit, and overtime pay per hour. The constructor saves the entity's starting values and shows
 * the dialog. It then fills the fields, and this fires the text watchers. Each watcher rounds its
 * field to two decimals, writes it straight into the entity and refreshes a hint line. Submit
 * checks that all three values are non-zero and passes the same entity to the listener. Cancelling
 * writes the saved values back.
 */
package com.cydabex.luping.mode8_record_work.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.WagesStandarEntity;
import com.cydabex.luping.mode_common.util.NumberUtil;

import java.math.BigDecimal;

/**
 * 工资标准弹窗
 */
public class WagesStandardDialog {

    private Dialog bottomDialog;
    private Context mContext;
    /**
     * The watchers write the typed values straight into this entity. Cancel restores the values
     * the entity held when the dialog was created.
     */
    private WagesStandarEntity mWagesStandarEntity;
    /**
     * Snapshot taken at construction, used only by the cancel listener to undo edits.
     */
    private double mOrigWorkHour, mOrigEachWorkMoney, mOrigAddWorkMoney;

    //UI控件
    TextView tv_value_tishi1,tv_value_tishi2,tv_value_tishi3,btn_cansel,btn_submit;
    EditText edt_money1,edt_money2,edt_money3;



    private OnOkListener mOnOkListener;

    public WagesStandardDialog(Context context, WagesStandarEntity wagesStandarEntity) {
        mContext = context;
        mWagesStandarEntity = wagesStandarEntity;
        mOrigWorkHour = wagesStandarEntity.getWorkHour();
        mOrigEachWorkMoney = wagesStandarEntity.getEachWorkMoney();
        mOrigAddWorkMoney = wagesStandarEntity.getAddWorkMoney();
        // ShowDialog must run first because it assigns the EditText fields that InitData uses. The
        // watchers are already attached, so InitData's setText calls also fill the entity and the
        // hints.
        ShowDialog();
        InitData();
    }

    private void InitData() {
        // The double is turned into text with Java's default formatting, so 8 hours shows as
        // "8.0". This setText fires MyTextWatcher1, which rounds the value and writes it back.
        edt_money1.setText(""+mWagesStandarEntity.getWorkHour());
        edt_money2.setText(""+mWagesStandarEntity.getEachWorkMoney());
        edt_money3.setText(""+mWagesStandarEntity.getAddWorkMoney());
    }


    private void ShowDialog() {
        bottomDialog = new Dialog(mContext, R.style.dialog_full);
        bottomDialog.setContentView(R.layout.dialog_sages_standard);

        tv_value_tishi1 = bottomDialog.findViewById(R.id.tv_value_tishi1);
        tv_value_tishi2 = bottomDialog.findViewById(R.id.tv_value_tishi2);
        tv_value_tishi3 = bottomDialog.findViewById(R.id.tv_value_tishi3);
        edt_money1 = bottomDialog.findViewById(R.id.edt_money1);
        edt_money2 = bottomDialog.findViewById(R.id.edt_money2);
        edt_money3 = bottomDialog.findViewById(R.id.edt_money3);

        edt_money1.addTextChangedListener(new MyTextWatcher1());
        edt_money2.addTextChangedListener(new MyTextWatcher2());
        edt_money3.addTextChangedListener(new MyTextWatcher3());

        btn_cansel = bottomDialog.findViewById(R.id.btn_cansel);
        btn_submit = bottomDialog.findViewById(R.id.btn_submit);

        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可设置dialog的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //设置占满屏幕

        // The cast needs the Context to be an Activity, or it throws ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        lp.width = d.getWidth(); // 宽度设置全屏宽度
        // For example, a 2000-pixel-high display gives a 1600-pixel-high dialog.
        lp.height = (int) (d.getHeight() * 0.8); // 高度设置
        bottomDialog.getWindow().setAttributes(lp);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);

        window.setWindowAnimations(R.style.DialogBottomAnimation);        //添加动画
        bottomDialog.show();

        // Runs for the cancel button, the back key and a touch outside. The submit path uses
        // dismiss(), which does not fire this, so confirmed edits stay in the entity.
        bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mWagesStandarEntity.setWorkHour(mOrigWorkHour);
                mWagesStandarEntity.setEachWorkMoney(mOrigEachWorkMoney);
                mWagesStandarEntity.setAddWorkMoney(mOrigAddWorkMoney);
            }
        });

        btn_cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() is used rather than dismiss() so that the restore listener runs.
                bottomDialog.cancel();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in field order and only the first zero value shows a toast; the
                // dialog stays open. An empty field counts as zero because its watcher stores 0.0.
                if(mWagesStandarEntity.getWorkHour() == 0){
                    Toast.makeText(mContext,"请填写多少小时算一个工",Toast.LENGTH_SHORT).show();
                }else if(mWagesStandarEntity.getEachWorkMoney() == 0){
                    Toast.makeText(mContext,"请填写每个工多少钱",Toast.LENGTH_SHORT).show();
                }else if(mWagesStandarEntity.getAddWorkMoney() == 0){
                    Toast.makeText(mContext,"请填写每小时加班工资",Toast.LENGTH_SHORT).show();
                }else{
                    if (mOnOkListener != null){
                        // The caller gets the same entity instance it passed in, already holding
                        // the typed values.
                        mOnOkListener.onClick(mWagesStandarEntity);
                    }
                    bottomDialog.dismiss();
                }


            }
        });

    }

    public void setOnOkListener(OnOkListener onOkListener){
        mOnOkListener = onOkListener;
    }

    public interface OnOkListener{
        void onClick(WagesStandarEntity entity);
    }


    /**
     * The three watchers differ only in their field, setter, judgeNumber limits and hint text.
     * Only afterTextChanged does any work.
     */
    private class MyTextWatcher1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is read again after NumberUtil.judgeNumber has run on the editable, so any
            // change that call makes is what gets parsed. This field uses limits 2 and 2; the
            // other two use 5 and 2.
            NumberUtil.judgeNumber(editable,edt_money1,2,2);
            String money = edt_money1.getText().toString();
            if (money.length() > 0){
                // Text that is not a decimal number, such as a lone ".", makes the BigDecimal
                // constructor throw NumberFormatException.
                BigDecimal bigDecimal = new BigDecimal(money);

                //保留两位小数
                BigDecimal fDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                mWagesStandarEntity.setWorkHour(Double.parseDouble(String.valueOf(fDecimal)));
            }else {
                // Clearing the field stores 0.0, and submit then rejects the form.
                mWagesStandarEntity.setWorkHour(0.0d);
            }
            // The hint shows the stored double, e.g. "7.5小时算一个工".
            tv_value_tishi1.setText(mWagesStandarEntity.getWorkHour()+"小时算一个工");
        }
    }

    private class MyTextWatcher2 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same steps as the hours field, with limits 5 and 2 passed to judgeNumber.
            NumberUtil.judgeNumber(editable,edt_money2,5,2);
            String money = edt_money2.getText().toString();
            if (money.length() > 0){
                BigDecimal bigDecimal = new BigDecimal(money);

                //保留两位小数
                BigDecimal fDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                mWagesStandarEntity.setEachWorkMoney(Double.parseDouble(String.valueOf(fDecimal)));
            }else {
                mWagesStandarEntity.setEachWorkMoney(0.0d);
            }
            // Typing "200" gives 200.00 and stores 200.0, so the hint reads "200.0元/个工".
            tv_value_tishi2.setText(mWagesStandarEntity.getEachWorkMoney()+"元/个工");
        }

    }

    private class MyTextWatcher3 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same steps again, for the overtime rate.
            NumberUtil.judgeNumber(editable,edt_money3,5,2);
            String money = edt_money3.getText().toString();
            if (money.length() > 0){
                BigDecimal bigDecimal = new BigDecimal(money);

                //保留两位小数
                BigDecimal fDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                mWagesStandarEntity.setAddWorkMoney(Double.parseDouble(String.valueOf(fDecimal)));
            }else {
                mWagesStandarEntity.setAddWorkMoney(0.0d);
            }
            // For example, "25.555" rounds to 25.56, and the hint reads "加班25.56元/小时".
            tv_value_tishi3.setText("加班"+mWagesStandarEntity.getAddWorkMoney()+"元/小时");
        }

    }

}
