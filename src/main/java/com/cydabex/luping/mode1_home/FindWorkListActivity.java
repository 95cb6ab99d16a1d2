/*
 * Shows one list screen whose content depends on the role of the user saved in preferences.
 * initData loads the saved UserInfoEntity, then adds either a FindWorkFragment or a
 * FindWorkerFrament to the content frame and sets the matching title in the same transaction.
 * initView only wires the title bar's back action.
 */
package com.cydabex.luping.mode1_home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.FindWorkFragment;
import com.cydabex.luping.mode6_find_worker.FindWorkerFrament;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

/**
 * 找工作 / 找工人 列表
 */
public class FindWorkListActivity extends BaseActivity {
    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private Fragment mFragment;
    private FindWorkerFrament workerFrament;
    private FindWorkFragment WorkFragment;

    private UserInfoEntity mUserInfo;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_find_work_list);
        // Views must be bound before initView and initData run, since both use the title bar
        // field.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without setting a result.
                finish();
            }
        });
    }

    private void initData() {
        // The role check below reads from this object, so a user must already be saved.
        mUserInfo =  PreferencesUtil.getObject(UserInfoEntity.class);
        // Both fragments are built, but only one is added below.
        workerFrament = new FindWorkerFrament();
        WorkFragment = new FindWorkFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A role number of 1 gets the find-work list titled 找工作, and any other value, such as 2 or
        // 0, gets the find-worker list titled 找工人.
        if (mUserInfo.getRoleNo() == 1) {
            titleBar.setTitleText("找工作");
            ft.add(R.id.tab_main_content, WorkFragment);
            mFragment = WorkFragment;
        }else {
            titleBar.setTitleText("找工人");
            ft.add(R.id.tab_main_content, workerFrament);
            mFragment = workerFrament;
        }
        ft.commit();
    }
}
