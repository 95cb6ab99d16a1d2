/*
 * Shows the privacy policy as formatted text from a local string resource, reusing the
 * activity_user_agreement layout. The title bar's left button closes the screen.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

public class PrivacyAgreementActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.bar_title)
    TitleBar bar_title;

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        mContext = this;

        InitView();
    }


    private void InitView(){
        bar_title.setTitleText("隐私协议");
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The resource is parsed as HTML, so any tags in it become styling rather than visible
        // text.
        tv_user_agreement.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy)));
    }
}
