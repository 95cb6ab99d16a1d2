/*
 * Common base for the app's screens. setContentView(int) binds views, creates the loading dialog,
 * optionally registers with EventBus and colors the status bar, and registers a connectivity
 * receiver. onDestroy undoes these steps. onCreate sends any screen the system restores from saved
 * state to SplashActivity on a cleared task. Otherwise it records the screen with the application
 * and adds a shared IM listener. Subclasses choose the optional steps by overriding
 * isRegisterEventBus and isSetStatusBar.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.eventbus.ExitAppAndReLoginEvent;
import com.cydabex.luping.mode_common.receiver.NetworkConnectChangedReceiver;
import com.cydabex.luping.mode_common.view.MainDialog;
import com.cydabex.luping.mode_common.view.NetStateChangedDialog;
import com.cydabex.luping.tencent_im.login.UserInfo;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    protected boolean mNetConnected; //是否有网络
    private NetworkConnectChangedReceiver mNetWorkChangReceiver;
    private NetStateChangedDialog mNetStateChangedDialog;//跳转到网络配置页面

    private static String TAG = "BaseActivity";
    protected MainDialog mainDialog;
    public LuShangApplication app;
    private Unbinder mUnbinder;

    /**
     * One static listener is shared by all screens. A forced offline posts
     * ExitAppAndReLoginEvent(true), and an expired signature shows a toast and calls logout with
     * the application context.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            EventBus.getDefault().post(new ExitAppAndReLoginEvent(true));
        }

        @Override
        public void onUserSigExpired() {
            ToastUtil.toastLongMessage("账号已过期，请重新登录");
            BaseActivity.logout(LuShangApplication.getContext());
        }
    };

    @Override
    public void setContentView(int layoutResID) {
        // Setup happens only in this overload; the View-based overloads just call super.
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
        mainDialog = new MainDialog(this);
        // The isRegistered check keeps a screen from registering twice with EventBus.
        if (isRegisterEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        if (isSetStatusBar()) {
            //设置状态栏
            StatusBarUtil.setColor(this, Color.parseColor("#5A93E8"), 0);
            StatusBarUtil.setLightMode(this);
        }
        //注册监听网络变化广播
        initNetConnectReceiver();
    }

    /**
     * 注册监听网络广播
     */
    private void initNetConnectReceiver() {
        //设置没有网络的时候点击时调转的activity布局
        mNetStateChangedDialog = new NetStateChangedDialog(this);
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the system connectivity-change broadcast. The receiver is unregistered in
        // onDestroy.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetWorkChangReceiver, intentFilter);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.cydabex.luping.mode_common.util.ToastUtil.cancelShort();
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.cydabex.luping.mode_common.util.ToastUtil.cancelShort();
    }

    //是否需要检查网络
    protected boolean mCheckNetwork = false;

    private boolean netWorkStatusFlag = false; //设置网络状态， 目前是网络重连标志。

    /**
     * Acts only when mCheckNetwork is set. A disconnect marks the reconnect flag and shows the
     * network dialog, and a reconnect dismisses it.
     */
    private void netStateChangedUI(boolean connected) {
        if (mCheckNetwork) {
            if (!connected) {
                netWorkStatusFlag = true;//设置网络重连标志为true代表网络重连过
            }
            if (connected) {
                if (mNetStateChangedDialog != null) {
                    mNetStateChangedDialog.dismiss(); //去除网络设置dialog
                }
            } else {
                if (mNetStateChangedDialog != null) {
                    mNetStateChangedDialog.show();
                }
            }

        }
    }

    public void setCheckNetWork(boolean check) {
        mCheckNetwork = check;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 由系统恢复的页面直接转到启动页
        if (null != savedInstanceState) {
            savedInstanceState.clear();
            super.onCreate(savedInstanceState);
            app = (LuShangApplication) this.getApplication();
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        app = (LuShangApplication) this.getApplication();
        app.addActivity(this);

        TUIKit.addIMEventListener(mIMEventListener);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isSetStatusBar() {
        return true;
    }


    /**
     * 隐藏提示框
     */
    public void hideLoading() {
        // Dismisses only when the dialog is showing, so extra calls do nothing.
        if (mainDialog.isShowing()) {
            mainDialog.dismiss();
        }
    }

    /**
     * 显示提示框
     */
    public void showLoading() {
        mainDialog.show();
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.cydabex.luping.mode_common.util.ToastUtil.cancelShort();
        // Releases the bindings stored by setContentView(int).
        mUnbinder.unbind();
        //双重校验
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        // The receiver is unregistered once and then nulled, so it is not unregistered again.
        if (mNetWorkChangReceiver != null) {
            unregisterReceiver(mNetWorkChangReceiver);
            mNetWorkChangReceiver = null;
        }
        app.removeActivity(this);

    }

    /**
     * Clears the stored token and turns off auto login, then starts LoginTypeActivity with the
     * "logout" extra set to true. FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity
     * context such as the application. It does not finish any open screens itself.
     */
    public static void logout(Context context) {
        DemoLog.i(TAG, "logout");
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        Intent intent = new Intent(context, LoginTypeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", true);
        context.startActivity(intent);
    }
}
