/*
 * Shows the stored user's roles in a vertical list and switches to a role, or adds one, when a row
 * is tapped. InitData fetches the role list from the server and pushes it into the adapter. The
 * adapter's item callback passes the tapped position to toNextPage, which picks a path from the
 * role's number, its in-use flag and the user's current role number. An unused role opens an add
 * screen, or for a certified user's role 2 calls the switch endpoint directly. An in-use role that
 * is not current is switched through ChangeWorkerRole or ChangeLeaderRole. Each successful switch
 * hands the response to SaveUserInfoHolder, calls the application's ChangeRoleOldPage, and after
 * two seconds opens MainFragmentActivity and closes this screen.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.adapter.UserRoleListAdapter;
import com.cydabex.luping.mode_Splash.entity.AddLeaderRequesEntity;
import com.cydabex.luping.mode_Splash.entity.ChangeRoleRequestEntity;
import com.cydabex.luping.mode_Splash.entity.RoleEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 功能：    切换角色
 * */

public class ChangeRoleActivity extends BaseActivity {
    /**
     * Filled by ChangeRoleActivity_ViewBinding; it must be bound before InitView runs, because
     * InitView sets its left button to close the screen.
     */
    @BindView(R.id.bar_fast_register)
    TitleBar bar_fast_register;
    private Context mContext;
    /**
     * Backs the adapter and is replaced with the server list in InitData; toNextPage indexes into
     * it with the adapter's item position, so both must hold the same list.
     */
    private List<RoleEntity> mRoleList = new ArrayList<>();
    private RecyclerView lst_user_role;
    private UserRoleListAdapter mUserRoleListAdapter;
    /**
     * Stored user info read once in InitData; toNextPage compares the tapped role with its RoleNo
     * and checks its IsCert flag.
     */
    private UserInfoEntity mUserInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_role);
        mContext = this;
        // InitView must run first, because InitData's success callback updates
        // mUserRoleListAdapter, which is created in InitView.
        InitView();
        InitData();
    }

    private void InitView() {
        bar_fast_register.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lst_user_role = findViewById(R.id.lst_user_role);
        // The adapter starts with the empty mRoleList; rows appear only after InitData's request
        // succeeds.
        mUserRoleListAdapter = new UserRoleListAdapter(mContext, mRoleList, 2);
        mUserRoleListAdapter.setUserRoleItemListener(new UserRoleListAdapter.UserRoleItemListener() {

            @Override
            public void OnItem(int item) {
                toNextPage(item);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lst_user_role.setLayoutManager(mLayoutManager);
        lst_user_role.setAdapter(mUserRoleListAdapter);
    }

    private void InitData() {
        // Relies on getUserInfo returning a stored user, since its SysNo is read straight away and
        // sent as the request body.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        int userId = mUserInfoEntity.getSysNo();

        SplashSubscribe.GetRoles(new EncodeJsonBean<>(userId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The parsed list replaces the field rather than refilling the old one, so it is
                // also passed to the adapter to keep row positions and mRoleList in step.
                mRoleList = JSONUtils.fromJsonList(result, RoleEntity.class);
                mUserRoleListAdapter.updatalist(mRoleList);
                mUserRoleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int errorCode, String message) {
                // On failure the list stays empty and only the server message is shown.
                ToastUtil.toastShort(message);
            }
        }));
    }

    /**
     * Worked example: tapping a role with number 2 that is in use, while the user's current role
     * number is 1, skips the first three branches and calls ChangeLeaderRole. Role numbers other
     * than 1 and 2 match no branch and do nothing.
     */
    private void toNextPage(int index) {
        RoleEntity roleEntity = mRoleList.get(index);
        int roleNo = roleEntity.getSysNo();
        boolean isUse = roleEntity.isUse();
        int userNo = mUserInfoEntity.getRoleNo();
        // An unused role 1 leads to the add-worker screen through RoleCanChange(1).
        if (roleNo == 1 && !isUse) {
            RoleCanChange(1);
        } else if (roleNo == 1 && isUse) {
            // Tapping the role that is already current only closes the screen, with no request.
            if (userNo==roleNo) {
                finish();
            }else {
                RoleCanChange(2);
            }

        } else if (roleNo == 2 && !isUse) {
            // A certified user can take role 2 straight away through the switch call; an
            // uncertified user is sent to AddLeaderRoleActivity to add it first.
            if (mUserInfoEntity.isIsCert()){
                changeLeader();
            }else {
                startActivity(new Intent(mContext, AddLeaderRoleActivity.class));
            }

        }else if (roleNo == 2 && isUse){
            if (userNo==roleNo) {
                finish();
            }else {
                ChangeLeaderRole();

            }

        }
    }

    /**
     * The value 1 opens AddWorkerRoleActivity; any other value (toNextPage passes 2) switches in
     * place through ChangeWorkerRole.
     */
    private void RoleCanChange(int hasWorker) {
        if (hasWorker == 1) {
            Intent intent = new Intent(mContext, AddWorkerRoleActivity.class);
            startActivity(intent);
        } else {
            ChangeWorkerRole();
        }

    }

    /*
     * 切换实名角色
     * */
    private Timer timer;

    /**
     * Unlike the two change calls, this sends AddLeaderRequesEntity with role id 2, and it hides
     * the loading view as soon as the response arrives.
     */
    private void changeLeader() {
        showLoading();
        EncodeJsonBean<AddLeaderRequesEntity> bean = new EncodeJsonBean<>(getChangeRoleBean());
        SplashSubscribe.SwitchRoleToLeader(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                // The server can answer with the literal text "null"; only any other non-null
                // response is handed to SaveUserInfoHolder, whose instance is not used afterwards.
                if (result != null && !"null".equals(result)) {
                    SaveUserInfoHolder saveUserInfoHolder = new SaveUserInfoHolder(result);
                }
                ((LuShangApplication) LuShangApplication.getContext()).ChangeRoleOldPage();
                // The jump to MainFragmentActivity waits 2000 ms after the application's
                // ChangeRoleOldPage call.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Cancelling after the single run ends the Timer's thread, since no
                        // further task is scheduled.
                        timer.cancel();
                        mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFault(int errorCode, String message) {
                hideLoading();
                ToastUtil.toastShort(message);
            }
        }));
    }

    /**
     * Reads the user again from preferences rather than using mUserInfoEntity, and fills in user
     * number, fixed role id 2 and the device id.
     */
    private AddLeaderRequesEntity getChangeRoleBean() {
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        AddLeaderRequesEntity addLeaderRequesEntity = new AddLeaderRequesEntity();
        addLeaderRequesEntity.setUserNo(userInfoEntity.getSysNo());
        addLeaderRequesEntity.setRoleId(2);
        addLeaderRequesEntity.setDeviceId(ToolUtil.getUniquePsuedoID());
        return addLeaderRequesEntity;
    }


    /*
     * 切换工人角色
     * */
    private void ChangeWorkerRole() {
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        String deviceId = ToolUtil.getUniquePsuedoID();
        // The request carries only the user number and device id, with no role id; which role is
        // meant depends on the endpoint, SwitchRoleToChangeWorker.
        ChangeRoleRequestEntity changeRoleRequestEntity = new ChangeRoleRequestEntity();
        changeRoleRequestEntity.setUserNo(userInfoEntity.getSysNo());
        changeRoleRequestEntity.setDeviceId(deviceId);
        EncodeJsonBean jsonBean = new EncodeJsonBean(changeRoleRequestEntity);
        // On success the loading view stays visible until the timer task hides it two seconds
        // later; on failure it is hidden at once.
        showLoading();
        SplashSubscribe.SwitchRoleToChangeWorker(jsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result, String msg) {
                Log.e("快速注册", result + "");
                if (result != null && !"null".equals(result)) {
                    SaveUserInfoHolder saveUserInfoHolder = new SaveUserInfoHolder(result);
                }
                ((LuShangApplication) LuShangApplication.getContext()).ChangeRoleOldPage();

                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideLoading();
                        timer.cancel();
                        mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFault(int errorCode, String message) {
                hideLoading();
                ToastUtil.toastShort(message);
                Log.e("快速注册", message);
            }
        }));

    }

    /*
     * 切换实名制角色
     * */
    private void ChangeLeaderRole() {

        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        String deviceId = ToolUtil.getUniquePsuedoID();
        // Same body as ChangeWorkerRole; only the endpoint, SwitchRoleToChangeLeader, differs.
        ChangeRoleRequestEntity changeRoleRequestEntity = new ChangeRoleRequestEntity();
        changeRoleRequestEntity.setUserNo(userInfoEntity.getSysNo());
        changeRoleRequestEntity.setDeviceId(deviceId);
        EncodeJsonBean jsonBean = new EncodeJsonBean(changeRoleRequestEntity);
        showLoading();
        SplashSubscribe.SwitchRoleToChangeLeader(jsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result, String msg) {
                Log.e("快速注册", result + "");
                if (result != null && !"null".equals(result)) {
                    SaveUserInfoHolder saveUserInfoHolder = new SaveUserInfoHolder(result);
                }
                ((LuShangApplication) LuShangApplication.getContext()).ChangeRoleOldPage();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideLoading();
                        timer.cancel();
                        mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFault(int errorCode, String message) {
                hideLoading();
                ToastUtil.toastShort(message);
                Log.e("快速注册", message);
            }
        }));

    }

}
