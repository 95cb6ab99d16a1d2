/*
 * Shows ContractorFrament in the tab_main_content container for the RecordWorkEntity passed in the
 * "jigong_entity" extra. It shares the activity_advance_edit layout with AdvanceEditActivity and
 * sets the title text to 包工.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.fragment.ContractorFrament;
import com.cydabex.luping.mode_Splash.BaseActivity;

/**
 * 承包 编辑界面
 */
public class ContractorEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_page_break)
    RelativeLayout layout_page_break;
    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;
    ContractorFrament mContractorFrament;
    private RecordWorkEntity mRecordWorkEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide tv_title, layout_page_break and tab_main_content, the ids that
        // this activity's bound fields expect.
        setContentView(R.layout.activity_advance_edit);

        // This is null when the extra is missing, and the value goes to
        // ContractorFrament.newInstance unchanged.
        mRecordWorkEntity = (RecordWorkEntity) getIntent().getSerializableExtra("jigong_entity");
        tv_title.setText("包工");
        layout_page_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        InitData();
    }

    private void InitData() {
        // After recreation, a fragment that the FragmentManager restored into the container is
        // reused, so no second ContractorFrament is added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.tab_main_content) instanceof ContractorFrament) {
            mContractorFrament = (ContractorFrament) getSupportFragmentManager().findFragmentById(R.id.tab_main_content);
            return;
        }
        mContractorFrament = ContractorFrament.newInstance(mRecordWorkEntity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_main_content, mContractorFrament);
        transaction.commit();
    }

}
