/*
 * Lets a logged-in user switch to the leader role by entering a real name and an ID number. submit
 * checks both inputs, stores them in fields, and calls ChangeRole, which builds the request
 * through getChangeRoleBean and sends it. On success the returned user info is handed to
 * SaveUserInfoHolder, the application is asked to close its pages for the role change, and after a
 * two-second timer the main screen opens and this one finishes.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.AddLeaderRequesEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

public class AddLeaderRoleActivity extends BaseActivity {
    private Context mContext;
    /**
     * Created only in the success callback and used for a single delayed run; the task cancels it
     * once it has fired.
     */
    private Timer timer;
    @BindView(R.id.bar_register_worker)
    TitleBar bar_register_worker;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_idcardnum)
    EditText et_idcardnum;

    /**
     * Written by submit and read by getChangeRoleBean, so the request must be built only after
     * submit has validated and stored them.
     */
    private String idCardName, idCardNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leader_role);
        mContext = AddLeaderRoleActivity.this;
        bar_register_worker.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLeaderRoleActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The name is checked before the ID number, so when both are empty only the name prompt
     * appears and no request is sent.
     */
    private void submit() {
        idCardName = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCardName)) {
            ToastUtil.toastShort("请输入真实姓名");
            return;
        }
        idCardNum = et_idcardnum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNum)) {
            ToastUtil.toastShort("请输入身份证号");
            return;
        }

        ChangeRole();
    }

    private void ChangeRole() {
        showLoading();
        SplashSubscribe.SwitchRoleToLeader(new EncodeJsonBean<>(getChangeRoleBean()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                // The service can return null or the string "null"; user info is handed to
                // SaveUserInfoHolder only when neither is the case, while the page close and
                // navigation below still run.
                if (result != null && !"null".equals(result)) {
                    SaveUserInfoHolder mSaveUserInfo = new SaveUserInfoHolder(result);
                }
                ((LuShangApplication) LuShangApplication.getContext()).ChangeRoleClosePage();
                // The 2000 ms delay runs on the Timer's own thread; the task hides the loader,
                // cancels the timer, opens MainFragmentActivity and finishes this screen.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideLoading();
                        timer.cancel();
                        mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));
                        AddLeaderRoleActivity.this.finish();
                    }
                }, 2000);
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * Copies the stored user's SysNo into both the request and the nested card model, with role id
     * 2 and the same pseudo device id that the login screens send.
     */
    private AddLeaderRequesEntity getChangeRoleBean() {
        UserInfoEntity mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        AddLeaderRequesEntity entity = new AddLeaderRequesEntity();
        entity.setUserNo(mUserInfoEntity.getSysNo());
        entity.setRoleId(2);

        AddLeaderRequesEntity.CardModelBean cardModel = new AddLeaderRequesEntity.CardModelBean();
        cardModel.setRealName(idCardName);
        cardModel.setIdNumber(idCardNum);
        cardModel.setUserNo(mUserInfoEntity.getSysNo());

        entity.setCardModel(cardModel);
        entity.setDeviceId(ToolUtil.getUniquePsuedoID());
        return entity;
    }


}
