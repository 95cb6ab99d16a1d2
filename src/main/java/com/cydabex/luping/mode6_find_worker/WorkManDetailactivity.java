/*
 * Shows one worker's detail page, fetched by the worker id passed in the launching intent, and
 * lets the viewer call or message that worker. onCreate binds views, loads the stored user info
 * and writes a fixed hint line, then initData requests the detail. A successful reply fills the
 * views and stores the phone, names, account and picture in fields. A failure shows the empty
 * layout instead. The click handler reads those fields through gotoLink, so call and chat depend
 * on the request having succeeded first; placing a call also sends the worker an instant-message
 * notice through sendPhoneMsg.
 */
package com.cydabex.luping.mode6_find_worker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode6_find_worker.entity.WorkerDetailEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.CallPhoneHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

/**
 * @Description: 工人详情页
 */
public class WorkManDetailactivity extends BaseActivity {

    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreate, so none of
     * them can be touched before that call.
     */
    @BindView(R.id.imgbtn_work_break)
    ImageView imgbtnWorkBreak;
    @BindView(R.id.tv_work_detail_city)
    TextView tvWorkDetailCity;
    @BindView(R.id.img_authered)
    ImageView imgAuthered;
    @BindView(R.id.imgbtn_work_detail_wenhao)
    ImageView imgbtnWorkDetailWenhao;
    @BindView(R.id.layout_work_detail_title)
    RelativeLayout layoutWorkDetailTitle;
    @BindView(R.id.tv_work_project_addr)
    TextView tvWorkProjectAddr;
    @BindView(R.id.tv_worker_status)
    TextView tvWorkerStatus;
    @BindView(R.id.tv_work_project_time)
    TextView tvWorkProjectTime;
    @BindView(R.id.layout_work_detail_sub_title)
    LinearLayout layoutWorkDetailSubTitle;
    @BindView(R.id.tv_work_cycle)
    TextView tvWorkCycle;
    @BindView(R.id.tv_work_people_num)
    TextView tvWorkPeopleNum;
    @BindView(R.id.layout_work_info)
    LinearLayout layoutWorkInfo;
    @BindView(R.id.tv_project_size)
    TextView tvProjectSize;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_info)
    TextView tvProjectInfo;
    @BindView(R.id.gv_project_photo_list)
    GridView gvProjectPhotoList;
    @BindView(R.id.tv_skills_text)
    TextView tvSkillsText;
    @BindView(R.id.ll_secend)
    LinearLayout llSecend;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.imgbg_foreman_avatar)
    CircleTextView imgbgForemanAvatar;
    @BindView(R.id.tv_work_sex_age)
    TextView mTvWorkSexAge;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.layout_sex_age)
    LinearLayout mLayoutSexAge;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.sc_detail)
    NestedScrollView mScDetail;
    /**
     * Worker id read from the "workerDetailId" extra, 0 when the extra is absent, and sent as the
     * body of the detail request.
     */
    private int mId;
    private Context mContext;
    /**
     * Current user, re-read in onResume from PreferencesUtil and on every click from
     * MultipartPreferUtil.
     */
    private UserInfoEntity mUserInfo;
    /**
     * Cached copy of the user's registered flag; it decides whether the message button opens chat
     * or the registration dialog.
     */
    private boolean isRegist;
    /**
     * These five values are assigned only in the success callback, so they stay null until the
     * detail request succeeds.
     */
    private String mPhone;
    private String mNickName;
    private String mRealName;
    private String mUserAccount;
    private String mHeadPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workman_detail);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("workerDetailId", 0);
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        // Views must be bound and mUserInfo loaded before initDefaultData runs, because it reads
        // both.
        mContext = WorkManDetailactivity.this;
        initDefaultData();
        initData();
    }

    private void initDefaultData() {
        isRegist = mUserInfo.isIsRegist();
        String message = "联系我时请说明是在'路平app'上看到的";
        SpannableString spannableString = new SpannableString(message);
        // End-exclusive offsets 10 to 15 colour characters 10 to 14, which is the quoted name
        // without its quote marks; rewording the message means moving both offsets.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5A93E8")), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPoint.setText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read whenever the activity returns to the foreground, so a change to the stored user
        // made while away is picked up.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        isRegist = mUserInfo.isIsRegist();
    }

    private void initData() {
        // Both callbacks below call hideLoading, so the indicator closes on success and on failure
        // alike.
        showLoading();
        FindWorkerSubscribe.getWorkerDetail(new EncodeJsonBean<>(mId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                // Content is made visible before parsing, so the views show while they are being
                // filled.
                showViews(true);
                WorkerDetailEntity mWorkerDetailEntity = JSONUtils.fromJson(result, WorkerDetailEntity.class);
                int age = mWorkerDetailEntity.getAge();
                String areaSortCode = mWorkerDetailEntity.getAreaSortCode();
                mHeadPicture = mWorkerDetailEntity.getHeadPicture();
                String hopeAreaSortCode = mWorkerDetailEntity.getHopeAreaSortCode();
                mNickName = mWorkerDetailEntity.getNickName();
                mPhone = mWorkerDetailEntity.getPhone();
                mRealName = mWorkerDetailEntity.getRealName();
                String remark = mWorkerDetailEntity.getRemark();
                boolean isCert = mWorkerDetailEntity.isIsCert();
                boolean isOnline = mWorkerDetailEntity.isIsOnline();
                boolean jobState = mWorkerDetailEntity.isJobState();
                int sex = mWorkerDetailEntity.getSex();
                mWorkerDetailEntity.getSysNo();
                String ethnic = mWorkerDetailEntity.getEthnic();
                mUserAccount = mWorkerDetailEntity.getUserAccount();
                List<WorkerDetailEntity.WorkerTypesBean> workerTypes = mWorkerDetailEntity.getWorkerTypes();
                tvWorkCycle.setText(ToolUtil.getSplitName(mNickName, mRealName, sex));
                // The online label is hidden, but its text and colour are still set below, so
                // showing it again only needs this line changed.
                tvWorkPeopleNum.setVisibility(View.GONE);
                if (isOnline) {
                    tvWorkPeopleNum.setText("在线");
                    tvWorkPeopleNum.setTextColor(getResources().getColor(R.color.online_bg));
                } else {
                    tvWorkPeopleNum.setText("离线");
                    tvWorkPeopleNum.setTextColor(getResources().getColor(R.color.offline_bg));
                }
                // True job state gives the employed label, false the unemployed label, each with
                // its own colour.
                if (jobState) {
                    tvWorkerStatus.setText("[在职]");
                    tvWorkerStatus.setTextColor(getResources().getColor(R.color.offline_bg));
                } else {
                    tvWorkerStatus.setText("[待业]");
                    tvWorkerStatus.setTextColor(getResources().getColor(R.color.nowork_bg));
                }
                imgAuthered.setVisibility(isCert ? View.VISIBLE : View.GONE);
                // Home area resolved from its sort code; when nothing is found or the name is
                // null, the city text stays empty. Separators are widened, e.g. "A>B>C" becomes "A
                // | B | C".
                WorkAreaEntity zoneAreaByCacheAndSql = StringUtils.getAreaByCacheAndSql(mContext, areaSortCode);
                String name = "";
                if (zoneAreaByCacheAndSql != null) {
                    name = zoneAreaByCacheAndSql.getZoneName();
                    if (name != null) {
                        name = name.replaceAll(">", " | ");
                    }
                }
                StringBuilder workName = new StringBuilder();
                // Joins the skill names with " | " and no trailing separator, e.g. three types a,
                // b, c give "a | b | c"; an empty list gives empty text.
                for (int i = 0; i < workerTypes.size(); i++) {
                    workName.append(workerTypes.get(i).getTypeWorkName());
                    if (i != workerTypes.size() - 1) {
                        workName.append(" | ");
                    }
                }
                String workAge = Integer.toString(mWorkerDetailEntity.getWorkAge());
                SpannableStringBuilder workAgeSpan = new SpannableStringBuilder();
                workAgeSpan.append(workAge);
                workAgeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E21C21")), 0, workAge.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                StringBuilder stringBuilder = new StringBuilder();
                // Sex code 0 and 1 pick the two fixed labels; any other code falls to the "other"
                // label.
                if (sex == 0) {
                    stringBuilder.append("男 | ");
                } else if (sex == 1) {
                    stringBuilder.append("女 | ");
                } else {
                    stringBuilder.append("其他 | ");
                }
                // Example: sex 0, ethnic "汉", age 30, work age 5 yield "男 | 汉 | 30岁 | 工龄5年", with
                // only the "5" given the highlight colour from workAgeSpan.
                stringBuilder.append(ethnic).append(" | ").append(age).append("岁 | 工龄");
                SpannableStringBuilder sexAgeSpan = new SpannableStringBuilder(stringBuilder);
                sexAgeSpan.append(workAgeSpan).append("年");
                mTvWorkSexAge.setText(sexAgeSpan);
                tvWorkDetailCity.setText(name);
                WorkAreaEntity zoneAreaByCacheAndSql1 = StringUtils.getAreaByCacheAndSql(mContext, hopeAreaSortCode);
                String name1 = "";
                if (zoneAreaByCacheAndSql1 != null) {
                    name1 = zoneAreaByCacheAndSql1.getZoneName();
                    if (name1 != null) {
                        // The expected area drops its ">" separators outright, so "A>B" becomes
                        // "AB", unlike the home area above.
                        name1 = name1.replaceAll(">", "");
                    }
                }
                // The null check matters because getOtherInfo calls info.length() on its argument.
                tvProjectInfo.setText(getOtherInfo(name1 == null ? "" : name1));
                // A remark that is empty or the literal text "null" shows the "none" placeholder;
                // any other remark goes through PhoneUtil.hideTextPhoneNum before display.
                if (TextUtils.isEmpty(remark)||remark.equals("null")) {
                    tvIntroduce.setText("介绍：" +"暂无");
                }else {
                    tvIntroduce.setText("介绍：" +PhoneUtil.hideTextPhoneNum(remark));
                }
                tvSkillsText.setText(workName);
                // No picture key loads the bundled placeholder; otherwise the key is appended to
                // the public base URL.
                if (TextUtils.isEmpty(mHeadPicture)) {
                    Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(imgbgForemanAvatar);
                } else {
                    Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + mHeadPicture).into(imgbgForemanAvatar);
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure the stored worker fields remain null, and showViews(false) hides the
                // bottom bar that holds the call and message buttons.
                hideLoading();
                showViews(false);
            }
        }));
    }

    /**
     * True shows the scroll content and the bottom bar and hides the empty layout; false does the
     * reverse.
     */
    private void showViews(boolean b) {
        if (b) {
            mEmptyRl.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.VISIBLE);
            mScDetail.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.GONE);
            mScDetail.setVisibility(View.GONE);
        }

    }

    /**
     * Builds three coloured segments, e.g. info "X" gives "期望在X工作 | 可随时开工" with "X" in its own
     * colour; info must not be null.
     */
    private SpannableStringBuilder getOtherInfo(String info) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("期望在");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#737373")), 0, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.append(span);
        SpannableStringBuilder span1 = new SpannableStringBuilder();
        span1.append(info);
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#2C2C2C")), 0, info.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.append(span1);
        SpannableStringBuilder span2 = new SpannableStringBuilder();
        span2.append("工作 | 可随时开工");
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#737373")), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.append(span2);
        return stringBuilder;
    }

    @OnClick({R.id.imgbtn_work_break, R.id.tv_call, R.id.tv_message, R.id.imgbtn_work_detail_wenhao})
    public void onViewClicked(View view) {
        // User info is re-read here on every tap, so the registration check below sees the latest
        // stored state.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        isRegist = mUserInfo.isIsRegist();
        switch (view.getId()) {
            case R.id.imgbtn_work_break:
                finish();
                break;
            case R.id.tv_call:
                // Calling goes straight to gotoLink without the registration check that messaging
                // uses.
                gotoLink(2);
                break;
            case R.id.tv_message:
                //跳转聊天
                if (isRegist) {//注册
                    gotoLink(1);
                } else {
                    // Unregistered users get the registration dialog and no chat is opened.
                    DialogUtils.initRegistDialog(WorkManDetailactivity.this,mUserInfo);
                }
                break;
            case R.id.imgbtn_work_detail_share:
                ToastUtil.toastShort("分享");
                break;
            case R.id.imgbtn_work_detail_wenhao:
                // The question-mark button only shows a toast.
                ToastUtil.toastShort("小朋友很多问号?");
                break;

            default:
                break;
        }
    }

    /**
     * An argument of 1 opens chat and any other value places a call; both are refused with a toast
     * when the worker's account equals the current user's.
     */
    private void gotoLink(int i) {
        if (mUserAccount.equals(mUserInfo.getUserAccount())) {
            ToastUtil.toastShort("不能与自己聊天或打电话！");
            return;
        }
        if (i == 1)
        {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);    //设置聊天类型 单聊
            chatInfo.setId(String.valueOf(mUserAccount));//设置对方账号
            chatInfo.setChatName(mNickName);//设置聊天名称

            // The intent is built with the application context and FLAG_ACTIVITY_NEW_TASK, so the
            // chat screen starts as a new task; the worker's account becomes the chat id and the
            // nickname its title.
            Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            // The holder is created and not kept; the notice text embeds the current time
            // formatted by DateUtils.stampToDayTime22 and tells the worker a call was placed at
            // that time.
            new CallPhoneHolder(mContext,mPhone);
            String s = "您好，我在" + DateUtils.stampToDayTime22(System.currentTimeMillis()) + "拨打了您的电话。如已沟通，请忽略！（系统消息）";
            // The notice is sent as soon as the holder is created, without waiting for any outcome
            // of the call.
            sendPhoneMsg(s, mUserAccount);
        }

    }

    /**
     * Builds a text message through MessageInfoUtil and sends it one-to-one: receiver is the
     * account, group id null, priority 0, online-only off, and no offline push info.
     */
    private void sendPhoneMsg(String text, String mUserAccount) {
        MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(text);
        V2TIMMessage timMessage = messageInfo.getTimMessage();
        V2TIMManager.getMessageManager().sendMessage(timMessage, mUserAccount, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
                // Every callback only logs, so the page gets no feedback on whether the notice was
                // delivered.
                Log.e("打电话", "onProgress: " + progress);
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are logged with the SDK code and description and are not retried.
                Log.e("打电话", "onProgress:code " + code + "错误" + desc);
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.e("打电话", "onProgress:成功");
            }
        });
    }
}
