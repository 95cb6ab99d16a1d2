/*
 * Shows the account settings screen: it reads the stored user record, labels the password row, and
 * sends each row tap to another screen, a confirmation dialog or a server check. Every tap
 * re-reads the record. With no record only the exit row works, and a user whose record is not
 * registered gets the registration dialog for every row except exit. Password changes made on
 * other screens arrive as SetPassWordEvent through EventBus, are queued on mHandler, and then
 * shown as a toast and a relabel. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, so events reach it only while it exists.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.event.ExitLoginEvent;
import com.cydabex.luping.mode5_my.event.SetPassWordEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.ChangeRoleActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagementActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TitleBar bar_title;
    @BindView(R.id.tv_changepwd)
    TextView tv_changepwd;
    private Context mContext;
    /**
     * Replaced in onCreate, on every row tap and on every handled password event, so the dialogs
     * always see the record read at the latest tap.
     */
    private UserInfoEntity userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        mContext = this;
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userInfo = MultipartPreferUtil.getUserInfo();

        EventBus.getDefault().register(this);

        // The row switches to the set-password wording only when a record exists and its password
        // is empty; otherwise the text from the layout stays.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getUserPassword())) {
            tv_changepwd.setText("设置密码");
        }
    }

    /**
     * Built by a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs on the main looper. msg.obj is cast without a check because
     * SetPassWordEventBus is the only sender.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SetPassWordEvent msgEvent = (SetPassWordEvent) msg.obj;
            // Events whose isSetPwd is false are ignored. Type 1 toasts the set message, type 2
            // the changed message, and any other type gets no toast but still refreshes. The
            // record is re-read so that a newly stored password turns the label to the
            // change-password wording.
            if (msgEvent.isSetPwd()) {
                if (msgEvent.getmType() == 1) {
                    Toast.makeText(mContext, "设置密码成功", Toast.LENGTH_SHORT).show();
                } else if (msgEvent.getmType() == 2) {
                    Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT).show();
                }
                userInfo = MultipartPreferUtil.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserPassword())) {
                    tv_changepwd.setText("修改密码");
                }
            }
        }
    };

    /**
     * Runs on the main thread because of ThreadMode.MAIN and only wraps the event in a Message for
     * mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetPassWordEventBus(SetPassWordEvent msgEvent) {
        Message msg = new Message();
        msg.obj = msgEvent;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.rl_changephone, R.id.rl_changepwd, R.id.rl_cancellation_account, R.id.rl_change_role, R.id.rl_exit})
    public void onViewClicked(View view) {
        // The record is read again here, so a login, logout or registration since onCreate decides
        // which rows are allowed.
        userInfo = MultipartPreferUtil.getUserInfo();

        // Gate: with no record every row except exit returns silently. With an unregistered record
        // every row except exit opens the registration dialog and stops. Exit always reaches the
        // switch.
        if (userInfo == null) {
            if (view.getId() != R.id.rl_exit) {
                return;
            }
        } else if (!userInfo.isIsRegist()) {
            if (view.getId() != R.id.rl_exit) {
                DialogUtils.initRegistDialog(this, userInfo);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.rl_changephone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.rl_changepwd:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.rl_cancellation_account:
                CancellationDialog();
                break;
            case R.id.rl_change_role:
                startActivity(new Intent(mContext, ChangeRoleActivity.class));
                break;
            case R.id.rl_exit:
                exitDialog();
                break;
        }
    }

    private void exitDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("您确定需要退出个人账户？").setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //清空存储的用户基本信息
                StringUtils.ClearUserInfo();
                MultipartPreferUtil.ClearUserInfo();
                ((LuShangApplication) getApplication()).clearOldValue();
                // Runs after local user data is cleared. IM is shut down next, then
                // ExitLoginEvent(true) tells other subscribers about the logout, and finish closes
                // this screen last.
                logout(LuShangApplication.getContext());

                TUIKit.unInit();//退出 IM

                EventBus.getDefault().post(new ExitLoginEvent(true));
                mDialog.dismiss();
                finish();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    private void changeDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("30天内只能切换一次角色，请谨慎使用，您确定需要切换角色？").setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(mContext, ChangeRoleActivity.class));
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    private void CancellationDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("注销账户，账户数据不可恢复，确定要注销账户？").setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // userInfo cannot be null here: onViewClicked only reaches the cancellation row
                // when a registered record exists. Role 2 needs the server check first; every
                // other role opens CancellationActivity directly.
                if (userInfo.getRoleNo() == 2) {
                    RoleCanChange();
                } else {
                    mContext.startActivity(new Intent(mContext, CancellationActivity.class));
                }
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    /**
     * 判断是否可以注销
     */
    private void RoleCanChange() {
        showLoading();
        // Shows the loading indicator and sends the user's SysNo to CanSwitchRole; both callbacks
        // hide the indicator. Only the exact response "true" opens the cancellation screen. Any
        // other text, such as "false", shows the open-recruitment toast, and a failure shows the
        // server's message.
        SplashSubscribe.CanSwitchRole(new EncodeJsonBean<>(userInfo.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String response, String extra) {
                hideLoading();
                if (response.equals("true")) {//可以切换
                    mContext.startActivity(new Intent(mContext, CancellationActivity.class));
                } else {
                    ToastUtil.toastShort("你有未关闭的招聘，不能注销账号");
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in onCreate; without it EventBus would keep
        // delivering to, and referencing, the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
