package com.cydabex.luping.mode_Splash;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode1_home.NewHomeFragment;
import com.cydabex.luping.mode1_home.entity.NewVersionEntity;
import com.cydabex.luping.mode2_im_news.ImNewsFragment;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode5_my.MyFragment;
import com.cydabex.luping.mode5_my.View.ToExChangeDialog;
import com.cydabex.luping.mode5_my.event.ExitLoginEvent;
import com.cydabex.luping.mode8_record_work.fragment.RecordHomeWorkFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.GetDefaultPicHolder;
import com.cydabex.luping.mode_Splash.holder.NoReadCircleNewsHolder;
import com.cydabex.luping.mode_Splash.holder.SaveWorkerWorkTypeHolder;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.ExitAppAndReLoginEvent;
import com.cydabex.luping.mode_common.eventbus.MobPushEvent;
import com.cydabex.luping.mode_common.eventbus.RefreshUserInfoEntity;
import com.cydabex.luping.mode_common.holder.BaseisInfoHolder;
import com.cydabex.luping.mode_common.holder.NewVersionDialogHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.mipush.MipushReceiveEntity;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_pangle.holder.MyGetAdHolder;
import com.cydabex.luping.tencent_im.thirdpush.HUAWEIHmsMessageService;
import com.cydabex.luping.tencent_im.thirdpush.OPPOPushImpl;
import com.cydabex.luping.tencent_im.thirdpush.ThirdPushTokenMgr;
import com.cydabex.luping.tencent_im.utils.BrandUtil;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.cydabex.luping.tencent_im.utils.StatusBar;
import com.cydabex.luping.tencent_live.TCVideoListFragment;
import com.cydabex.luping.tencent_live.manager.TCHTTPMgr;
import com.cydabex.luping.tencent_live.manager.TCUserMgr;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.mob.pushsdk.MobPush;
import com.tencent.app.IMStringUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 入口类
 */
public class MainFragmentActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher {

    private static final String TAG = "MainFragmentActivity";
    @BindView(R.id.layout_mode_home)
    public LinearLayout layout_mode_home;
    @BindView(R.id.img_mode_home)
    public ImageView img_mode_home;
    @BindView(R.id.tv_mode_home)
    public TextView tv_mode_home;
    @BindView(R.id.layout_mode_news)
    public LinearLayout layout_mode_news;
    @BindView(R.id.img_mode_news)
    public ImageView img_mode_news;
    @BindView(R.id.tv_mode_news)
    public TextView tv_mode_news;
    @BindView(R.id.layout_mode_find_work)
    public LinearLayout layout_mode_find_work;
    @BindView(R.id.img_mode_find_work)
    public ImageView img_mode_find_work;
    @BindView(R.id.tv_mode_find_work)
    public TextView tv_mode_find_work;
    @BindView(R.id.layout_mode_activities)
    public LinearLayout layout_mode_activities;
    @BindView(R.id.img_mode_activities)
    public ImageView img_mode_activities;
    @BindView(R.id.tv_mode_activities)
    public TextView tv_mode_activities;
    @BindView(R.id.layout_mode_my)
    public LinearLayout layout_mode_my;
    @BindView(R.id.img_mode_my)
    public ImageView img_mode_my;
    @BindView(R.id.tv_mode_my)
    public TextView tv_mode_my;
    //底部导航条
    @BindView(R.id.rg)
    public LinearLayout bottomBar;
    //fragment容器
    @BindView(R.id.tab_main_content)
    public FrameLayout tabmaincontent;
    //显示未读消息数量
    @BindView(R.id.tv_noread)
    public UnreadCountTextView tv_noread;
    private Context mContext;
    private NewHomeFragment mHomeFragment;
    private ImNewsFragment mImNewsFragment;
    private RecordHomeWorkFragment mSpreadFragment;
    private TCVideoListFragment mActivitiesFragment;
    private MyFragment mMyFragment;
    private Unbinder unbinder;
    private long firstTime = 0;
    //当前显示的fragment
    private Fragment mFragment;
    //存放所有的fragment
    private ArrayList<Fragment> mFragments;
    public String mGroupName;
    //选择的界面
    public boolean isFirstInHomeFragment = true;
    private CommonDialog mtipsDialog;
    private UserInfoEntity userInfo;
    private UserInfoEntity.WorkerInfoBean mWorkerInfoEntity;
    //来电通话数据
    private CallModel mCallModel;
    //构建通知对象
    private static NotificationChannel createNotificationChannel( ) {
        //--------1  创建渠道----------
        // 通知渠道的id
        String id = "新消息";
        // 用户可以看到的通知渠道的名字.
        CharSequence name = "消息通知";
        int importance = NotificationManager.IMPORTANCE_HIGH; //重要性级别
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        //LED灯
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        //显示角标，需要设备本身的支持
        notificationChannel.setShowBadge(true);

        return notificationChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        mContext = this;
        //设置沉浸式状态栏
        StatusBar.setFullStatusBar(this);
        unbinder=ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //加载穿山甲数据
        new MyGetAdHolder(mContext).loadListAd( );
        StringUtils.getAreaData(mContext);
        new BaseisInfoHolder();
        initIM();
        initWorkerInfo();
        initContent();
        initReportReason();
        initNotifyClick();
        initMobPush();
        initBugly();
        //自定义会话
        initCustomMessage();
        //进页面后，初始化未读圆圈
        NoReadCircleNewsHolder noReadCircleNewsHolder = new NoReadCircleNewsHolder();
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>( ) {
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", "getSelfProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Log.e("TAG自己资料", timUserProfile.toString());
                Log.e("TAG", "identifier: " + timUserProfile.getIdentifier() + " nickName: "
                        + timUserProfile.getNickName() + " allow: " + timUserProfile.getAllowType());
            }
        });
    }
    //视频直播登录
    private void initLive() {
        TCUserMgr.getInstance().login(userInfo.getUserAccount(), userInfo.getInviteCode(), new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("TAG", "onSuccess: 直播登陆成功");
                //更新用户头像
                TCUserMgr.getInstance().setAvatar(URLConstant.QINIU_PUBLIC_URL + userInfo.getHeadPicture(), null);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("TAG", "登录失败" + msg + "code=" + code);
            }
        });
    }
    //自定义会话
    private void initCustomMessage(){
        //集合
        List<ConversationInfo> infos = new ArrayList<>();
        //小助手联系人ID
        String adminId = IMStringUtil.getIMAdminId();
        ConversationInfo conversationInfo = new ConversationInfo();
        //设置类型
        conversationInfo.setType(1);
        conversationInfo.setId(adminId);
        conversationInfo.setTop(false);
        //构建消息
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setExtra("我是您的专属小助手，有什么问题都可以问我哦");
        long dataStamp = new Date().getTime()/1000;
        messageInfo.setMsgTime(dataStamp);
        conversationInfo.setLastMessage(messageInfo);
        conversationInfo.setGroup(false);
        conversationInfo.setTitle("路平小助手");
        List<String> iconUrlList = new ArrayList<>();
        String iconUrl = URLConstant.QINIU_PUBLIC_URL +"13ce3131-481d-47df-ab1d-6287de97b7e2.jpg";
        iconUrlList.add(iconUrl);
        conversationInfo.setIconUrlList(iconUrlList);
        conversationInfo.setUnRead(0);
        infos.add(conversationInfo);
        customConversationInfos = infos;
    }
    //获取最新版本
    private void getNewVersion() {
        EncodeJsonBean<String> platFormBean = new EncodeJsonBean<>("AndroidVersion");
        HomeSubscribe.getAppVersion(platFormBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener( ) {
            @Override
            public void onSuccess(String result, String resultNote) {
                if (!TextUtils.isEmpty(result)) {
                    NewVersionEntity newVersionEntity = JSONUtils.fromJson(result, NewVersionEntity.class);
                    if (!newVersionEntity.isIsEnable( )) {
                        String downUrl = newVersionEntity.getDownUrl( );
                        NewVersionDialogHolder newVersionDialogHolder = new NewVersionDialogHolder(mContext, MainFragmentActivity.this, downUrl);
                    }
                }
            }

            @Override
            public void onFault(int errorType, String errorMessage) {

            }
        }));
    }

    private void initExchangeDialog() {
        long time = new Date( ).getTime( );
        long sharedTime = PreferencesUtil.getLongPreference("exchange_time");
        //时间间隔一天
        if (time - sharedTime > 24 * 60 * 60 * 1000) {

            Timer timer = new Timer( );
            timer.schedule(new TimerTask( ) {
                @Override
                public void run( ) {
                    runOnUiThread(new Runnable( ) {
                        @Override
                        public void run( ) {
                            ToExChangeDialog exChangeDialog = new ToExChangeDialog(mContext);
                            PreferencesUtil.saveLongPreference("exchange_time",time);
                        }
                    });
                    timer.cancel( );
                }
            }, 5000);
        }
    }

    //MobPush推送
    private void initMobPush( ) {
        MobPush.setAlias(userInfo.getUserAccount( ));
        userInfo = MultipartPreferUtil.getUserInfo( );
        if (!userInfo.isIsRegist( )) {
            return;
        }
        if (userInfo.getRoleNo( ) == 1) {
            String hopeAreaSortCode = mWorkerInfoEntity.getHopeAreaSortCode( );
            String finalHopeAreaProvince = "";
            if (hopeAreaSortCode != null && !TextUtils.isEmpty(hopeAreaSortCode)) {
                finalHopeAreaProvince = hopeAreaSortCode.substring(0, 2);
            }
            String finalHopeAreaProvince1 = finalHopeAreaProvince;
            List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes = mWorkerInfoEntity.getWorkerTypes( );
            if (workerTypes != null) {
                Timer timer = new Timer( );
                timer.schedule(new TimerTask( ) {
                    @Override
                    public void run( ) {
                        List<String> tags = new ArrayList<>( );
                        String offerStr = "";
                        if (!URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)) {
                            offerStr = "TempOffer_";
                        } else {
                            offerStr = "offer_";
                        }
                        for (int i = 0; i < workerTypes.size( ); i++) {
                            int typeWorkGroupNo = workerTypes.get(i).getTypeWorkGroupNo( );
                            String tag = offerStr + finalHopeAreaProvince1 + "_" + typeWorkGroupNo;
                            if (!tags.contains(tag)) {
                                tags.add(tag);
                            }
                        }
                        MobPush.addTags(tags.toArray(new String[tags.size( )]));
                        timer.cancel( );
                    }
                }, 1000);
            }
        }
    }

    //mobpush点击
    private void initNotifyClick( ) {
        int work_push = getIntent( ).getIntExtra("work_pushtype", -1);
        if (work_push == 0) {
            String mobPushData = getIntent( ).getStringExtra("mobpush_data");
            EventBus.getDefault( ).post(new MobPushEvent(mobPushData));
        }
    }

    //获取用户信息接口
    private void initWorkerInfo( ) {
        if (userInfo.getRoleNo( ) == 1) {
            mWorkerInfoEntity = userInfo.getWorkerInfo( );
            //请求接口保存服务商行业类别
            SaveWorkerWorkTypeHolder workerWorkTypeHolder = new SaveWorkerWorkTypeHolder(getApplicationContext( ), mWorkerInfoEntity);
        }
    }

    //获取举报原因,缓存本地
    private void initReportReason( ) {
        HomeSubscribe.getReportReason(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener( ) {
            @Override
            public void onSuccess(String result, String resultNote) {
                if (!TextUtils.isEmpty(result)) {

                    PreferencesUtil.saveStringPreference("ReportReasonList", result);
                }
            }

            @Override
            public void onFault(int errorType, String errorMessage) {

            }

        }));

        HomeSubscribe.GetLiveReportItem(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener( ) {
            @Override
            public void onSuccess(String result, String resultNote) {
                if (!TextUtils.isEmpty(result)) {

                    PreferencesUtil.saveStringPreference("report_live_reason_list", result);
                }
            }

            @Override
            public void onFault(int errorType, String errorMessage) {

            }

        }));
    }

    @Override
    protected boolean isSetStatusBar( ) {
        return false;
    }

    //接收来电通话数据
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
    }
    //其他页面跳转过来走这里
    private void initIM( ) {
        userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        int gold = userInfo.getUserProperty( ).getGold( );
        PreferencesUtil.saveIntPreference("my_gold", gold);
        //腾讯IM登录，登录成功后去刷新IM信息
        IMLoginUtil.modifySelfProfileData(userInfo.getRoleNo( ));
        String headPicUrl = "";
        if (TextUtils.isEmpty(userInfo.getHeadPicture( ))) {
            //默认图片
            String defaultPic = GetDefaultPicHolder.InitData( );
            headPicUrl = URLConstant.QINIU_PUBLIC_URL + defaultPic;
            //将默认图片保存数据库
            GetDefaultPicHolder.UpdataPic(defaultPic);
        } else {
            headPicUrl = URLConstant.QINIU_PUBLIC_URL + userInfo.getHeadPicture( );
        }
        //im登录 改变
        IMLoginUtil.updateProfile(headPicUrl, userInfo.getNickName( ));
        prepareThirdPushToken( );

        ConversationManagerKit.getInstance( ).setOnGroupMessageListener(new ConversationManagerKit.GroupMessageUnreadWatcher( ) {
            @Override
            public void updateJoinGroupUnread(int unreadCount, V2TIMConversation conversation) {

                String groupId = conversation.getGroupID( );
                ChatInfo chatGroupInfo = LuShangApplication.getChatGroupInfo( );
                if (chatGroupInfo != null) {
                    if (chatGroupInfo.getId( ).equals(groupId)) {
                        if (unreadCount == 1) {
                            AppConfig.mGroupNoReadNum = conversation.getUnreadCount( );
                        } else if (unreadCount == 2) {
                            AppConfig.mGroupNoReadNum = conversation.getUnreadCount( );
                        }
                    }
                    if (mHomeFragment != null && !mHomeFragment.isHidden( )) {
                        mHomeFragment.showGroupNoRead( );
                    }
                }
            }
        });
    }


    //登录成功后去刷新userinfo
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserEventBus(RefreshUserInfoEntity refreshUserInfoEntity) {
        userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mWorkerInfoEntity = userInfo.getWorkerInfo( );
    }

    //判断是否顶号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ExitAppAndReLoginEvent exitAppAndReLoginEvent) {
        boolean isSqueeze = exitAppAndReLoginEvent.isSqueeze( );
        if (isSqueeze) {
            initTipsDialog( );
        } else {
            exitLogin( );
        }
    }

    //用户在其他地方以及登录提示窗
    private void initTipsDialog( ) {
        if (mtipsDialog != null && mtipsDialog.isShowing( )) {
            return;
        }
        mtipsDialog = new CommonDialog(MainFragmentActivity.this);
        mtipsDialog.setCancelable(false);
        mtipsDialog.setMessage("你的账号已在其他设备登录！")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener( ) {
            @Override
            public void onPositiveClick( ) {
                mtipsDialog.dismiss( );
                exitLogin( );
            }

            @Override
            public void onNegtiveClick( ) {
                mtipsDialog.dismiss( );
            }
        }).show( );
    }

    //退出登录 退出app
    private void exitLogin( ) {
        ((LuShangApplication) getApplication( )).finishAPP( );
        startActivity(new Intent(MainFragmentActivity.this, LoginTypeActivity.class));
        finish( );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MobPushEventBus(MobPushEvent mobPushEvent) {
        if (mobPushEvent.getMessage( ) != null) {
            String message = mobPushEvent.getMessage( );
            MipushReceiveEntity mipushReceiveEntity = JSONUtils.fromJson(message, MipushReceiveEntity.class);
            int type = mipushReceiveEntity.getType( );
            if (type == 0) {
                Intent intent = new Intent( );
                intent.putExtra("pushId", message);
                if (mipushReceiveEntity.getMessage( ).equals("招聘")) {
                    intent.putExtra("workDetailId", Integer.parseInt(mipushReceiveEntity.getContext( )));
                    intent.putExtra("work_pushtype", 0);
                    intent.putExtra("workDetailType", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(this, WorkDetailactivity.class);
                    startActivity(intent);
                }
            } else if (type == 1) {
                String context = mipushReceiveEntity.getContext( );
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.layout_mode_home, R.id.layout_mode_news, R.id.layout_mode_find_work, R.id.layout_mode_my, R.id.layout_mode_activities})
    public void onBtnClick(View v) {
        ToastUtil.cancelShort( );
        switch (v.getId( )) {
            case R.id.layout_mode_home:
                clearSelection( );
                img_mode_home.setImageResource(R.mipmap.imgbg_home_selected);
                if (mHomeFragment == null) {
                    mHomeFragment = new NewHomeFragment( );
                }
                switchContenttubind(mHomeFragment);
                break;
            case R.id.layout_mode_news:
                clearSelection( );
                img_mode_news.setImageResource(R.mipmap.imgbg_news_selected);
                if (mImNewsFragment == null) {
                    mImNewsFragment = new ImNewsFragment();
                }
                switchContenttubind(mImNewsFragment);
                break;
            case R.id.layout_mode_find_work:
                clearSelection( );
                img_mode_find_work.setImageResource(R.mipmap.imgbg_find_work_selected);
                if (mSpreadFragment == null) {
                    mSpreadFragment = new RecordHomeWorkFragment( );
                }
                switchContenttubind(mSpreadFragment);
                break;
            case R.id.layout_mode_activities:
                clearSelection( );
                img_mode_activities.setImageResource(R.mipmap.imgbg_activities_selected);
                if (mActivitiesFragment == null) {
                    mActivitiesFragment = new TCVideoListFragment();
                }
                switchContenttubind(mActivitiesFragment);
                break;
            case R.id.layout_mode_my:
                clearSelection( );
                img_mode_my.setImageResource(R.mipmap.imgbg_my_selected);
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment( );
                }
                switchContenttubind(mMyFragment);
                break;
            default:

                break;

        }
    }

    //加载内容
    private void initContent( ) {
        img_mode_home.setImageResource(R.mipmap.imgbg_home_selected);
        mImNewsFragment = new ImNewsFragment( );
        FragmentTransaction ft = getSupportFragmentManager( ).beginTransaction( );
        mHomeFragment = new NewHomeFragment( );
        ft.add(R.id.tab_main_content, mImNewsFragment).hide(mImNewsFragment);
        ft.add(R.id.tab_main_content, mHomeFragment);
        mFragment = mHomeFragment;
        ft.commit( );
    }

    //动态切换content
    public void switchContenttubind(Fragment to) {
        if (mFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager( ).beginTransaction( );
            if (!to.isAdded( )) { // 先判断是否被add过
                transaction.hide(mFragment).add(R.id.tab_main_content, to).commitAllowingStateLoss( ); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mFragment).show(to).commitAllowingStateLoss( ); // 隐藏当前的fragment，显示下一个
            }
            mFragment = to;
        }
    }

    //重置所有底部导航图标
    private void clearSelection( ) {
        img_mode_home.setImageResource(R.mipmap.imgbg_home_normal);
        img_mode_news.setImageResource(R.mipmap.imgbg_news_normal);
        img_mode_find_work.setImageResource(R.mipmap.imgbg_find_work_normal);
        img_mode_activities.setImageResource(R.mipmap.imgbg_activities_normal);
        img_mode_my.setImageResource(R.mipmap.imgbg_my_normal);

    }

    public static List<ConversationInfo> customConversationInfos = new ArrayList<>();

    //点击返回监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction( ) == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis( ) - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出路平", Toast.LENGTH_SHORT).show( );
                firstTime = System.currentTimeMillis( );
            } else {
                finish( );
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume( ) {
        super.onResume( );
        if (mCallModel != null) {
            TRTCAVCallImpl trtcavCall = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(LuShangApplication.getContext( ));
            trtcavCall.stopCall( );
            V2TIMSignalingInfo signallingData = new V2TIMSignalingInfo();
            signallingData.setInviteID(mCallModel.callId);
            signallingData.setInviteeList(mCallModel.invitedList);
            signallingData.setGroupID(mCallModel.groupId);
            signallingData.setInviter(mCallModel.sender);
            signallingData.setData(mCallModel.data);
            TRTCAVCallImpl trtcAVCall = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(LuShangApplication.getContext( ));
            trtcAVCall.processInvite(signallingData.getInviteID( ), signallingData.getInviter( ), signallingData.getGroupID( ), signallingData.getInviteeList( ), signallingData.getData( ));
            mCallModel = null;
        }
    }

    @Override
    public void onPause( ) {
        super.onPause( );
    }

    @Override
    protected void onStart( ) {
        FileUtil.initPath( );
        ConversationManagerKit.getInstance( ).addUnreadWatcher(this);
        GroupChatManagerKit.getInstance( );
        super.onStart( );
    }

    @Override
    protected void onStop( ) {
        super.onStop( );
    }

    @Override
    protected void onDestroy( ) {
        unbinder.unbind();
        ConversationManagerKit.getInstance( ).destroyConversation( );
        LuShangApplication.JOINED_GROUP_NAME = "";
        EventBus.getDefault( ).unregister(this);
        super.onDestroy( );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLoginEventBus(ExitLoginEvent event) {
        Log.e("Log", "关闭页面");
        if (event.isExit( )) {
            startActivity(new Intent(mContext, LoginTypeActivity.class));
            finish( );
        }
    }


    private void initBugly( ) {
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        upgradeDialog( );
        Beta.canShowApkInfo = false;
        Beta.largeIconId = R.mipmap.logo_icon;
        Beta.smallIconId = R.mipmap.logo_icon;
        Beta.initDelay = 2 * 1000;
        Beta.enableNotification = true;
        Bugly.init(MainFragmentActivity.this, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug( ));
    }

    private Button start;

    private void upgradeDialog( ) {

        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>( ) {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // 通过id方式获取布局的控件
                TextView contentText = (TextView) view.findViewById(R.id.content);
                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                start = (Button) view.findViewById(R.id.start);
                Beta.strUpgradeDialogCancelBtn = "取消";
                contentText.setText(Beta.getUpgradeInfo( ).newFeature);
                cancel.setOnClickListener(new View.OnClickListener( ) {
                    @Override
                    public void onClick(View view) {
                        Beta.cancelDownload( );
                    }
                });
                start.setOnClickListener(new View.OnClickListener( ) {
                    @Override
                    public void onClick(View view) {
                        DownloadTask task = Beta.startDownload( );

                        updateBtn(task);
                    }
                });
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }
        };
    }

    private void updateBtn(DownloadTask task) {
        switch (task.getStatus( )) {
            // 下载中
            case 2:
                start.setText("暂停");
                break;
            // 已暂停
            case 3:
                start.setText("继续下载");
                break;
            // 等待下载
            case 0:
            case 4:
            case 5:
                start.setText("开始下载");
                break;
            // 下载完成
            case 1:
                start.setText("安装");
                break;

        }

    }

    @Override
    public void updateUnread(int count) {
        if (count > 0) {
            tv_noread.setVisibility(View.VISIBLE);
        } else {
            tv_noread.setVisibility(View.GONE);
        }
        String noReadStr = "" + count;
        if (count > 99) {
            noReadStr = "99+";
        }
        tv_noread.setText(noReadStr);
        //更新华为厂商角标
        HUAWEIHmsMessageService.updateBadge(this, count);
    }


    private void prepareThirdPushToken(){
        //提前配置thirdPushToken
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        if (BrandUtil.isBrandHuawei()){
            Thread thread = new Thread() {
                @Override
                public void run( ) {
                    try {
                        // read from agconnect-services.json
                        String appId = AGConnectServicesConfig.fromContext(MainFragmentActivity.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(MainFragmentActivity.this).getToken(appId, "HCM");
                        DemoLog.i(TAG, "huawei get token:" + token);
                        if(!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        DemoLog.e(TAG, "huawei get token failed, " + e);
                    }
                }
            };
            thread.start();
        }else if (BrandUtil.isBrandVivo()){
            DemoLog.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 开关状态处理， 0代表成功
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext( )).getRegId( );
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        //开关操作失败
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if(HeytapPushManager.isSupportPush()) {
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            HeytapPushManager.register(this, "", "", oppoPush);
        }
    }
}
