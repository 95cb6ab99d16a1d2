/*
 * Runs the login-choice screen: onCreate binds views, registers on the EventBus and shows an
 * agreement dialog whose bracketed titles open the agreement pages. Agreeing there leads to a
 * permission explanation and then a runtime permission request. The isGouxuan flag, toggled by
 * layout_gouxuan, gates the wx image, one-click and password buttons; while it is false they shake
 * imgbtn_gouxuan and show a toast. One-click login goes to QuickLoginActivity when no SIM card is
 * found, when SecVerifyHolder reports an error, or when it finishes with code 2. WxMsgEntity
 * events open a UserRoleDialog, which is why registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.cydabex.luping.mode_Splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.NewUserAgreementActivity;
import com.cydabex.luping.mode5_my.holder.AboutDataHolder;
import com.cydabex.luping.mode_Splash.entity.WxMsgEntity;
import com.cydabex.luping.mode_Splash.holder.ContactServiceHolder;
import com.cydabex.luping.mode_Splash.holder.SecVerifyInitHolder;
import com.cydabex.luping.mode_Splash.holder.WxLoginHolder;
import com.cydabex.luping.mode_Splash.secverify.SecVerifyHolder;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.AgreementDialog;
import com.cydabex.luping.mode_common.view.QMUITouchableSpan;
import com.jaeger.library.StatusBarUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginTypeActivity extends BaseActivity {
    private String TAG = LoginTypeActivity.class.getSimpleName();

    @BindView(R.id.tv_login_tishi)
    TextView tv_login_tishi;
    @BindView(R.id.layout_one_click_login)
    TextView layout_one_click_login;
    @BindView(R.id.layout_password_login)
    TextView layout_password_login;
    @BindView(R.id.wx_login_img)
    ImageView wx_login_img;
    @BindView(R.id.layout_gouxuan)
    RelativeLayout layout_gouxuan;
    @BindView(R.id.imgbtn_gouxuan)
    ImageView imgbtn_gouxuan;
    @BindView(R.id.layout_contact_service)
    RelativeLayout layout_contact_service;

    private Context mContext;

    /**
     * Created once in onCreate and reused by every tap on wx_login_img once isGouxuan is true.
     */
    public WxLoginHolder mWxLoginHolder;
    /**
     * Starts false on every new instance, so the user must tick layout_gouxuan again before any
     * login button does more than warn.
     */
    private boolean isGouxuan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_type_login);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        // EventBus rejects registration of a class without a @Subscribe method, so MessageEventBus
        // must stay on this class while this call remains.
        EventBus.getDefault().register(this);
        mContext = this;
        mWxLoginHolder = new WxLoginHolder(mContext);
        SecVerifyInitHolder mSecVerifyInitHolder = new SecVerifyInitHolder();
        // getInfo supplies the footer text whose two clickable ranges open the user agreement and
        // privacy pages.
        tv_login_tishi.setText(getInfo());
        tv_login_tishi.setMovementMethod(LinkMovementMethod.getInstance());//必须设置 否则点击无效
        tv_login_tishi.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));//设置点击后的颜色
        // The about-us data fetch starts in parallel with the agreement dialog and does not wait
        // for the user's answer.
        InitData();
        showAgreementDialog();
    }

    private void showAgreementDialog() {
        // The app name is put into the titles by the same expressions generateSp uses, so its
        // search finds them and makes them clickable.
        new AgreementDialog(mContext, generateSp("感谢您信任并使用"+ AppUtils.getAppName()+
                        "APP。我们非常重视您的个人信息和隐私保护。为了更好的保护您的个人权益，在您使用我们的产品前，请务必仔细阅读《" + AppUtils.getAppName() + "用户协议》" +
                        "和《" + AppUtils.getAppName() + "隐私政策》。在您同意后，我们才会根据您的使用需求，收集部分可能涉及的数据（地理位置、设备、相机等信息）。"),
                null,"用户协议与隐私保护")
                .setBtName("同意并继续","不同意")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Agreeing moves on to the permission prompt; declining closes this
                        // activity.
                        switch (view.getId()) {
                            case R.id.tv_dialog_ok:
                                setPermission();
                                break;
                            case R.id.tv_dialog_no:
                                finish();
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Finds every occurrence of the user-agreement title and then of the privacy title in text,
     * and marks each with a touchable span that opens NewUserAgreementActivity with agreement.html
     * or conceal.html. Text with neither title comes back with no spans.
     */
    private SpannableString generateSp(String text) {
        String userTitle = "《" + AppUtils.getAppName() + "用户协议》";
        String privacyTitle = "《" + AppUtils.getAppName() + "隐私政策》";
        SpannableString sp = new SpannableString(text);
        int start = 0;
        while (true) {
            int startIndex = text.indexOf(userTitle, start);
            if (startIndex > -1) {
                // Moving start past the match lets the next indexOf find a later copy of the title
                // instead of the same one, so the loop ends when indexOf returns -1.
                start = startIndex + userTitle.length();

                int finalStart = startIndex;
                QMUITouchableSpan span = new QMUITouchableSpan(getResources().getColor(R.color.page_button_color),
                        getResources().getColor(R.color.page_button_color),
                        getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite)) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(mContext,NewUserAgreementActivity.class);
                        intent.putExtra("user_url_key","agreement.html");
                        startActivity(intent);
                    }
                };
                // The span covers exactly the title characters: a title found at index 40 with
                // length 12 is marked from 40 up to, but not including, 52.
                sp.setSpan(span, finalStart, finalStart + userTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Resetting start lets the privacy search scan the whole text, so a privacy title
                // placed before the last user title is still found.
                start = 0;
                break;
            }
        }
        while (true) {
            int startIndex = text.indexOf(privacyTitle, start);
            if (startIndex > -1) {
                start = startIndex + privacyTitle.length();
                int finalStart = startIndex;
                QMUITouchableSpan span = new QMUITouchableSpan(getResources().getColor(R.color.page_button_color),
                        getResources().getColor(R.color.page_button_color),
                        getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite)) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(mContext,NewUserAgreementActivity.class);
                        intent.putExtra("user_url_key","conceal.html");
                        startActivity(intent);
                    }
                };
                sp.setSpan(span, finalStart, finalStart + privacyTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                break;
            }

        }
        return sp;
    }

    /**
     * Builds the fixed 19-character footer string: it is all white, and two ranges in blue open
     * the two agreement pages when tapped.
     */
    private SpannableStringBuilder getInfo() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int colorWhite = Color.parseColor("#FFFFFF");
        int colorBlue = Color.parseColor("#5A93E8");

        SpannableString ss1 = new SpannableString("同意路平《用户协议》及路平《隐私政策》");
        ss1.setSpan(new ForegroundColorSpan(colorWhite), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first clickable range runs from index 2 up to 10, which is the eight characters of
        // the name and the bracketed user-agreement title.
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so neither the default link colour nor the underline is
                // applied; the blue comes from the separate ForegroundColorSpan added after this
                // span.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewUserAgreementActivity.class);
                intent.putExtra("user_url_key", "agreement.html");
                startActivity(intent);
            }
        }, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new ForegroundColorSpan(colorBlue), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range, from 11 up to 19, covers the name and the bracketed privacy title and
        // ends at the string's length.
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewUserAgreementActivity.class);
                intent.putExtra("user_url_key", "conceal.html");
                startActivity(intent);
            }
        }, 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new ForegroundColorSpan(colorBlue), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss1);
        return builder;
    }

    /**
     * MAIN delivery means the dialog is built on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(WxMsgEntity bean) {
        new UserRoleDialog(mContext, 2, null, bean, false);//选择角色
    }

    /**
     * Handles all five clicks wired by the view binding. Each login path checks isGouxuan first;
     * contact service does not.
     */
    @OnClick({R.id.wx_login_img, R.id.layout_one_click_login, R.id.layout_password_login, R.id.layout_gouxuan, R.id.layout_contact_service})
    public void LoginBtn(View view) {
        switch (view.getId()) {
            case R.id.wx_login_img:
                if (!isGouxuan) {
                    startAnim();
                    ToastUtil.toastMarginShort("请先阅读并勾选用户协议和隐私协议", this);
                } else {
                    mWxLoginHolder.loginButton();
                }
                break;
            case R.id.layout_gouxuan:
                // Each tap flips both the flag and the icon, so the image always matches the state
                // that the login branches read.
                if (!isGouxuan) {
                    imgbtn_gouxuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                    isGouxuan = true;
                } else {
                    imgbtn_gouxuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                    isGouxuan = false;
                }
                break;
            case R.id.layout_one_click_login:
                if (!isGouxuan) {
                    startAnim();
                    ToastUtil.toastMarginShort("请先阅读并勾选用户协议和隐私协议", this);
                } else {
                    // With no SIM card, the SecVerify flow is skipped and QuickLoginActivity opens
                    // directly.
                    if(!PhoneUtil.ishasSimCard(mContext)){
                        startActivity(new Intent(mContext, QuickLoginActivity.class));
                    }else{
                        // The loading indicator stays until onPause hides it, which happens when
                        // the verification page or QuickLoginActivity covers this screen.
                        showLoading();
                        SecVerifyHolder mSecVerifyHolder = new SecVerifyHolder(mContext, this);
                        mSecVerifyHolder.setPageListener(new SecVerifyHolder.PageListener() {
                            @Override
                            public void pageBreak(int authPageFinishCode) {
                                // Only finish code 2 redirects to QuickLoginActivity; any other
                                // code leaves the user on this screen.
                                if(authPageFinishCode == 2){
                                    mContext.startActivity(new Intent(mContext, QuickLoginActivity.class));
                                }
                            }
                            @Override
                            public void Error() {
                                startActivity(new Intent(mContext, QuickLoginActivity.class));
                            }
                        });
                    }
                }
                break;
            case R.id.layout_password_login:
                if (!isGouxuan) {
                    startAnim();
                    ToastUtil.toastMarginShort("请先阅读并勾选用户协议和隐私协议", this);
                } else {
                    startActivity(new Intent(mContext, AccountLoginActivity.class));
                }
                break;
            case R.id.layout_contact_service:
                ContactServiceHolder contactServiceHolder = new ContactServiceHolder(mContext);

                break;
        }
    }

    /**
     * Starts the about-us request only when AppConfig.mAboutUsList is null or empty, so a list
     * already filled elsewhere is not fetched again.
     */
    private void InitData() {
        if (AppConfig.mAboutUsList == null || AppConfig.mAboutUsList.size() <= 0) {
            new AboutDataHolder().setGetDataListener(new AboutDataHolder.GetDataListener() {
                @Override
                public void getDataOk() {
                }
            });
        }
    }

    private void startAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Fill-after keeps the checkbox image at the animation's final transform rather than
        // snapping back when it ends.
        animation.setFillAfter(true);
        imgbtn_gouxuan.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Login类型","onResume");
    }

    /**注销事件总线*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus keeps a reference to the destroyed activity and would still call
        // MessageEventBus on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Login类型","onPause");
        // Clears the indicator shown in the one-click branch so it is not left on screen when the
        // user returns.
        hideLoading();
    }

    /**
     * Explains why location and storage access is needed before the system request is made.
     * Outside touches are disabled, so the dialog closes only through one of its two buttons.
     */
    private void setPermission(){
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .setTitle("温馨提示")
               .setMessage("您需同意授权路平获取定位和存储权限，方可使用如下功能：\n1.定位您所在位置，推送相关工作\n2.将省市区数据存储到本地")
                .setConfirmButtonText("确定")
                .setCancelButtonText("取消")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)      //dialog进出动画效果
                .setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                    @Override
                    public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                        // Button 0 (confirm) dismisses the dialog and then requests permissions;
                        // button 1 only dismisses it, so nothing is requested.
                        switch (whichBtn) {
                            case 0:
                                dialog.dismiss();
                                initPermisstion();
                                break;
                            case 1:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }
    /**
     * Asks for fine location and external storage read and write in one request through
     * PermissionsUtil.
     */
    private void initPermisstion() {
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {

                    }
                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

    }
}
