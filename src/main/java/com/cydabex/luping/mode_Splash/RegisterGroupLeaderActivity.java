/*
 * Collects a worker group leader's registration details (nickname, real name, ID number, hometown,
 * sex, age, ethnicity and, for registration type 2, a phone number and SMS code) and sends them to
 * the server. The picker, dialog and location code fill shared fields such as mOldAreaCode, mSexId
 * and mNationName; submit() validates them, getBean() packs them into a RegistEntity, and
 * submitInfo() posts it through SplashSubscribe.registerLeader. On success, setLeaderInfo() copies
 * the same fields into the stored UserInfoEntity, saves it and posts a RefreshUserInfoEntity
 * event. onCreate must bind the views and run initDefaultData before any click, because the
 * pickers, the SMS holder and the registration type are set up there.
 */
package com.cydabex.luping.mode_Splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode6_find_worker.adapter.WorkCommonAdapter;
import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.RegistEntity;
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
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:注册工人组长
 */
public class RegisterGroupLeaderActivity extends BaseActivity {

    @BindView(R.id.bar_register_worker)
    TitleBar mBarRegisterWorker;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.ll_jobtype)
    LinearLayout mLlJobtype;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_old_jobtype)
    LinearLayout mLlOldJobtype;
    @BindView(R.id.ll_jobage)
    LinearLayout mLlJobage;
    @BindView(R.id.tv_job_address)
    TextView mTvJobAddress;
    @BindView(R.id.tv_old_address)
    TextView mTvOldAddress;
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.rl_job_age)
    RelativeLayout mRlJobAge;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.rl_nation)
    RelativeLayout mRlNation;
    @BindView(R.id.tv_nation)
    TextView mTvNation;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.rl_old_address)
    RelativeLayout mRlOldAddress;
    @BindView(R.id.ll_nation)
    LinearLayout mLlNation;
    @BindView(R.id.et_idcardnum)
    EditText etIdcardnum;
    @BindView(R.id.ll_idcardnum)
    LinearLayout llIdcardnum;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;

    private Context mContext;

    /**
     * Read from the "regist_info_type" extra, defaulting to -1. Type 1 hides the phone and code
     * rows and takes the phone from the intent; only type 2 makes submit() require a phone and
     * code and makes getBean() attach SMS info.
     */
    private int mRegistType;
    private UserInfoEntity userInfo;
    private LocationEntity mLocationEntity;
    private SMSNewHolder mSMSNewHolder;
    private Dialog dialog;
    CustomPicker mPicker = null;
    CustomPicker mOldPicker = null;
    /**
     * Sex id taken from the chosen list item: 0 for 男 and 1 for 女, as built in onClick. It starts
     * at 0, so it is sent as 0 if the user never opens the list.
     */
    private int mSexId = 0;
    /**
     * Set by the work-address picker and by the location prefill; submit() and getBean() use only
     * mOldAreaCode.
     */
    private String mAreaCode;
    /**
     * Hometown area code that is sent as areaSortCode and saved to the user. It holds the id of
     * the most specific level chosen in initOldAdressDialog.
     */
    private String mOldAreaCode;
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    private String mOldProvinceName;
    private String mOldCityName;
    private String mOldDistrictName;
    private String mName;
    /**
     * Default ethnicity, sent unchanged unless the nation list is used.
     */
    private String mNationName="汉族";
    private String mAge;
    /**
     * Starts as an empty string, so getBean() never sends a null phone when type is neither 1 nor
     * 2.
     */
    private String mPhone="";
    private String mCode;
    private int mRoleId;
    /**
     * Last SMS code accepted by submit(). It is cleared in both failure paths of submitInfo(), so
     * a failed request does not block retrying the same code.
     */
    private String mLastCode="";
    private String idCardName;
    private String idCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_group_leader);
        // Binding must happen before the location prefill and initDefaultData, which write to the
        // bound views.
        ButterKnife.bind(this);
        mContext = this;

        // Prefills both address labels and both area codes from the cached location, so the
        // hometown check in submit() can already pass. ">" separators are removed from the label,
        // turning "A>B>C" into "ABC".
        mLocationEntity = StringUtils.getGaodeLocation(mContext);
        if (mLocationEntity != null) {
            mAreaCode = mLocationEntity.getCode();
            mTvJobAddress.setText(mLocationEntity.getName().replaceAll(">", ""));
            mOldAreaCode = mLocationEntity.getCode();
            mTvOldAddress.setText(mLocationEntity.getName().replaceAll(">", ""));
        }

        initDefaultData();
    }

    private void initDefaultData() {
        // getBean() and setLeaderInfo() call methods on this object without a null check, so a
        // stored UserInfoEntity is expected before registration.
        userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mRegistType = getIntent().getIntExtra("regist_info_type", -1);
        mRoleId = getIntent().getIntExtra("regist_role_id", -1);
        // Type 1 already carries the phone in the "regist_entity" extra, so the phone and code
        // rows are hidden.
        if (mRegistType == 1) {
            mRlPhone.setVisibility(View.GONE);
            mRlCode.setVisibility(View.GONE);
            mPhone = getIntent().getStringExtra("regist_entity");
        }

        mSMSNewHolder = new SMSNewHolder(mContext);
        // Countdown callbacks for the code button. For example, UpdataCodeTime(42) shows " (42s)"
        // and disables the button until EndCodeTime restores the label and re-enables it.
        mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
            @Override
            public void UpdataCodeTime(int time) {
                mTvCode.setText(" (" + time + "s)");
                mTvCode.setEnabled(false);
            }

            @Override
            public void EndCodeTime() {
                mTvCode.setText(R.string.smssdk_get_code);
                mTvCode.setEnabled(true);
            }
        });

        // Two separate pickers, so the work-address and hometown pickers each keep their own
        // selection listener.
        mPicker = new CustomPicker(mContext);
        mOldPicker = new CustomPicker(mContext);
        mBarRegisterWorker.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Routes the six tappable views. tv_job_age opens the sex list, tv_nation opens the ethnicity
     * list, tv_code requests an SMS code and tv_submit validates and registers.
     */
    @OnClick({R.id.tv_job_address, R.id.tv_old_address, R.id.tv_job_age, R.id.tv_nation, R.id.tv_submit, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_address:
                initAdressDialog();
                break;
            case R.id.tv_old_address://家乡
                // Hides the soft keyboard before the hometown picker opens. Any view in the window
                // provides a usable token; the ID-number field is used here.
                setKeyboard(etIdcardnum);
                initOldAdressDialog();
                break;
            case R.id.tv_job_age:
                // Two-item sex list whose ids (0 and 1) become mSexId in initDialog.
                ArrayList<ProjectCommon> list = new ArrayList<>();
                list.add(new ProjectCommon("男",false,0));
                list.add(new ProjectCommon("女",false,1));
                initDialog(list, mTvJobAge);
                break;
            case R.id.tv_nation:
                ArrayList<ProjectCommon> nationList = new ArrayList<>();
                // Only names are set from the nation array; the selection stores the name in
                // mNationName, not an id.
                String[] nation = getResources().getStringArray(R.array.nation);
                for (int i = 0; i < nation.length; i++) {
                    ProjectCommon projectCommon = new ProjectCommon();
                    projectCommon.setName(nation[i]);
                    nationList.add(projectCommon);
                }
                initDialog(nationList, mTvNation);
                break;
            case R.id.tv_submit://提交注册
                submit();
                break;
            case R.id.tv_code: //获取验证码
                initCode();
                break;
        }
    }

    /**
     * 隐藏键盘
     *
     * @param edtQuestion 输入框
     */
    private void setKeyboard(EditText edtQuestion) {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method is active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(edtQuestion.getWindowToken(),
                    0);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. submitInfo() runs only when every check passes.
     */
    private void submit() {
        mName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.toastShort("请输入昵称");
            return;
        }
        idCardName = etIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCardName)) {
            ToastUtil.toastShort("请输入真实姓名");
            return;
        }
        idCardNum = etIdcardnum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNum)) {
            ToastUtil.toastShort("请输入身份证号");
            return;
        }
        // Usually already filled from the location prefill, so this fails only when there was no
        // cached location and no hometown was picked.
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
        // Age must be at least 16: "15" is rejected and "16" passes.
        if (Integer.parseInt(mAge) < 16) {
            ToastUtil.toastShort("年龄不能小于16岁");
            return;
        }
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
            // Only 4-character codes are accepted; "123" or "12345" are rejected here without
            // contacting the server.
            if (mCode.length() != 4) {
                ToastUtil.toastShort("验证码错误！");
                return;
            }
            mCode = mEtCode.getText().toString().trim();
            // The first code entered is remembered and accepted. A later submit with the same code
            // as the last accepted one is refused, unless the request with that code failed.
            if ("".equals(mLastCode) || !mLastCode.equals(mCode)) {
                mLastCode = mCode;
            } else {
                ToastUtil.toastShort("验证码错误！");
                return;
            }

        }
        submitInfo();
    }

    /**
     * Before requesting a code, validates the typed phone with PhoneUtil.checkMobile and asks the
     * server whether the number is free. The SMS is sent only when the reply is anything other
     * than "false".
     */
    private void initCode() {
        mPhone = mEtPhone.getText().toString().trim();
        if (!PhoneUtil.checkMobile(mContext, mPhone)) {
            return;
        }
        MineSubscribe.checkPhone(new EncodeJsonBean<String>(mPhone), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // The server answers with a string, and "false" is treated as an already
                // registered number.
                if (data.equals("false")) {
                    ToastUtil.toastShort("手机号已被注册");
                } else {
                    // mPhone holds the number checked above. The holder's countdown callbacks
                    // drive mTvCode.
                    mSMSNewHolder.getPhoneCode(mPhone, 1);
                }
            }

            @Override
            public void onFault(int errorType, String message) {
                ToastUtil.toastShort(message);
            }
        }));

    }

    /**
     * A loading indicator is shown for the request, and both callbacks hide it. On either failure
     * mLastCode is reset so the same code may be submitted again.
     */
    private void submitInfo() {
        showLoading();
        SplashSubscribe.registerLeader(new EncodeJsonBean<RegistEntity>(getBean()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                hideLoading();
                // A non-null reply is parsed as UserPropertyBean and treated as success; a null
                // reply counts as failure.
                if (data != null) {
                    UserInfoEntity.UserPropertyBean userPropertyBean = JSONUtils.fromJson(data, UserInfoEntity.UserPropertyBean.class);
                    savaInfo(userPropertyBean);
                } else {
                    mLastCode = "";
                    ToastUtil.toastShort("注册失败");
                }
            }

            @Override
            public void onFault(int errorType, String message) {
                hideLoading();
                mLastCode = "";
                ToastUtil.toastShort(message);
            }
        }));

    }

    /**
     * Builds the request from the fields that submit() validated. The same device id goes into the
     * entity and into the SMS info, and mAge is parsed again here because submit() keeps it as a
     * string.
     */
    private RegistEntity getBean() {
        String uniqueID = ToolUtil.getUniquePsuedoID();
        RegistEntity registEntity = new RegistEntity();
        registEntity.setNickName(mName);
        registEntity.setUserNo(userInfo.getSysNo());
        registEntity.setRoleInfoNo(mRoleId);
        registEntity.setEthnic(mNationName);
        registEntity.setDeviceId(uniqueID);
        registEntity.setAreaSortCode(mOldAreaCode);
        registEntity.setAge(Integer.parseInt(mAge));
        registEntity.setSex(mSexId);
        registEntity.setPhone(mPhone);
        // SMS info is attached only for type 2, the only type in which submit() collected and
        // checked a code.
        if (mRegistType == 2) {
            RegistEntity.SmsInfoBean smsInfoBean = new RegistEntity.SmsInfoBean();
            smsInfoBean.setCode(mCode);
            smsInfoBean.setPhone(mPhone);
            // Fixed zone value sent with every SMS info.
            smsInfoBean.setZone("86");
            smsInfoBean.setDeviceId(uniqueID);
            registEntity.setSmsInfo(smsInfoBean);
        }
        // The ID card block always carries the real name and ID number, plus the same user number
        // as the entity.
        RegistEntity.CardModelBean cardModelBean = new RegistEntity.CardModelBean();
        cardModelBean.setRealName(idCardName);
        cardModelBean.setIdNumber(idCardNum);
        cardModelBean.setUserNo(userInfo.getSysNo());
        registEntity.setCardModel(cardModelBean);
        return registEntity;
    }

    /**
     * 注册成功，保存信息并关闭页面
     */
    private void savaInfo(UserInfoEntity.UserPropertyBean userPropertyBean) {
        ToastUtil.toastShort("注册成功");
        setLeaderInfo(userPropertyBean);
        finish();
    }

    /**
     * 注册成功，保存用户基本信息
     */
    private void setLeaderInfo(UserInfoEntity.UserPropertyBean userPropertyBean) {
        userInfo.setEthnic(mNationName);
        userInfo.setNickName(mName);
        userInfo.setAreaSortCode(mOldAreaCode);
        userInfo.setIsCert(true);
        userInfo.setAge(Integer.parseInt(mAge));
        userInfo.setSex(mSexId);
        userInfo.setPhone(mPhone);
        userInfo.setIsRegist(true);
        userInfo.setUserProperty(userPropertyBean);
        PreferencesUtil.saveObject(userInfo);
        EventBus.getDefault().post(new RefreshUserInfoEntity());
    }

    /**
     * 家乡弹窗
     */
    private void initOldAdressDialog() {
        mOldPicker.setCustomConfig(null);
        mOldPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                mOldProvinceName = province.getName();
                mOldCityName = city.getName();
                mOldDistrictName = district.getName();
                StringBuilder sb = new StringBuilder();
                sb.append(mOldProvinceName);
                mOldAreaCode = province.getId();
                if (null != mOldCityName) {
                    sb.append(mOldCityName);
                    mOldAreaCode = city.getId();
                }
                if (null != mOldDistrictName) {
                    sb.append(mOldDistrictName);
                    mOldAreaCode = district.getId();
                }
                String result = sb.toString();
                // The label has ">" removed, as in the location prefill.
                mTvOldAddress.setText(result.replace(">", ""));
            }
        });
        mOldPicker.showCityPicker();

    }

    /**
     * Same level-by-level rule as the hometown picker, but it writes mAreaCode and the
     * work-address label, and the label is not stripped of ">".
     */
    private void initAdressDialog() {
        mPicker.setCustomConfig(null);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                mProvinceName = province.getName();
                mCityName = city.getName();
                mDistrictName = district.getName();
                StringBuilder sb = new StringBuilder();
                sb.append(mProvinceName);
                mAreaCode = province.getId();
                if (null != mCityName) {
                    sb.append(mCityName);
                    mAreaCode = city.getId();
                }
                if (null != mDistrictName) {
                    sb.append(mDistrictName);
                    mAreaCode = district.getId();
                }

                String result = sb.toString();
                mTvJobAddress.setText(result);
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Shows a bottom dialog whose list fills either the sex or the nation field, chosen by the id
     * of the given TextView. Each call replaces the dialog field, and the listeners below dismiss
     * whatever that field holds at click time, which is the most recently shown dialog.
     */
    private void initDialog(ArrayList<ProjectCommon> list, TextView tv) {
        dialog = new Dialog(mContext, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_project_common);
        TextView submit = dialog.findViewById(R.id.btn_submit);
        RecyclerView rcWorkCommon = dialog.findViewById(R.id.rc_work_common);
        WorkCommonAdapter mAddAdapter = new WorkCommonAdapter(this, list);
        rcWorkCommon.setLayoutManager(new LinearLayoutManager(this));
        rcWorkCommon.setAdapter(mAddAdapter);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        // This full-screen layout is replaced by the attributes set below: full display width and
        // 80% of display height, so a 2000 px tall display gives a 1600 px dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();//往右覆盖
        p.height = (int) (d.getHeight() * 0.8);
        dialog.getWindow().setAttributes(p);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        mAddAdapter.setOnItemClickListener(new WorkCommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                dialog.dismiss();
                tv.setText(list.get(position).getName());
                // Each field has a separate backing value: the sex list stores the item id, while
                // the nation list stores the item name.
                switch (tv.getId()) {
                    case R.id.tv_job_age:
                        mSexId = list.get(position).getId();
                        break;
                    case R.id.tv_nation:
                        mNationName = list.get(position).getName();
                        mTvNation.setText(mNationName);
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });

        // The button only closes the dialog; any selection was already applied when the item was
        // tapped.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is created in initDefaultData during onCreate; the null check covers an
        // activity destroyed before it was assigned.
        if (mSMSNewHolder != null) {
            mSMSNewHolder.onDestroy();
        }
    }

}
