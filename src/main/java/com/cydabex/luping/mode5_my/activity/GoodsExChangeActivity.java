/*
 * Lets the user spend points on the single goods item passed in the "INTEGRATION" extra. InitView
 * draws the item and, when the stored points fall short of its price, greys the submit button and
 * shows the gap. InitData loads the receiving addresses and shows the first one, and tapping
 * either address layout opens AddAddrActivity, whose result replaces the shown address. Submitting
 * needs an address id above zero and a confirmation in a dialog. After a "true" reply, mHandler
 * attaches a listener that posts ExChangeJifenEvent to a new PropertyHolder and constructs an
 * ExChangeOkDialog.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.View.ExChangeOkDialog;
import com.cydabex.luping.mode5_my.entity.ExChangeGoodsEntity;
import com.cydabex.luping.mode5_my.entity.MySelfAddressEntity;
import com.cydabex.luping.mode5_my.entity.PersonalPointsEntity;
import com.cydabex.luping.mode5_my.event.ExChangeJifenEvent;
import com.cydabex.luping.mode5_my.holder.PropertyHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品兑换界面
 */

public class GoodsExChangeActivity extends BaseActivity{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_goods_jifen)
    TextView tv_goods_jifen;
    @BindView(R.id.layout_add_goods_addr)
    LinearLayout layout_add_goods_addr;
    @BindView(R.id.layout_have_goods_addr)
    RelativeLayout layout_have_goods_addr;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_goods_addr)
    TextView tv_user_goods_addr;
    @BindView(R.id.tvbtn_submit)
    TextView tvbtn_submit;


    /**
     * Receiver name, phone and street address. They come from the first fetched address or from
     * AddAddrActivity's result, and are sent back to that screen as extras.
     */
    String mUserName;
    String mUserPhone;
    String detailAddress;

    private PropertyHolder mPropertyHolder;
    private Context mContext;
    private PersonalPointsEntity mPersonalPointsEntity;
    private UserInfoEntity mUserInfo;
    /**
     * -1 means no address is chosen. ShowDialog refuses any value of zero or below, and a result
     * that lacks the extra also falls back to -1.
     */
    private int addresId = -1;
    /**
     * Province, city and district are kept both to rebuild the address line and to prefill
     * AddAddrActivity.
     */
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_exchange);
        mContext = this;
        // InitView reads this entity without a null check, so the screen relies on the caller
        // supplying the extra.
        mPersonalPointsEntity = (PersonalPointsEntity) getIntent().getSerializableExtra("INTEGRATION");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        InitView();
        InitData();
    }
    private void InitData(){
        // mUserInfo set here is reused by submit for the user number, so submit depends on
        // InitData having run first.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        showLoading();
        MineSubscribe.GetMyReceiveAddress(new EncodeJsonBean<>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                // An empty parsed list shows the add-address prompt and leaves addresId at -1.
                ArrayList<MySelfAddressEntity> addrList = JSONUtils.fromJsonList(result, MySelfAddressEntity.class);
                if (addrList.size() == 0){
                    layout_add_goods_addr.setVisibility(View.VISIBLE);
                    layout_have_goods_addr.setVisibility(View.GONE);
                }else {
                    layout_add_goods_addr.setVisibility(View.GONE);
                    layout_have_goods_addr.setVisibility(View.VISIBLE);
                    // Only the first address in the list is ever used.
                    MySelfAddressEntity addressEntity = addrList.get(0);
                    tv_user_name.setText("收货人："+addressEntity.getName());
                    tv_user_phone.setText(addressEntity.getPhone());
                    // Non-empty parts are joined with no separator. For example, province "A", an
                    // empty city, district "C" and address "D" give "ACD".
                    StringBuilder stringBuilder = new StringBuilder();
                    mProvinceName = addressEntity.getProvince();
                    if(!TextUtils.isEmpty(mProvinceName)){
                        stringBuilder.append(mProvinceName);
                    }
                    mCityName = addressEntity.getCity();
                    if(!TextUtils.isEmpty(mCityName)){
                        stringBuilder.append(mCityName);
                    }
                    mDistrictName = addressEntity.getArea();
                    if(!TextUtils.isEmpty(mDistrictName)){
                        stringBuilder.append(mDistrictName);
                    }
                    detailAddress = addressEntity.getAddress();
                    if(!TextUtils.isEmpty(detailAddress)){
                        stringBuilder.append(detailAddress);
                    }

                    tv_user_goods_addr.setText("收货地址："+stringBuilder.toString());
                    // Storing the entity's SysNo here is what lets ShowDialog go on to submission.
                    addresId = addressEntity.getSysNo();
                    mUserName = addressEntity.getName();
                    mUserPhone = addressEntity.getPhone();
                }
            }
            @Override
            public void onFault(int code, String msg) {
                hideLoading();
                ToastUtil.toastShort(msg);
            }
        }));

    }
    private void InitView(){
        // The image URL is the QINIU_PUBLIC_URL prefix followed by the item's picture path.
        String goods_url = URLConstant.QINIU_PUBLIC_URL+mPersonalPointsEntity.getPictureUrl();
        Glide.with(mContext).load(goods_url).into(img_goods);

        tv_goods_name.setText(mPersonalPointsEntity.getTitle());
        // The quantity is fixed at one item per exchange.
        tv_goods_num.setText("x1");

        // Price and unit are concatenated with nothing between them; price 200 with unit U reads
        // "200U".
        tv_goods_jifen.setText(mPersonalPointsEntity.getPrice()+""+mPersonalPointsEntity.getUnit());
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        UserInfoEntity.UserPropertyBean userProperty = userInfo.getUserProperty();
        // Without a user property the button is left exactly as the layout defines it.
        if (userProperty != null){
            int integration = userProperty.getIntegral();
            // With 150 points and a price of 200, i becomes 50, the button reads 还差50积分 and is
            // marked not clickable.
            if (integration < mPersonalPointsEntity.getPrice()){
                tvbtn_submit.setBackgroundResource(R.drawable.bg_no_select_breakground);
                int i = mPersonalPointsEntity.getPrice() - integration;
                tvbtn_submit.setText("还差"+i+"积分");
                tvbtn_submit.setClickable(false);
            }
        }
    }
    /**
     * This Handler is built with no arguments, so it binds to the looper of the thread that
     * constructs the activity. submit sends it an empty Message after a "true" reply, so the code
     * below runs on that looper in a later pass rather than inside the network callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A fresh PropertyHolder is made for each message. Only getDataOk acts, posting
            // ExChangeJifenEvent(true) on the default EventBus, while getDataError does nothing.
            mPropertyHolder = new PropertyHolder();
            mPropertyHolder.setGetDataListener(new PropertyHolder.GetDataListener() {
                @Override
                public void getDataOk() {
                    EventBus.getDefault().post(new ExChangeJifenEvent(true));
                }
                @Override
                public void getDataError() {
                }
            });
            // The dialog is only constructed with the context; no show call is made here.
            new ExChangeOkDialog(mContext);
        }
    };
    @OnClick({R.id.layout_add_goods_addr,R.id.layout_have_goods_addr,R.id.tvbtn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_goods_addr:
            // Both address layouts share one branch, so adding an address and editing one open the
            // same screen.
            case R.id.layout_have_goods_addr:
                // The current values go out as extras: -1 and null strings when no address has
                // been loaded yet.
                Intent intent = new Intent(mContext, AddAddrActivity.class);
                intent.putExtra("addresId",addresId);
                intent.putExtra("phone",mUserPhone);
                intent.putExtra("province",mProvinceName);
                intent.putExtra("city",mCityName);
                intent.putExtra("area",mDistrictName);
                intent.putExtra("name",mUserName);
                intent.putExtra("address",detailAddress);
                // Request code 1 is the value onActivityResult checks.
                startActivityForResult(intent,1);
                break;
            case R.id.tvbtn_submit:
                ShowDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新界面数据
        if (requestCode == 1 && data != null){
            // A missing "addresId" extra becomes -1, which blocks submission in ShowDialog.
            addresId = data.getIntExtra("addresId", -1);
            mUserPhone = data.getStringExtra("phone");
            mProvinceName = data.getStringExtra("province");
            mCityName = data.getStringExtra("city");
            mDistrictName = data.getStringExtra("area");
            mUserName = data.getStringExtra("name");
            detailAddress = data.getStringExtra("address");
            // Always switches to the filled-address layout, even if every returned field is empty.
            layout_add_goods_addr.setVisibility(View.GONE);
            layout_have_goods_addr.setVisibility(View.VISIBLE);
            tv_user_name.setText("收货人："+mUserName);
            tv_user_phone.setText(mUserPhone);
            // Uses the same join rule as InitData, skipping empty parts with no separator.
            StringBuilder stringBuilder = new StringBuilder();
            if(!TextUtils.isEmpty(mProvinceName)){
                stringBuilder.append(mProvinceName);
            }
            if(!TextUtils.isEmpty(mCityName)){
                stringBuilder.append(mCityName);
            }
            if(!TextUtils.isEmpty(mDistrictName)){
                stringBuilder.append(mDistrictName);
            }
            if(!TextUtils.isEmpty(detailAddress)){
                stringBuilder.append(detailAddress);
            }
            tv_user_goods_addr.setText("收货地址："+stringBuilder.toString());
        }
    }

    private void ShowDialog(){
        // Without a positive address id only a toast is shown and nothing is sent.
        if (addresId <= 0){
            ToastUtil.toastShort("请先添加收货地址");
        }else {
            final CommonDialog mDialog = new CommonDialog(mContext);
            if (mDialog.isShowing()){
                return;
            }else {
                // Confirming runs submit and then closes the dialog; cancelling only closes it.
                mDialog.setMessage("确定需要兑换此商品").setImageResId(-1)
                        .setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false)
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                submit();
                                mDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                mDialog.dismiss();
                            }
                        }).show();
            }
        }
    }
    private void submit() {
        showLoading();
        // The request carries three numbers: the user's SysNo from InitData, the goods SysNo from
        // the extra, and the chosen address id.
        final ExChangeGoodsEntity mExChangeGoodsEntity = new ExChangeGoodsEntity();
        mExChangeGoodsEntity.setUserNo(mUserInfo.getSysNo());
        mExChangeGoodsEntity.setGoodsNo(mPersonalPointsEntity.getSysNo());
        mExChangeGoodsEntity.setReceiveAddressNo(addresId);
        MineSubscribe.ExchangeGoods(new EncodeJsonBean<>(mExChangeGoodsEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                // Only the exact text "true" counts as success; any other reply gets the generic
                // failure toast.
                if ("true".equals(result)){
                    Message message = new Message();
                    mHandler.sendMessage(message);
                }else {
                    ToastUtil.toastShort("兑换失败，请稍后重试");
                }

            }
            @Override
            public void onFault(int code, String msg) {
                hideLoading();
                // On a fault the loading view is hidden and the fault message is shown, and no
                // event is posted.
                ToastUtil.toastShort(msg);
            }
        }));
    }
}
