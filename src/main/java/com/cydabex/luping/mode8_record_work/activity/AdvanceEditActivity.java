/*
 * Shows AdvanceFrament inside the tab_main_content container for the RecordYuzhiEntity passed in
 * the "yuzhi_entity" intent extra, and the page-break row closes the screen.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
import com.cydabex.luping.mode8_record_work.fragment.AdvanceFrament;
import com.cydabex.luping.mode_Splash.BaseActivity;

/**
 * 预支款 编辑界面
 */
public class AdvanceEditActivity extends BaseActivity {

    @BindView(R.id.layout_page_break)
    RelativeLayout layout_page_break;
    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;
    AdvanceFrament mAdvanceFrament;
    private RecordYuzhiEntity mRecordYuzhiEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_edit);

        // This is null if the caller sent no such extra; the value is handed to
        // AdvanceFrament.newInstance as it is.
        mRecordYuzhiEntity = (RecordYuzhiEntity) getIntent().getSerializableExtra("yuzhi_entity");

        layout_page_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        InitData();
    }

    private void InitData() {
        // When the activity is recreated, the FragmentManager restores the fragment that was
        // already in the container. Reusing it here avoids stacking a second AdvanceFrament on
        // top, and the restored fragment keeps its own entity rather than getting a new one from
        // newInstance.
        if (getSupportFragmentManager().findFragmentById(R.id.tab_main_content) instanceof AdvanceFrament) {
            mAdvanceFrament = (AdvanceFrament) getSupportFragmentManager().findFragmentById(R.id.tab_main_content);
            return;
        }
        mAdvanceFrament = AdvanceFrament.newInstance(mRecordYuzhiEntity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_main_content, mAdvanceFrament);
        transaction.commit();
    }

}
