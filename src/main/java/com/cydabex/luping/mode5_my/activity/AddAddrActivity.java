/*
 * Form for adding or editing a delivery address. Intent extras prefill the form when a positive
 * addresId is passed. The region picker replaces the province, city and district names, and the
 * save button checks four inputs and sends a SaveAddressEntity to the server. On success the saved
 * address comes back as MySelfAddressEntity and is returned to the caller with result code 1,
 * using the same extra keys this screen reads, and the activity finishes.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.MySelfAddressEntity;
import com.cydabex.luping.mode5_my.entity.SaveAddressEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;

public class AddAddrActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.img_right_street)
    ImageView imgRightStreet;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.rl_user_phone)
    RelativeLayout rlUserPhone;
    @BindView(R.id.tv_selectaddress)
    TextView tvSelectaddress;
    @BindView(R.id.img_right_addr)
    ImageView imgRightAddr;
    @BindView(R.id.rl_user_addr)
    RelativeLayout rlUserAddr;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.rl_user_street)
    RelativeLayout rlUserStreet;
    @BindView(R.id.togbtn_set_addr_default)
    ToggleButton togbtn_set_addr_default;
    @BindView(R.id.tvbtn_save_addr)
    TextView tvbtnSaveAddr;
    private Context mContext;
    private UserInfoEntity mUserInfo;
    /**
     * Comes from the "addresId" extra, -1 when absent. It is sent as SysNo on save, and only a
     * value above zero makes initDefaultData prefill the form.
     */
    private int addresId;
    String mUserName,detailAddress,mUserPhone;
    CustomPicker mPicker = null;
    /**
     * Start as the intent extras and are overwritten by the picker. These fields, not the label
     * text, are what save sends.
     */
    private String mProvinceName, mCityName, mDistrictName;
    /**
     * Set by the picker to the id of the deepest region level whose name is not null.
     */
    private String mAreaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_addr);
        // Views must be bound before initDefaultData writes the prefilled text into them.
        ButterKnife.bind(this);
        mContext = this;
        InitView();
        initDefaultData();
        mPicker = new CustomPicker(mContext);
    }

    private void initDefaultData() {
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        addresId = getIntent().getIntExtra("addresId", -1);
        mUserPhone=getIntent().getStringExtra("phone");
        mProvinceName=getIntent().getStringExtra("province");
        mCityName=getIntent().getStringExtra("city");
        mDistrictName=getIntent().getStringExtra("area");
        mUserName=getIntent().getStringExtra("name");
        detailAddress=getIntent().getStringExtra("address");
        // For a new address (addresId -1) the views keep their layout text, so the region label
        // still holds the prompt that save checks for.
        if(addresId>0){
            etUserName.setText(mUserName);
            etUserPhone.setText(mUserPhone);
            // Joins the parts with no separator and skips empty or null ones: province "A", empty
            // city and district "C" give the label "AC".
            StringBuilder addrName = new StringBuilder();
            if(!TextUtils.isEmpty(mProvinceName)){
                addrName.append(mProvinceName);
            }
            if(!TextUtils.isEmpty(mCityName)){
                addrName.append(mCityName);
            }
            if(!TextUtils.isEmpty(mDistrictName)){
                addrName.append(mDistrictName);
            }
            tvSelectaddress.setText(addrName.toString());
            etAddressdetail.setText(detailAddress);
        }
    }

    private void InitView() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnCheckedChanged(R.id.togbtn_set_addr_default)
    public void MyCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            default:
                break;
        }
    }

    @OnClick({R.id.tv_selectaddress, R.id.tvbtn_save_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selectaddress:
                // The phone field's window token is the one the whole screen shares, so the
                // keyboard closes before the picker opens over it.
                setKeyboard(etUserPhone);
                initAddressDialog();
                break;
            case R.id.tvbtn_save_addr:
                 // Inputs are trimmed, so a field holding only spaces counts as empty and fails
                 // the checks below.
                 mUserName = etUserName.getText().toString().trim();
                 mUserPhone = etUserPhone.getText().toString().trim();
                 detailAddress = etAddressdetail.getText().toString().trim();
                if (TextUtils.isEmpty(mUserName)){
                    ToastUtil.toastShort("请输入收货人名称");
                    return;
                }
                if (TextUtils.isEmpty(mUserPhone)){
                    ToastUtil.toastShort("请输入收货人电话");
                    return;
                }
                // The region counts as unchosen while the label still contains the prompt phrase
                // 请选择; prefill or a picker selection replaces that text.
                if (tvSelectaddress.getText().toString().contains("请选择")){
                    ToastUtil.toastShort("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)){
                    ToastUtil.toastShort("请输入详细地址");
                    return;
                }
                // Province is always set, even when null. City and district are set only when not
                // empty, so an unset level stays at whatever SaveAddressEntity holds by default.
                SaveAddressEntity saveAddressEntity = new SaveAddressEntity();
                saveAddressEntity.setSysNo(addresId);
                saveAddressEntity.setUserNo(mUserInfo.getSysNo());
                saveAddressEntity.setPhone(mUserPhone);
                saveAddressEntity.setName(mUserName);
                saveAddressEntity.setProvince(mProvinceName);
                if (!TextUtils.isEmpty(mCityName)){
                    saveAddressEntity.setCity(mCityName);
                }
                if (!TextUtils.isEmpty(mDistrictName)){
                    saveAddressEntity.setArea(mDistrictName);
                }
                if (!TextUtils.isEmpty(detailAddress)){
                    saveAddressEntity.setAddress(detailAddress);
                }
                /*调用接口保存地址信息*/
                MineSubscribe.SaveReceiveAddress(new EncodeJsonBean<>(saveAddressEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String response, String extra) {
                        Log.d("data", "onSuccess: "+response);
                       // The response body is parsed as the saved address, so the caller gets
                       // server values, including the assigned SysNo, under the same keys it can
                       // pass back in to edit.
                       MySelfAddressEntity mySelfAddressEntity= JSONUtils.fromJson(response,MySelfAddressEntity.class);
                        Intent intent=new Intent();
                        intent.putExtra("addresId",mySelfAddressEntity.getSysNo());
                        intent.putExtra("phone",mySelfAddressEntity.getPhone());
                        intent.putExtra("province",mySelfAddressEntity.getProvince());
                        intent.putExtra("city",mySelfAddressEntity.getCity());
                        intent.putExtra("area",mySelfAddressEntity.getArea());
                        intent.putExtra("name",mySelfAddressEntity.getName());
                        intent.putExtra("address",mySelfAddressEntity.getAddress());
                        setResult(1,intent);
                        finish();
                    }

                    @Override
                    public void onFault(int errorType, String errorMsg) {
                    ToastUtil.toastShort(errorMsg);
                    }
                }));
                break;
        }
    }

    private void setKeyboard(EditText editText) {
        // 强制隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow is only called while the input method manager reports itself
        // active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void initAddressDialog() {

        mPicker.setCustomConfig(null);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // Picker names may be null here, unlike the prefill, which also skips empty
                // strings.
                mProvinceName = province.getName();
                mCityName = city.getName();
                mDistrictName = area.getName();

                StringBuilder addrName = new StringBuilder();
                addrName.append(mProvinceName);

                // The code walks down the levels: with names "P", "C" and null, the label becomes
                // "PC" and mAreaCode ends as the city's id.
                mAreaCode = province.getId();
                if (mCityName != null) {
                    addrName.append(mCityName);
                    mAreaCode = city.getId();
                }
                if (mDistrictName != null) {
                    addrName.append(mDistrictName);
                    mAreaCode = area.getId();
                }

                tvSelectaddress.setText(addrName.toString());
            }
        });
        mPicker.showCityPicker();
    }
}
