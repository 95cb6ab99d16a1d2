/*
 * Real-name verification screen that collects a name and an ID number and sends them, together
 * with the stored user's number, to MineSubscribe.verifyCard. A result string other than "false"
 * counts as success: it shows a toast, posts UpUserEvent(10) on the default EventBus and closes
 * the screen. A separate tap target opens the contact-service holder for users whose verification
 * keeps failing.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.VerifyEntity;
import com.cydabex.luping.mode5_my.event.UpUserEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.ContactServiceHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.bar_authentication_title)
    TitleBar bar_authentication_title;
    @BindView(R.id.edt_input_name)
    EditText edt_input_name;
    @BindView(R.id.edt_input_id_num)
    EditText edt_input_id_num;
    @BindView(R.id.tvbtn_submit_authentication)
    TextView tvbtn_submit_authentication;
    @BindView(R.id.tvbtn_tishi_info)
    TextView tvbtn_tishi_info;
    @BindView(R.id.tv_call)
    TextView tv_call;
    private Context mContext;
    private String mName;
    private String mIdNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_authentication);
        // Kept so the contact-service holder can be given the activity as its context.
        mContext = this;
        bar_authentication_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the help line under the form; the builder carries plain text with no spans.
        tvbtn_tishi_info.setText(getTishiInfo());
    }

    @OnClick({R.id.tvbtn_submit_authentication, R.id.tv_call})
    public void MyOnClick(View view) {
        // Both bound views share this handler, so the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.tvbtn_submit_authentication:
                // Input is trimmed, so a name made only of spaces counts as empty; the name is
                // checked before the ID number, and only the first missing field is reported.
                mName = edt_input_name.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtil.toastShort("请填写姓名");
                    return;
                }
                mIdNum = edt_input_id_num.getText().toString().trim();
                if (TextUtils.isEmpty(mIdNum)) {
                    ToastUtil.toastShort("请填写身份证号");
                    return;
                }
                // The user number comes from the user object saved in preferences, not from the
                // form.
                int userNo = PreferencesUtil.getObject(UserInfoEntity.class).getSysNo();
                VerifyEntity entity = new VerifyEntity(userNo, mIdNum, mName);
                MineSubscribe.verifyCard(new EncodeJsonBean<>(entity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Only the exact string "false" is treated as failure; any other result,
                        // including an empty one, takes the success branch.
                        if (result.equals("false")) {
                            ToastUtil.toastShort("认证失败，请检查填写的信息是否正确");
                        } else {
                            ToastUtil.toastShort("认证成功");
                            // Other screens subscribed to UpUserEvent can refresh the user data
                            // before this screen finishes.
                            EventBus.getDefault().post(new UpUserEvent(10));
                            finish();
                        }
                    }

                    @Override
                    public void onFault(int errorNo, String errorMsg) {
                        // On a request fault the server's message is shown and the screen stays
                        // open, so the user can correct the input and submit again.
                        ToastUtil.toastShort(errorMsg);
                    }
                }));
                break;
            case R.id.tv_call:
                // The holder is created with the activity context and no reference to it is kept.
                new ContactServiceHolder(mContext);
                break;
        }
    }

    private SpannableStringBuilder getTishiInfo() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("如果填写真实信息后，却实名失败可点击这里");
        return style;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
