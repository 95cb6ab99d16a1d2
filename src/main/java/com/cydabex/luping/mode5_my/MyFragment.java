/*
 * The fragment shows the signed-in user's profile page and sends each tap on its entries to
 * another screen. The page holds the nickname, certification state, account, a line of gender, age
 * and masked phone, the hoped-for work area, a role label and the avatar. User data is loaded from
 * local storage in initPrepare and loaded again in three EventBus handlers, which are registered
 * in onCreate and unregistered in onDestroy. Views are bound in onCreateView and unbound in
 * onDestroyView, but events can still arrive outside that window, so the handlers check a bound
 * field for null before they touch any view. Workers (role 1) also get a job-state toggle that is
 * sent to the server and flipped locally only when the server reports success.
 */
package com.cydabex.luping.mode5_my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode5_my.activity.AboutUsActivity;
import com.cydabex.luping.mode5_my.activity.AccountManagementActivity;
import com.cydabex.luping.mode5_my.activity.AuthenticationActivity;
import com.cydabex.luping.mode5_my.activity.CompetenceActivity;
import com.cydabex.luping.mode5_my.activity.EditUserInfoActivity;
import com.cydabex.luping.mode5_my.activity.HopeWorkAreaActivity;
import com.cydabex.luping.mode5_my.activity.ImageEnlargeActivity;
import com.cydabex.luping.mode5_my.activity.LeaderPreojectNewActivity;
import com.cydabex.luping.mode5_my.activity.LeaderProjectActivity;
import com.cydabex.luping.mode5_my.activity.MyAccoutActivity;
import com.cydabex.luping.mode5_my.activity.MyInvitationActivity;
import com.cydabex.luping.mode5_my.activity.SystemSettingActivity;
import com.cydabex.luping.mode5_my.activity.WorkerExperienceAcitity;
import com.cydabex.luping.mode5_my.entity.UpdateWorkerEntity;
import com.cydabex.luping.mode5_my.event.UpUserEvent;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode7_circle.eventbus.CircleNewsEvent;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.RefreshUserInfoEntity;
import com.cydabex.luping.mode_common.holder.SetAvatarHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the three BaseLazyFragment hooks overridden below, only initPrepare does any work; initData
 * and onInvisible are empty.
 */
public class MyFragment extends BaseLazyFragment {


    @BindView(R.id.img_power)
    ImageView imgPower;
    @BindView(R.id.img_auther)
    ImageView imgAuther;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.img_circle)
    ImageView imgCircle;
    @BindView(R.id.img_my_circle)
    ImageView imgMyCircle;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_about)
    ImageView imgAbout;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_auther)
    TextView tvAuther;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_my_circle)
    TextView tvMyCircle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_changephone)
    TextView tvChangephone;
    @BindView(R.id.img_right_auther)
    ImageView imgRightAuther;
    @BindView(R.id.img_right_address)
    ImageView imgRightAddress;
    @BindView(R.id.img_right_circle)
    ImageView imgRightCircle;
    @BindView(R.id.img_right_my_circle)
    ImageView imgRightMyCircle;
    @BindView(R.id.img_right_setting)
    ImageView imgRightSetting;
    @BindView(R.id.img_right_about)
    ImageView imgRightAbout;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_auther)
    RelativeLayout rlAuther;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.rl_my_circle)
    RelativeLayout rlMyCircle;
    @BindView(R.id.tv_authered)
    TextView tvAuthered;
    @BindView(R.id.tv_yl)
    TextView tvYl;
    @BindView(R.id.img_isworking)
    ImageView imgIsworking;
    @BindView(R.id.tv_isworking)
    TextView tvIsworking;
    @BindView(R.id.ll_myproject)
    LinearLayout llMyproject;
    @BindView(R.id.ll_myextension)
    LinearLayout llMyextension;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.ll_myacount)
    LinearLayout llMyacount;
    @BindView(R.id.imgbg_foreman_avatar)
    CircleTextView imgbgForemanAvatar;
    @BindView(R.id.tv_editinfo)
     TextView tvEditinfo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_work_cycle)
    TextView tvWorkCycle;
    @BindView(R.id.tv_work_people_num)
    TextView tvWorkPeopleNum;
    @BindView(R.id.tv_accoutinfo)
    TextView tvAccoutinfo;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.layout_work_info)
    LinearLayout layoutWorkInfo;
    @BindView(R.id.layout_nesview)
    NestedScrollView layout_nesview;
    @BindView(R.id.tv_user_role)
    TextView tv_user_role;
    @BindView(R.id.tv_news_num)
    UnreadCountTextView tv_news_num;
    //实名认证文字
    @BindView(R.id.tv_authered_text)
    TextView mTvAutheredText;
    //地址文字
    @BindView(R.id.tv_wantaddress_text)
    TextView mTvWantaddressText;
    //账户管理
    @BindView(R.id.rl_account_management)
    RelativeLayout rl_account_management;
    @BindView(R.id.img_account_management)
    ImageView imgAccountManagement;
    @BindView(R.id.img_right_account_management)
    ImageView imgRightAccountManagement;
    @BindView(R.id.tv_myproject)
    TextView mTvMyproject;
    private Unbinder unbinder;
    private View mView;

    /**
     * sysNo of the worker record, set only by getWorkerInfo (role 1) and sent as the row id when
     * the job state is toggled; it stays 0 for other roles.
     */
    private int mWorkInfoId;
    /**
     * Last known job state: it is set from stored data in getWorkerInfo and changed only in the
     * toggle's success callback. Each toggle request asks for its negation.
     */
    private boolean statusTrue = true;

    /**
     * Each click and each event handler loads this again from storage, so it can be newer than
     * what the views currently show.
     */
    private UserInfoEntity mUserInfo;
    private UserInfoEntity.WorkerInfoBean mWorkerInfoEntity;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, captured once; it is used for intents, Glide loads and the area
        // lookup.
        mContext = getActivity();
        // Registered before any view exists, so handlers can run while views are unbound; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode5_my, container, false);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    //刷新用户信息
    private void initUserInfo() {
        // Fills every profile view from mUserInfo, so views must be bound and mUserInfo non-null;
        // it is called from initPrepare and refreshUserEventBus.
        tvWorkCycle.setText(mUserInfo.getNickName());
        //实名认证
        boolean realed = mUserInfo.isIsCert();
        tvAuthered.setText(realed ?
                "已认证" : "未认证");
        if (realed) {
            mTvAutheredText.setText("已认证");
            // A certified user's certification row stops responding to taps; nothing in this class
            // makes it clickable again.
            rlAuther.setClickable(false);
        } else {
            mTvAutheredText.setText("未认证");
            // The warning colour is applied only in the uncertified branch; a certified user keeps
            // the layout's default colour here.
            mTvAutheredText.setTextColor(getResources().getColor(R.color.nowork_bg));
        }
        //账号
        tvAccoutinfo.setText("账号：" + mUserInfo.getUserAccount());

        //通过switch拼接性别，年龄
        int sex = mUserInfo.getSex();
        // Builds the description line. For example, sex 1 and age 30 give "女 | 30岁". Any sex value
        // other than 0 or 1 maps to "其他".
        StringBuilder sb = new StringBuilder();
        String gender;
        switch (sex) {
            case 0:
                gender = "男";
                break;
            case 1:
                gender = "女";
                break;
            default:
                gender = "其他";
                break;
        }
        sb.append(gender).append(" | ").append(mUserInfo.getAge()).append("岁");

        //隐藏手机号中间
        String phoneNum = PhoneUtil.hidePhoneNum(mUserInfo.getPhone());
        // When hidePhoneNum returns a blank string, the phone segment and its separator are left
        // out, giving only "男 | 25岁".
        if (StringUtils.isNotBlank(phoneNum)) {
            sb.append(" | ").append(phoneNum);
        }
        tvDesc.setText(sb.toString());

        //显示期望工地地址
        String sortCode = mUserInfo.getAreaSortCode();
        // An empty sort code or a failed lookup leaves tvWorkAddress untouched. Otherwise every
        // ">" in the zone name becomes " | ", so "A>B>C" is shown as "A | B | C".
        if (!TextUtils.isEmpty(sortCode)) {
            WorkAreaEntity workAreaEntity = StringUtils.getAreaByCacheAndSql(mContext, sortCode);
            if (workAreaEntity != null && workAreaEntity.getZoneName() != null) {
                String result = workAreaEntity.getZoneName();
                if (null != result) {
                    result = result.replaceAll(">", " | ");
                    tvWorkAddress.setText(result);
                }
            }
        }
        // Role 1 is labelled worker and role 2 team leader; any other role skips both branches and
        // keeps the layout defaults.
        int roleNo = mUserInfo.getRoleNo();
        int sysNo = mUserInfo.getSysNo();
        // Built for every role but used only by the role 2 branch.
        EncodeJsonBean<Integer> encodeJsonBean = new EncodeJsonBean<>(sysNo);
        if (roleNo == 1) {
            mTvMyproject.setText("我的工地");
            // Workers do not get the release entry.
            llRelease.setVisibility(View.GONE);

            tv_user_role.setText("工人");
            tv_user_role.setBackgroundResource(R.drawable.bg_user_label_role_1);
            // Reads the worker record embedded in mUserInfo, so getWorkerInfo() must not be null
            // for role 1 users.
            getWorkerInfo();//获取工人信息
        } else if (roleNo == 2) {//班组长
            mTvMyproject.setText("我的发布");
            tvIsworking.setVisibility(View.GONE);
            imgIsworking.setVisibility(View.GONE);
            // Leaders lose the job toggle, the address and power rows and the divider; nothing
            // here shows them again if the role later changes.
            rlAddress.setVisibility(View.GONE);
            rlPower.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            tv_user_role.setText("班组长");
            tv_user_role.setBackgroundResource(R.drawable.bg_user_label_role_2);
            getLeaderInfo(encodeJsonBean);//班组长需要获取的信息
        }
        // A non-blank path goes to SetAvatarHolder. Otherwise a placeholder is loaded by role:
        // role 1 gets the role_1 image and every other role gets the role_2 image.
        String imgPath = mUserInfo.getHeadPicture();
        if (StringUtils.isNotBlank(imgPath)) {
            SetAvatarHolder.getAvatar(imgPath.toString(), mContext, imgbgForemanAvatar);
        } else {
            if (roleNo == 1) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(imgbgForemanAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(imgbgForemanAvatar);
            }
        }
    }

    /**
     * 圈子消息红点
     * 小红点
     */
    private void ShowNews() {
        // AppConfig.mNoReadNews is a shared counter. A positive value shows the badge with that
        // number, and zero or a negative value hides it.
        if (AppConfig.mNoReadNews > 0) {
            tv_news_num.setVisibility(View.VISIBLE);
            tv_news_num.setText(AppConfig.mNoReadNews + "");
        } else {
            tv_news_num.setVisibility(View.GONE);
        }
    }

    //圈子消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(CircleNewsEvent event) {
        // Events whose isOk() is false are ignored, and the null check skips the update when the
        // views are unbound.
        if (event.isOk() && tv_news_num != null) {
            ShowNews();
        }
    }

    /**
     * 获取班组长的信息（回调暂未处理）
     *
     * @param encodeJsonBean 班组长的sysNo
     */
    private void getLeaderInfo(EncodeJsonBean<Integer> encodeJsonBean) {
        // The request is sent, but both callbacks are empty, so neither a reply nor a failure
        // changes any field or view.
        SplashSubscribe.getLeader(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String successMsg) {

            }

            @Override
            public void onFault(int errrCode, String errrMsg) {

            }
        }));
    }

    /**
     * 获取工人信息
     */
    private void getWorkerInfo() {
        // Makes no network call: it copies the job state from the stored user record and sets the
        // label and toggle image to match.
        mWorkerInfoEntity = mUserInfo.getWorkerInfo();
        mWorkInfoId = mWorkerInfoEntity.getSysNo();
        boolean jobState = mWorkerInfoEntity.isJobState();
        // Keeping statusTrue in step with stored data means the next tap on the toggle requests
        // the opposite of what is shown.
        statusTrue = jobState;

        tvIsworking.setText(jobState ? "有活干" : "没活干");
        imgIsworking.setImageDrawable(jobState ? getResources().getDrawable(R.mipmap.bg_system_togglebutton_open) :
                getResources().getDrawable(R.mipmap.bg_system_togglebutton_cloose));

    }

    /**
     * Every listed id lands here. ll_vip and tv_user_role have no case in the switch, so tapping
     * them does nothing beyond the registration check.
     */
    @OnClick({R.id.img_isworking, R.id.ll_myproject, R.id.ll_myextension, R.id.rl_power, R.id.rl_auther,
            R.id.rl_address, R.id.tv_editinfo, R.id.rl_circle, R.id.rl_my_circle, R.id.rl_setting, R.id.rl_about,
            R.id.imgbg_foreman_avatar, R.id.tv_yl, R.id.ll_myacount,R.id.rl_account_management, R.id.ll_vip,
            R.id.ll_release, R.id.tv_user_role})
    public void onViewClicked(View view) {
        // Loaded from storage again on every tap, so the registration and role checks use the
        // latest saved data.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        // An unregistered user may only use about, settings, account management, avatar, role
        // label and wallet. Any other tap, for example on rl_circle, shows the registration dialog
        // and returns.
        if (!mUserInfo.isIsRegist()) {
            //未注册时只允许点击部分入口，其余弹框提醒注册
            if (view.getId() != R.id.rl_about
                    && view.getId() != R.id.rl_setting
                    && view.getId() != R.id.rl_account_management
                    && view.getId() != R.id.imgbg_foreman_avatar
                    && view.getId() != R.id.tv_user_role
                    && view.getId() != R.id.ll_myacount) {
                DialogUtils.initRegistDialog(getActivity(), mUserInfo);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.tv_editinfo://编辑信息
                startActivity(new Intent(mContext, EditUserInfoActivity.class));
                break;
            case R.id.ll_myproject://班组长我的发布，工人我的工地
                // The role comes from the freshly loaded record; a role other than 1 or 2 opens
                // nothing.
                int roleNo = mUserInfo.getRoleNo();
                if (roleNo == 1) {//工人
                    startActivity(new Intent(mContext, WorkerExperienceAcitity.class));
                } else if (roleNo == 2) {//班组长
                    startActivity(new Intent(mContext, LeaderPreojectNewActivity.class));
                }
                break;
            case R.id.ll_release://班组长我的项目
                startActivity(new Intent(mContext, LeaderProjectActivity.class));
                break;
            case R.id.ll_myextension://我的邀请
                startActivity(new Intent(mContext, MyInvitationActivity.class));
                break;
            case R.id.rl_power://权限
                startActivity(new Intent(mContext, CompetenceActivity.class));
                break;
            case R.id.img_isworking://是否有活干
                // Requests a single-column update, setting jobState on table type 1 for row
                // mWorkInfoId. For example, with statusTrue true the value sent is false.
                UpdateWorkerEntity updateWorkerEntity = new UpdateWorkerEntity();
                updateWorkerEntity.setSysNo(mWorkInfoId);
                updateWorkerEntity.setColumn("jobState");
                updateWorkerEntity.setTableType(1);
                updateWorkerEntity.setValue(!statusTrue);
                EncodeJsonBean<UpdateWorkerEntity> encodeJsonBean = new EncodeJsonBean<>(updateWorkerEntity);
                // statusTrue changes only in onSuccess, so a second tap before the reply sends the
                // same value again.
                showLoading();
                MineSubscribe.updateWorkerInfo(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String successMsg) {
                        hideLoading();
                        // The label, the toggle image (while the view exists) and statusTrue flip
                        // only on success; on failure all three keep the previous state and only
                        // the error message is shown.
                        if (tvIsworking == null) {
                            // With the views unbound, only the flag is flipped, so the next toggle
                            // still asks for the opposite of the value just saved.
                            statusTrue = !statusTrue;
                            return;
                        }
                        // statusTrue still holds the old state here: true means the user had work,
                        // so the view switches to "没活干" with the closed image.
                        if (statusTrue) {
                            tvIsworking.setText("没活干");
                            imgIsworking.setImageDrawable(getResources().getDrawable(R.mipmap.bg_system_togglebutton_cloose));
                            statusTrue = !statusTrue;
                        } else {
                            tvIsworking.setText("有活干");
                            imgIsworking.setImageDrawable(getResources().getDrawable(R.mipmap.bg_system_togglebutton_open));
                            statusTrue = !statusTrue;
                        }
                    }

                    @Override
                    public void onFault(int errrCode, String errrMsg) {
                        hideLoading();
                        // The server's message is shown and statusTrue keeps the old value.
                        ToastUtil.toastShort(errrMsg);
                    }
                }));

                break;

            case R.id.rl_account_management://帐号管理
                startActivity(new Intent(getActivity(), AccountManagementActivity.class));
                break;
              case R.id.ll_myacount://钱包
                startActivity(new Intent(getActivity(),MyAccoutActivity.class));
                break;
            case R.id.rl_auther://身份认证
                startActivity(new Intent(mContext, AuthenticationActivity.class));
                break;
            case R.id.rl_address://期望工地
                startActivity(new Intent(mContext, HopeWorkAreaActivity.class));
                break;
            case R.id.rl_circle://同工种圈子
                Intent intent = new Intent(mContext, WorkerCircleActivity.class);
                intent.putExtra("circle_type", 1);
                startActivity(intent);
                break;
            case R.id.rl_my_circle://我的圈子
                Intent intent2 = new Intent(mContext, WorkerCircleActivity.class);
                intent2.putExtra("circle_type", 2);
                startActivity(intent2);
                break;
            case R.id.rl_setting://设置
                startActivity(new Intent(mContext, SystemSettingActivity.class));
                break;
            case R.id.rl_about://关于
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.imgbg_foreman_avatar://查看头像大图
                String mheadPicture = mUserInfo.getHeadPicture();
                // Without a stored avatar the tap is ignored and no enlarge screen opens.
                if (!StringUtils.isNotBlank(mheadPicture)) {
                    break;
                }
                String imgUrl = mheadPicture;
                // The stored head picture value is appended to URLConstant.QINIU_PUBLIC_URL to
                // form the full image address passed to the enlarge screen.
                imgUrl = URLConstant.QINIU_PUBLIC_URL + imgUrl;
                Intent intent1 = new Intent(mContext, ImageEnlargeActivity.class);
                intent1.putExtra("image_enlarge", imgUrl);
                startActivity(intent1);
                break;
            case R.id.tv_yl://打开个人资料页
                // The profile screen receives a ChatInfo whose id is the user's account, under the
                // extra "content".
                ChatInfo mChatInfo = new ChatInfo();
                mChatInfo.setId(mUserInfo.getUserAccount());
                // Built with the application context and FLAG_ACTIVITY_NEW_TASK, but started
                // through the fragment's own startActivity.
                Intent mIntent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("content", mChatInfo);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 刷新用户信息
     *
     * @param refreshUserInfoEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserEventBus(RefreshUserInfoEntity refreshUserInfoEntity) {
        // Reads through PreferencesUtil, the same store the certification case below writes to.
        // mUserInfo is updated even when the views are unbound and the view refresh is skipped.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        if (tvDesc == null) {
            return;
        }
        initUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null until onCreateView binds a new view.
        unbinder.unbind();
    }


    @Override
    protected void initPrepare() {
        // Loads the user, fills all views and shows the unread badge, so it must run while the
        // views are bound.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        // For role 1 this is assigned again inside getWorkerInfo from the same record.
        mWorkerInfoEntity = mUserInfo.getWorkerInfo();
        initUserInfo();
        ShowNews();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 派发更新数据消息
     *
     * @param upUserEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpUserEventBus(UpUserEvent upUserEvent) {
        // The update code picks which part of the page to refresh: 1 avatar, 2 nickname, 3, 5 and
        // 8 the description line, 7 the address and 10 certification. Any other code is ignored.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mWorkerInfoEntity = mUserInfo.getWorkerInfo();
        int updateStaus = upUserEvent.getUpdateStaus();
        // Code 10 must run even without views, because it also saves the certified flag to
        // storage; every other code returns early when tvDesc is null.
        if (tvDesc == null && updateStaus != 10) {
            return;
        }
        switch (updateStaus) {
            case 1://头像
                String headPicture = mUserInfo.getHeadPicture();
                if (StringUtils.isNotBlank(headPicture)) {
                    // Unlike initUserInfo, a blank path here keeps the current image instead of
                    // loading a role placeholder.
                    SetAvatarHolder.getAvatar(headPicture.toString(), mContext, imgbgForemanAvatar);
                }
                break;
            case 2://昵称
                tvWorkCycle.setText(mUserInfo.getNickName());
                break;
            case 3://性别
            case 5://年龄
            case 8://手机号码
                //性别，年龄
                int sex = mUserInfo.getSex();
                // A change to sex, age or phone rebuilds the whole line, in the same way
                // initUserInfo does.
                StringBuilder sb = new StringBuilder();
                String gender;
                switch (sex) {
                    case 0:
                        gender = "男";
                        break;
                    case 1:
                        gender = "女";
                        break;
                    default:
                        gender = "其他";
                        break;
                }
                sb.append(gender).append(" | ").append(mUserInfo.getAge()).append("岁");
                //隐藏手机号中间
                String phoneNum = PhoneUtil.hidePhoneNum(mUserInfo.getPhone());
                if (StringUtils.isNotBlank(phoneNum)) {
                    sb.append(" | ").append(phoneNum);
                }
                tvDesc.setText(sb.toString());
                break;
            case 10://实名认证
                // Marks the record certified and saves it through PreferencesUtil, so this is kept
                // even when the views are gone.
                mUserInfo.setIsCert(true);
                PreferencesUtil.saveObject(mUserInfo);
                if (mTvAutheredText == null) {
                    break;
                }
                mTvAutheredText.setText("已认证");
                // Certified text uses chat_content_text here, while initUserInfo leaves the
                // certified colour at the layout default.
                mTvAutheredText.setTextColor(getResources().getColor(R.color.chat_content_text));
                rlAuther.setClickable(false);
                tvAuthered.setText("已认证");
                break;
            case 7://期望工地地址
                String sortCode = mUserInfo.getAreaSortCode();
                // The same lookup and ">" to " | " replacement as in initUserInfo; an empty code
                // or failed lookup keeps the old text.
                if (!TextUtils.isEmpty(sortCode)) {
                    WorkAreaEntity workAreaEntity = StringUtils.getAreaByCacheAndSql(mContext, sortCode);
                    if (workAreaEntity != null && workAreaEntity.getZoneName() != null) {
                        String result = workAreaEntity.getZoneName();
                        if (null != result) {
                            result = result.replaceAll(">", " | ");
                            tvWorkAddress.setText(result);
                        }
                    }
                }
                break;
        }
    }

    //取消订阅
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events keep arriving between onDestroyView
        // and this point.
        EventBus.getDefault().unregister(this);
    }
}
