/*
 * Shows the user agreement text, taken from a string resource and parsed as HTML, under a title
 * bar whose back button closes the screen.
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

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.bar_title)
    TitleBar bar_title;//标题
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        mContext = this;
        InitView();
    }

    private void InitView() {
        //标题
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Html.fromHtml turns the resource's markup into styled text, so the agreement has to use
        // the HTML subset that TextView renders.
        tv_user_agreement.setText(Html.fromHtml(getResources().getString(R.string.user_agreement)));
    }
}
