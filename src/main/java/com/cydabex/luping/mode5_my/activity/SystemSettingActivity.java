/*
 * Shows app settings: two toggles whose state is stored as booleans in preferences and announced
 * over EventBus, and a button that shows and clears the cache size. The stored values seed the
 * toggles in onCreate, and MyCheck writes them back whenever a bound toggle changes. This makes
 * the notify_voice and notify_shock preferences the state shared between this screen and any code
 * that reads them.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.eventbus.ShockAndVoiceEvent;
import com.cydabex.luping.mode_common.util.CacheUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.bar_system_setting_title)
    TitleBar bar_system_setting_title;
    @BindView(R.id.togbtn_news_notice)
    ToggleButton togbtn_news_notice;//消息通知开关
    @BindView(R.id.togbtn_news_voice)
    ToggleButton togbtn_news_voice;//声音开关
    @BindView(R.id.togbtn_aduio)
    ToggleButton togbtn_aduio;//播放声音开关
    @BindView(R.id.togbtn_news_shock)
    ToggleButton togbtn_news_shock;//震动开关
    @BindView(R.id.tvbtn_clear)
    TextView tvbtnClear;//清除缓存
    private Context mContext;
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        mContext = this;
        setPageTitle();
        // The audio toggle shows the notify_voice value, which is the key MyCheck writes for that
        // same toggle.
        Boolean news_voice = PreferencesUtil.getBooleanPreference("notify_voice");
        Boolean news_shock = PreferencesUtil.getBooleanPreference("notify_shock");
        togbtn_aduio.setChecked(news_voice);
        togbtn_news_shock.setChecked(news_shock);
        // The plain label is set first so it remains if measuring the cache throws.
        tvbtnClear.setText("清除缓存");
        try {
            String size = CacheUtil.getTotalCacheSize(mContext);
            // The size string from CacheUtil is shown inside the label as is.
            tvbtnClear.setText("清除缓存（" + size + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvbtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheUtil.clearAllCache(mContext);
                // The label is reset to zero directly instead of measuring the cache again.
                tvbtnClear.setText("清除缓存(0KB)");
                ToastUtil.toastLong("清除缓存成功");
            }
        });
    }

    /**
     * 页面title
     */
    private void setPageTitle() {
        bar_system_setting_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler for the bound toggles, which tells them apart by view id.
     */
    @OnCheckedChanged({R.id.togbtn_news_notice, R.id.togbtn_aduio, R.id.togbtn_news_shock})
    public void MyCheck(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.togbtn_aduio:
                // Saves the new state, then posts a ShockAndVoiceEvent built with no arguments, so
                // subscribers learn of a change but must read the preference for the value.
                PreferencesUtil.saveBooleanPreference("notify_voice", isChecked);
                EventBus.getDefault().post(new ShockAndVoiceEvent());
                break;
            case R.id.togbtn_news_shock:
                PreferencesUtil.saveBooleanPreference("notify_shock", isChecked);
                EventBus.getDefault().post(new ShockAndVoiceEvent());
                break;
        }
    }

    /**
     * The lifecycle overrides only defer to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
