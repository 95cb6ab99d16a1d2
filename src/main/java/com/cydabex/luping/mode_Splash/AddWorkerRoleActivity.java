/*
 * Screen where a user applies for the worker role, collecting a hoped-for area, one or more job
 * types and years of work before sending them to the server. The area is prefilled from a stored
 * location and can be replaced through a city picker, while job types come from a bottom popup.
 * Both write mAreaCode and mWorkerTypesList, which submitChangeInfo checks before ChangeRole sends
 * the request built by getChangeRoleBean. On success the returned user info is saved, the
 * application's ChangeRoleClosePage is called, and two seconds later the main screen opens and
 * this one finishes.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.entity.AddWorkerRequesEntity;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 申请成为工人
 */

public class AddWorkerRoleActivity extends BaseActivity {
    @BindView(R.id.bar_register_worker)
    TitleBar bar_register_worker;
    private Context mContext;

    @BindView(R.id.tv_job_address)
    TextView tv_job_address;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.et_workage)
    EditText et_workage;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    private String mWorkAge;
    /**
     * Created in onCreate after the views are bound, then reused for every area pick.
     */
    CustomPicker mPicker = null;
    private LocationEntity mLocationEntity;
    /**
     * Area code sent as the hoped-for area. It comes from the stored location, or from the deepest
     * level picked in the city picker. While it is null or empty, submission stops with a toast.
     */
    private String mAreaCode;

    private WorkTypeFilterPop mWorkTypeFilterPop;
    /**
     * Request-side copy of the job types picked in the popup. It is replaced as a whole on each
     * popup callback, and an empty list blocks submission.
     */
    private List<AddWorkerRequesEntity.WorkerTypesBean> mWorkerTypesList = new ArrayList<>();
   /**
    * Delays the move to the main screen after a successful submit.
    */
   private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        ButterKnife.bind(this);
        mContext = this;
        InitView();
        mPicker = new CustomPicker(mContext);

        // When no stored location exists, both the address text and mAreaCode stay unset, so the
        // user must pick an area before submitting.
        mLocationEntity = StringUtils.getGaodeLocation(mContext);
        if (null != mLocationEntity) {
            mAreaCode = mLocationEntity.getCode();
            // The stored name is split on ">", and the label shows the first one or two parts
            // joined together. For example, "P>C>D" shows "PC" and "P" shows "P". With four or
            // more parts the label is set to an empty string, yet mAreaCode still holds the
            // location's code.
            String[] result = mLocationEntity.getName().split(">");
            StringBuilder builder = new StringBuilder();
            if (result.length == 1) {
                builder.append(result[0]);
            } else if (result.length == 2 || result.length == 3) {
                builder.append(result[0]);
                builder.append(result[1]);
            }
            tv_job_address.setText(builder.toString());
        }
        // Starts this screen with an empty shared selection list in AppConfig, which the job-type
        // callback refills.
        AppConfig.mSelectedList = new ArrayList<>();
    }

    private void InitView() {
        //监听左边按钮，并关闭页面
        bar_register_worker.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //根据传入view的id执行相应的点击事件
    @OnClick({R.id.tv_submit, R.id.tv_job_address, R.id.tv_job_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //申请成为全职工种
                submitChangeInfo();
                break;
            case R.id.tv_job_address:
                //意向市级地区，初始值为当前定位地址
                KeyboardUtils.hideSoftInput(this);
                initAdressDialog();
                break;
            case R.id.tv_job_type:
                //请选择工种
                KeyboardUtils.hideSoftInput(this);
                getJobType();
                break;
            default:
                break;
        }
    }

    private void initAdressDialog() {
        //xml 可配置文件
        mPicker.setCustomConfig(null);
        //监听选择点击事件及返回结果
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                // City and district names may be null. The area code ends as the id of the deepest
                // non-null level. For example, province P (id 1), city C (id 2) and no district
                // give the text "PC" and the code 2.
                mProvinceName = province.getName();
                mCityName = city.getName();
                mDistrictName = district.getName();

                StringBuilder builder = new StringBuilder();
                builder.append(mProvinceName);
                mAreaCode = province.getId();
                if (null != mCityName) {
                    builder.append(mCityName);
                    mAreaCode = city.getId();
                }
                if (null != mDistrictName) {
                    builder.append(mDistrictName);
                    mAreaCode = district.getId();
                }
                final String adress = builder.toString();
                // Strips any ">" left in the joined names before showing them.
                tv_job_address.setText(adress.replace(">", ""));
            }
        });
        //显示
        mPicker.showCityPicker();
    }

    /**
     * 设置工种
     */
    private void getJobType() {
        // A new popup is built on every tap, so any earlier instance is dropped.
        mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, false, 3,true);
        mWorkTypeFilterPop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        mWorkTypeFilterPop.setWorkTypeMoreListener(new WorkTypeFilterPop.WorkTypeMoreListener() {
            @Override
            public void getWorkTypeEntity(List<JobTypeEntity> filterWorkTypeList) {
                // Each callback rebuilds both the request list and AppConfig.mSelectedList from
                // scratch. The parent number becomes the group number, the system number becomes
                // the type id, and the name is copied.
                StringBuffer mWorkTypeStr = new StringBuffer();
                AppConfig.mSelectedList = new ArrayList<>();
                mWorkerTypesList = new ArrayList<>();
                for (int i = 0; i < filterWorkTypeList.size(); i++) {
                    JobTypeEntity jobTypeEntity = filterWorkTypeList.get(i);
                    AddWorkerRequesEntity.WorkerTypesBean workerTypesBean =
                            new AddWorkerRequesEntity.WorkerTypesBean();
                    workerTypesBean.setTypeWorkGroupNo(jobTypeEntity.getParentNo());
                    workerTypesBean.setTypeWorkId(jobTypeEntity.getSysNo());
                    workerTypesBean.setTypeWorkName(jobTypeEntity.getTypeWorkName());
                    mWorkerTypesList.add(workerTypesBean);
                    mWorkTypeStr.append(filterWorkTypeList.get(i).getTypeWorkName());
                    mWorkTypeStr.append(",");
                    AppConfig.mSelectedList.add(jobTypeEntity);
                }
                // Drops the trailing comma, so "A,B," becomes "A,B". On an empty selection the
                // label keeps its old text, but mWorkerTypesList is now empty, so submitting still
                // fails with a toast.
                if (filterWorkTypeList.size() > 0) {
                    String string = mWorkTypeStr.toString();
                    String newString = string.substring(0, string
                            .lastIndexOf(","));
                    tv_job_type.setText(newString);
                }
            }
        });
    }

    private void submitChangeInfo() {
        // Checks run in this order: area, then job types, then work age. Only the first failing
        // check is reported.
        if (TextUtils.isEmpty(mAreaCode)) {
            ToastUtil.toastShort("请选择所在地");
            return;
        }
        if (mWorkerTypesList.size() == 0) {
            ToastUtil.toastShort("请选择工种");
            return;
        }
        // Only emptiness is checked here. The trimmed text is parsed to an int later, in
        // getChangeRoleBean.
        mWorkAge =et_workage.getText().toString().trim();
        if (TextUtils.isEmpty(mWorkAge)) {
            ToastUtil.toastShort("请输入工龄");
            return;
        }
        ChangeRole();
    }

    private void ChangeRole() {
        showLoading();
        SplashSubscribe.SwitchRoleToAddWorker(new EncodeJsonBean<>(getChangeRoleBean()),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String resultDesc) {
                        //保存用户信息
                        hideLoading();
                        // The returned user info is saved unless the result is null or the literal
                        // text "null".
                        if (null != result && !"null".equals(result)) {
                            new SaveUserInfoHolder(result);
                        }
                        ((LuShangApplication) LuShangApplication.
                                getContext()).ChangeRoleClosePage();
                         // After 2000 ms the task cancels its own timer, opens
                         // MainFragmentActivity and finishes this screen. The extra hideLoading
                         // there does nothing when the dialog is already dismissed.
                         timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideLoading();
                                timer.cancel();
                                startActivity(new Intent(mContext, MainFragmentActivity.class));
                                finish();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFault(int errorCode, String errorDesc) {
                        // On failure the dialog closes and the server's description is toasted.
                        // All fields are kept, so the user can submit again.
                        hideLoading();
                        ToastUtil.toastShort(errorDesc);
                    }
                }));
    }

    /**
     * Builds the request from the stored user's number, the chosen area code, the parsed work age,
     * the job-type list and a device id. It also sets a fixed job state of false and role id 1.
     */
    private AddWorkerRequesEntity getChangeRoleBean() {
        UserInfoEntity userInfoEntity=MultipartPreferUtil.getUserInfo();
        AddWorkerRequesEntity changeRoleBean = new AddWorkerRequesEntity();
        changeRoleBean.setUserNo(userInfoEntity.getSysNo());
        changeRoleBean.setHopeAreaSortCode(mAreaCode);
        changeRoleBean.setWorkAge(Integer.parseInt(mWorkAge));
        changeRoleBean.setJobState(false);
        changeRoleBean.setRoleId(1);
        changeRoleBean.setWorkerTypes(mWorkerTypesList);
        changeRoleBean.setDeviceId(ToolUtil.getUniquePsuedoID());
        return changeRoleBean;
    }
}
