/*
 * Hosts an ActivitiesFragment under a title bar as a page of its own. onCreate sets the layout,
 * binds the views, adds the fragment to the content frame and makes the title bar's left button
 * close the activity.
 */
package com.cydabex.luping.mode4_activities.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.ActivitiesFragment;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

public class ActivitiesListActivity extends BaseActivity {

    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private ActivitiesFragment activitiesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_list);
        // Binding must come before initData, which sets a listener on titleBar.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        activitiesFragment = new ActivitiesFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A new fragment is added on every onCreate. It does its own loading in onCreateView once
        // the transaction is committed.
        transaction.add(R.id.tab_main_content, activitiesFragment);
        transaction.commit();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
