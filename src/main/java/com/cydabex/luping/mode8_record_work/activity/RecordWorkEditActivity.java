/*
 * Shows the record-work edit screen. onCreate reads a RecordWorkEntity from the "jigong_entity"
 * intent extra, sets the header title and makes the back area close the screen. InitData then puts
 * a RecordWorkFragment built from that entity into the tab_main_content container. If that
 * container already holds a RecordWorkFragment, the existing one is reused instead.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.fragment.RecordWorkFragment;
import com.cydabex.luping.mode_Splash.BaseActivity;

public class RecordWorkEditActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_page_break)
    RelativeLayout layout_page_break;




    RecordWorkFragment mRecordWorkFragment;

    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;


    /**
     * Passed unchanged to RecordWorkFragment.newInstance; it is null when the extra is absent.
     */
    private RecordWorkEntity mRecordWorkEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_edit);
        // The key must match the one the caller uses, and RecordWorkTextActivity sends the entity
        // under this same key.
        mRecordWorkEntity = (RecordWorkEntity) getIntent().getSerializableExtra("jigong_entity");

        tv_title.setText("点工");

        layout_page_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        InitData();
    }

    private void InitData() {



        // When the activity is recreated, the fragment manager restores the fragment into this
        // container. Adding another would stack two fragments, so the restored one is kept and the
        // entity from this intent is not applied to it again.
        if (getSupportFragmentManager().findFragmentById(R.id.tab_main_content) instanceof RecordWorkFragment) {
            mRecordWorkFragment = (RecordWorkFragment) getSupportFragmentManager().findFragmentById(R.id.tab_main_content);
            return;
        }
        mRecordWorkFragment = RecordWorkFragment.newInstance(mRecordWorkEntity);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.tab_main_content, mRecordWorkFragment);
        transaction.commit();
    }

}
