/*
 * Collects a worker's registration details, checks them, sends them to the server and, on success,
 * saves the updated user info locally before closing. onCreate prefills the work area and hometown
 * from the stored location, and initDefaultData reads the intent extras that choose the mode.
 * Click handlers open pickers and dialogs whose callbacks write the chosen values into fields.
 * submit checks those fields and hands off to submitInfo, which sends the bean built by getBean. A
 * successful reply flows through savaInfo into setLeaderInfo, which updates mUserInfo, persists it
 * with PreferencesUtil and posts a RefreshUserInfoEntity event.
 */
package com.cydabex.luping.mode_Splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode6_find_worker.adapter.WorkCommonAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.RegistWorkerEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SMSNewHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.eventbus.RefreshUserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The mode comes from the "regist_info_type" extra: 1 takes the phone from the intent and hides
 * the phone and code rows; 2 asks for a phone and an SMS code and creates the SMS helper; any
 * other value shows both rows but creates no SMS helper.
 */
public class RegisterWorkerActivity extends BaseActivity {
    @BindView(R.id.bar_register_worker)
    TitleBar mBarRegisterWorker;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_workage)
    EditText mEtWorkage;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;
    @BindView(R.id.tv_nation)
    TextView mTvNation;
    @BindView(R.id.tv_old_address)
    TextView mTvOldAddress;
    @BindView(R.id.rl_nation)
    RelativeLayout mRlNation;
    @BindView(R.id.rl_old_address)
    RelativeLayout mRlOldAddress;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_job_type)
    TextView mTvJobType;
    @BindView(R.id.tv_job_address)
    TextView mTvJobAddress;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private Context mContext;
    /**
     * mPicker chooses the expected work area and mOldPicker the hometown; both are created in
     * initDefaultData before any click can reach them.
     */
    CustomPicker mPicker = null;
    CustomPicker mOldPicker = null;
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    private String mName;
    private String mWorkAge;
    /**
     * Set by the gender dialog from the option id, 0 for 男 and 1 for 女; it starts at 0.
     */
    private int mSexId = 0;
    private String mAge;
    /**
     * Replaced by the name chosen in the ethnicity dialog and sent as the ethnic value.
     */
    private String mNationName = "汉族";
    private String mOldProvinceName;
    private String mOldCityName;
    private String mOldDistrictName;
    @BindView(R.id.layout_user_age)
    RelativeLayout layout_user_age;
    @BindView(R.id.layout_nikeName)
    RelativeLayout layout_nikeName;
    private Dialog dialog;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_job_type)
    RelativeLayout mRlJobType;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.rl_job_age)
    RelativeLayout mRlJobAge;
    private WorkTypeFilterPop mWorkTypeFilterPop;
    @BindView(R.id.ll_hopearea)
    LinearLayout mLlHopearea;
    private UserInfoEntity mUserInfo;
    /**
     * -1 when the intent carries no "regist_info_type" extra.
     */
    private int mRegistType;
    /**
     * Code of the expected work area, sent as hopeAreaSortCode; it starts as the stored location
     * code and is overwritten by the deepest level picked in mPicker.
     */
    private String mAreaCode;
    /**
     * Hometown code; submit refuses to continue while it is empty.
     */
    private String mOldAreaCode;
    /**
     * In mode 1 it comes from the "regist_entity" extra; in mode 2 initCode and submit read it
     * from the phone field.
     */
    private String mPhone = "";
    private String mCode;
    private int mRoleId;
    /**
     * Created only in mode 2; its callbacks drive the countdown shown on mTvCode, and onDestroy
     * releases it.
     */
    private SMSNewHolder mSMSNewHolder;

    private String wx_id = "";
    private LocationEntity mLocationEntity;
    @BindView(R.id.ll_workage)
    LinearLayout mLlWorkage;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_nation)
    LinearLayout mLlNation;
    @BindView(R.id.ll_old_jobtype)
    LinearLayout mLlOldJobtype;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.ll_jobtype)
    LinearLayout mLlJobtype;
    @BindView(R.id.ll_jobage)
    LinearLayout mLlJobage;
    /**
     * Job types sent with the registration; each popup selection replaces the whole list, and it
     * stays empty if no selection is made.
     */
    private List<RegistWorkerEntity.TypeWorksBean> typeWorks = new ArrayList<>();
    /**
     * Code used by the last submit attempt; the failure paths in submitInfo reset it to "" so the
     * same code can be sent again.
     */
    private String mLastCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_worker);
        ButterKnife.bind(this);
        mContext = this;

        // When no location is stored, both area texts stay blank and both codes stay null, so a
        // hometown must be picked before submit passes.
        mLocationEntity = StringUtils.getGaodeLocation(mContext);

        if (mLocationEntity != null) {

            mAreaCode = mLocationEntity.getCode();

            String paths = mLocationEntity.getName();

            // The stored name is a ">"-separated path. For "A>B>C" the work-area text keeps the
            // first two parts, "AB", matching the province-and-city picker; a one-part path keeps
            // "A", and a path of four or more parts leaves the text empty.
            String[] fullPath = paths.split(">");

            StringBuilder builder = new StringBuilder();

            if (fullPath.length == 1) {
                builder.append(fullPath[0]);
            } else if (fullPath.length == 2 || fullPath.length == 3) {
                builder.append(fullPath[0]);
                builder.append(fullPath[1]);
            }

            mTvJobAddress.setText(builder.toString());


            // Both area codes start from the same location code, even though the work-area text
            // shows at most two levels.
            mOldAreaCode = mLocationEntity.getCode();

            CharSequence name = mLocationEntity.getName();

            // The hometown text shows every level of the path joined without separators, so
            // "A>B>C" becomes "ABC".
            mTvOldAddress.setText(name.toString().replaceAll(">", ""));
        }

        initDefaultData();

        // AppConfig.mSelectedList is shared state that getJobType refills; it is reset to an empty
        // list each time this screen is created.
        AppConfig.mSelectedList = new ArrayList<>();
    }

    private void initDefaultData() {
        // getBean and setLeaderInfo call methods on mUserInfo directly, so this screen expects a
        // saved UserInfoEntity.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);

        mRegistType = getIntent().getIntExtra("regist_info_type", -1);
        mRoleId = getIntent().getIntExtra("regist_role_id", -1);

        // The job-type row is hidden in every mode.
        mRlJobType.setVisibility(View.GONE);

        if (mRegistType == 1) {

            mRlPhone.setVisibility(View.GONE);
            mRlCode.setVisibility(View.GONE);

            // In mode 1 no code is entered, and getBean sends no SMS info.
            mPhone = getIntent().getStringExtra("regist_entity");

        } else if (mRegistType == 2) {

            mSMSNewHolder = new SMSNewHolder(mContext);

            // Each countdown tick shows " (Ns)" and disables the button; when the countdown ends,
            // the original text returns and the button is enabled again.
            mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
                @Override
                public void UpdataCodeTime(int countTime) {
                    mTvCode.setText(" (" + countTime + "s)");
                    mTvCode.setEnabled(false);
                }

                @Override
                public void EndCodeTime() {
                    mTvCode.setText(R.string.smssdk_get_code);
                    mTvCode.setEnabled(true);
                }
            });

        }


        //地址类型实例化
        mPicker = new CustomPicker(mContext);
        mOldPicker = new CustomPicker(mContext);


        // The title bar's left button closes the screen without sending or saving anything.
        mBarRegisterWorker.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_job_address, R.id.tv_job_type, R.id.tv_job_age, R.id.tv_nation,
            R.id.tv_old_address, R.id.tv_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_address://现居地
                // The keyboard is hidden before a picker or popup opens; the work-years field only
                // supplies the window token.
                setKeyboard(mEtWorkage);
                initAdressDialog();
                break;
            case R.id.tv_job_type://求职类
                setKeyboard(mEtWorkage);
                getJobType();
                break;
            case R.id.tv_job_age://性别
                // The ids 0 and 1 become mSexId through initDialog's item callback.
                ArrayList<ProjectCommon> ageList = new ArrayList<>();

                ageList.add(new ProjectCommon("男", false, 0));
                ageList.add(new ProjectCommon("女", false, 1));

                initDialog(ageList, mTvJobAge);
                break;
            case R.id.tv_nation://民族
                ArrayList<ProjectCommon> nationList = new ArrayList<>();

                // Ethnicity options come from a string array resource; only their names are set
                // and later read.
                String[] nationArray = getResources().getStringArray(R.array.nation);

                for (int i = 0; i < nationArray.length; i++) {
                    ProjectCommon common = new ProjectCommon();
                    common.setName(nationArray[i]);
                    nationList.add(common);
                }

                initDialog(nationList, mTvNation);
                break;
            case R.id.tv_old_address://家乡
                setKeyboard(mEtWorkage);
                initOldAdressDialog();
                break;
            case R.id.tv_code:
                initCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void setKeyboard(EditText etWorkage) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method service reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etWorkage.getWindowToken(), 0);
        }
    }

    // 校验输入后提交信息
    private void submit() {

        // Checks run in this order and stop at the first failure with a toast; the trimmed values
        // are kept in fields for getBean and setLeaderInfo.
        mName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.toastShort("请输入昵称");
            return;
        }

        mWorkAge = mEtWorkage.getText().toString().trim();
        if (TextUtils.isEmpty(mWorkAge)) {
            ToastUtil.toastShort("请输入工龄");
            return;
        }

        if (TextUtils.isEmpty(mOldAreaCode)) {
            ToastUtil.toastShort("请选择家乡");
            return;
        }

        if (mSexId < 0) {
            ToastUtil.toastShort("请选择性别");
            return;
        }

        mAge = mEtAge.getText().toString().trim();
        if (TextUtils.isEmpty(mAge)) {
            ToastUtil.toastShort("请输入年龄");
            return;
        }

        // The age must be at least 16: "15" is refused and "16" passes.
        if (Integer.parseInt(mAge) < 16) {
            ToastUtil.toastShort("年龄不能小于16岁");
            return;
        }
        // Phone and code are checked only in mode 2; mode 1 keeps the phone taken from the intent.
        if (mRegistType == 2) {
            mPhone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(mPhone)) {
                ToastUtil.toastShort("请输入联系电话");
                return;
            }

            mCode = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(mCode)) {
                ToastUtil.toastShort("请输入验证码");
                return;
            }

            // The code must be exactly four characters long, so "123" or "12345" is refused before
            // any request is made.
            if (mCode.length() != 4) {
                ToastUtil.toastShort("验证码错误！");
                return;
            }

            String code = mEtCode.getText().toString().trim();
            // The same code cannot be submitted twice in a row: the first attempt records it in
            // mLastCode, and a repeat is refused as wrong, unless the request with that code failed.
            if ("".equals(mLastCode) || !mLastCode.equals(code)) {
                mLastCode = code;
            } else {
                ToastUtil.toastShort("验证码错误！");
                return;
            }
        }

        // Reached only after every check above has passed.
        submitInfo();
    }

    private void initCode() {
        mPhone = mEtPhone.getText().toString().trim();

        // The phone is first checked locally by PhoneUtil, then sent to the server; a result of
        // "false" means the number is already registered, and any other result requests a code
        // through the SMS helper.
        if (PhoneUtil.checkMobile(mContext, mPhone)) {

            MineSubscribe.checkPhone(new EncodeJsonBean<>(mPhone), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String successInfo) {
                    if (result.equals("false")) {
                        ToastUtil.toastShort("手机号已被注册");
                    } else {
                        mSMSNewHolder.getPhoneCode(mPhone, 1);

                    }
                }

                @Override
                public void onFault(int errorNo, String errorMsg) {
                    ToastUtil.toastShort(errorMsg);
                }
            }));
        }
    }

    // 提交信息
    private void submitInfo() {
        // The loading indicator is hidden on every outcome: by savaInfo on success, or directly on
        // a null result or a fault.
        showLoading();

        SplashSubscribe.registerWorker(new EncodeJsonBean<>(getBean()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String successInfo) {
                if (result != null) {
                    // A non-null result is parsed as the user property bean and stored through
                    // savaInfo; a null result is treated like a failure and clears mLastCode.
                    UserInfoEntity.UserPropertyBean property = JSONUtils.fromJson(result, UserInfoEntity.UserPropertyBean.class);
                    savaInfo(property);
                } else {
                    hideLoading();
                    mLastCode = "";
                    ToastUtil.toastShort("完善资料失败");
                }
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                hideLoading();
                mLastCode = "";
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }


    private RegistWorkerEntity getBean() {
        // The same device id goes into both the bean and its SMS info.
        String uniqueID = ToolUtil.getUniquePsuedoID();
        RegistWorkerEntity bean = new RegistWorkerEntity();
        bean.setUserNo(mUserInfo.getSysNo());
        bean.setNickName(mName);
        bean.setEthnic(mNationName);
        // Work years and age were checked as non-empty in submit and are converted to integers
        // here.
        bean.setWorkAge(Integer.parseInt(mWorkAge));
        bean.setAreaSortCode(mOldAreaCode);
        bean.setSex(mSexId);
        bean.setAge(Integer.parseInt(mAge));
        bean.setPhone(mPhone);
        bean.setDeviceId(uniqueID);
        bean.setHopeAreaSortCode(mAreaCode);
        // The worker info's number is sent only when the stored user info already contains worker
        // info.
        if (mUserInfo.getWorkerInfo() != null) {
            bean.setRoleInfoNo(mUserInfo.getWorkerInfo().getSysNo());
        }

        // SMS info is attached only in mode 2, using the phone and code read in submit.
        if (mRegistType == 2) {
            RegistWorkerEntity.SmsInfoBean info = new RegistWorkerEntity.SmsInfoBean();
            info.setCode(mCode);
            info.setPhone(mPhone);
            info.setZone("86");
            info.setDeviceId(uniqueID);

            bean.setSmsInfo(info);
        }

        // typeWorks may be empty when no job type was chosen.
        bean.setTypeWorks(typeWorks);

        return bean;
    }

    private void savaInfo(UserInfoEntity.UserPropertyBean userProperty) {

        // The order is hide loading, confirm, persist and close; finish runs only after
        // setLeaderInfo has saved.
        hideLoading();

        ToastUtil.toastShort("成功");

        setLeaderInfo(userProperty);

        finish();

    }

    // 给本地的mUserInfo赋值
    private void setLeaderInfo(UserInfoEntity.UserPropertyBean property) {

        // The existing worker info is reused when present, so only its work years and hope area
        // change; when absent, a new one holding just those two values is attached.
        UserInfoEntity.WorkerInfoBean info = mUserInfo.getWorkerInfo();

        mUserInfo.setEthnic(mNationName);
        mUserInfo.setNickName(mName);
        mUserInfo.setAreaSortCode(mOldAreaCode);
        mUserInfo.setSex(mSexId);
        mUserInfo.setAge(Integer.parseInt(mAge));
        mUserInfo.setPhone(mPhone);
        mUserInfo.setIsRegist(true);
        mUserInfo.setUserProperty(property);

        if (info == null) {
            info = new UserInfoEntity.WorkerInfoBean();
        }
        info.setWorkAge(Integer.parseInt(mWorkAge));
        info.setHopeAreaSortCode(mAreaCode);

        mUserInfo.setWorkerInfo(info);

        // The info is saved before the event is posted, so any subscriber that reloads it sees the
        // new values.
        PreferencesUtil.saveObject(mUserInfo);

        EventBus.getDefault().post(new RefreshUserInfoEntity());
    }

    // 家乡选择器
    private void initOldAdressDialog() {

        // The hometown picker gets a null config, while the work-area picker passes a
        // province-and-city config.
        mOldPicker.setCustomConfig(null);

        mOldPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData county) {

                // The area code becomes the id of the deepest level whose name is not null: with
                // province, city and county all named, the county id is used; with only a
                // province, the province id.
                mOldProvinceName = province.getName();
                mOldCityName = city.getName();
                mOldDistrictName = county.getName();

                StringBuilder builder = new StringBuilder();

                builder.append(mOldProvinceName);
                mOldAreaCode = province.getId();

                if (mOldCityName != null) {
                    builder.append(mOldCityName);
                    mOldAreaCode = city.getId();
                }

                if (mOldDistrictName != null) {
                    builder.append(mOldDistrictName);
                    mOldAreaCode = county.getId();
                }

                String fullPath = builder.toString();

                // Names are appended without a separator, and any ">" inside them is removed from
                // the displayed text.
                mTvOldAddress.setText(fullPath.replace(">", ""));
            }
        });

        //get city
        mOldPicker.showCityPicker();
    }

    // 城市选择器
    private void initAdressDialog() {
        // 配置参数
        CustomConfig currentConfig = new CustomConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(7)// 可见数量
                .provinceCyclic(false)// 是否循环 省
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY)// 只显示 省市
                .cityCyclic(false)// 市
                .districtCyclic(false)// 区县
                .drawShadows(true)
                .build();

        // The config limits this picker to province and city, shows seven rows and turns off
        // cyclic scrolling on every wheel.
        mPicker.setCustomConfig(currentConfig);

        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData county) {

                // The same deepest-level rule as the hometown picker sets mAreaCode here.
                mProvinceName = province.getName();
                mCityName = city.getName();
                mDistrictName = county.getName();

                StringBuilder builder = new StringBuilder();

                builder.append(mProvinceName);
                mAreaCode = province.getId();

                if (mCityName != null) {
                    builder.append(mCityName);
                    mAreaCode = city.getId();
                }

                if (mDistrictName != null) {
                    builder.append(mDistrictName);
                    mAreaCode = county.getId();
                }

                String fullPath = builder.toString();

                mTvJobAddress.setText(fullPath.replace(">", ""));


            }
        });

        //get city
        mPicker.showCityPicker();
    }


    // 这里会去调用一个pop 进行求职类操作
    private void getJobType() {
        // A new popup is built on each click and shown at the bottom of the root layout.
        mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, false, 3, true);
        mWorkTypeFilterPop.showAtLocation(mLlParent, Gravity.BOTTOM, 0, 0);


        mWorkTypeFilterPop.setWorkTypeMoreListener(new WorkTypeFilterPop.WorkTypeMoreListener() {
            @Override
            public void getWorkTypeEntity(List<JobTypeEntity> jobTypeBean) {

                // Names are joined with a trailing comma, so "A" and "B" become "A,B,"; the part
                // after the last comma is cut off below, giving "A,B".
                StringBuffer workType = new StringBuffer();

                // Each selection replaces both typeWorks and the shared selected list rather than
                // adding to them.
                AppConfig.mSelectedList = new ArrayList<>();
                typeWorks = new ArrayList<>();

                for (int i = 0; i < jobTypeBean.size(); i++) {

                    JobTypeEntity entity = jobTypeBean.get(i);

                    RegistWorkerEntity.TypeWorksBean bean = new RegistWorkerEntity.TypeWorksBean();
                    bean.setTypeWorkGroupNo(entity.getParentNo());
                    bean.setTypeWorkId(entity.getSysNo());
                    bean.setTypeWorkName(entity.getTypeWorkName());

                    try {
                        typeWorks.add(bean);
                    } catch (Throwable e) {

                    }

                    workType.append(jobTypeBean.get(i).getTypeWorkName());
                    workType.append(",");

                    try {
                        AppConfig.mSelectedList.add(entity);
                    } catch (Throwable e) {

                    }

                }

                // An empty selection clears both lists but leaves the displayed job-type text
                // unchanged.
                if (jobTypeBean.size() > 0) {
                    String substring = workType.toString();
                    substring = substring.substring(0, substring.lastIndexOf(","));
                    mTvJobType.setText(substring);
                }

            }
        });
    }

    /**
     * Builds a bottom-anchored list dialog; the tapped item's name is written into tv, and tv's id
     * decides which field also stores the choice.
     */
    private void initDialog(ArrayList<ProjectCommon> list, final TextView tv) {
        dialog = new Dialog(mContext, R.style.dialog_full);

        dialog.setContentView(R.layout.dialog_project_common);

        TextView btn_submit = dialog.findViewById(R.id.btn_submit);

        RecyclerView rc_work_common = dialog.findViewById(R.id.rc_work_common);

        final WorkCommonAdapter adapter = new WorkCommonAdapter(this, list);

        rc_work_common.setLayoutManager(new LinearLayoutManager(this));

        rc_work_common.setAdapter(adapter);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Display d = getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        p.width = d.getWidth();
        // The height is 80% of the screen height; for a 2000-pixel-high display that is 1600
        // pixels.
        p.height = (int) (d.getHeight() * 0.8);

        dialog.getWindow().setAttributes(p);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);

        //设置动画
        window.setWindowAnimations(R.style.DialogBottomAnimation);

        dialog.show();

        adapter.setOnItemClickListener(new WorkCommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                dialog.dismiss();

                tv.setText(list.get(position).getName());

                // For gender the option id is stored, and for ethnicity its name; any other view
                // only gets the text.
                switch (tv.getId()) {
                    case R.id.tv_job_age:
                        //保存性别 0: 男 1: 女
                        mSexId = list.get(position).getId();
                        break;
                    case R.id.tv_nation:
                        mNationName = list.get(position).getName();
                        mTvNation.setText(mNationName);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLongClick(int position) {

            }
        });

        // 关闭弹窗
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SMS helper exists only in mode 2, hence the null check.
        if (mSMSNewHolder != null) {
            mSMSNewHolder.onDestroy();
        }
    }

}
