/*
 * Drives the one-tap phone-number login, starting SecVerify verification from the constructor once
 * the extra text view and page settings from CustomizeUtils are registered. SDK results are turned
 * into Handler messages. A success message sends the operator token to the server through
 * SplashSubscribe.FreeLogin, whose reply either leads to SaveUserInfoHolder and IM login or opens
 * UserRoleDialog. Failures of verification or of that request are reported to the PageListener,
 * and so are taps on the extra view; the caller sets that listener through setPageListener after
 * construction.
 */
package com.cydabex.luping.mode_Splash.secverify;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.UserRoleDialog;
import com.cydabex.luping.mode_Splash.entity.FreeEntity;
import com.cydabex.luping.mode_Splash.entity.LoginMsgEntity;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.mob.MobSDK;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.UiLocationHelper;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.exception.VerifyException;
import com.mob.tools.utils.DeviceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SecVerifyHolder {

    private String TAG = "SecVerifyHolder";
    private Context mContext;
    private BaseActivity mActivity;

    /**
     * activity must be a BaseActivity or the cast throws ClassCastException. Verification starts
     * before this returns; mHandle, a field initializer, is already set by then, but mPageListener
     * stays null until setPageListener is called.
     */
    public SecVerifyHolder(Context context, Activity activity) {
        mContext = context;
        mActivity = (BaseActivity) activity;
        addCustomView();
    }

    /**
     * 添加一个自定义的View
     */
    private void addCustomView() {
        // The listener calls pageBreak(2) with no null check, so setPageListener must have been
        // called before the user can tap the view. The tap then closes the authorization page.
        CustomUIRegister.addCustomizedUi(CustomizeUtils.buildCustomView(mContext), new CustomViewClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the id set in CustomizeUtils.buildCustomView, the only view in the
                // registered list.
                if (v.getId() == R.id.customized_view_id) {
                    mPageListener.pageBreak(2);
                    SecVerify.finishOAuthPage();
                }
            }
        });
        // Building these settings also rebuilds the agreement text, which refreshes
        // CustomizeUtils.url for the current operator; null clears landscape-specific settings.
        SecVerify.setUiSettings(CustomizeUtils.customizeUi(mContext));
        SecVerify.setLandUiSettings(null);

        verify();
    }

    private void verify() {

        // Registers page event listeners before verification starts. Every one of them only logs,
        // except the page-closed handler, which also prints the recorded view coordinates.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventCallback.OAuthPageEventResultCallback cb) {
                // 授权页面唤醒此回调
                cb.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " pageOpened");
                    }
                });

                // 点击登录之前唤醒此回调
                cb.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });

                // 协议页面关闭后唤醒此回调
                cb.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });

                // 点击运营商协议后唤醒此回调
                cb.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });

                // 点击自定义协议1后唤醒此回调
                cb.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });

                // 点击自定义协议2后唤醒此回调
                cb.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });

                // 协议框状态发生变化后唤醒此回调
                cb.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean isChecked) {
                        Log.e(TAG, System.currentTimeMillis() + " current status is " + isChecked);
                    }
                });

                // 授权页面关闭后唤醒此回调
                cb.pageCloseCallback(new OAuthPageEventCallback.PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.e(TAG, System.currentTimeMillis() + " pageClosed");
                        // A null map ends the handler; each non-empty list is logged one value per
                        // line.
                        HashMap<String, List<Integer>> map = UiLocationHelper.getInstance().getViewLocations();
                        if (map == null) {
                            return;
                        }
                        Set<String> keySet = map.keySet();
                        for (String key : keySet) {
                            List<Integer> value = map.get(key);
                            // 输出控件坐标
                            if (value != null && value.size() > 0) {
                                for (Integer integer : value) {
                                    Log.i(TAG, integer + " xywh");
                                }
                            }
                        }
                    }
                });
            }
        });
        // Each outcome except user cancellation closes the authorization page; cancellation only
        // logs and does not notify the PageListener.
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                //具体切换到哪个页面，应用根据实际情况自行选择
                SecVerify.finishOAuthPage();
            }

            @Override
            public void onUserCanceled() {
                //用户取消拉起授权页
                Log.e("", "用户取消");
            }

            @Override
            public void onComplete(final VerifyResult obj) {
                SecVerify.finishOAuthPage();
                // A null result closes the page with no message, so neither the login request nor
                // Error follows.
                if (null != obj) {
                    Log.d(TAG, "verify completed");
                    // Handing the result to mHandle moves the login request onto the Looper of the
                    // thread that created the holder.
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 1000007;
                    mHandle.sendMessage(message);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                SecVerify.finishOAuthPage();
                Log.e(TAG, "verify failed", e);
                int ext = e.getCode();
                String rawDetail = e.getMessage();
                Throwable t = e.getCause();
                String detailMsg = t == null ? null : t.getMessage();
                String message = "错误码: " + ext + "\n错误信息: " + rawDetail;
                if (!TextUtils.isEmpty(detailMsg)) {
                    message += "\n详细信息: " + detailMsg;
                }

                String toastString = "";
                // For these four SDK error codes the SDK's own message is shown; any other code
                // gets a generic unstable-network text.
                if (ext == VerifyErr.C_LACK_OF_PERMISSIONS.getCode()
                        || ext == VerifyErr.C_NO_SIM.getCode()
                        || ext == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                        || ext == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                    toastString = rawDetail;
                } else {
                    toastString = "当前网络不稳定";
                }
                Toast.makeText(mContext, toastString, Toast.LENGTH_SHORT).show();
                // 1000008 makes the handler call PageListener.Error if a listener is set.
                Message message1 = new Message();
                message1.what = 1000008;
                mHandle.sendMessage(message1);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the constructing
     * thread; that thread must have one or construction throws. Message 1000007 carries a
     * VerifyResult in obj, and 1000008 carries nothing.
     */
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000007:
                    // The cast holds because only onComplete sends 1000007, and only with a
                    // non-null result.
                    VerifyResult result = (VerifyResult) msg.obj;
                    String deviceid = ToolUtil.getUniquePsuedoID();
                    FreeEntity mFreeEntity = new FreeEntity();
                    // The request body holds the SDK's operator token, the token, and the operator
                    // name, sent as both operator and phoneOperator. It also carries the app
                    // signature MD5 and the ToolUtil device id.
                    mFreeEntity.setOpToken(result.getOpToken());
                    mFreeEntity.setOperator(result.getOperator());
                    mFreeEntity.setPhoneOperator(result.getOperator());
                    mFreeEntity.setToken(result.getToken());
                    mFreeEntity.setMd5(DeviceHelper.getInstance(MobSDK.getContext()).getSignMD5());
                    mFreeEntity.setDeviceId(deviceid);

                    EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(mFreeEntity);
                    SplashSubscribe.FreeLogin(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // Only the literal string "null" as data selects the dialog branch,
                            // which parses msg into LoginMsgEntity. Any other data, including an
                            // empty string or a null reference, goes to SaveUserInfoHolder and IM
                            // login.
                            if (!"null".equals(data)) {
                                SaveUserInfoHolder mSaveUserInfoHolder = new SaveUserInfoHolder(data);
                                IMLoginUtil.loginIM(mActivity, mContext, 4);
                            } else {
                                LoginMsgEntity mLoginMsgEntity = JSONUtils.fromJson(msg, LoginMsgEntity.class);
                                // No PageListener call is made on this branch.
                                new UserRoleDialog(mContext
                                        , 1
                                        , mLoginMsgEntity
                                        , null
                                        , false);
                            }
                        }

                        @Override
                        public void onFault(int errorCode, String msg) {
                            Log.e(TAG, "free login failed: " + errorCode + " " + msg);
                            // Shows the server message, or the generic network text when msg is
                            // empty, then reports Error if a listener is set.
                            Toast.makeText(mContext, TextUtils.isEmpty(msg) ? "当前网络不稳定" : msg, Toast.LENGTH_SHORT).show();
                            if (mPageListener != null) {
                                mPageListener.Error();
                            }
                        }
                    }));
                    break;
                // Sent only by onFailure, after its toast.
                case 1000008:
                    if (mPageListener != null) {
                        mPageListener.Error();
                    }
                break;
            }
        }
    };

    /**
     * Callbacks to the screen that owns the holder. pageBreak receives 2 when the custom view is
     * tapped, and Error is called when verification or the login request fails.
     */
    public interface PageListener {
        void pageBreak(int backStatus);
        void Error();
    }

    /**
     * Null until setPageListener is called; the Error calls check for null, but the pageBreak call
     * does not.
     */
    private PageListener mPageListener;

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

}
