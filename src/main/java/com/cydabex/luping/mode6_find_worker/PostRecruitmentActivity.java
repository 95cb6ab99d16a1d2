/*
 * Collects a worker-recruitment posting (title, work type, price mode, people count, work age,
 * start time, settlement, scale, accommodation, area, remark and up to three photos) and publishes
 * it. onCreate binds the views and then fills defaults: statusFlag 1 pre-fills project fields from
 * extras, 2 loads an existing offer for editing, and 0 uses the stored location. Submission runs
 * submitData for validation, then a confirm dialog, then uploadImg, which either posts directly or
 * chains upload2QINIU over each new pick before postData sends PublishV2. The price mode
 * (unitType), mLiveType, the area code and three image lists (selectList, mAllSelectList,
 * mResourcesBeans) are shared between the click handlers, the dialogs and the submit chain.
 */
package com.cydabex.luping.mode6_find_worker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode5_my.entity.MyProjectNewResEntity;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode6_find_worker.adapter.WorkCommonAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.PostRecruEntity;
import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;
import com.cydabex.luping.mode6_find_worker.entity.ProjectListEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.value.PublicResoures;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Request code 1 serves both the gallery and NewProjectActivity, and onActivityResult tells them
 * apart by result code: RESULT_OK for the gallery and 1001 for a new project.
 */
public class PostRecruitmentActivity extends BaseActivity {
    /**
     * Shows the selected icon when unitType is 2, which is set by the rl_mianyi click and also
     * triggered in edit mode when the stored price is 0.
     */
    @BindView(R.id.img_mianyi)
    ImageView img_mianyi; // 面议

    @BindView(R.id.rl_mianyi)
    LinearLayout rl_mianyi;

    /**
     * Accommodation row whose click sets mLiveType to 0. The rl_right_1 row sets it to 1.
     */
    @BindView(R.id.rl_left_1)
    LinearLayout rl_left_1;
    @BindView(R.id.img_left_1)
    ImageView img_left_1;
    @BindView(R.id.tv_left_1)
    TextView tv_left_1;
    @BindView(R.id.rl_right_1)
    LinearLayout rl_right_1;
    @BindView(R.id.img_right_1)
    ImageView img_right_1;
    @BindView(R.id.tv_right_1)
    TextView tv_right_1;

    @BindView(R.id.rl_peoplenum)
    RelativeLayout mRlpeopleNum;

    /**
     * Supplies the price only while unitType is 0.
     */
    @BindView(R.id.et_job_price)
    EditText etJobPrice;

    @BindView(R.id.rl_money_type)
    RelativeLayout rlMoneyType;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.rl_size_type)
    RelativeLayout rlSizeType;
    @BindView(R.id.tv_size_type)
    TextView tvSizeType;
    @BindView(R.id.et_job_title)
    EditText etJobTitle;
    @BindView(R.id.rl_job_type)
    RelativeLayout rlJobType;

    @BindView(R.id.tv_job_type)
    TextView tvJobType;

    @BindView(R.id.tv_job_address)
    TextView tv_job_address;

    @BindView(R.id.rl_project_name)
    RelativeLayout rlProjectName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    /**
     * A TextView filled from the people-count picker dialog. postData sends its trimmed text
     * directly.
     */
    @BindView(R.id.et_people_num)
    TextView etPeopleNum;

    @BindView(R.id.ll_job_size)
    LinearLayout llJobSize;
    /**
     * Scale value. postData parses its text as an integer and treats empty text as 0, and
     * submitData requires it and mSizeType to be both set or both empty.
     */
    @BindView(R.id.tv_job_size)
    EditText tvJobSize;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_mark)
    EditText etMark;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    // 单价 价格单位  年龄
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;


    @BindView(R.id.rl_left)
    LinearLayout mRlLeft;
    @BindView(R.id.rl_job_age)
    RelativeLayout mRlJobAge;
    @BindView(R.id.rl_right)
    LinearLayout mRlRight;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.ll_price_right)
    LinearLayout mLlPriceRight;
    /**
     * Supplies the price while unitType is 1, paired with the unit label below it.
     */
    @BindView(R.id.tv_price_right)
    EditText mTvPriceRight;
    @BindView(R.id.tv_price_right_unit)
    TextView mTvPriceRightUnit;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.ll_jobage)
    LinearLayout mLlJobage;
    @BindView(R.id.ll_peoplenum)
    LinearLayout mLlPeoplenum;
    @BindView(R.id.ll_starttime)
    LinearLayout mLlStarttime;
    @BindView(R.id.ll_jobtype)
    LinearLayout mLlJobtype;
    @BindView(R.id.ll_jobsize)
    LinearLayout mLlJobsize;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.price_right)
    LinearLayout mPriceRight;
    @BindView(R.id.rl_price_right_unit)
    RelativeLayout mRlPriceRightUnit;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;


    /**
     * Underlined by initDefaulData. A click runs setRemarkData to fill the remark field.
     */
    @BindView(R.id.tv_autocreate)
    TextView mTvAutocreate;

    @BindView(R.id.et_address)
    EditText et_address; // 工地地址

    /**
     * Visible only while unitType is 0. The rl_right and rl_mianyi clicks hide it.
     */
    @BindView(R.id.rl_price_left)
    RelativeLayout mRlPriceLeft;


    /**
     * Recreated on every work-type click, so only the latest popup's listener updates mJobType.
     */
    private WorkTypeFilterPop mWorkTypeFilterPop;

    private String mProjectTitle; // 招聘标题
    private String mSizeType; // 规模单位
    /**
     * Code of the deepest level picked in the address picker, or the code from location or offer.
     * submitData refuses to continue while it is empty.
     */
    private String mAreaCode; // 地区编码
    private String mProvinceName; // 省
    /**
     * Integer of the first two characters of the picked province id, for example "123456" gives
     * 12.
     */
    private int mProvinceArea;
    private String mCityName; // 市
    private String mDistrictName; // 区
    /**
     * Two-digit prefix of an area code, sent as the province code string. It comes from the
     * location, extras, the offer or the address picker, whichever ran last.
     */
    private int projectArea;
    /**
     * Set by the people-count picker, but postData reads the label text rather than this field.
     */
    private String mPeopleNum; // 人数
    private String mPhone; // 联系电话
    /**
     * Start time in epoch milliseconds. It defaults to now and is replaced by the time picker or
     * by the edited offer's stored value.
     */
    private long mStartTime; // 开始时间
    /**
     * Label of the picked settlement type. Only mMoneyTypeId is sent, and its default 0 matches
     * the initial label.
     */
    private String mMoneyType; // 用工结算方式
    private String mProjectPhone;

    /**
     * Stays -1 until an accommodation row is chosen or supplied by extras or the offer, and
     * submitData rejects any negative value.
     */
    private int mLiveType = -1; // 住宿类型
    private String mProjectAddress; // 工地详细地址


    /**
     * Project number sent with the post. It is 0 until a project comes from extras, the offer, the
     * project picker or a newly created project.
     */
    private int mPorjectId;
    private String mPorjectName;
    private int mMoneyTypeId;

    private UserInfoEntity mUserInfo;

    private Context mContext;

    private int unitType = 0; // 0：元/天；1：单位选择；2：面议

    private String mJobAge;
    private int mJobType;
    /**
     * Kept as text and converted with Integer.valueOf in postData, so each price branch must leave
     * digit-only text here.
     */
    private String mJobPrice = "0";
    private String mUnit;
    /**
     * Parent work-type number, set by the work-type popup or the edited offer.
     */
    private int mJobParentNo;
    private LocationEntity mLocationEntity;
    private CommonDialog mDialog;
    private CommonDialog mtipsDialog;
    /**
     * 0 for a new post. A non-zero value, taken from the edited offer, is sent as SysNo.
     */
    private int recruitId = 0;
    private ArrayList<ProjectListEntity> mProjectListList = new ArrayList<>();
    private Dialog dialog;
    private Dialog emptyDialog;
    private Dialog newDialog;

    /**
     * Copied from the edited offer and sent back unchanged with the post.
     */
    private String mAuditFailRemark = "";

    /**
     * Created once in onCreate and reused by every address pick, each of which replaces its
     * listener.
     */
    CustomPicker mPicker = null;

    private List<LocalMedia> mOldSelectList = new ArrayList<>();

    /**
     * Everything shown in the photo grid: the edited offer's images, whose path is the public URL
     * plus the key and whose compress path is the key, followed by the latest gallery picks.
     */
    private List<LocalMedia> mAllSelectList = new ArrayList<>();
    /**
     * Mode read from the "statusFlag" extra, 0 when absent: 1 receives project details, 2 edits an
     * existing offer.
     */
    int mStatusFlag;

    private GridImageAdapter adapter;
    /**
     * Only the images from the most recent gallery result. These are the ones uploaded on submit,
     * and their current choice is preselected when the gallery reopens.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Cursor into selectList during the chained upload. It is reset to 0 when the chain finishes,
     * fails or is rejected.
     */
    private int index = 0;
    /**
     * Image keys sent with the post. It starts with the edited offer's keys and gains one key for
     * each approved upload.
     */
    private List<PostRecruEntity.ResourcesBean> mResourcesBeans = new ArrayList<>();
    /**
     * Opens the gallery for up to three images with the current picks preselected. The result
     * arrives in onActivityResult with request code 1.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册
            PictureSelector.create(PostRecruitmentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3) // 最大图片选择数量
                    .minSelectNum(0)
                    .imageSpanCount(3)
                    .selectionMode(2) // PictureConfig.MULTIPLE
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false) // 是否裁剪
                    .withAspectRatio(3, 4)
                    .compress(true)
                    .cropCompressQuality(70)// 裁剪压缩质量
                    .synOrAsy(true) //同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);
        }
    };

    /**
     * ButterKnife.bind must come before anything touches the views. initRecycler must precede
     * initDefaulData because edit mode calls adapter.setList, which needs the adapter to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_recruitment);
        ButterKnife.bind(this);
        mContext = this;
        mPicker = new CustomPicker(mContext);
        intTitle();
        initRecycler();
        initDefaulData();
    }

    /**
     * Writes the generic defaults first, then lets the mode-specific branches overwrite them, so
     * the order of the blocks decides which value wins.
     */
    private void initDefaulData() {
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mTvAutocreate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvAutocreate.getPaint().setAntiAlias(true);//抗锯齿

        // The start label and mStartTime both begin at the current moment.
        long mtime = new Date().getTime();
        String stampToDate = DateUtils.stampToDate(mtime);
        tvStartTime.setText(stampToDate);
        mStartTime = mtime;

        // Fills the account phone as the default. Modes 1 and 2 replace it with the project's or
        // offer's phone.
        etPhone.setText(mUserInfo.getPhone());
        etPeopleNum.setText("1-5人");


        tvMoneyType.setText("日结");

        mTvJobAge.setText(mContext.getString(R.string.string_buxian));
        mJobAge = mContext.getString(R.string.string_buxian);

        mStatusFlag = getIntent().getIntExtra("statusFlag", 0);
        if (mStatusFlag == 0) {
            // Reads the stored location. Its code gives projectArea from the first two characters,
            // and its name loses every ">" for display, so "A>B>C" shows as "ABC".
            mLocationEntity = StringUtils.getGaodeLocation(mContext);
            if (mLocationEntity != null) {
                mAreaCode = mLocationEntity.getCode();
                projectArea = Integer.parseInt(mAreaCode.substring(0, 2));
                String addrName = mLocationEntity.getName();
                tv_job_address.setText(addrName.replaceAll(">", ""));
            }
        }

        // Project details come from extras. Missing liveType and projectArea fall back to -1, so
        // the user must still pick accommodation when none is passed.
        if (mStatusFlag == 1) {

            mPorjectName = getIntent().getStringExtra("projectName");
            mPorjectId = getIntent().getIntExtra("projectId", 0);
            mProjectPhone = getIntent().getStringExtra("projectPhone");
            mLiveType = getIntent().getIntExtra("liveType", -1);
            projectArea = getIntent().getIntExtra("projectArea", -1);
            tvProjectName.setText(mPorjectName);
            etPhone.setText("");
            etPhone.setText(mProjectPhone);
        } else if (mStatusFlag == 2) {
            // the project screens hand the same offer fields over as a MyProjectEntity.RecentlyOffersBean
            Object offerExtra = getIntent().getSerializableExtra("offerBean");
            // Takes the extra directly when it already is a MyProjectNewResEntity. Otherwise it
            // converts the object by serializing it to JSON and parsing that as
            // MyProjectNewResEntity.
            MyProjectNewResEntity offerBean = offerExtra instanceof MyProjectNewResEntity ? (MyProjectNewResEntity) offerExtra
                    : JSONUtils.fromJson(JSONUtils.toJson(offerExtra), MyProjectNewResEntity.class);
            String phone = offerBean.getPhone();// 联系电话
            long endTime = offerBean.getEndTime();
            String priceUnit = offerBean.getPriceUnit(); // 计量单位

            int projectNo = offerBean.getProjectNo();
            String remark = offerBean.getRemark();// 备注信息
            int scale = offerBean.getScale();
            int settleType = offerBean.getSettleType();

            String scaleUnit = offerBean.getScaleUnit();
            long startTime = offerBean.getStartTime();
            String title = offerBean.getTitle();
            recruitId = offerBean.getSysNo();
            int typeWorkNo = offerBean.getTypeWorkNo();
            String workAgeRange = offerBean.getWorkAgeRange();
            String projectName = offerBean.getProjectName();


            String typeWorkName = offerBean.getTypeWorkName();
            int price = offerBean.getPrice();
            String peopleNumberRange = offerBean.getPeopleNumberRange();
            String areaSortCode = offerBean.getAreaSortCode();
            int retParentTypeWorkNo = offerBean.getParentTypeWorkNo();
            int liveType = offerBean.getLiveType();
            mAuditFailRemark = offerBean.getAuditFailRemark();

            // Each stored image is shown through a LocalMedia and its key is queued in
            // mResourcesBeans. Old images are therefore resent by key without being uploaded,
            // since they never enter selectList.
            if (offerBean.getResources() != null) {
                for (int i = 0; i < offerBean.getResources().size(); i++) {
                    MyProjectNewResEntity.ResourcesBean resourcesBean = new MyProjectNewResEntity.ResourcesBean();
                    resourcesBean = offerBean.getResources().get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(resourcesBean.getKey());
                    localMedia.setPath(URLConstant.QINIU_PUBLIC_URL + resourcesBean.getKey());
                    mAllSelectList.add(localMedia);

                    PostRecruEntity.ResourcesBean resourcesBean1 = new PostRecruEntity.ResourcesBean();
                    resourcesBean1.setKey(resourcesBean.getKey());
                    mResourcesBeans.add(resourcesBean1);
                }
                if(mAllSelectList.size()>0){
                    adapter.setList(mAllSelectList);
                    adapter.notifyDataSetChanged();
                }
            }

            mPorjectId = projectNo;
            tvProjectName.setText(projectName);


            etJobTitle.setText(title);
            tvJobType.setText(typeWorkName);
            mJobType = typeWorkNo;

            etPhone.setText(phone);
            etPeopleNum.setText(peopleNumberRange);


            // performClick runs the matching onViewClicked case, so unitType, the icons and the
            // field visibility are set exactly as a user tap would set them. A price of 0 selects
            // the rl_mianyi mode, the unit "天" selects the per-day field, and any other unit fills
            // the right-hand price and unit.
            if (price == 0) { //面议
                rl_mianyi.performClick();
            } else {
                if (priceUnit.equals("天")) { // 元/天
                    mRlLeft.performClick();
                    etJobPrice.setText(price + "");
                } else { // 其他的单位
                    mRlRight.performClick();
                    mTvPriceRight.setText(price + "");
                    mTvPriceRightUnit.setText(priceUnit + "");
                }
            }

            mTvJobAge.setText(workAgeRange);
            mJobAge = workAgeRange;
            // A scale of 0 leaves both the size field and mSizeType empty, so the pairing check in
            // submitData still passes.
            if (scale != 0) {
                tvJobSize.setText(scale + "");
                tvSizeType.setText(scaleUnit);
                mSizeType = scaleUnit;
            }

            mMoneyTypeId = settleType;
            // Settlement ids 0 and 1 have their own labels. Any other id shows the third label,
            // while mMoneyTypeId keeps the raw value.
            if (settleType == 0) {
                tvMoneyType.setText("日结");
            } else if (settleType == 1) {
                tvMoneyType.setText("月结");
            } else {
                tvMoneyType.setText("其他");
            }

            // Only the label is clamped to now. mStartTime keeps the stored start, for example a
            // past start shows today's date but sends the old time unless the user picks a new
            // one.
            long mLocaltime = new Date().getTime();
            if (startTime < mLocaltime) { // 开始时间早于当前时间时，显示当前时间
                stampToDate = DateUtils.stampToDate(mLocaltime);
                tvStartTime.setText(stampToDate);
            } else {
                stampToDate = DateUtils.stampToDate(startTime);
                tvStartTime.setText(stampToDate);
            }
            mStartTime = startTime;

            etMark.setText(remark);


            // Only the first two digits of the area code are parsed into projectArea.
            // An empty code leaves the value taken from the intent or location.
            if (!TextUtils.isEmpty(areaSortCode)) {
                projectArea = Integer.parseInt(areaSortCode.substring(0, 2));
            }
            // liveType 0 paints the left accommodation row. Any other value, including -1, paints
            // the right one without changing mLiveType.
            mLiveType = liveType;
            mJobParentNo = retParentTypeWorkNo;
            if (mLiveType == 0) { // 住宿
                rl_left_1();
            } else {
                rl_right_1();
            }

            // Replaces any location-derived code with the offer's code, and the label is rebuilt
            // from it by StringUtils.getAdrr.
            mAreaCode = areaSortCode;
            tv_job_address.setText(StringUtils.getAdrr(mContext, mAreaCode));
            et_address.setText(offerBean.getAddress());

        }


    }

    /**
     * The back button closes the screen. The address, title and remark inputs get filters built by
     * StringUtils.getEditTextFilter with 50, 15 and 200 as their limits.
     */
    private void intTitle() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostRecruitmentActivity.this.finish();
            }
        });

        et_address.setFilters(StringUtils.getEditTextFilter(50, mContext));
        etJobTitle.setFilters(StringUtils.getEditTextFilter(15, mContext));
        etMark.setFilters(StringUtils.getEditTextFilter(200, mContext));
    }

    /**
     * Single click entry for every tappable row. Each case either opens a picker or directly
     * updates one piece of shared state such as unitType or mLiveType.
     */
    @OnClick({R.id.tv_submit, R.id.rl_start_time, R.id.rl_money_type, R.id.rl_size_type, R.id.rl_job_address, R.id.rl_job_type, R.id.tv_autocreate, R.id.rl_peoplenum, R.id.rl_job_age, R.id.rl_price_right_unit, R.id.rl_mianyi, R.id.rl_left, R.id.rl_right,R.id.rl_left_1,R.id.rl_right_1, R.id.rl_project_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
            // rl_left_1() only repaints the row, so mLiveType has to be assigned here as well.
            case R.id.rl_left_1:
                rl_left_1();
                mLiveType=0;
                break;
            case R.id.rl_right_1:
                rl_right_1();
                mLiveType=1;
                break;
            case R.id.rl_start_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String stampToDate = DateUtils.stampToDate(date.getTime());
                        tvStartTime.setText(stampToDate);
                        mStartTime = date.getTime();
                    }
                }).build();
                pvTime.show();
                break;
            case R.id.rl_money_type:
                // initDialog updates the field that matches the id of the TextView passed as its
                // target, so the second argument also chooses which state changes.
                initDialog(PublicResoures.getMoneyType(), tvMoneyType);
                break;
            case R.id.rl_size_type:
                initDialog(PublicResoures.getSizeType(), tvSizeType);
                break;
            case R.id.rl_peoplenum:
                initDialog(PublicResoures.getPeopleNum(), etPeopleNum);
                break;

            case R.id.rl_job_type:
                getJobType();
                break;

            case R.id.rl_job_age:
                initDialog(PublicResoures.getJobAge(), mTvJobAge);
                break;

            case R.id.rl_price_right_unit:
                initDialog(PublicResoures.getRightUnit(), mTvPriceRightUnit);
                break;

            // Per-day mode: the left price field shows and unitType becomes 0, so the price is
            // read from etJobPrice with the unit "天".
            case R.id.rl_left:
                mImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                mImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                img_mianyi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));

                mLlPriceRight.setVisibility(View.GONE);
                mRlPriceLeft.setVisibility(View.VISIBLE);

                unitType = 0;
                break;

            // Custom-unit mode: the right price and unit fields show and unitType becomes 1.
            case R.id.rl_right:
                mImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                mImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                img_mianyi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                mLlPriceRight.setVisibility(View.VISIBLE);
                mRlPriceLeft.setVisibility(View.GONE);

                unitType = 1;
                break;


            case R.id.rl_job_address:
                initAdressDialog();// 加载 选择城市 的数据
                break;

            case R.id.tv_autocreate:
                setRemarkData();
                break;

            case R.id.rl_project_name:
                initJobInfo();
                break;

            // Both price inputs are hidden and unitType becomes 2, so submitData and setRemarkData
            // send the price as "0".
            case R.id.rl_mianyi:
                img_mianyi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                mImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                mImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                mLlPriceRight.setVisibility(View.GONE);
                mRlPriceLeft.setVisibility(View.GONE);

                unitType = 2;
                break;
        }
    }

    /**
     * Repaints the accommodation rows with the left one selected. Callers set mLiveType
     * themselves.
     */
    private void rl_left_1() {
        img_left_1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
        tv_left_1.setTextColor(getResources().getColor(R.color.work_filter_choice));
        img_right_1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
        tv_right_1.setTextColor(getResources().getColor(R.color.chat_content_text));
    }
    private void rl_right_1() {
        img_right_1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
        tv_right_1.setTextColor(getResources().getColor(R.color.work_filter_choice));
        img_left_1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
        tv_left_1.setTextColor(getResources().getColor(R.color.chat_content_text));
    }

    /**
     * Each pick rebuilds the address label from the province, city and district names. mAreaCode
     * ends at the id of the deepest level whose name is non-null, and projectArea comes from the
     * province id's first two characters, or 0 when that id is null.
     */
    private void initAdressDialog() {
        mPicker.setCustomConfig(null);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                mProvinceName = province.getName();

                // Example: province id "123456" with a null city name gives projectArea 12 and
                // leaves mAreaCode at "123456".
                String provinceCode = "0";
                if (province.getId() != null) {
                    provinceCode = province.getId().substring(0, 2);
                }
                mProvinceArea = Integer.parseInt(provinceCode);
                projectArea = mProvinceArea;
                mCityName = city.getName();
                mDistrictName = area.getName();

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mProvinceName);
                mAreaCode = province.getId();
                if (mCityName != null) {
                    stringBuilder.append(mCityName);
                    mAreaCode = city.getId();
                }
                if (mDistrictName != null) {
                    stringBuilder.append(mDistrictName);
                    mAreaCode = area.getId();
                }


                tv_job_address.setText(stringBuilder.toString());
            }
        });
        mPicker.showCityPicker();
    }

    // 自动生成备注
    private void setRemarkData() {
        String projectTitle = etJobTitle.getText().toString(); // 标题
        if (TextUtils.isEmpty(projectTitle)) {
            ToastUtil.toastShort("请先填写招聘标题");
            return;
        }

        if (unitType == 0) { // 一天 多少钱
            mJobPrice = etJobPrice.getText().toString().trim();
            mUnit = "天";
            if (TextUtils.isEmpty(mJobPrice)) {
                ToastUtil.toastShort("请先填写单价");
                return;
            }
        } else if (unitType == 1) {
            mJobPrice = mTvPriceRight.getText().toString().trim();
            mUnit = mTvPriceRightUnit.getText().toString().trim();

            if (TextUtils.isEmpty(mJobPrice)) {
                ToastUtil.toastShort("请先填写单价");
                return;
            } else if (TextUtils.isEmpty(mUnit)) {
                ToastUtil.toastShort("请先选择单位");
                return;
            }
        } else if (unitType == 2) {
            mJobPrice = "0";
        }

        String jobAge = mTvJobAge.getText().toString();
        String number = etPeopleNum.getText().toString();
        // Every mLiveType other than 0, including the unset -1, produces the rented-housing text.
        String liveType = "在外租房";
        if (mLiveType == 0) {
            liveType = "员工宿舍";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(projectTitle).append(",");
        // A typed price of "0" in either price field also takes the negotiation wording, the same
        // as unitType 2. Otherwise the phrase reads, for example, "单价为200元/天".
        if ("0".equals(mJobPrice)) { // 面议
            sb.append("面议");
        } else {
            sb.append("单价为").append(mJobPrice).append("元/").append(mUnit);
        }
        sb.append(",").append("要求工龄").append(jobAge).append(",").append("招聘人数").append(number).append(",")
                .append("住宿环境为").append(liveType);

        etMark.setText(sb.toString());
    }

    /**
     * Validates in order: title, accommodation, area code, work type, price for the current
     * unitType, phone, then the scale pairing. The first failure shows a toast and returns; only a
     * full pass opens the confirm dialog, and nothing is sent from here.
     */
    private void submitData() {

        mProjectTitle = etJobTitle.getText().toString().trim(); // 标题
        if (TextUtils.isEmpty(mProjectTitle)) {
            ToastUtil.toastShort("请输入招聘标题");
            return;
        }

        if(mLiveType<0){
            ToastUtil.toastShort("请选择住宿情况");
            return;
        }
        mProjectAddress = et_address.getText().toString().trim();
        if(TextUtils.isEmpty(mAreaCode)){
            ToastUtil.toastShort("请选择工程所在地");
            return;
        }

        if (mJobType == 0) {
            ToastUtil.toastShort("请选择工种");
            return;
        }

        if (unitType == 0) {
            mJobPrice = etJobPrice.getText().toString().trim();
            if (TextUtils.isEmpty(mJobPrice)) {
                ToastUtil.toastShort("请输入单价");
                return;
            }
        } else if (unitType == 1) {
            mJobPrice = mTvPriceRight.getText().toString().trim();
            mUnit = mTvPriceRightUnit.getText().toString().trim();

            if (TextUtils.isEmpty(mJobPrice)) {
                ToastUtil.toastShort("请输入单价");
                return;
            } else if (TextUtils.isEmpty(mUnit)) {
                ToastUtil.toastShort("请选择计量单位");
                return;
            }
        } else if (unitType == 2) {
            mJobPrice = "0";
        }


        mPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.toastShort("请输入电话");
            return;
        } else if (mPhone.length() != 11) {
            ToastUtil.toastShort("请填写正确的电话");
            return;
        }


        // The scale value and its unit must be set together. A value without a unit or a unit
        // without a value stops the submit.
        if (!TextUtils.isEmpty(tvJobSize.getText().toString()) && TextUtils.isEmpty(mSizeType)) {
            ToastUtil.toastShort("请选择规模单位");
            return;
        }
        if (TextUtils.isEmpty(tvJobSize.getText().toString()) && !TextUtils.isEmpty(mSizeType)) {
            ToastUtil.toastShort("请设置规模值");
            return;
        }

        initPostEnterDialog(); // 提交对话框


    }

    /**
     * Copies the validated state into a PostRecruEntity and sends it with PublishV2. By this point
     * mResourcesBeans already holds every image key, both old keys and those from the upload
     * chain.
     */
    private void postData() {
        // Without leader info the leader number is sent as 0.
        int leaderNo = mUserInfo.getLeaderInfo() == null ? 0 : mUserInfo.getLeaderInfo().getSysNo();

        showLoading();
        PostRecruEntity postRecruEntity = new PostRecruEntity();
        // SysNo is set only when editing, which lets the same request serve both new posts and
        // updates.
        if (recruitId != 0) {
            postRecruEntity.setSysNo(recruitId);
        }
        postRecruEntity.setProjectNo(mPorjectId);
        postRecruEntity.setUserNo(mUserInfo.getSysNo());
        postRecruEntity.setLeaderNo(leaderNo);
        postRecruEntity.setTitle(mProjectTitle);
        postRecruEntity.setTypeWorkNo(mJobType);
        postRecruEntity.setProvinceCode(String.valueOf(projectArea));
        postRecruEntity.setParentTypeWorkNo(mJobParentNo);
        postRecruEntity.setPeopleNumberRange(etPeopleNum.getText().toString().trim());
        postRecruEntity.setPrice(Integer.valueOf(mJobPrice));
        String priceUnit;
        // Only per-day mode uses the fixed unit. Modes 1 and 2 both send the right-hand unit
        // label's text, even while that label is hidden.
        if (unitType == 0) {
            priceUnit = "天";
        } else {
            priceUnit = mTvPriceRightUnit.getText().toString().trim();
        }
        postRecruEntity.setPriceUnit(priceUnit);
        postRecruEntity.setWorkAgeRange(mJobAge);
        int scale = TextUtils.isEmpty(tvJobSize.getText().toString()) ? 0 : Integer.valueOf(tvJobSize.getText().toString()).intValue();
        postRecruEntity.setScale(scale);
        postRecruEntity.setScaleUnit(mSizeType);
        postRecruEntity.setStartTime(mStartTime);
        postRecruEntity.setPhone(mPhone);
        postRecruEntity.setSettleType(mMoneyTypeId);
        // An empty remark is generated before sending. setRemarkData repeats the title and price
        // checks that submitData already passed.
        if (TextUtils.isEmpty(etMark.getText().toString())) {
            setRemarkData();
        }
        postRecruEntity.setRemark(etMark.getText().toString());
        postRecruEntity.setAuditFailRemark(mAuditFailRemark);

        postRecruEntity.setLiveType(mLiveType);
        postRecruEntity.setAddress(mProjectAddress);
        postRecruEntity.setAreaSortCode(mAreaCode);
        postRecruEntity.setResources(mResourcesBeans);


        // On success the shared work-type position is reset to 0, a RefreshPostListEvent is posted
        // for subscribers, and the completion dialog is shown. On failure the server message is
        // shown as a toast.
        FindWorkerSubscribe.PublishV2(new EncodeJsonBean<PostRecruEntity>(postRecruEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                AppConfig.POST_WORKER_WORK_TYPE_POSITION = 0;
                EventBus.getDefault().post(new RefreshPostListEvent());
                initTipsDialog();
            }

            @Override
            public void onFault(int errorCode, String msg) {
                hideLoading();
                ToastUtil.toastShort(msg);
            }
        }));
    }


    /**
     * 提交内容 对话框
     */
    private void initPostEnterDialog() {
        // dialog存在并且显示，退出
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = new CommonDialog(this);
        mDialog.setMessage("是否已经确认发布内容，确认发布?").setImageResId(-1).setTitle("提示").setPositive("确定")
                .setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mDialog.dismiss();
                uploadImg();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    // 有图片时先上传图片，否则直接提交
    private void uploadImg() {

        // Only new gallery picks trigger uploads. Images kept from an edited offer already have
        // keys in mResourcesBeans.
        if (selectList.size() > 0 && selectList.get(0) != null) {
            upload2QINIU();
        } else {
            postData();
        }

    }

    /**
     * Uploads selectList[index] by its compress path and sends the resulting public URL to the
     * censor check. Status 1 stores the key and either moves to the next image or calls postData
     * after the last one. Example with two picks: index 0 is approved, its key is added and index
     * becomes 1; the second is approved, index resets to 0 and the post is sent.
     */
    private void upload2QINIU() { // 上传七牛服务器
        showLoading();
        String mLocalPath = selectList.get(index).getCompressPath();
        UpQiniuPublicHolder upQiniuPublicHolder = new UpQiniuPublicHolder(mLocalPath);
        upQiniuPublicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() { // 七牛回调

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSucess(String mImagUrl, boolean isSucess) {
                String imgUrl = URLConstant.QINIU_PUBLIC_URL + mImagUrl;

                new CensorDialogHolder(mContext, imgUrl).setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int status) { // 审核状态 1 为通过
                        if (status == 1) {
                            PostRecruEntity.ResourcesBean resourcesBean = new PostRecruEntity.ResourcesBean();
                            resourcesBean.setKey(mImagUrl);
                            mResourcesBeans.add(resourcesBean);
                            if (index == selectList.size() - 1) {
                                index = 0;
                                hideLoading();
                                // 上传到服务器
                                postData();
                            } else {
                                index += 1;
                                upload2QINIU();
                            }
                        } else {
                            // A rejected image ends the chain and drops the keys added earlier in
                            // this run. No post is sent.
                            removeChainKeys();
                            hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Drop the keys added in this run and reset the cursor so the next confirm starts
                // uploading again from the first picked image.
                removeChainKeys();
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

        });
        upQiniuPublicHolder.getToken(false, null, ".jpeg");
    }

    /**
     * Each earlier step of the current chain added exactly one key, so the last index entries are
     * the ones to drop. Example: a failure on the third image (index 2) removes the two keys that
     * image one and image two added, and leaves the edited offer's keys intact.
     */
    private void removeChainKeys() {
        for (int i = 0; i < index; i++) {
            mResourcesBeans.remove(mResourcesBeans.size() - 1);
        }
        index = 0;
    }

    /***
     * 完成对话框 返回上一个页面
     *
     */
    private void initTipsDialog() {
        // dialog存在并且显示，退出
        if (mtipsDialog != null && mtipsDialog.isShowing()) {
            return;
        }
        mtipsDialog = new CommonDialog(this);
        mtipsDialog.setMessage("发布成功，正在审核中，可在“我的-我的发布”里进行管理").setImageResId(-1).setTitle("提示").setPositive("确定")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                finish();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }

    /***
     * 选择工种信息
     */
    private void getJobType() {
        mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, false, 2, false);
        mWorkTypeFilterPop.showAtLocation(mLlParent, Gravity.BOTTOM, 0, 0);
        mWorkTypeFilterPop.setWorkTypeListener(new WorkTypeFilterPop.WorkTypeListener() {
            @Override
            public void getWorkTypeCode(JobTypeEntity jobTypeEntity) {
                mJobType = jobTypeEntity.getSysNo();
                mJobParentNo = jobTypeEntity.getParentNo();
                tvJobType.setText(jobTypeEntity.getTypeWorkName());
            }
        });
    }

    /***
     * 用户所在项目信息
     */
    private void initJobInfo() {
        showLoading();

        UserInfoEntity.LeaderInfoBean leaderInfo = mUserInfo.getLeaderInfo();
        int userSysNo = 0;
        if (leaderInfo != null) {
            userSysNo = leaderInfo.getSysNo();
        }
        FindWorkerSubscribe.getListLeaderProject(new EncodeJsonBean<Integer>(userSysNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                mProjectListList = JSONUtils.fromJsonList(result, ProjectListEntity.class);
                if (mProjectListList.size() == 0) {
                    initEmptyNameDialog(); // 创建空的项目
                } else {
                    ArrayList<ProjectCommon> projectCommonArrayList = new ArrayList<>();
                    for (int i = 0; i < mProjectListList.size(); i++) {
                        ProjectListEntity projectListEntity = mProjectListList.get(i);
                        String areaSortCode = projectListEntity.getAreaSortCode();
                        int projectCityNo = 0;
                        // projectCityNo is the integer of the area code's first two characters, or
                        // 0 when the code is null.
                        if (areaSortCode != null)
                            projectCityNo = Integer.parseInt(areaSortCode.substring(0, 2));
                        ProjectCommon projectCommon = new ProjectCommon(projectListEntity.getName(), false, projectListEntity.getSysNo(), projectListEntity.getLiveType(), projectCityNo);
                        projectCommonArrayList.add(projectCommon);
                    }
                    initDialog(projectCommonArrayList, tvProjectName); // 创建有项目的列数据
                }
            }

            @Override
            public void onFault(int errorCode, String msg) {
                hideLoading();
                ToastUtil.toastShort(msg);
            }
        }));
    }

    /**
     * 初始化 创建项目名称 对话框
     */
    private void initEmptyNameDialog() {
        emptyDialog = new Dialog(this, R.style.dialog_full);
        emptyDialog.setContentView(R.layout.dialog_empty_project_common);

        TextView btnSubmit = emptyDialog.findViewById(R.id.btn_submit);
        TextView tv_new = emptyDialog.findViewById(R.id.tv_new);
        Window dialogWindow = emptyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = emptyDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        // Example: a display 2000 px tall gives a dialog 1600 px tall.
        p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8
        emptyDialog.getWindow().setAttributes(p); //设置生效
        emptyDialog.setCanceledOnTouchOutside(true);
        emptyDialog.setCancelable(true);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        emptyDialog.show();

        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyDialog.dismiss();
                Intent intent = new Intent(PostRecruitmentActivity.this, NewProjectActivity.class);
                startActivityForResult(intent, 1);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyDialog.dismiss();
            }
        });
    }

    /**
     * 现在的常用对话框，要展示什么状态的信息
     */
    private void initDialog(ArrayList<ProjectCommon> date1, TextView view) {
        dialog = new Dialog(this, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_project_common);

        TextView btnSubmit = dialog.findViewById(R.id.btn_submit);
        RecyclerView recycler = dialog.findViewById(R.id.rc_work_common);
        TextView tv_new = dialog.findViewById(R.id.tv_new);

        if (view.getId() == R.id.tv_project_name) {
            tv_new.setVisibility(View.VISIBLE);
            tv_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(PostRecruitmentActivity.this, NewProjectActivity.class);
                    startActivityForResult(intent, 1);

                }
            });
        }

        if (view.getId() == R.id.tv_size_type || view.getId() == R.id.tv_price_right_unit) {
            tv_new.setText("自定义单位");
            tv_new.setVisibility(View.VISIBLE);
            tv_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (view.getId() == R.id.tv_size_type) {
                        initNewDialog(tvSizeType);
                    } else if (view.getId() == R.id.tv_price_right_unit) {
                        initNewDialog(mTvPriceRightUnit);
                    }
                }
            });
        }


        WorkCommonAdapter mWorkCommonAdapter = new WorkCommonAdapter(this, date1);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mWorkCommonAdapter);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); //设置生效
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        mWorkCommonAdapter.setOnItemClickListener(new WorkCommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                dialog.dismiss();
                view.setText(date1.get(position).getName());
                // No case matches tv_price_right_unit, so a picked price unit lives only in its
                // label, which is what submitData and postData read.
                switch (view.getId()) {
                    case R.id.tv_money_type:
                        mMoneyType = date1.get(position).getName();
                        mMoneyTypeId = date1.get(position).getId();
                        break;
                    case R.id.tv_size_type: // 规模单位
                        mSizeType = date1.get(position).getName();
                        break;
                    case R.id.tv_job_age:
                        mJobAge = date1.get(position).getName();
                        break;
                    case R.id.et_people_num:
                        mPeopleNum = date1.get(position).getName();
                        break;
                    case R.id.tv_job_type:
                        mJobType = date1.get(position).getId();
                        break;
                    case R.id.tv_project_name:
                        mPorjectId = date1.get(position).getId();
                        break;

                }

            }

            @Override
            public void onLongClick(int position) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 自定义单位对话框
     */
    private void initNewDialog(TextView view) {
        newDialog = new Dialog(this, R.style.dialog_full);
        newDialog.setContentView(R.layout.dialog_updateinfo);

        TextView btn_submit = newDialog.findViewById(R.id.btn_submit);
        EditText et_info = newDialog.findViewById(R.id.et_info);
        TextView iv_delete = newDialog.findViewById(R.id.iv_delete);
        et_info.setInputType(InputType.TYPE_CLASS_TEXT);
        et_info.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        Window dialogWindow = newDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = newDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8
        newDialog.getWindow().setAttributes(p); //设置生效
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.setCancelable(true);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        newDialog.show();

        // 提交数据
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = et_info.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.toastShort("单位不能为空");
                    return;
                }
                if (view.getId() == R.id.tv_size_type) {
                    mSizeType = id;
                } else if (view.getId() == R.id.tv_price_right_unit) {
                    mUnit = id;
                }
                view.setText(id);
                newDialog.dismiss();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        });
    }

    /**
     * 添加照片的RecyclerView.
     **/
    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens on mAllSelectList and only when the tapped item's type maps to 1.
                if (mAllSelectList.size() > 0) {
                    int mediaType = PictureMimeType.pictureToVideo(mAllSelectList.get(position).getPictureType()); // 选择类型
                    if (mediaType == 1) { //打开外部预览界面,查看标签说明
                        PictureSelector.create(PostRecruitmentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, mAllSelectList);
                    }
                }
            }
        });


        adapter.setOnDeleteClickListener(new GridImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int p) {
                // Removes by grid position, and only when that position exists in mResourcesBeans.
                // A later position is a new pick and is removed from selectList.
                if (mResourcesBeans.size() > 0 && p < mResourcesBeans.size()) {
                    mResourcesBeans.remove(p);
                } else if (p - mResourcesBeans.size() < selectList.size()) {
                    selectList.remove(p - mResourcesBeans.size());
                }
            }
        });

    }


    /**
     * A gallery result first removes the previous picks from mAllSelectList and then appends the
     * new ones, so stored images stay while new picks are replaced as a whole. Result 1001 carries
     * the created project, whose id arrives as a string and is parsed to an int.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片、视频、音频选择结果回调
            mAllSelectList.removeAll(selectList);
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) { // 本次 选中图片

            }
            mAllSelectList.addAll(selectList);
            adapter.setList(mAllSelectList);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 1001 && requestCode == 1) { // 新建的项目
            mPorjectName = data.getStringExtra("projectName");
            mPorjectId = Integer.parseInt(data.getStringExtra("projectId"));
            tvProjectName.setText(mPorjectName);
        }
    }

    /**
     * 点击EditText以外的区域隐藏软键盘
     */
    EditText editText = null;

    /**
     * On ACTION_DOWN outside the focused EditText, the keyboard is closed and that field loses
     * focus before normal dispatch. Every other action goes to the window first and falls back to
     * onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    closeKeyboard(v);
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */

    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean mark = false;
        if (v != null && (v instanceof EditText)) {
            // Remembered so dispatchTouchEvent can clear this field's focus after hiding the
            // keyboard.
            editText = ((EditText) v);
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                mark = false;
            } else {
                mark = true;
            }
        }
        return mark;
    }

    /**
     * Hides the soft keyboard for the view's window with HIDE_NOT_ALWAYS.
     */
    public void closeKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
