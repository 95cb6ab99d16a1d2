package com.cydabex.luping.mode3_find_work;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode1_home.adapter.ReportAdapter;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;
import com.cydabex.luping.mode1_home.entity.ReportReqEntity;
import com.cydabex.luping.mode3_find_work.FindWorkSubscribe.FindWorkSubscribe;
import com.cydabex.luping.mode3_find_work.adapter.WorkListAdapter;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode3_find_work.entity.RejectEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkInfoDeatailEntity;
import com.cydabex.luping.mode5_my.entity.FeedBackEntity;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.CallPhoneHolder;
import com.cydabex.luping.mode_common.holder.GetServerTimeHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.FlowLayout;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.mode_common.view.horizonchart.ChartAdapter;
import com.cydabex.luping.mode_common.view.horizonchart.FeedBackNumBean;
import com.cydabex.luping.mode_common.view.horizonchart.NoScrollListView;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.helper.CustomHelloMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.app.AppUserinfoEntity;
import com.tencent.app.TuikitPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.config.CustomConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Detail screen for one job offer. The workDetailType extra (mType) decides which sections show,
 * workDetailId is the offer requested, and "parameter" carries the search map used for related
 * jobs.
 */
public class WorkDetailactivity extends BaseActivity {
    private String TAG = WorkDetailactivity.class.getSimpleName();
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.tv_nowant)
    TextView tvNowant;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_work_detail_name)
    TextView tvWorkDetailName;
    @BindView(R.id.tv_work_cycle)
    TextView tvWorkCycle;
    @BindView(R.id.tv_work_introduce)
    TextView tvWorkIntroduce;
    @BindView(R.id.tv_work_detail_salary)
    TextView tvWorkDetailSalary;
    @BindView(R.id.tv_work_people_num)
    TextView tvWorkPeopleNum;
    @BindView(R.id.tv_work_detail_city)
    TextView tvWorkDetailCity;
    @BindView(R.id.imgbtn_work_break)
    ImageView imgbtnWorkBreak;
    @BindView(R.id.layout_work_detail_title)
    RelativeLayout layoutWorkDetailTitle;
    @BindView(R.id.imgbg_foreman_avatar)
    CircleTextView imgbgForemanAvatar;
    @BindView(R.id.img_authered)
    ImageView imgAuthered;
    @BindView(R.id.layout_work_detail_sub_title)
    LinearLayout layoutWorkDetailSubTitle;
    @BindView(R.id.tv_work_project_time)
    TextView tvWorkProjectTime;
    @BindView(R.id.tv_work_project_addr)
    TextView tvWorkProjectAddr;
    @BindView(R.id.layout_work_info)
    LinearLayout layoutWorkInfo;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_morejob)
    TextView mTvMorejob;
    @BindView(R.id.rc_morejob)
    RecyclerView rcMorejob;
    @BindView(R.id.tv_project_pic)
    TextView tvProjectPic;
    @BindView(R.id.gv_project_photo_list)
    RecyclerView gvProjectPhotoList;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.imgbtn_work_detail_share)
    ImageView imgbtnWorkDetailShare;
    @BindView(R.id.imgbtn_work_detail_wenhao)
    ImageView imgbtnWorkDetailWenhao;
    @BindView(R.id.rl_work_detail_share)
    RelativeLayout rl_work_detail_share;
    @BindView(R.id.tv_offerStatus)
    TextView mTvOfferStatus;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_secend)
    LinearLayout llSecend;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.tv_project_info)
    TextView tvProjectInfo;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.sc_detail)
    NestedScrollView mScDetail;
    @BindView(R.id.chartview)
    NoScrollListView mChartview;
    @BindView(R.id.rl_feedback)
    LinearLayout mRlFeedback;
    @BindView(R.id.ll_jubao)
    LinearLayout mLlJubao;
    @BindView(R.id.fw_label_house)
    FlowLayout fwLabelHouse;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;
    @BindView(R.id.tv_project_phone)
    TextView tvProjectPhone;
    @BindView(R.id.tv_project_size)
    TextView tvProjectSize;
    @BindView(R.id.ll_project_phone)
    LinearLayout llProjectPhone;


    private UserInfoEntity mUserInfo;
    private UserInfoEntity.WorkerInfoBean mWorkerInfo;
    private BaseAlertDialog shareAlertDialog;
    private CommonDialog mtipsDialog;

    private int mOfferSysNo;
    private int mLeaderNo, sex;
    private int mType, mOrderId, mWorkStatus;
    private String mUserAccount, mPhone;
    private String mLeaderHeadPicture, mRealName, mLeaderNickName;
    private Context mContext;
    private boolean isRegist;
    private WorkInfoDeatailEntity mDeatailEntity;
    private WorkListAdapter mWorkListAdapter;
    private Map<String, Object> mParameter;
    /**
     * Holds both WorkEntity rows and TTNativeExpressAd items, hence Object. Successful responses
     * only append to it and never clear it.
     */
    private List<Object> mObjectList = new ArrayList<>();


    /**
     * ButterKnife must bind before initData, because the request callbacks write to the bound
     * views. mType must be read before initMoreJob and initData, since both branch on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_detail);
        ButterKnife.bind(this);
        this.mContext = this;
        mType = getIntent().getIntExtra("workDetailType", 0);
        mOrderId = getIntent().getIntExtra("workDetailId", 0);
        mWorkStatus = getIntent().getIntExtra("work_status", 0);
        mParameter = (Map<String, Object>) getIntent().getSerializableExtra("parameter");
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);

        initData();

        initSpanerInfo();
        initMoreJob();

    }

    private void initMoreJob() {
        mWorkListAdapter = new WorkListAdapter(mContext, mObjectList, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcMorejob.setLayoutManager(layoutManager);
        rcMorejob.setAdapter(mWorkListAdapter);
        // 列表不抢占焦点
        rcMorejob.setFocusable(false);
        mWorkListAdapter.setOnItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(WorkEntity mWorkEntity) {
                // Nested details always open with type 1 and no work_status extra, so mWorkStatus
                // there is 0.
                Intent mIntent = new Intent(mContext, WorkDetailactivity.class);
                mIntent.putExtra("workDetailType", 1);
                mIntent.putExtra("workDetailId", mWorkEntity.getOfferSysNo());
                mIntent.putExtra("parameter", (Serializable) mParameter);
                mContext.startActivity(mIntent);
            }
        });
        // For type 2 the share entry shows only when work_status is 1. Other types keep the
        // layout's default visibility.
        if (mType == 2) {
            if (mWorkStatus == 1) {
                rl_work_detail_share.setVisibility(View.VISIBLE);
            } else {
                rl_work_detail_share.setVisibility(View.GONE);
            }
        }

        // Without search parameters no related jobs are requested, and the list stays empty. The
        // share button visibility above is already set by then.
        if (mParameter == null) return;
        PageEntity mPageEntity = new PageEntity(1, 5, 0);
        // Changes the caller's map in place. The same map is passed on to nested detail screens,
        // which overwrite these two keys with their own values.
        mParameter.put("pageInfo", mPageEntity);
        mParameter.put("leaderOfferSysNo", mOrderId);

        FindWorkSubscribe.getWorkList(new EncodeJsonBean<>(mParameter),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String totalPages) {
                        Message message = new Message();
                        ArrayList<WorkEntity> mWorkEntityList = JSONUtils.fromJsonList(result, WorkEntity.class);
                        mObjectList.addAll(mWorkEntityList);
                        mAdHandler.sendMessage(message);

                    }

                    @Override
                    public void onFault(int code, String errorMsg) {
                        ToastUtil.toastShort(errorMsg);
                    }
                }));


    }

    /**
     * Created with the activity, so this handler runs on the main thread. It inserts at most one
     * ad into mObjectList and refreshes the adapter each time a page of related jobs arrives.
     */
    private Handler mAdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (AppConfig.mTTAd.size() > 0) {
                int random = new Random().nextInt(AppConfig.mTTAd.size());
                //随机选择一条广告，插入列表中间
                TTNativeExpressAd ttNativeExpressAd = AppConfig.mTTAd.get(random);
                // The ad goes just past the middle of the list, capped at its end. With 5 jobs it
                // lands at index 5/2+1 = 3; with 1 job at min(1, 1) = 1, after it; with none at
                // min(1, 0) = 0.
                int length = mObjectList.size() / 2;
                mObjectList.add(Math.min(length + 1, mObjectList.size()), ttNativeExpressAd);
            }
            mWorkListAdapter.updatalist(mObjectList);
            mWorkListAdapter.notifyDataSetChanged();
        }
    };

    private void initSpanerInfo() {
        SpannableString spannableString = new SpannableString("联系我时请说明是在'路平app'上看到的");
        // Indices 10 to 15 colour exactly the quoted app name inside the quote marks. Rewording
        // the text means recounting them.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5A93E8")), 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPoint.setText(spannableString);
        SpannableString secondString = new SpannableString("招聘过程中如遇到招聘方有收费，扣押证件的行为，请提高警惕，谨防诈骗。立即举报");
        // Indices 34 to 38 colour the last four characters, the report call to action. Any change
        // to the sentence moves them.
        secondString.setSpan(new ForegroundColorSpan(Color.parseColor("#E21C21")), 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReportContent.setText(secondString);
    }

    /**
     * Refreshes the user and registration state when returning from other screens, such as after
     * registering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mWorkerInfo = mUserInfo.getWorkerInfo();
        isRegist = mUserInfo.isIsRegist();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Object item : mObjectList) {
            if (item instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) item).setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) null);
            }
        }
    }


    /**
     * Reads worker info from the user loaded in onCreate, so mUserInfo must be set before this
     * runs.
     */
    private void initData() {
        mWorkerInfo = mUserInfo.getWorkerInfo();
        isRegist = mUserInfo.isIsRegist();
        showLoading();
        FindWorkSubscribe.getPostDetail(new EncodeJsonBean<>(mOrderId),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String totalPages) {
                        hideLoading();
                        // Runs before the offer status branch, so a closed offer (status 1) still
                        // hides the bottom bar after showViews may have made it visible.
                        showViews(true);
                        mDeatailEntity = JSONUtils.fromJson(result, WorkInfoDeatailEntity.class);

                        if (mType == 2) {
                            tvProjectName.setText(TextUtils.isEmpty(mDeatailEntity.getProjectName()) ? "无" : mDeatailEntity.getProjectName());
                            String phone = mDeatailEntity.getPhone();
                            // Only 11-character numbers are masked, keeping the first 3 and last
                            // 4: "13800001234" becomes "138****1234". Any other length or an empty
                            // value shows "无".
                            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                                String firstStr = phone.substring(0, 3);
                                String endStr = phone.substring(7, 11);
                                String setPhone = firstStr + "****" + endStr;
                                tvProjectPhone.setText(setPhone);
                            } else {
                                tvProjectPhone.setText("无");
                            }
                        }

                        mOfferSysNo = mDeatailEntity.getOfferSysNo();
                        mLeaderNo = mDeatailEntity.getLeaderNo();
                        int projectSysNo = mDeatailEntity.getProjectSysNo();
                        String workName = mDeatailEntity.getTypeWorkName();
                        int offerStatus = mDeatailEntity.getOfferStatus();
                        int price = mDeatailEntity.getPrice();
                        String priceUnit = mDeatailEntity.getPriceUnit();
                        String areaSortCode = mDeatailEntity.getAreaSortCode();
                        String ageRange = mDeatailEntity.getWorkAgeRange();
                        int liveType = mDeatailEntity.getLiveType();
                        int settleType = mDeatailEntity.getSettleType();
                        mLeaderHeadPicture = mDeatailEntity.getLeaderHeadPicture();
                        mRealName = mDeatailEntity.getRealName();
                        sex = mDeatailEntity.getSex();
                        mLeaderNickName = mDeatailEntity.getLeaderNickName();
                        String peopleNumberRange = mDeatailEntity.getPeopleNumberRange();
                        long startTime = mDeatailEntity.getStartTime();
                        long publishDate = mDeatailEntity.getPublishDate();
                        mUserAccount = mDeatailEntity.getUserAccount();
                        mPhone = mDeatailEntity.getPhone();

                        WorkAreaEntity mWorkAreaEntity = StringUtils.getAreaByCacheAndSql(mContext, areaSortCode);
                        String cityName = "";
                        if (mWorkAreaEntity != null) {
                            cityName = mWorkAreaEntity.getZoneName();
                            if (cityName != null) {
                                cityName = cityName.replaceAll(">", " ");
                            }
                        } else {
                            if (areaSortCode != null && areaSortCode.length() >= 4) {
                                // With no exact match, the last two characters are replaced by
                                // "00" and the lookup is retried. For example "110105" becomes
                                // "110100". This needs at least four characters.
                                areaSortCode = areaSortCode.substring(0, 4) + "00";
                                WorkAreaEntity workAreaEntity = StringUtils.getAreaByCacheAndSql(mContext, areaSortCode);
                                if (workAreaEntity != null) {
                                    cityName = workAreaEntity.getZoneName();
                                    if (cityName != null) {
                                        // The fallback removes the ">" separators, while the exact
                                        // match above turns them into spaces.
                                        cityName = cityName.replaceAll(">", "");
                                    }

                                }
                            }

                        }
                        // Status 1 shows a closed label and hides the contact bar, 2 hides the
                        // label, and 4 marks the offer urgent. Any other value leaves the label as
                        // the layout set it.
                        if (offerStatus == 1) {
                            mTvOfferStatus.setVisibility(View.VISIBLE);
                            // The same closed status reads "已关闭" for role number 2 and "已招满" for
                            // every other role.
                            if (mUserInfo.getRoleNo() == 2) {
                                mTvOfferStatus.setText("已关闭");
                            } else {
                                mTvOfferStatus.setText("已招满");
                            }
                            mTvOfferStatus.setBackground(getResources().getDrawable(R.drawable.work_is_close_breakground));
                            mRlBottom.setVisibility(View.GONE);
                        } else if (offerStatus == 2) {
                            mTvOfferStatus.setVisibility(View.GONE);
                        } else if (offerStatus == 4) {
                            mTvOfferStatus.setVisibility(View.VISIBLE);
                            mTvOfferStatus.setText("急招");
                            mTvOfferStatus.setBackground(getResources().getDrawable(R.drawable.work_is_urgent_breakground));
                        }
                        tvWorkDetailName.setText(mDeatailEntity.getTitle());
                        if (!TextUtils.isEmpty(mDeatailEntity.getScaleUnit())) {
                            tvProjectSize.setText(mDeatailEntity.getScale() + mDeatailEntity.getScaleUnit());
                        } else {
                            tvProjectSize.setText("具体请咨询");
                        }

                        String remark = mDeatailEntity.getRemark();
                        if (TextUtils.isEmpty(remark)) {
                            remark = "暂无介绍";
                        } else {
                            remark = PhoneUtil.hideTextPhoneNum(remark);
                        }
                        tvWorkIntroduce.setText(remark);
                        String address = PhoneUtil.hideTextPhoneNum(mDeatailEntity.getAddress());
                        tvWorkProjectAddr.setText(cityName + address);
                        // A timestamp of 0 means no start time was given.
                        if (startTime != 0) {
                            tvWorkProjectTime.setText(DateUtils.stampToDayTime3(startTime));

                        } else {
                            tvWorkProjectTime.setText("未说明");
                        }

                        tvWorkDetailCity.setText(cityName + " | " + ageRange + " | " + workName);
                        tvWorkCycle.setText(ToolUtil.getSplitName(mLeaderNickName, mRealName, sex));
                        if (publishDate != 0) {
                            tvProjectInfo.setText(peopleNumberRange + " | " + DateUtils.stampToDayTime3(publishDate) + "发布");

                        } else {
                            tvProjectInfo.setText(peopleNumberRange);

                        }
                        // A price of 0 means the price is negotiable, and no unit is shown.
                        if (price == 0)
                            tvWorkDetailSalary.setText("面议");
                        else
                            tvWorkDetailSalary.setText(price + "元/" + priceUnit);
                        if (TextUtils.isEmpty(mLeaderHeadPicture)) {
                            Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(imgbgForemanAvatar);
                        } else {
                            Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + mLeaderHeadPicture).into(imgbgForemanAvatar);
                        }
                        setFlowDatas(liveType, settleType);
                        // A null or empty resource list shows "无" and skips the photo grid
                        // entirely.
                        if (mDeatailEntity.getResources() == null || mDeatailEntity.getResources().size() == 0) {
                            tvProjectPic.setText("项目图片: 无");
                        } else {
                            initRecycler(mDeatailEntity.getResources());
                        }

                    }

                    // A failed detail load shows the empty view and hides the content and bottom
                    // bar.
                    @Override
                    public void onFault(int code, String errorMsg) {
                        hideLoading();
                        showViews(false);
                    }
                }));

        //获取其他详情数据
        Message message = new Message();
        // Queued rather than called directly, so the feedback request starts once onCreate has
        // returned. It runs alongside the detail request and does not wait for its result.
        mHandler.sendMessage(message);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getOtherData();
        }
    };

    private void getOtherData() {

        if (mType == 2) {
            mRlFeedback.setVisibility(View.VISIBLE);

            FindWorkSubscribe.GetOfferFeedBackDetailInfo(new EncodeJsonBean<>(mOrderId), new OnSuccessAndFaultSub(
                    new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String totalPages) {
                            ArrayList<FeedBackNumBean> mFeedBackNumBeanArrayList = new ArrayList<>();
                            FeedBackEntity mFeedBackEntity = JSONUtils.fromJson(result, FeedBackEntity.class);
                            int count = mFeedBackEntity.getCount();
                            int agreeCount = mFeedBackEntity.getAgreeCount();
                            int regectCount = mFeedBackEntity.getRegectCount();
                            Map regectDetailCount = mFeedBackEntity.getRegectDetailCount();
                            double countPer = 100;
                            // Percentages keep two decimals: round(ratio * 10000) / 100. For 3
                            // agrees out of 7 that is round(4285.71) / 100 = 42.86. The first row
                            // is always count/count, so it reads 100 whenever count is positive.
                            double persentCount = Math.round((count / (double) count) * 10000) / countPer;
                            double persentAgree = Math.round((agreeCount / (double) count) * 10000) / countPer;
                            double persentReject = Math.round((regectCount / (double) count) * 10000) / countPer;
                            FeedBackNumBean mFeedBackNumBean = new FeedBackNumBean(count, persentCount, "反馈人数");
                            FeedBackNumBean mFeedBackNumBean1 = new FeedBackNumBean(agreeCount, persentAgree, "我想来人数");
                            FeedBackNumBean mFeedBackNumBean2 = new FeedBackNumBean(regectCount, persentReject, "我不想来人数");
                            mFeedBackNumBeanArrayList.add(mFeedBackNumBean);
                            mFeedBackNumBeanArrayList.add(mFeedBackNumBean1);
                            mFeedBackNumBeanArrayList.add(mFeedBackNumBean2);
                            // Rejection reasons follow the three fixed rows, in the map's
                            // iteration order. Each key becomes a label and each value is unboxed
                            // into an int count.
                            Iterator<Map.Entry<String, Integer>> entries = regectDetailCount.entrySet().iterator();
                            while (entries.hasNext()) {
                                Map.Entry<String, Integer> entry = entries.next();
                                String key = entry.getKey();
                                int value = entry.getValue();
                                double persent = Math.round((value / (double) count) * 10000) / countPer;
                                FeedBackNumBean mNumBean = new FeedBackNumBean(value, persent, key);
                                mFeedBackNumBeanArrayList.add(mNumBean);
                            }
                            ChartAdapter mChartAdapter = new ChartAdapter(WorkDetailactivity.this, mFeedBackNumBeanArrayList);
                            mChartview.setAdapter(mChartAdapter);

                        }

                        // Failures are ignored, so the feedback chart stays empty.
                        @Override
                        public void onFault(int code, String errorMsg) {

                        }
                    }));

        }
    }

    /**
     * Only types 1, 2, 4 and 5 change sections here. For type 5 with role number 2, the bottom bar
     * stays hidden.
     */
    private void showViews(boolean isShow) {
        if (isShow) {
            mEmptyRl.setVisibility(View.GONE);
            if (mType == 1) {
                mRlBottom.setVisibility(View.VISIBLE);
                mTvMorejob.setVisibility(View.VISIBLE);
                rcMorejob.setVisibility(View.VISIBLE);
            }
            if (mType == 4 || mType == 5) {
                mTvMorejob.setVisibility(View.GONE);
                rcMorejob.setVisibility(View.GONE);
                if (mType == 5 && mUserInfo.getRoleNo() == 2) {
                    mRlBottom.setVisibility(View.GONE);
                } else {
                    mRlBottom.setVisibility(View.VISIBLE);
                }
            }
            if (mType == 2) {
                llProjectPhone.setVisibility(View.VISIBLE);
            }
            mScDetail.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.GONE);
            mScDetail.setVisibility(View.GONE);

        }
    }


    private GridImageAdapter adapter;
    /**
     * Not cleared between calls, so loading resources twice would list the photos twice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private void initRecycler(List<WorkInfoDeatailEntity.ResourcesBean> resourcesList) {
        for (int i = 0; i < resourcesList.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(URLConstant.QINIU_PUBLIC_URL + resourcesList.get(i).getKey());
            selectList.add(media);
        }
        // Three images per row. The selection maximum equals the resource count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        gvProjectPhotoList.setLayoutManager(manager);
        adapter = new GridImageAdapter(this,1);
        adapter.setList(selectList);
        adapter.setSelectMax(resourcesList.size());
        gvProjectPhotoList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // Only picture type 1 opens the preview. Other media types ignore the tap.
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(WorkDetailactivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

    }

    /**
     * A liveType of 0 means a dormitory and any other value means renting. A settleType outside 0
     * to 2 adds no settlement label.
     */
    private void setFlowDatas(int liveType, int settleType) {
        List<String> titleName = new ArrayList<>();
        if (liveType == 0) {
            titleName.add("员工宿舍");
        } else {
            titleName.add("在外租房");
        }
        if (settleType == 0) {
            titleName.add("工资日结");
        } else if (settleType == 1) {
            titleName.add("工资月结");
        } else if (settleType == 2) {
            titleName.add("工资结算面议");
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, so spacing differs by screen density.
        lp.setMargins(10, 5, 10, 5);
        // Clears old labels so a repeated call does not duplicate them.
        if (fwLabelHouse != null) {
            fwLabelHouse.removeAllViews();
        }
        for (int i = 0; i < titleName.size(); i++) {
            TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.chat_content_text));
            tv.setText(titleName.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.work_flow_layout_breakground);
            tv.setLayoutParams(lp);
            fwLabelHouse.addView(tv, lp);
        }


    }


    @OnClick({R.id.imgbtn_work_break, R.id.tv_nowant, R.id.tv_want, R.id.tv_message, R.id.tv_call, R.id.ll_jubao, R.id.ll_user_info, R.id.rl_work_detail_share})
    public void onViewClicked(View view) {
        // User info is re-read on every tap so registration done in another screen takes effect
        // without reopening this one.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        isRegist = mUserInfo.isIsRegist();
        switch (view.getId()) {
            case R.id.imgbtn_work_break:
                finish();
                break;
            // Being interested only swaps the two bottom layouts. Nothing is sent until message or
            // call is chosen.
            case R.id.tv_want:
                if (isRegist) {
                    llFirst.setVisibility(View.GONE);
                    llSecend.setVisibility(View.VISIBLE);
                } else {
                    DialogUtils.initRegistDialog(this, mUserInfo);
                }
                break;
            case R.id.tv_nowant:
                if (isRegist) {
                    initDialog();
                } else {
                    DialogUtils.initRegistDialog(this, mUserInfo);
                }
                break;
            case R.id.tv_message:
                gotoLink(1);
                break;

            case R.id.tv_call:
                gotoLink(2);
                break;
            case R.id.ll_jubao:
                initReportDialog();
                break;
            // Relies on the detail having loaded, because mDeatailEntity is null until the detail
            // request succeeds.
            case R.id.ll_user_info:
                ChatInfo mChatInfo = new ChatInfo();
                mChatInfo.setId(mDeatailEntity.getUserAccount());
                Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("im_click_type", 2);
                intent.putExtra("content", mChatInfo);
                startActivity(intent);
                break;
            case R.id.rl_work_detail_share:
                showPopWindow(mRlParent);

                break;


        }
    }

    private Dialog reportDialog;

    private void initReportDialog() {

        // 1.创建dialog
        reportDialog = new Dialog(this, R.style.dialog_full);
        // 2.给dialog填充视图
        reportDialog.setContentView(R.layout.dialog_reportinfo);
        // 2.1初始化控件
        TextView btn_submit = (TextView) reportDialog.findViewById(R.id.btn_submit);
        EditText et_info = (EditText) reportDialog.findViewById(R.id.et_info);
        TextView iv_delete = (TextView) reportDialog.findViewById(R.id.iv_delete);
        TextView tv_title = (TextView) reportDialog.findViewById(R.id.tv_title);
        Spinner spinner = (Spinner) reportDialog.findViewById(R.id.spinner);
        // 2.2给控件赋值
        tv_title.setText("举报这条招聘信息");
        // Reasons come from the cached "ReportReasonList" preference. If it is absent the spinner
        // is empty and the key keeps its initial value.
        String reasonList = PreferencesUtil.getStringPreference("ReportReasonList");
        ArrayList<ReportReasonEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(reasonList)) {
            list = JSONUtils.fromJsonList(reasonList, ReportReasonEntity.class);
        }
        spinner.setAdapter(new ReportAdapter(this, list));
        final List<ReportReasonEntity> reasons = list;
        // A one-element array so the anonymous spinner listener can update the chosen key. A plain
        // local would have to be final.
        final String[] dictKey = {""};
        Window window = reportDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // 3.1对话框的大小
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = reportDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        lp.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        // These attributes override the MATCH_PARENT size set above. The final height is 80% of
        // the display, for example 2000 px gives 1600 px.
        reportDialog.getWindow().setAttributes(lp);

        reportDialog.setCanceledOnTouchOutside(true);// 触摸外界对话框消失
        reportDialog.setCancelable(true);
        // 3.2给window设置动画
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        reportDialog.show();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent, so a failed report only shows a
                // toast and the typed text is lost.
                reportDialog.dismiss();
                String trim = et_info.getText().toString().trim();

                reportInfo(trim, dictKey);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDialog.dismiss();
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dictKey[0] = reasons.get(position).getDictKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 举报
    private void reportInfo(String content, final String[] dictKey) {
        showLoading();
        ReportReqEntity entity = new ReportReqEntity();
        entity.setUserNo(mUserInfo.getSysNo()); // 用户ID
        entity.setReportType(2); // 举报类型
        entity.setReportContentDictKey(dictKey[0]); // 举报内容
        entity.setRemark(content); // 备注
        entity.setBusinessNo(mDeatailEntity.getOfferSysNo()); // 业务主键
        HomeSubscribe.report(new EncodeJsonBean<>(entity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String totalPages) {
                ToastUtil.toastShort("举报成功");
                hideLoading();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
                hideLoading();
            }
        }));
    }


    private Dialog dialog;
    String selectType = "";


    private void initDialog() {
        // Reset on every open so a reason picked in an earlier dialog is not submitted again.
        selectType = "";
        dialog = new Dialog(this, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_reason);

        RelativeLayout rl_low_money = (RelativeLayout) dialog.findViewById(R.id.rl_low_money);
        TextView tv_low_money = (TextView) dialog.findViewById(R.id.tv_low_money);
        ImageView iv_checked_money = (ImageView) dialog.findViewById(R.id.iv_checked_money);
        RelativeLayout rl_low_sleep = (RelativeLayout) dialog.findViewById(R.id.rl_low_sleep);
        TextView tv_low_sleep = (TextView) dialog.findViewById(R.id.tv_low_sleep);
        ImageView iv_checked_sleep = (ImageView) dialog.findViewById(R.id.iv_checked_sleep);
        RelativeLayout rl_low_size = (RelativeLayout) dialog.findViewById(R.id.rl_low_size);
        TextView tv_low_size = (TextView) dialog.findViewById(R.id.tv_low_size);
        ImageView iv_low_size = (ImageView) dialog.findViewById(R.id.iv_low_size);
        RelativeLayout rl_dont_like = (RelativeLayout) dialog.findViewById(R.id.rl_dont_like);
        TextView tv_dont_like = (TextView) dialog.findViewById(R.id.tv_dont_like);
        ImageView iv_dont_like = (ImageView) dialog.findViewById(R.id.iv_dont_like);

        TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_submit);
        TextView iv_delete = (TextView) dialog.findViewById(R.id.iv_delete);


        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // 3.1对话框的大小
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        lp.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);// 触摸外界对话框消失
        dialog.setCancelable(true);
        // 3.2给window设置动画
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        // The four rows act as a single choice: each click highlights its own row, resets the
        // other three, and sets selectType.
        rl_low_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_low_money.setTextColor(getResources().getColor(R.color.page_button_color));
                iv_checked_money.setVisibility(View.VISIBLE);
                tv_dont_like.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_dont_like.setVisibility(View.GONE);
                tv_low_sleep.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_sleep.setVisibility(View.GONE);
                tv_low_size.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_low_size.setVisibility(View.GONE);
                selectType = "工资太低了";
            }
        });

        rl_low_sleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_low_sleep.setTextColor(getResources().getColor(R.color.page_button_color));
                iv_checked_sleep.setVisibility(View.VISIBLE);
                tv_dont_like.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_dont_like.setVisibility(View.GONE);
                tv_low_money.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_money.setVisibility(View.GONE);
                tv_low_size.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_low_size.setVisibility(View.GONE);
                selectType = "工期太短";
            }
        });

        rl_low_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_low_size.setTextColor(getResources().getColor(R.color.page_button_color));
                iv_low_size.setVisibility(View.VISIBLE);
                tv_low_sleep.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_sleep.setVisibility(View.GONE);
                tv_low_money.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_money.setVisibility(View.GONE);
                tv_dont_like.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_dont_like.setVisibility(View.GONE);
                selectType = "规模太小";
            }
        });

        rl_dont_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_dont_like.setTextColor(getResources().getColor(R.color.page_button_color));
                iv_dont_like.setVisibility(View.VISIBLE);
                tv_low_sleep.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_sleep.setVisibility(View.GONE);
                tv_low_money.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_checked_money.setVisibility(View.GONE);
                tv_low_size.setTextColor(getResources().getColor(R.color.chat_content_text));
                iv_low_size.setVisibility(View.GONE);
                selectType = "结算工资方式不喜欢";
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectData();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Requires a reason to be picked. The dialog stays open on failure so the user can retry, and
     * closes only on success.
     */
    private void rejectData() {
        if (TextUtils.isEmpty(selectType)) {
            ToastUtil.toastShort("请选择不去的理由");
            return;
        }
        showLoading();
        // Uses worker info from the latest user refresh. This assumes the user has a worker
        // profile.
        RejectEntity mRejectEntity = new RejectEntity(mOfferSysNo, mWorkerInfo.getSysNo(), mLeaderNo, selectType);
        FindWorkSubscribe.offerReject(new EncodeJsonBean<>(mRejectEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String totalPages) {
                hideLoading();
                ToastUtil.toastShort("提交成功");
                // After a successful rejection the contact bar is hidden, so the same offer cannot
                // be rejected again from this screen.
                mRlBottom.setVisibility(View.GONE);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));

    }

    private void gotoLink(int type) {
        // Stops users from chatting with or calling their own post. Needs the detail to have
        // loaded, since mUserAccount is set only from it.
        if (mUserAccount.equals(mUserInfo.getUserAccount())) {
            ToastUtil.toastShort("不能与自己聊天或打电话！");
            return;
        }
        showLoading();
        // The agree call is recorded before any contact. The chat screen or phone step starts only
        // after it succeeds; on failure only the error toast appears.
        RejectEntity mRejectEntity = new RejectEntity(mOfferSysNo, mWorkerInfo.getSysNo(), mLeaderNo, type);
        FindWorkSubscribe.offerAgree(new EncodeJsonBean<>(mRejectEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String totalPages) {
                hideLoading();
                if (type == 1) {
                    ChatInfo mChatInfo = new ChatInfo();
                    mChatInfo.setType(1);
                    mChatInfo.setId(String.valueOf(mDeatailEntity.getUserAccount()));
                    mChatInfo.setChatName(mLeaderNickName);
                    Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
                    intent.putExtra("chatInfo", mChatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } else {
                    // After the call step, a text IM message with the current time is sent to the
                    // poster's account. Failures of that message are only logged.
                    CallPhoneHolder mCallPhoneHolder = new CallPhoneHolder(mContext, mPhone);
                    String timeStr = DateUtils.stampToDayTime22(System.currentTimeMillis());
                    String content = "您好，我在" + timeStr + "拨打了您的电话。如已沟通，请忽略！（系统消息）";
                    sendPhoneMsg(content, mUserAccount);
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));


    }

    /**
     * Without a joined group the chooser is skipped and the friend list opens directly.
     */
    private void showPopWindow(View view) {
        if (TextUtils.isEmpty(LuShangApplication.JOINED_GROUP_NAME)) {
            showFriendListPop(view);
        } else {
            showDialog(view);
        }
    }

    private void showDialog(final View baseView) {
        // The dialog object is reused, but its content and listeners are replaced on every show.
        if (shareAlertDialog == null) {
            shareAlertDialog = new BaseAlertDialog(mContext);
        }
        shareAlertDialog.show();
        shareAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = shareAlertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        shareAlertDialog.getWindow().setAttributes(lp);
        shareAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Content is set after show() and the width change, and the views are looked up only after
        // this line.
        shareAlertDialog.getWindow().setContentView(R.layout.dialog_sharework);
        LinearLayout layoutShareChatGroup = (LinearLayout) shareAlertDialog.findViewById(R.id.layout_share_chatgroup);
        LinearLayout layoutShareChat = (LinearLayout) shareAlertDialog.findViewById(R.id.layout_share_chat);
        layoutShareChatGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendShareMsg(true, LuShangApplication.JOINED_GROUP_NAME);
                shareAlertDialog.dismiss();
            }
        });
        layoutShareChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAlertDialog.dismiss();
                showFriendListPop(baseView);
            }
        });
        TextView btnCanselShare = (TextView) shareAlertDialog.findViewById(R.id.tvbtn_cansel_share_dialog);
        btnCanselShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAlertDialog.dismiss();
            }
        });
    }

    private void showFriendListPop(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.contact_share_list, null);
        ContactListView mContactListView = (ContactListView) contentView.findViewById(R.id.contact_listview);
        TitleBar mTitleBar = (TitleBar) contentView.findViewById(R.id.bar_title);
        RelativeLayout mRlEmpty = (RelativeLayout) contentView.findViewById(R.id.rl_empty);
        // Full-screen and focusable, so it takes input until an item or the title bar's left
        // button dismisses it.
        PopupWindow mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mContactListView.workDetailList2loadDataSource(mContactListView, mRlEmpty); //分享专用的显示
        mContactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                sendShareMsg(false, contact.getId());
                mPopWindow.dismiss();
            }
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    private void sendShareMsg(boolean isGroup, String id) {
        Gson gson = new Gson();
        CustomHelloMessage info = new CustomHelloMessage();
        info.version = TUIKitConstants.version;
        // The whole detail entity travels as JSON inside the custom message, so whatever renders
        // the recruit message depends on its field names.
        info.text = JSONUtils.toJson(mDeatailEntity);
        info.id = mDeatailEntity.getOfferSysNo();
        info.businessID = CustomConfig.RECRUIT;
        info.link = "https://cloud.tencent.com/document/product/269/3794";
        MessageInfo mMessageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(info));
        if (isGroup) {
            //这里做了禁言处理
            AppUserinfoEntity mAppUserinfoEntity = TuikitPreferenceUtil.getUserInfo();
            // Only group shares check the ban state: type 2 blocks the share, and type 3 blocks it
            // until the ban date. Every other type, and every one-to-one share, sends at once.
            if (mAppUserinfoEntity.getBannedType() == 2) {
                ToastUtil.toastShort("您已经被永久禁言了");
            } else if (mAppUserinfoEntity.getBannedType() == 3) {
                GetServerTimeHolder mGetServerTimeHolder = new GetServerTimeHolder();
                mGetServerTimeHolder.setTimeListener(new GetServerTimeHolder.TimeListener() {
                    @Override
                    public void onGetTime(long l) {

                        // Compared against server time, not the device clock, so changing the
                        // phone's time does not end a timed ban early.
                        if (mAppUserinfoEntity.getBannedDate() > l) {
                            ToastUtil.toastShort("您还处在禁言期间");
                        } else
                            sendMsg(mMessageInfo, isGroup, id);
                    }
                });
            } else
                sendMsg(mMessageInfo, isGroup, id);
        } else {
            sendMsg(mMessageInfo, isGroup, id);

        }

    }

    private void sendMsg(MessageInfo mMessageInfo, boolean isGroup, String id) {
        // Exactly one of receiver and group ID is non-null, chosen by isGroup. Priority 0 and
        // onlineUserOnly false are passed unchanged for both cases.
        V2TIMManager.getMessageManager().sendMessage(mMessageInfo.getTimMessage(), isGroup ? null : id, isGroup ? id : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
                Log.e("招聘信息","onProgress: "+progress);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("招聘信息","onProgress:code "+code+"错误"+desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ToastUtil.toastShort("分享成功");
                Log.e("招聘信息","onProgress:成功");
            }
        });
    }

    /**
     * One-to-one text message to the given user. Only the result is logged.
     */
    private void sendPhoneMsg(String message, String userId) {
        MessageInfo mMessageInfo = MessageInfoUtil.buildTextMessage(message);
        V2TIMManager.getMessageManager().sendMessage(mMessageInfo.getTimMessage(), userId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
                Log.e("打电话","onProgress: "+progress);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("打电话","onProgress:code "+code+"错误"+desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e("打电话","onProgress:成功");
            }
        });
    }
}
