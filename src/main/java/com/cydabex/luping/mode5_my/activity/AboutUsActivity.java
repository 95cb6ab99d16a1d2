/*
 * Builds the about screen in onCreate. It sets the title and version, paints the contact fields
 * from AppConfig, then creates an AboutDataHolder whose getDataOk callback paints them again.
 * Butter Knife routes the phone row to onViewClicked.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.BuildConfig;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.holder.AboutDataHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.holder.ContactServiceHolder;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.TitleBar;

/**
 * 关于我们：版本号，以及客服电话、邮箱、QQ。
 * The contacts come from General/GetContactUs through AboutDataHolder, which keeps them in
 * AppConfig; until it answers, the values of an earlier load are shown. Tapping the phone row
 * offers to call customer service.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.bar_about_us_title)
    TitleBar bar_about_us_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_qq)
    TextView tv_qq;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mContext = this;
        bar_about_us_title.setTitleText("关于我们");
        bar_about_us_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version text comes from BuildConfig.VERSION_NAME at build time; a version name of
        // 1.2 shows as 版本：V1.2.
        tv_version.setText("版本：V" + BuildConfig.VERSION_NAME);
        // Runs before the holder exists, so the fields are not blank while the request is pending.
        showContact();

        // The holder is kept only in this local and the listener is attached after construction.
        // getDataOk takes no values, so the repaint reads AppConfig again.
        AboutDataHolder mAboutDataHolder = new AboutDataHolder();
        mAboutDataHolder.setGetDataListener(new AboutDataHolder.GetDataListener() {
            @Override
            public void getDataOk() {
                showContact();
            }
        });
    }

    private void showContact() {
        tv_phone.setText(AppConfig.mPhone);
        tv_email.setText(AppConfig.mEMail);
        tv_qq.setText(AppConfig.mQQ);
    }

    @OnClick({R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone://联系客服
                // Constructed for its effect; the instance is not kept.
                new ContactServiceHolder(mContext);
                break;
        }
    }
}
