/*
 * Opens, on construction, a bottom payment dialog that shows the total price of a
 * VirtualGoodsResEntity and offers two payment channels. payType tracks the choice: the two option
 * rows swap their selected icons and set it. Confirm hands the entity to PayzhifubaoHolder or
 * PayWeiXinHolder once the matching CheckAppUitl check passes. The close icon sets
 * PAY_TYPE_ALIBABA and cancels without starting any payment.
 */
package com.cydabex.luping.mode5_my.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode_common.pay.PayWeiXinHolder;
import com.cydabex.luping.mode_common.pay.PayzhifubaoHolder;
import com.cydabex.luping.mode_common.util.CheckAppUitl;
import com.cydabex.luping.mode_common.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StartPayHolder {
    private static final int PAY_TYPE_ALIBABA = 0;
    private static final int PAY_TYPE_WECHAT = 1;
    private Context mContext;
    private Activity mActivity;
    private Dialog dialog;
    /**
     * Starts at PAY_TYPE_WECHAT, so confirming without touching either row takes the
     * isWeixinAvilible path.
     */
    private int payType = 1;
    private BigDecimal actualMoney = new BigDecimal(0);
    private VirtualGoodsResEntity mVirtualGoodsResEntity;

    public StartPayHolder(Context context, Activity activity, VirtualGoodsResEntity virtualGoodsResEntity) {
        mContext = context;
        mActivity = activity;
        mVirtualGoodsResEntity = virtualGoodsResEntity;
        startPay();
    }

    private void startPay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = new Dialog(mContext, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_pay);
        ImageView imageView = dialog.findViewById(R.id.iv_delete);
        TextView moneyTv = dialog.findViewById(R.id.money_tv);
        LinearLayout llPayAli = dialog.findViewById(R.id.ll_pay_ali);
        LinearLayout llPayWeichat = dialog.findViewById(R.id.ll_pay_weichat);
        ImageView ivBuyAlipaySelect = dialog.findViewById(R.id.iv_buy_alipay_select);
        ImageView ivBuyWeichatSelect = dialog.findViewById(R.id.iv_buy_weichat_select);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        llPayWeichat.requestFocus();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        // Full width and 80% of the screen height; a 1920-pixel-tall display gives 1536 pixels.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效

        // Outside taps do not close it, but the back key still cancels because cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        // The total is rmbPrice times count in hundredths; rmbPrice 600 and count 3 give 1800,
        // shown as ¥18.00.
        float real_price = (float) mVirtualGoodsResEntity.getRmbPrice() * mVirtualGoodsResEntity.getCount();
        // The float division is not exact for some values, such as 1999 / 100, so rounding to two
        // places HALF_UP on the next line brings the cents back to 19.99.
        BigDecimal price_bigDecimal = new BigDecimal(real_price / 100);
        actualMoney = price_bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // actualMoney already has scale 2, so this second setScale leaves it unchanged.
        moneyTv.setText("¥" + actualMoney.setScale(2, RoundingMode.HALF_UP));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PAY_TYPE_ALIBABA;
                dialog.cancel();
            }
        });
        llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already selected is ignored, so the icons are redrawn
                // only when the choice changes.
                if (payType != PAY_TYPE_ALIBABA) {
                    ivBuyWeichatSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_noselected));
                    ivBuyAlipaySelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_selected));
                    payType = PAY_TYPE_ALIBABA;
                }
            }
        });
        llPayWeichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PAY_TYPE_WECHAT != payType) {
                    ivBuyWeichatSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_selected));
                    ivBuyAlipaySelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_noselected));
                    payType = PAY_TYPE_WECHAT;
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw values 0 and 1 equal PAY_TYPE_ALIBABA and PAY_TYPE_WECHAT. The dialog
                // closes only when the matching app check passes; otherwise a toast asks the user
                // to install that app and the dialog stays open.
                if (payType == 0) {
                    if (CheckAppUitl.checkAliPayInstalled(mContext)) {
                        dialog.dismiss();
                        // Only the construction matters here; the local reference is never used
                        // again.
                        PayzhifubaoHolder mPayzhifubaoHolder = new PayzhifubaoHolder(mContext, mActivity, mVirtualGoodsResEntity);
                    } else {
                        ToastUtil.toastShort("请先安装支付宝");
                    }
                } else if (payType == 1) {
                    if (CheckAppUitl.isWeixinAvilible(mContext)) {
                        dialog.dismiss();
                        PayWeiXinHolder mPayWeiXinHolder = new PayWeiXinHolder(mContext, mVirtualGoodsResEntity);
                    } else {
                        ToastUtil.toastShort("请先安装微信");
                    }

                }
            }
        });
    }
}
