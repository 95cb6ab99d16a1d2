/*
 * Builds the look of the SecVerify one-tap login page. customizeUi assembles the UiSettings,
 * buildCustomView supplies one extra text view, and buildSpanString builds the agreement line.
 * Clickable parts of that line open either the carrier's terms or the app's own agreement screens.
 * buildSpanString picks the carrier terms from OperatorUtils.getCellularOperatorType() and stores
 * their address in the static url field, which the carrier span's click handler later reads
 * through gotoAgreementPage. Because customizeUi calls buildSpanString, url is refreshed each time
 * the settings are rebuilt.
 */
package com.cydabex.luping.mode_Splash.secverify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.NewUserAgreementActivity;
import com.mob.MobSDK;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.AgreementPage;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面自定义样式
 *
 */
public class CustomizeUtils {
    /**
     * Address of the carrier terms, written only by buildSpanString and read when the carrier span
     * is clicked, so a click uses the value from the latest build. It is reassigned only for
     * operator types 1, 2 and 3; for any other type it keeps its earlier value (null before the
     * first assignment), and gotoAgreementPage does nothing when it is null or empty.
     */
    private static String url;
    /**
     * Returns a new settings object on every call, passing resource ids rather than resolved
     * values. Building the agreement text here with the given context also updates url for the
     * current operator type.
     */
    public static UiSettings customizeUi(Context context) {
        return new UiSettings.Builder()
                .setAgreementUncheckHintType(0) //隐私协议未勾选提示样式
                .setNavColorId(R.color.sec_verify_demo_text_color_blue) //标题栏背景颜色
                .setNavTransparent(true) //标题栏透明
                .setNavHidden(false) //标题栏隐藏
                .setNavTextId(R.string.one_login_title) // 标题栏标题
                .setNavCloseImgId(R.mipmap.imgbg_page_break) //关闭按钮图标
                .setNavCloseImgHidden(false) //关闭按钮隐藏
                .setLogoImgId(R.mipmap.logo_icon) //logo显示图片
                .setLogoHidden(false) //logo隐藏
                .setLogoWidth(R.dimen.sec_verify_demo_logo_width) // logo显示图片宽
                .setLogoHeight(R.dimen.sec_verify_demo_logo_height) // logo显示图片高
                .setNumberColorId(R.color.sec_verify_demo_text_color_common_black) //手机号码颜色
                .setNumberSizeId(R.dimen.sec_verify_demo_text_size_m) //手机号码大小
                .setSwitchAccColorId(R.color.sec_verify_demo_text_color_blue) // 切换到其他登录方式颜色
                .setSwitchAccTextSize(R.dimen.sec_verify_demo_text_size_s) // 切换到其他登录方式文字大小
                .setSwitchAccHidden(true) // 切换到其他登录方式隐藏
                .setLoginBtnImgId(R.drawable.sec_verify_demo_shape_rectangle) //登录按钮背景图片
                .setLoginBtnTextId(R.string.sec_verify_demo_login) //登录按钮上显示的文字
                .setLoginBtnTextColorId(R.color.sec_verify_demo_text_color_common_white) //登录按钮文字颜色
                .setLoginBtnTextSize(R.dimen.sec_verify_demo_text_size_s) //登录按钮文字大小
                .setCheckboxHidden(false) //协议勾选框隐藏
                .setCheckboxImgId(R.drawable.sec_verify_demo_customized_checkbox_selector) //协议勾选框背景图片
                .setAgreementGravityLeft(true) // 协议文本是否左对齐
                .setAgreementOffsetX(R.dimen.sec_verify_demo_agreement_offset_x) //协议左边部分距离屏幕左的边距
                .setAgreementOffsetRightX(R.dimen.sec_verify_demo_agreement_offset_x) //协议右边部分距离屏幕右的边距
                .setSloganTextSize(R.dimen.sec_verify_demo_text_size_xs) //slogan文字大小
                .setSloganTextColor(R.color.sec_verify_demo_text_color_common_gray) //slogen文字颜色
                .setImmersiveTheme(false) //是否沉浸主题
                .setImmersiveStatusTextColorBlack(false) //设置沉浸主题下状态栏文字颜色，true为黑色，false为白色
                .setStartActivityTransitionAnim(R.anim.on_activity_open, R.anim.on_activity_close) //打开页面时的动画效果
                .setFinishActivityTransitionAnim(R.anim.on_activity_open, R.anim.on_activity_close) //关闭页面时的动画效果
                .setAgreementText(buildSpanString(context)) //协议隐私协议
                .setAgreementUncheckHintText("请阅读并勾选隐私协议")
                .build();
    }

    /**
     * Returns a one-element list holding a horizontally centered text view placed 120 dp above the
     * bottom of its parent. Its id R.id.customized_view_id is the id SecVerifyHolder's click
     * listener compares against, so changing it here means changing it there too.
     */
    public static List<View> buildCustomView(Context context) {
        List<View> views = new ArrayList<>();
        TextView textView = new TextView(context); //创建TextView
        textView.setId(R.id.customized_view_id); //设置对应Id
        textView.setText("快速登录"); //显示文本
        // The size 15 is read in sp, the default unit of setTextSize(float).
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#5A93E8")); //字体颜色

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Converted from dp so the gap keeps the same physical size across screen densities.
        params.bottomMargin = ResHelper.dipToPx(context, 120);
        textView.setLayoutParams(params); //设置显示位置
        views.add(textView);
        return views;
    }

    /**
     * Builds the prefix, carrier terms, user agreement and privacy policy as one string, then
     * marks three ranges as colored links without underline. Positions come from searching the
     * finished text, so each phrase must appear in it verbatim. Example with a 12-character
     * carrier title: the title spans 2..14 after the two-character prefix, the user agreement
     * 15..23 and the privacy policy 24..32, out of 32 characters.
     */
    private static SpannableString buildSpanString(Context mContext) {
        String operatorAgreement = "";
        // The operator type is read up to three times; a value other than 1, 2 or 3 leaves
        // operatorAgreement empty and url unchanged.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            operatorAgreement = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            operatorAgreement = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            operatorAgreement = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        String protocalText = "同意" + operatorAgreement + "及路平《用户协议》和路平《隐私政策》";
        //自定义字的颜色
        int normalColor = MobSDK.getContext().getResources().
                getColor(R.color.sec_verify_demo_text_color_common_black);//正常文本
        int operatorColor = Color.parseColor("#FFFE7A4E");//运营商协议文本
        int customColor1 = Color.parseColor("#FF4E96FF");//自定义协议1文本
        int customColor2 = Color.parseColor("#FF4E96FF");//自定义协议2文本
        Color.parseColor("#FFFE7A4E");
        SpannableString spannableString = new SpannableString(protocalText);


        int startIndex0 = 0;
        int endIndex0 = protocalText.length();
        // With an empty operatorAgreement, indexOf returns 0 and the range is 0..0, so the carrier
        // link and its color cover no characters.
        int startIndex1 = protocalText.indexOf(operatorAgreement);
        int endIndex1 = startIndex1 + operatorAgreement.length();
        // Base color over the whole text; the link color spans added after it over subranges are
        // applied later and so show on those ranges.
        spannableString.setSpan(new ForegroundColorSpan(normalColor), startIndex0, endIndex0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads the static url at click time, not at build time; the empty name means the
                // privacy extra is never added from this call.
                gotoAgreementPage(url, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default of switching to the link color
                // and underlining, so the ForegroundColorSpan color stays visible.
                ds.setUnderlineText(false);
            }
        }, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(operatorColor), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String url2 = "路平《用户协议》";
        if (!TextUtils.isEmpty(url2)) {
            // Each phrase occurs once in the text, so this indexOf and the lastIndexOf below both
            // find their single match.
            int startIndex2 = protocalText.indexOf(url2);
            int endIndex2 = startIndex2 + url2.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, NewUserAgreementActivity.class);
                    // Only the value of this extra differs between the two in-app links; both
                    // start NewUserAgreementActivity from mContext.
                    intent.putExtra("user_url_key","agreement.html");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(customColor1), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String url3 = "路平《隐私政策》";
        if (!TextUtils.isEmpty(url3)) {
            int startIndex3 = protocalText.lastIndexOf(url3);
            int endIndex3 = startIndex3 + url3.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, NewUserAgreementActivity.class);
                    intent.putExtra("user_url_key","conceal.html");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, startIndex3, endIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(customColor2), startIndex3, endIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Opens the SDK's agreement page for url in MobSDK's context; a null or empty url makes the
     * click do nothing. name is added as the privacy extra only when it is not empty.
     */
    private static void gotoAgreementPage(String url, String name) {
        if (!TextUtils.isEmpty(url)) {
            final AgreementPage page = new AgreementPage();
            Intent intent = new Intent();
            intent.putExtra("extra_agreement_url", url);
            if (!TextUtils.isEmpty(name)) {
                intent.putExtra("privacy", name);
            }
            page.show(MobSDK.getContext(), intent);
        }
    }
}
