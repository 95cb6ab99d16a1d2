/*
 * Lets a newly registering user pick work types and submits a quick registration for them.
 * onCreate reads the register type, which defaults to 1, and the matching login message from the
 * intent. Tapping the job type field opens a WorkTypeFilterPop, whose callback rebuilds both
 * selection lists and the shared AppConfig.mSelectedList, then shows the chosen names joined by
 * commas. Submit refuses an empty selection, then builds a FastRequestEntity and passes it, with
 * the worker types, to FastRegisterHolder.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.entity.FastRequestEntity;
import com.cydabex.luping.mode_Splash.entity.LoginMsgEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.entity.WxMsgEntity;
import com.cydabex.luping.mode_Splash.holder.FastRegisterHolder;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：    快速注册
 * */

public class FastRegisterActivity extends BaseActivity {

    @BindView(R.id.bar_fast_register)
    TitleBar bar_fast_register;
    @BindView(R.id.rl_job_type)
    RelativeLayout rl_job_type;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private WorkTypeFilterPop mWorkTypeFilterPop;
    private Context mContext;
    private UserInfoEntity mUserInfoEntity;
    /**
     * A value other than 1 or 2 leaves both message fields null, and Submit then sends neither a
     * phone nor a WeChat id.
     */
    private int LoginType; //1是表示手机号注册 2表示微信注册
    private LoginMsgEntity mLoginMsgEntity;
    private WxMsgEntity mWxMsgEntity;
    /**
     * Request-side copy of the selection, sent in FastRequestEntity; its size is the check that
     * blocks Submit.
     */
    private List<FastRequestEntity.TypeWorksBean> mTypeWorksList = new ArrayList<>();
    /**
     * User-info copy of the same selection, built in the same loop and passed to
     * FastRegisterHolder.
     */
    private List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> mWorkerTypesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_register);
        mContext = this;
        LoginType = getIntent().getIntExtra("register_type", 1);
        if (LoginType == 1) {
            mLoginMsgEntity = (LoginMsgEntity) getIntent().getSerializableExtra("register_value");
        } else if (LoginType == 2) {
            mWxMsgEntity = (WxMsgEntity) getIntent().getSerializableExtra("register_value");
        }
        // Falls back to an empty UserInfoEntity when nothing is stored.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        if (mUserInfoEntity == null) {
            mUserInfoEntity = new UserInfoEntity();
        }
        // Starts each visit with an empty shared selection; the pop-up callback refills it.
        AppConfig.mSelectedList = new ArrayList<>();

        InitView();
    }

    private void InitView() {
        bar_fast_register.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.tv_job_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job_type:
                getJobType();
                break;
            case R.id.tv_submit:
                //提交注册
                Submit();
                break;
        }
    }

    /*
     * 获取工种类型
     * */
    private void getJobType() {
        // A new pop-up is created on every tap and shown at the bottom of ll_parent.
        mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, false, 3, true);
        mWorkTypeFilterPop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);

        mWorkTypeFilterPop.setWorkTypeMoreListener(new WorkTypeFilterPop.WorkTypeMoreListener() {

            @Override
            public void getWorkTypeEntity(List<JobTypeEntity> WorkJobType) {
                StringBuffer sb = new StringBuffer();
                // Every callback replaces all three lists instead of appending, so only the latest
                // selection is kept.
                AppConfig.mSelectedList = new ArrayList<>();
                mTypeWorksList = new ArrayList<>();
                mWorkerTypesList = new ArrayList<>();
                for (int i = 0; i < WorkJobType.size(); i++) {
                    JobTypeEntity bean = WorkJobType.get(i);
                    FastRequestEntity.TypeWorksBean typeWorksBean = new FastRequestEntity.TypeWorksBean();
                    // The job type's parent number becomes the group number and its own SysNo
                    // becomes the type id, in both lists.
                    typeWorksBean.setTypeWorkGroupNo(bean.getParentNo());
                    typeWorksBean.setTypeWorkId(bean.getSysNo());
                    typeWorksBean.setTypeWorkName(bean.getTypeWorkName());
                    mTypeWorksList.add(typeWorksBean);

                    UserInfoEntity.WorkerInfoBean.WorkerTypesBean typesBean = new UserInfoEntity.WorkerInfoBean.WorkerTypesBean();
                    typesBean.setTypeWorkGroupNo(bean.getParentNo());
                    typesBean.setTypeWorkId(bean.getSysNo());
                    typesBean.setTypeWorkName(bean.getTypeWorkName());
                    mWorkerTypesList.add(typesBean);

                    sb.append(WorkJobType.get(i).getTypeWorkName()).append(",");
                    AppConfig.mSelectedList.add(bean);
                }
                // Example: names A and B build "A,B,", and cutting at the last comma shows "A,B".
                // An empty selection clears the lists but leaves the old label text, while Submit
                // will still reject it.
                if (WorkJobType.size() > 0) {
                    String substring = sb.toString().substring(0, sb.toString().lastIndexOf(","));
                    tv_job_type.setText(substring);
                }
            }
        });


    }

    /*
     * 提交注册
     * */
    private void Submit() {
        // Checks mTypeWorksList rather than the label, so the label's text alone never lets a
        // request through.
        if (mTypeWorksList.size() == 0) {
            ToastUtil.toastShort("请选择工种");
            return;
        }
        String deviceId = ToolUtil.getUniquePsuedoID();
        FastRequestEntity fastRequestEntity = new FastRequestEntity();
        // Quick registration always asks for role number 1.
        fastRequestEntity.setRoleNo(1);
        fastRequestEntity.setDeviceId(deviceId);
        fastRequestEntity.setTypeWorks(mTypeWorksList);
        // Phone registration sends the phone number and temporary token; WeChat registration sends
        // the open id and its token.
        if (LoginType == 1) {
            fastRequestEntity.setPhone(mLoginMsgEntity.getPhone());
            fastRequestEntity.setRegistToken(mLoginMsgEntity.getTempToken());
        } else if (LoginType == 2) {
            fastRequestEntity.setWxId(mWxMsgEntity.getOpenid());
            fastRequestEntity.setRegistToken(mWxMsgEntity.getToken());
        }
        // Submit ends by constructing FastRegisterHolder with this activity, its context, the
        // request and the worker types; the instance is not kept.
        FastRegisterHolder fastRegisterHolder = new FastRegisterHolder(this,mContext, fastRequestEntity, mWorkerTypesList);

    }
}
