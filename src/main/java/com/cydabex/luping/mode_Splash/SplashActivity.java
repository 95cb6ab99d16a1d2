/*
 * Runs the launch screen: prepares local data, asks the server for base information, then routes
 * to the permission explanation, the login choice or, after automatic password and live-service
 * login, the main page. onCreate starts the base-info request, whose callbacks call ToNextPage; a
 * saved user with successful base info goes through autoLogin, loginIM and startMain in that
 * order, and a failure in either login opens LoginTypeActivity. dealPushResponse records a push
 * payload in isMobPush and payLoad, which startMain forwards. Each route finishes this activity
 * after starting the next one.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.holder.GaodeMapHolder;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_Splash.entity.PassWordEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.AreaJsonToDbHolder;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.AreaHashMap;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_im.login.UserInfo;
import com.cydabex.luping.tencent_im.thirdpush.OfflineMessageDispatcher;
import com.cydabex.luping.tencent_live.manager.TCHTTPMgr;
import com.cydabex.luping.tencent_live.manager.TCUserMgr;
import com.mob.pushsdk.MobPushUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.layout_splash_bg)
    RelativeLayout mLayoutSplashBg;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private Context mContext;
    /**
     * Set only by dealPushResponse when a payload is found and never reset to false, so a payload
     * seen once stays until startMain forwards it.
     */
    private boolean isMobPush = false;
    private String payLoad = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // When other activities sit below this one in its task, this instance closes at once,
        // before binding views or starting any request, and the existing screens stay in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        mContext = this;
        String url = URLConstant.BASE_URL;
        PreferencesUtil.saveStringPreference("app_url", url);
        //直接初始化高德地图
        new GaodeMapHolder(getApplicationContext());
        String versionName = AppUtils.getAppVersionName();
        String appName = AppUtils.getAppName();
        mTvVersion.setText(appName + " " + versionName);
        mProgressBar.setProgress(0);
        // The flag picks between loading areas through the AreaHashMap singleton and constructing
        // AreaJsonToDbHolder; this file only reads the flag.
        boolean isGenerate = PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db");
        if (isGenerate) {
            Log.i("TAG", "SplashActivity onCreate()省市区从数据库中取");
            AreaHashMap.getInstance();
        } else {
            Log.i("TAG", "SplashActivity onCreate()省市区存数据库");
            new AreaJsonToDbHolder(mContext);
        }
        // Navigation happens only in this request's callbacks; the push data parsed next is read
        // only by startMain, which runs after base info and both logins have succeeded.
        getBaseInfo();
        dealPushResponse(getIntent());
    }


    /**
     * 工种数据存数据库
     */
    private void saveWorkTypeData(List<JobTypeEntity> list) {
        // Builds the job type list grouped by parent: after sorting by parentNo, for each distinct
        // parentNo in ascending order the entry whose sysNo equals it is appended, followed by
        // every entry with that parentNo. Example: A(sysNo 1, parent 0), B(2, 1), C(3, 1) form
        // groups 0 and 1; no entry has sysNo 0, so group 0 adds nothing, and group 1 adds A, B, C.
        // list must not be null, since the sort dereferences it.
        List<JobTypeEntity> mAllJobList = new ArrayList<>();
        Collections.sort(list, new Comparator<JobTypeEntity>() {
            public int compare(JobTypeEntity o1, JobTypeEntity o2) {
                int o1number = o1.getParentNo();
                int o2number = o2.getParentNo();
                return o1number < o2number ? -1 : o1number == o2number ? 0 : 1;
            }
        });

        Map<Integer, Integer> hashMap = new HashMap<>();//定义一个map进行获取不重复的元素
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Integer parentNo = list.get(i).getParentNo();
                if (!hashMap.containsKey(parentNo)) {
                    hashMap.put(parentNo, parentNo);
                    JobTypeEntity typeEntity = new JobTypeEntity();
                    for (int j = 0; j < list.size(); j++) {
                        typeEntity = list.get(j);
                        // Finds the parent; after a miss the loop leaves typeEntity on the last
                        // element, whose sysNo cannot equal parentNo, so the loop below adds
                        // nothing for that group.
                        if (parentNo == typeEntity.getSysNo()) {
                            mAllJobList.add(typeEntity);
                            break;
                        }
                    }

                    for (int j = 0; j < list.size(); j++) {
                        JobTypeEntity jobTypeEntity = list.get(j);
                        if (parentNo == typeEntity.getSysNo() && jobTypeEntity.getParentNo() == parentNo) {
                            mAllJobList.add(jobTypeEntity);
                        }
                    }
                }
            }
        }
        // Existing rows are deleted before the insert, so the table holds only the latest server
        // list; with an empty list it ends up empty and the flag is still set.
        AppDatabase mAppDatabase = AppDatabase.getDatabase(mContext);
        List<JobTypeEntity> typeEntityList = mAppDatabase.getWorkTypeDao().findAllType();
        if (typeEntityList != null && typeEntityList.size() > 0) {
            mAppDatabase.getWorkTypeDao().DeteleList(typeEntityList);
        }
        mAppDatabase.getWorkTypeDao().insertList(mAllJobList);
        PreferencesUtil.saveBooleanPreference("is_have_generate_work_type_db", true);
    }


    /**
     * 获取基础信息
     */
    private void getBaseInfo() {
        // On success the parsed entity is kept in AppConfig and in preferences, the local fetch
        // time and the server's last update time are saved, the job type table is rebuilt, and
        // only then does navigation start.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                BaseInfoReqEntity baseInfoReqEntity = JSONUtils.fromJson(result, BaseInfoReqEntity.class);
                AppConfig.mBaseInfoReqEntity = baseInfoReqEntity;
                PreferencesUtil.saveObject(baseInfoReqEntity);
                long serverTime = baseInfoReqEntity.getLastUpDateTime();
                // 保存获取基本信息的时间
                PreferencesUtil.saveLongPreference("get_time", new Date().getTime());
                // 保存基本信息中的时间 服务器
                PreferencesUtil.saveLongPreference("server_time", serverTime);
                List<JobTypeEntity> jobTypeEntityList = baseInfoReqEntity.getTypeWorks();
                saveWorkTypeData(jobTypeEntityList);
                ToNextPage(false);

            }

            @Override
            public void onFault(int errorType, String msg) {
                // true is passed only on failure; in ToNextPage it sends a user with saved details
                // to the login choice instead of auto-login.
                ToNextPage(true);
                Log.e("基础信息", msg);
            }
        });
        SplashSubscribe.GetBasisInfo(onSuccessAndFaultSub);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because dealPushResponse reads getIntent() rather than its
        // argument.
        setIntent(intent);
        dealPushResponse(intent);
    }

    //解析推送消息
    private void dealPushResponse(Intent intent) {
        // Looks for the mobpush_data extra first and falls back to MobPushUtils' parse of the
        // intent; in the parsed array every object with a pushData key replaces stringExtra with
        // its payLoad value, so the last one wins.
        String stringExtra = null;
        Intent i = getIntent();
        stringExtra = i.getStringExtra("mobpush_data");
        if (stringExtra != null) {
            Log.e("AAAAAAAAAAAAAAAAAAAAA", "stringExtra有数据" + stringExtra);
        } else {
            JSONArray jsonbj = MobPushUtils.parseMainPluginPushIntent(i);
            Log.e("AAAAAAAAAAAAAAAAAAAAA", "jsonbj" + jsonbj);
            if (jsonbj != null) {
                try {
                    for (int a = 0; a < jsonbj.length(); a++) {
                        JSONObject j = jsonbj.getJSONObject(a);
                        if (j.has("pushData")) {
                            stringExtra = (String) j.get("payLoad");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stringExtra = null;
                }
            }
        }
        // Nothing is cleared when no payload is found, so an earlier payload survives a later
        // plain intent.
        if (stringExtra != null) {
            isMobPush = true;
            payLoad = stringExtra;
        }
    }

    /**
     * 跳转
     */
    private void ToNextPage(boolean isOk) {
        // is_have_set_per absent or false is treated as a first run; otherwise auto-login needs
        // both saved user info and isOk false, which getBaseInfo passes on success.
        boolean isSsetPer = PreferencesUtil.getBooleanPreference("is_have_set_per");
        if (isSsetPer) {
            UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
            if (userInfoEntity != null && !isOk) {
                autoLogin();
            } else {
                Intent intent = new Intent(mContext, LoginTypeActivity.class);
                startActivity(intent);
                finish();
            }

        } else {
            // On first run, both notification preferences default to true before the permission
            // explanation, which then opens the login choice.
            PreferencesUtil.saveBooleanPreference("notify_voice", true);
            PreferencesUtil.saveBooleanPreference("notify_shock", true);
            Intent intent = new Intent(mContext, AboutPermissionActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // The token is cleared first so the token check after login reflects only this attempt,
        // not one saved earlier.
        TokenUtils.ClearToken();
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        String uniquePsuedoID = ToolUtil.getUniquePsuedoID();
        PassWordEntity passWordEntity = new PassWordEntity();
        passWordEntity.setUserAccount(userInfoEntity.getUserAccount());
        passWordEntity.setPassword(userInfoEntity.getUserPassword());
        passWordEntity.setIsAuto(true);
        passWordEntity.setDeviceId(uniquePsuedoID);
        EncodeJsonBean encodeJsonBean = new EncodeJsonBean<>(passWordEntity);
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A body equal to the text null is treated as bad credentials: only the toast is
                // shown, and since the token stays cleared, the check below opens the login
                // choice.
                if (!"null".equals(result)) {
                    new SaveUserInfoHolder(result);
                } else {
                    ToastUtil.toastShort("账户和密码错误！");
                }
                if (TextUtils.isEmpty(TokenUtils.GetUserToken())) {
                    Intent intent = new Intent(mContext, LoginTypeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    loginIM();
                }

            }

            @Override
            public void onFault(int errorType, String msg) {
                Intent intent = new Intent(mContext, LoginTypeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        SplashSubscribe.PassWordLogin(encodeJsonBean, onSuccessAndFaultSub);
    }

    /**
     * 登录Im
     */
    private void loginIM() {

        UserInfo mCurrentUser = UserInfo.getInstance();
        UserInfoEntity userinfo = PreferencesUtil.getObject(UserInfoEntity.class);
        TCUserMgr.getInstance().login(mCurrentUser.getUserId(), userinfo.getInviteCode(), new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("TAG", "onSuccess: 直播登陆成功");
                TCUserMgr.getInstance().setAvatar(URLConstant.QINIU_PUBLIC_URL + userinfo.getHeadPicture(), null);
                startMain();
            }

            @Override
            public void onFailure(int code, final String msg) {
                Log.e("TAG", "登录失败" + msg + "code=" + code);
                // The failure path switches to the UI thread before showing the toast and starting
                // an activity.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShort("IM登录失败,请重新登录");
                        startLogin();
                    }
                });
            }
        });
    }

    /**
     * 跳转到首页
     */
    private void startMain() {
        // An offline chat message in the launch intent takes precedence: it is redirected and the
        // main page is not opened, so any push payload is not forwarded.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
            finish();
            return;
        }
        Intent intent = new Intent(mContext, MainFragmentActivity.class);
        // work_pushtype 0 and the raw payload go along only when dealPushResponse found a payload.
        if (isMobPush) {
            intent.putExtra("work_pushtype", 0);
            intent.putExtra("mobpush_data", payLoad);
        }
        startActivity(intent);
        finish();
    }

    private void startLogin() {
        SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginTypeActivity.class));
        finish();
    }
}
