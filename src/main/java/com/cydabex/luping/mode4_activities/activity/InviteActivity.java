/*
 * Shows the invite-rewards screen and runs its red-packet raffle. On create it draws a QR code of
 * a download link carrying the saved user's invite code, then fires separate requests for the
 * recent-wins marquee, invite totals, invite list and raffle count, and loads an embedded web
 * page. The raffle dialog sends a request, turns the returned integer divided by 100 into the
 * string redBagMoney, and spins four digit wheels to spell it. When the first wheel stops, the
 * amount is shown and the button is re-enabled. raffleNum is kept in step with the "invite_num"
 * preference, and a TixianEvent after a withdrawal refreshes the totals.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.adapter.InviteListAdapter;
import com.cydabex.luping.mode4_activities.dialog.InvitationDialog;
import com.cydabex.luping.mode4_activities.entity.InviteNumEntity;
import com.cydabex.luping.mode4_activities.entity.WinDataEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalMainActivity;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalRecordActivity;
import com.cydabex.luping.mode5_my.entity.MyInvitationEntity;
import com.cydabex.luping.mode5_my.event.TixianEvent;
import com.cydabex.luping.mode5_my.holder.PropertyHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;
import com.cydabex.luping.mode_common.view.wheelview.AbstractWheelAdapter;
import com.cydabex.luping.mode_common.view.wheelview.OnWheelScrollListener;
import com.cydabex.luping.mode_common.view.wheelview.WheelView;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.util.CodeUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

//邀请新人
@SuppressWarnings("ALL")
public class InviteActivity extends BaseActivity {
    @BindView(R.id.title_bar_iv)
    ImageView title_bar_iv;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_invitenum)
    TextView tvInvitenum;
    @BindView(R.id.tv_invitemoney)
    TextView tvInvitemoney;
    @BindView(R.id.tv_invitepick)
    TextView tvInvitepick;
    @BindView(R.id.ll_invitemoney)
    LinearLayout llInvitemoney;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rc_invitelist)
    RecyclerView rcInvitelist;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_code)                  //二维码
            ImageView ivCode;
    @BindView(R.id.rl_open_redbag)           //开启红包
            RelativeLayout rlOpenRedbag;
    @BindView(R.id.tv_redbag_num)            //抽奖红包数量提示
            UnreadCountTextView tvRedbagNum;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * Set to the activity in onCreate and used as the context for adapters, intents and dialogs.
     */
    private Context mContext;
    /**
     * Created on the first tap on rl_open_redbag and reused on later taps; its content view and
     * child views are set up again on each show.
     */
    private BaseAlertDialog dialog;
    /**
     * Base time for the wheel scrolls; startOpenBag adds a different offset per wheel, giving
     * 5000, 4000, 3000 and 2500.
     */
    private int times = 2000;

    //弹窗内的View
    private WheelView wheelView, wheelView1, wheelView2, wheelView3;
    private TextView tv_getmoney;//中奖总金额
    private TextView tv_cannum;//当前还能抽奖的次数
    private TextView tv_openbag;//开启红包
    /**
     * Copy of the "invite_num" preference; it is re-read when the badge or dialog is refreshed and
     * decremented after each successful raffle.
     */
    private int raffleNum = 0;//可以抽奖的次数
    /**
     * Replaced only when a raffle result is positive; startOpenBag splits it into wheel digits and
     * the scroll-finished listener prints it.
     */
    private String redBagMoney = "0.00";//本次抽奖金额
    /**
     * Every request below reads getSysNo from this, so a saved UserInfoEntity is a precondition of
     * the whole screen.
     */
    private UserInfoEntity mUserInfo;

    /**
     * Opts into the base activity's EventBus registration, which setTixianEvent depends on to
     * receive withdrawal events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before initData,
        // because initData writes to ivCode and the other bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        mContext =this;
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored user on every return, so the registration check behind tv_invite
        // sees whatever was saved while another screen was open.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // If no user object is stored, the getInviteCode calls below are the first place this
        // fails.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        Bitmap qrCode;
        String base_url = URLConstant.BASE_URL;
        // Picks the production or test web host for the QR link, based on whether the API base URL
        // contains the comparison string.
        if (base_url.contains(URLConstant.COMPARE_URL)){
            // The "v" parameter is the current time in milliseconds, so each build of the screen
            // encodes a different URL. The image is 200 pixels and drawn in the black color
            // resource.
            qrCode = CodeUtils.createQRCode(URLConstant.WEB_URL + "Activity/Download?code=" + mUserInfo.getInviteCode() + "&v=" + System.currentTimeMillis(), 200, getResources().getColor(R.color.black));
        }else{
            qrCode = CodeUtils.createQRCode(URLConstant.TEST_WEB_URL + "Activity/Download?code=" + mUserInfo.getInviteCode() + "&v=" + System.currentTimeMillis(), 200, getResources().getColor(R.color.black));
        }
        ivCode.setImageBitmap(qrCode);
        // The four requests are sent one after another without waiting, so their callbacks may
        // fill the views in any order.
        getWinList();
        getInviteNum();
        getInviteList();
        getInviteRaffleNum();
        initWebView();
    }

    /**
     * Turns on JavaScript for the page and always loads it from the production web host; the
     * client is attached after loadUrl and handles the navigations that follow.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        String baseUrl = URLConstant.WEB_URL + "NewInvite.html";
        webView.loadUrl(baseUrl);
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Returns true after loading the requested URL itself, so links followed from the page open
     * inside this WebView and not in another app.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 红包数量提示
     */
    private void getInviteRaffleNum() {
        new PropertyHolder().setGetDataListener(new PropertyHolder.GetDataListener() {
            @Override
            public void getDataOk() {
                updateUnreadView();
            }

            @Override
            public void getDataError() {

            }
        });
    }

    /**
     * Both the field and the badge come from the "invite_num" preference. A count of zero or below
     * hides the badge; for example, 3 shows "3".
     */
    private void updateUnreadView() {
        raffleNum = PreferencesUtil.getIntPreference("invite_num");
        if (raffleNum > 0) {
            tvRedbagNum.setVisibility(View.VISIBLE);
            tvRedbagNum.setText("" + raffleNum);
        } else {
            tvRedbagNum.setVisibility(View.GONE);
        }
    }

    /**
     * 邀请列表
     */
    private void getInviteList() {
        int sysNo = mUserInfo.getSysNo();
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess (String result, String responesCode){
                if (!TextUtils.isEmpty(result)) {
                    ArrayList<MyInvitationEntity> myInvitationEntities = JSONUtils.fromJsonList(result, MyInvitationEntity.class);
                    if (myInvitationEntities.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rcInvitelist.setVisibility(View.GONE);
                    } else {
                        rcInvitelist.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        initRec(myInvitationEntities);
                    }
                }
            }
            @Override
            public void onFault(int errorCode, String msg) {
                ToastUtil.toastShort(msg);
            }
        };
        MineSubscribe.GetMyInvite(new EncodeJsonBean<>(sysNo), new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Builds a new layout manager and adapter on each call, so a later load replaces the whole
     * list instead of appending to it.
     */
    private void initRec(ArrayList<MyInvitationEntity> myInvitationEntities) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcInvitelist.setLayoutManager(linearLayoutManager);
        InviteListAdapter inviteListAdapter = new InviteListAdapter(mContext, myInvitationEntities);
        rcInvitelist.setAdapter(inviteListAdapter);
    }

    //此次邀请信息
    @SuppressLint("SetTextI18n")
    private void getInviteNum() {
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess (String result, String responesCode){
                if (!TextUtils.isEmpty(result)) {
                    InviteNumEntity inviteNumEntity = JSONUtils.fromJson(result, InviteNumEntity.class);
                    // Both branches give the same text for zero; any other count is printed as-is.
                    if (inviteNumEntity.getNumber() == 0) {
                        tvInvitenum.setText("0");
                    } else {
                        tvInvitenum.setText("" + inviteNumEntity.getNumber());
                    }
                    // Amounts arrive as integers and are divided by 100. Zero or negative values
                    // stay 0.0 and show "0.00". Positive values use float text, so 1234 shows
                    // "12.34" but 150 shows "1.5".
                    float amount = 0.0f;
                    int nowAmount = inviteNumEntity.getNowAmount();
                    if (nowAmount > 0){
                        amount = (float)nowAmount/100;
                    }
                    if (amount == 0) {
                        tvInvitemoney.setText("0.00");
                    } else {
                        tvInvitemoney.setText(""+amount);
                    }
                    // Same conversion as above, applied to the converted-amount field shown in
                    // tvInvitepick.
                    float convertAmount = 0.0f;
                    int Amount = inviteNumEntity.getConvertAmount();
                    if (Amount > 0){
                        convertAmount = (float)Amount/100;
                    }
                    if (convertAmount == 0) {
                        tvInvitepick.setText("0.00");
                    } else {
                        tvInvitepick.setText("" + convertAmount);
                    }
                }
            }
            @Override
            public void onFault(int errorCode, String msg) {
                Log.e(TAG, "GetInviteInfoonFault: " + errorCode + msg);
            }
        };
        Subscribe.GetInviteInfo(new EncodeJsonBean<>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * 最近中奖消息滚动条
     */
    private void getWinList() {
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess (String result, String responesCode){
                if (!TextUtils.isEmpty(result)) {
                    ArrayList<WinDataEntity> winDataEntities = JSONUtils.fromJsonList(result, WinDataEntity.class);
                    marqueeView.startWithList(winDataEntities);
                }
            }
            @Override
            public void onFault(int errorCode, String msg) {
                Log.e(TAG, "getWinListonFault: " + errorCode + msg);
            }
        };
        Subscribe.GetRecentRaffleLog(new EncodeJsonBean<Integer>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * 开始抽奖
     */
    private void getRaffle(){
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess (String result, String responesCode){
                if (!TextUtils.isEmpty(result)) {
                    // The response must be a plain integer string; anything else makes parseInt
                    // throw NumberFormatException.
                    int i = Integer.parseInt(result);
                    if (i > 0) {
                        // Example: 1234 becomes "12.34" and 50 becomes "0.5". Zero or negative
                        // values leave the previous string in place.
                        redBagMoney = String.valueOf((float)i/100);
                    }
                    // The wheels start before the count is decremented, so tv_cannum and the badge
                    // update while the wheels are still turning.
                    startOpenBag();
                    getInviteNum();
                    raffleNum--;
                    tv_cannum.setText("剩余抽奖次数："+raffleNum);
                    // The new count is written back so the badge, the next dialog open and
                    // updateUnreadView all read the reduced value.
                    PreferencesUtil.saveIntPreference("invite_num",raffleNum);
                    updateUnreadView();
                }else{
                    ToastUtil.toastLong("抽奖失败，请稍后再试");
                    tv_openbag.setClickable(true);
                }
            }
            @Override
            public void onFault(int errorCode, String msg) {
                // A specific server message about too few draws is shown as it is; every other
                // fault gets a generic failure toast and a log line.
                if (msg.equals("抽奖次数不足")){
                    ToastUtil.toastLong("抽奖次数不足");
                }else{
                    Log.e(TAG, "getWinListonFault: " + errorCode + msg);
                    ToastUtil.toastLong("抽奖失败，请稍后再试");
                }
                tv_openbag.setClickable(true);
            }
        };
        Subscribe.InviteRaffle(new EncodeJsonBean<Integer>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * tv_rule is bound to this handler, but the switch has no case for it, so taps on it do
     * nothing here.
     */
    @OnClick({R.id.rl_open_redbag,R.id.title_bar_iv, R.id.ll_tixian, R.id.ll_invitemoney, R.id.tv_invite ,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open_redbag:
                showRedBagDialog();
                break;
            case R.id.title_bar_iv:
                finish();
                break;
            case R.id.ll_tixian:
                startActivity(new Intent(mContext, WithdrawalMainActivity.class));
                break;
            case R.id.ll_invitemoney:
                startActivity(new Intent(mContext, WithdrawalRecordActivity.class));
                break;
            case R.id.tv_invite:
                // Unregistered users get the registration dialog and nothing else. Registered
                // users pass a fast-click guard so repeated taps don't open several invitation
                // dialogs.
                if (!mUserInfo.isIsRegist()) {
                    DialogUtils.initRegistDialog(this, mUserInfo);
                    return;
                }
                if(ToolUtil.isNotFastClick()){
                    new InvitationDialog(mContext,2);
                }
                break;
        }
    }

    /**
     * 开奖红包
     */
    @SuppressLint("SetTextI18n")
    private void showRedBagDialog() {
        if (dialog == null) {
            dialog= new BaseAlertDialog(mContext) ;
        }
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(R.layout.redbag_dialog);
        wheelView = dialog.findViewById(R.id.wheel_view);
        wheelView1 = dialog.findViewById(R.id.wheel_view1);
        wheelView2 = dialog.findViewById(R.id.wheel_view2);
        wheelView3 = dialog.findViewById(R.id.wheel_view3);
        tv_getmoney = dialog.findViewById(R.id.tv_getmoney);
        tv_cannum = dialog.findViewById(R.id.tv_cannum);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        tv_openbag = dialog.findViewById(R.id.tv_openbag);
        //抽中金额
        LinearLayout ll_getmoney = dialog.findViewById(R.id.ll_getmoney);
        // The count is read fresh from storage on each open instead of trusting the field.
        raffleNum = PreferencesUtil.getIntPreference("invite_num");
        tv_cannum.setText("剩余抽奖次数："+raffleNum);
        initWheelView();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Hides the last amount and disables the button until the wheels stop or the request
        // fails, which prevents a second raffle while one is running.
        tv_openbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_getmoney.setVisibility(View.GONE);
                tv_openbag.setClickable(false);//设置不能点击，滚动结束后点击才能生效
                getRaffle();//抽奖请求数据
            }
        });

        // Only the first wheel is watched. Its scroll gets the longest time (times + 3000), so the
        // amount appears once every wheel has stopped.
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                ll_getmoney.setVisibility(View.VISIBLE);
                tv_getmoney.setText(redBagMoney+"元");
                tv_openbag.setClickable(true);
            }
        });

    }

    /**
     * 按抽中金额的各位数字转动轮子
     */
    private void startOpenBag() {
        int wheel0 = 0;int wheel1 = 0;int wheel2 = 0;int wheel3 = 0;
        if (!TextUtils.isEmpty(redBagMoney)) {
            if (redBagMoney.contains(".")) {//有小数点
                String[] split = redBagMoney.split("\\.");
                if (split.length == 2) {
                    String s = split[0];
                    String s1 = split[1];
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() == 1) {
                            wheel1 = Integer.parseInt(s.substring(0, 1));
                        } else if (s.length() == 2) {
                            wheel0 = Integer.parseInt(s.substring(0, 1));
                            wheel1 = Integer.parseInt(s.substring(1, 2));
                        }
                    }
                    if (!TextUtils.isEmpty(s1)) {
                        if (s1.length() == 1) {
                            wheel2 = Integer.parseInt(s1.substring(0, 1));
                        } else if (s1.length() == 2) {
                            wheel2 = Integer.parseInt(s1.substring(0, 1));
                            wheel3 = Integer.parseInt(s1.substring(1, 2));
                        }
                    }
                }
            } else {//没有小数点
                if (redBagMoney.length() == 1) {
                    wheel1 = Integer.parseInt(redBagMoney.substring(0, 1));
                } else if (redBagMoney.length() == 2) {
                    wheel0 = Integer.parseInt(redBagMoney.substring(0, 1));
                    wheel1 = Integer.parseInt(redBagMoney.substring(1, 2));
                }
            }
        }
        // Each wheel is reset to index 0 before scrolling, so the digit it lands on depends only
        // on how far it scrolls.
        wheelView.setCurrentItem(0);
        wheelView1.setCurrentItem(0);
        wheelView2.setCurrentItem(0);
        wheelView3.setCurrentItem(0);
        // Each wheel has 10 cyclic items and is scrolled 90 plus its digit. 90 is nine full turns,
        // so digit 4 scrolls 94 items and stops on "4". Shorter times make the wheels stop from
        // right to left.
        wheelView.scroll(90 + wheel0, times + 3000);
        wheelView1.scroll(90 + wheel1, times + 2000);
        wheelView2.scroll(90 + wheel2, times + 1000);
        wheelView3.scroll(90 + wheel3, times + 500);
    }

    /**
     * 初始化轮子
     */
    private void initWheelView() {
        wheelView.setViewAdapter(new SlotMachineAdapter());
        wheelView.setVisibleItems(1);
        wheelView.setCyclic(true);
        wheelView.setEnabled(false);
        wheelView.setDrawShadows(true);
        wheelView1.setViewAdapter(new SlotMachineAdapter());
        wheelView1.setVisibleItems(1);
        wheelView1.setCyclic(true);
        wheelView1.setEnabled(false);
        wheelView1.setDrawShadows(true);
        wheelView2.setViewAdapter(new SlotMachineAdapter());
        wheelView2.setVisibleItems(1);
        wheelView2.setCyclic(true);
        wheelView2.setEnabled(false);
        wheelView2.setDrawShadows(true);
        wheelView3.setViewAdapter(new SlotMachineAdapter());
        wheelView3.setVisibleItems(1);
        wheelView3.setCyclic(true);
        wheelView3.setEnabled(false);
        wheelView3.setDrawShadows(true);
    }

    /**
     * Supplies ten items whose text is the index itself, 0 to 9, which is what makes the scroll
     * count in startOpenBag land on the right digit. Recycled views are reused and only their text
     * is changed.
     */
    private class SlotMachineAdapter extends AbstractWheelAdapter {
        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(InviteActivity.this, R.layout.item_dialog_tiger_img, null);
            }
            TextView iv_dialog_home_tiger = convertView.findViewById(R.id.iv_dialog_home_tiger);
            switch (index) {
                case 0:
                    iv_dialog_home_tiger.setText("0");
                    break;
                case 1:
                    iv_dialog_home_tiger.setText("1");
                    break;
                case 2:
                    iv_dialog_home_tiger.setText("2");
                    break;
                case 3:
                    iv_dialog_home_tiger.setText("3");
                    break;
                case 4:
                    iv_dialog_home_tiger.setText("4");
                    break;
                case 5:
                    iv_dialog_home_tiger.setText("5");
                    break;
                case 6:
                    iv_dialog_home_tiger.setText("6");
                    break;
                case 7:
                    iv_dialog_home_tiger.setText("7");
                    break;
                case 8:
                    iv_dialog_home_tiger.setText("8");
                    break;
                case 9:
                    iv_dialog_home_tiger.setText("9");
                    break;
            }
            return convertView;
        }

        @Override
        public int getItemsCount() {
            return 10;
        }
    }

    //提现后刷新数据
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setTixianEvent(TixianEvent tixianEvent) {
        if (tixianEvent.isOk()) {
            //此次邀请信息
            getInviteNum();
        }
    }
    /**
     * Log tag used by the fault callbacks.
     */
    private String TAG = "InviteActivity";
}
