/*
 * Records one piece-work entry (quantity, unit price, total amount, date, unit, remark and photos)
 * in the local database, either as a new record or as an edit of one passed in. onCreate fetches
 * the DAOs and the current user. onCreateView binds the views, attaches the text watchers and the
 * photo holder, then fills either defaults or the passed entity's values. The save and modify
 * buttons ask UploadPicturesHolder to upload images with a type code, and its OK callback routes
 * type 1 or 2 to submit (insert) and type 3 to upDataSubmit (update); both post an UpLoadEvent.
 * The three watchers keep the string and double copies of the inputs in step and refresh the total
 * and the remaining-amount summary.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.dialog.ValueCommonDialog;
import com.cydabex.luping.mode8_record_work.entity.CommonDialogEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode8_record_work.holder.UploadPicturesHolder;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.NumberUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 包工页面
 */

public class ContractorFrament extends BaseLazyFragment {
    /**
     * Shows the sum that mRecordYuzhiDao.getAllYuZhi returns for this user and project, refreshed
     * by jisuanYuzhi and jisuanBaogong.
     */
    @BindView(R.id.tv_yuzhi)
    TextView tv_yuzhi;
    /**
     * Shows the remaining amount computed in jisuanYuzhi or jisuanBaogong; it can be negative.
     */
    @BindView(R.id.tv_surplus_money)
    TextView tv_surplus_money;
    @BindView(R.id.edt_danjia)//单价
            EditText edt_danjia;
    @BindView(R.id.edt_gongchengliang)//工程量
            EditText edt_gongchengliang;
    /**
     * jisuanBaogong writes the formatted quantity here, and jisuanYuzhi resets it to 0.00.
     */
    @BindView(R.id.tv_danwei)//工程量单位
            TextView tv_danwei;
    /**
     * Shows the price used in the summary, which may be the remembered last price rather than the
     * typed one.
     */
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.tv_qy_danwei)
    TextView tv_qy_danwei;
    /**
     * getAllMoney fills this field automatically, but the user can also edit it; its watcher
     * copies the value into mTodayGongqian, and the submit methods parse it into mAllMoney.
     */
    @BindView(R.id.edt_all_money)
    EditText edt_all_money;
    @BindView(R.id.tv_time1)
    TextView tv_time1;


    /**
     * Holds the buttons for a new entry; InitData(RecordWorkEntity) hides it in edit mode.
     */
    @BindView(R.id.layout_bottom_btn1)
    RelativeLayout layout_bottom_btn1;
    /**
     * Holds the modify button; it is shown only in edit mode.
     */
    @BindView(R.id.layout_bottom_btn2)
    RelativeLayout layout_bottom_btn2;

    @BindView(R.id.edt_remark)
    EditText edt_remark;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    /**
     * Scrolled back to the top after an edited record is loaded.
     */
    @BindView(R.id.my_ScrollView)
    NestedScrollView my_ScrollView;
    private View mView;

    private Context mContext;

    private AppDatabase mDatabase;

    private RecordWorkDao mRecordWorkDao;
    private RecordYuzhiDao mRecordYuzhiDao;


    Unbinder unbinder;

    UploadPicturesHolder mUploadPicturesHolder;
    private UserInfoEntity mUserInfoEntity;


    /**
     * Business date string written to bizDate; set by InitData, InitData(RecordWorkEntity) or the
     * date picker.
     */
    private String mTody;//今天日期



    /**
     * Amount saved as the record's money: the product from getAllMoney, or the parsed total field
     * at submit time.
     */
    private double mAllMoney = 0;
    /**
     * Raw quantity text; a blank value means no input and drives the validation in the submit
     * methods.
     */
    String mGongChengLiang;
    String mDanjia;
    /**
     * Parsed quantity and price, 0 when their fields are blank; these, not the strings, are stored
     * as qty and price.
     */
    double mGongChengLiangValue =0;
    double mDanjiaValue =0;

    /**
     * Unit saved with the record; it starts as the square-metre label and is changed through the
     * unit dialog.
     */
    private String mUnit;//签约单位


    /**
     * The record being edited; set only when arguments are present, and upDataSubmit mutates it in
     * place before updating it.
     */
    private RecordWorkEntity mRecordWorkUpDataEntity;//修改

    /**
     * Mirror of the total field kept by MyTextWatcher3; jisuanBaogong adds it only when quantity
     * times price is 0.
     */
    private double mTodayGongqian=0;

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordWorkDao = mDatabase.getRecordWorkDao();
        mRecordYuzhiDao = mDatabase.getRecordYuzhiDao();
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contractor, container, false);
        // The views must be bound before InitView attaches watchers to them.
        unbinder = ButterKnife.bind(this, mView);

        // InitView runs before InitData so that setting the quantity and price text afterwards
        // fires the watchers, which fill mGongChengLiangValue and mDanjiaValue.
        InitView();

        Bundle arguments = getArguments();
        // Any arguments bundle means edit mode; newInstance is the path that supplies one with the
        // entity.
        if (arguments != null) {
            mRecordWorkUpDataEntity = (RecordWorkEntity) arguments.getSerializable("entity");

            InitData(mRecordWorkUpDataEntity);
        } else {
            InitData();
        }

        return mView;
    }

    /**
     * Sets up a new entry: the date is today unless AppConfig.mNyrTime is non-blank and today
     * compares as a string greater than or equal to it, in which case the configured date is used.
     */
    private void InitData() {
        String nyr = AppConfig.mNyrTime;

        mTody = DateUtils.stampToNYRTime(System.currentTimeMillis());//当前日期

        if (!StringUtils.isBlank(nyr)) {
            if (mTody.compareTo(nyr) >= 0) {
                mTody = nyr;
            }
        }

        tv_time1.setText(mTody);
    }

    /**
     * Wires the inputs and the photo holder, defaults the unit, and shows the initial summary.
     */
    private void InitView() {
        edt_gongchengliang.addTextChangedListener(new MyTextWatcher1());
        edt_danjia.addTextChangedListener(new MyTextWatcher2());
        edt_all_money.addTextChangedListener(new MyTextWatcher3());

        mUnit="平方米";
        tv_qy_danwei.setText("平方米");


        // The holder receives this fragment so it can start picture selection; the chosen images
        // come back through onActivityResult.
        mUploadPicturesHolder = new UploadPicturesHolder(mContext, mView, this);
        mUploadPicturesHolder.setOnOkListener(new UploadPicturesHolder.OnOkListener() {
            @Override
            public void onClick(List<CirclePhotoEntity> mCirclePhotoList, int type) {
                showLoading();
                if (type == 1 || type == 2) {
                    submit(type, mCirclePhotoList);
                } else if (type == 3) {
                    upDataSubmit(mCirclePhotoList);
                }
            }
        });

        jisuanYuzhi();
    }


    /**
     * Initial summary with nothing entered: quantity and price show 0.00, and remaining is 0 minus
     * the advances, so advances of 300 show -300.
     */
    private void jisuanYuzhi() {
       tv_danwei.setText("0.00");
       tv_danjia.setText("0.00");

        //已支付余值
        double mAllYuzhi = mRecordYuzhiDao.getAllYuZhi(mUserInfoEntity.getSysNo(), AppConfig.mProjectId);
        tv_yuzhi.setText(""+ToolUtil.big(mAllYuzhi));//预支
        tv_surplus_money.setText(""+ToolUtil.big(0-mAllYuzhi));//剩余
    }


    /**
     * Rebuilds the summary. The price falls back to the last saved price when the typed price is
     * 0. If quantity times price is nonzero, remaining is that product minus the advances;
     * otherwise it is the total field minus the advances. Example: quantity 10, typed price 0,
     * remembered price 25, advances 100 gives 250 - 100 = 150; quantity 0, total field 500,
     * advances 100 gives 400.
     */
    private void jisuanBaogong(){
        String mLastDanjiaValue = PreferencesUtil.getStringPreference("last_baogong_danjia");
        double mUnitePrice =mDanjiaValue;

        if (mUnitePrice==0){
            if (StringUtils.isNotBlank(mLastDanjiaValue)) {
                // Parses the value stored by submit, which is always a nonzero double written as
                // text.
                mUnitePrice=Double.parseDouble(mLastDanjiaValue);
            }
        }

        double mQuantity = mGongChengLiangValue;

        double mAmt =0;

        tv_danwei.setText(""+ToolUtil.big(mQuantity));//工程量
        tv_danjia.setText(""+ToolUtil.big(mUnitePrice));//单价

        //已支付余值
        double mAllYuzhi = mRecordYuzhiDao.getAllYuZhi(mUserInfoEntity.getSysNo(), AppConfig.mProjectId);
        tv_yuzhi.setText(""+ToolUtil.big(mAllYuzhi));//预支

        mAmt=mQuantity*mUnitePrice;

        if (mAmt!=0){
            mAmt=mAmt-mAllYuzhi;
        }else {
            mAmt=mAmt-mAllYuzhi+mTodayGongqian;//剩余总额 = 合计总额-预支 + 本次合计金额
        }


        tv_surplus_money.setText(""+ToolUtil.big(mAmt));//剩余
    }

    /**
     * Loads an existing record for editing. Each setText here fires a watcher, and the total is
     * set after quantity and price so the stored money replaces the product that getAllMoney
     * wrote.
     */
    private void InitData(RecordWorkEntity mRecordWorkEntity) {
        mTody = mRecordWorkEntity.getBizDate();
        tv_time1.setText(mTody);

        // Fires MyTextWatcher1, which parses the text into mGongChengLiangValue.
        mGongChengLiang = String.valueOf(mRecordWorkEntity.getQty());
        edt_gongchengliang.setText(mGongChengLiang);


        mDanjia = String.valueOf(mRecordWorkEntity.getPrice());
        edt_danjia.setText(mDanjia);

        mUnit = mRecordWorkEntity.getUnit();
        tv_qy_danwei.setText(mUnit);


        mAllMoney = mRecordWorkEntity.getMoney();
        edt_all_money.setText("" + ToolUtil.big(mAllMoney));


        edt_remark.setText(mRecordWorkEntity.getRemark());


        // Recomputes the summary once all fields hold the record's values.
        jisuanBaogong();

        // Swaps the new-entry buttons for the modify button.
        layout_bottom_btn1.setVisibility(View.GONE);
        layout_bottom_btn2.setVisibility(View.VISIBLE);


        String mPhotoJson = mRecordWorkEntity.getPhotoJson();
        // Restores the saved photo list into the holder only when the record has photo JSON.
        if (StringUtils.isNotBlank(mPhotoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(mPhotoJson, CirclePhotoEntity.class);
            mUploadPicturesHolder.upData(mCirclePhotoList);
        }

        // Posted so the scroll runs after the newly filled views have been laid out.
        my_ScrollView.post(new Runnable() {
            @Override
            public void run() {
                my_ScrollView.fullScroll(View.FOCUS_UP);
            }
        });

    }


    List<CirclePhotoEntity> mCirclePhotoList;


    /**
     * Builds a fragment in edit mode by putting the entity under the "entity" key that
     * onCreateView reads.
     */
    public static ContractorFrament newInstance(RecordWorkEntity mRecordWorkEntity) {
        ContractorFrament contractorFrament = new ContractorFrament();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mRecordWorkEntity);
        contractorFrament.setArguments(bundle);
        return contractorFrament;
    }


    /**
     * The save and modify buttons do not save directly; they start the image upload with a type
     * code, and the holder's OK listener performs the save.
     */
    @OnClick({R.id.tvbtn_save_and_re_write, R.id.tvbtn_only_save, R.id.tvbtn_modify,R.id.layout_set_time,R.id.layout_danwei})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvbtn_save_and_re_write://保存并继续
                mUploadPicturesHolder.uploadImg(1);
                break;
            case R.id.tvbtn_only_save://保存
                mUploadPicturesHolder.uploadImg(2);
                break;
            case R.id.tvbtn_modify://修改
                mUploadPicturesHolder.uploadImg(3);
                break;
            case R.id.layout_set_time:
                // The picker range runs from the same day one year ago up to today.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                int year = startDate.get(Calendar.YEAR);
                int month = startDate.get(Calendar.MONTH);
                int day = startDate.get(Calendar.DAY_OF_MONTH);
                startDate.set(year - 1, month, day);
                endDate.set(year, month, day);

                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Log.e("TimePickerView", date.getTime() + "");

                        // Updates only the date string and label; the summary does not depend on
                        // the date.
                        mTody = DateUtils.stampToNYRTime(date.getTime());
                        tv_time1.setText(mTody);
                    }
                }).setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(Calendar.getInstance())
                        .build();
                pvTime.show();
                break;
            case R.id.layout_danwei://单位
                // Opens the unit list; the selected item's name becomes mUnit and the label text.
                ValueCommonDialog mValueCommonDialog = new ValueCommonDialog(mContext);
                mValueCommonDialog.getDanweiDate();
                mValueCommonDialog.ShowDialog(2);
                mValueCommonDialog.setOnItemClickListener(new ValueCommonDialog.OnItemClickListener() {
                    @Override
                    public void onClick(CommonDialogEntity mCommonDialog) {

                        mUnit=mCommonDialog.getName();
                        tv_qy_danwei.setText(mUnit);
                    }
                });
                break;
        }
    }

    /**
     * Sets the total to quantity times price only when both strings are non-blank, so 12.5 and 40
     * give 500. Writing edt_all_money then fires MyTextWatcher3, which refreshes the summary.
     */
    private void getAllMoney() {
        if (StringUtils.isBlank(mGongChengLiang)) {

            return;
        }
        double gongchengliang = Double.parseDouble(mGongChengLiang);

        if (StringUtils.isBlank(mDanjia)) {
            return;
        }

        double danjia = Double.parseDouble(mDanjia);

        mAllMoney = gongchengliang * danjia;

        edt_all_money.setText("" + ToolUtil.big(mAllMoney));
    }


    /**
     * Inserts a new record. Quantity and price are required only when the total field is blank;
     * with a total typed, blank quantity or price are stored as 0. The stored price is
     * mDanjiaValue, not the remembered fallback price.
     */
    private void submit(int type, List<CirclePhotoEntity> mCirclePhotoList) {


        String mStringAllMoney = edt_all_money.getText().toString().trim();
        if (StringUtils.isBlank(mStringAllMoney)) {
            if (StringUtils.isBlank(mGongChengLiang)) {
                Toast.makeText(mContext, "请填写工程量", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
            if (StringUtils.isBlank(mDanjia)) {
                Toast.makeText(mContext, "请填写单价", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
        } else {
            // A typed or auto-filled total always overrides the previous mAllMoney.
            mAllMoney = Double.parseDouble(mStringAllMoney);
        }


        String mStringRemark = edt_remark.getText().toString().trim();


        // //本地数据库存储 RecordWorkEntity
        RecordWorkEntity mData = new RecordWorkEntity();
        mData.setBizDate(mTody);
        mData.setCustomProjectNo(AppConfig.mProjectId);//项目主键
        long nowTime = System.currentTimeMillis();//当前时间戳
        mData.setEditDate(nowTime);


        mData.setInDate(nowTime);
        mData.setMoney(mAllMoney);
        mData.setPrice(mDanjiaValue);//单价
        mData.setQty(mGongChengLiangValue);//工程量
        // Record type 2 is the value this fragment writes.
        mData.setRecordType(2);
        mData.setRemark(mStringRemark);

        mData.setUserNo(mUserInfoEntity.getSysNo());//操作人


        mData.setUnit(mUnit);




        String mPhotoJson = "";


        // An empty photo list, or JSON conversion that returns null, is stored as an empty string.
        if (mCirclePhotoList.size() > 0) {
            mPhotoJson = JSONUtils.toJson(mCirclePhotoList);
            if (mPhotoJson == null) {
                mPhotoJson = "";
            }
        }

        mData.setPhotoJson(mPhotoJson);


        mRecordWorkDao.insert(mData);
        // Other screens subscribed to UpLoadEvent are notified after the insert.
        EventBus.getDefault().post(new UpLoadEvent(true));
        // Remembers only a nonzero price, and jisuanBaogong uses it later as the fallback.
        if(mDanjiaValue !=0){
            PreferencesUtil.saveStringPreference("last_baogong_danjia",""+mDanjiaValue);
        }

        hideLoading();
        // Type 2 shows the dialog that closes the screen, while type 1 clears the form for the
        // next entry.
        if (type == 2) {//保存

            initTipsDialog1();
        } else if (type == 1) {//保存并继续写
            clearSelect();
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Resets the form for another entry while keeping the date. Clearing the quantity makes
     * getAllMoney return early, and clearing the total fires MyTextWatcher3, which zeroes
     * mTodayGongqian and refreshes the summary.
     */
    private void clearSelect() {
        mGongChengLiangValue = 0.00;
        mDanjiaValue = 0.00;
        edt_gongchengliang.setText("");
        edt_danjia.setText("");
        getAllMoney();
        edt_remark.setText("");

        mUnit="平方米";
        tv_qy_danwei.setText("平方米");


        mTodayGongqian=0;
        edt_all_money.setText("");
        jisuanBaogong();
    }



    /**
     * Updates the edited record with the same validation and total rules as submit. The entity's
     * other fields set at insert time, such as inDate, project, user and record type, are left
     * unchanged. The event carries the updated entity, and the activity then closes.
     */
    private void upDataSubmit(List<CirclePhotoEntity> mCirclePhotoList) {
        String mStringAllMoney = edt_all_money.getText().toString().trim();
        if (StringUtils.isBlank(mStringAllMoney)) {
            if (StringUtils.isBlank(mGongChengLiang)) {
                Toast.makeText(mContext, "请填写工程量", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
            if (StringUtils.isBlank(mDanjia)) {
                Toast.makeText(mContext, "请填写单价", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
        } else {
            mAllMoney = Double.parseDouble(mStringAllMoney);
        }


        String mStringRemark = edt_remark.getText().toString().trim();


        // //本地数据库存储 RecordWorkEntity
        mRecordWorkUpDataEntity.setBizDate(mTody);

        long nowTime = System.currentTimeMillis();//当前时间戳
        mRecordWorkUpDataEntity.setEditDate(nowTime);
        mRecordWorkUpDataEntity.setMoney(mAllMoney);
        mRecordWorkUpDataEntity.setPrice(mDanjiaValue);//单价
        mRecordWorkUpDataEntity.setQty(mGongChengLiangValue);//工程量
        mRecordWorkUpDataEntity.setRemark(mStringRemark);

        mRecordWorkUpDataEntity.setUnit(mUnit);



        String mPhotoJson = "";


        if (mCirclePhotoList.size() > 0) {
            mPhotoJson = JSONUtils.toJson(mCirclePhotoList);
            if (mPhotoJson == null) {
                mPhotoJson = "";
            }
        }

        mRecordWorkUpDataEntity.setPhotoJson(mPhotoJson);

        mRecordWorkDao.update(mRecordWorkUpDataEntity);


        UpLoadEvent upLoadEvent = new UpLoadEvent(true);
        upLoadEvent.setmRecordWorkEntity(mRecordWorkUpDataEntity);
        EventBus.getDefault().post(upLoadEvent);
        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();


        hideLoading();

        getActivity().finish();
    }

    /**
     * 保存成功提示并关闭当前页面
     */
    private void initTipsDialog1() {
        // The single positive button dismisses the dialog and finishes the activity; the negative
        // callback only dismisses it.
        final CommonDialog mtipsDialog = new CommonDialog(mContext);
        mtipsDialog.setMessage("记工数据仅自己可见，随时查看，方便快捷")
                .setImageResId(-1)
                .setTitle("保存成功")
                .setPositive("确定")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                getActivity().finish();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Activity activity = getActivity();

        // 188: 选择图片的请求码
        if (resultCode == activity.RESULT_OK && requestCode == 188) {
            mUploadPicturesHolder.OnActivityResult(intent);
        }
    }


    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is destroyed.
        unbinder.unbind();
    }


    /**
     * Quantity watcher: it keeps the quantity string and double in step and recomputes the total.
     */
    private class MyTextWatcher1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // NumberUtil.judgeNumber runs before the text is read back from the field rather than
            // from s.
            NumberUtil.judgeNumber(s, ContractorFrament.this.edt_gongchengliang, 7, 2);
            mGongChengLiang = ContractorFrament.this.edt_gongchengliang.getText().toString();
            if (StringUtils.isNotBlank(mGongChengLiang)) {
                mGongChengLiangValue = Double.parseDouble(mGongChengLiang);
            } else {
                mGongChengLiangValue = 0.00;
            }

            getAllMoney();

        }
    }

    /**
     * Price watcher: it mirrors the quantity watcher for the price field.
     */
    private class MyTextWatcher2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            NumberUtil.judgeNumber(s, ContractorFrament.this.edt_danjia, 7, 2);
            mDanjia = ContractorFrament.this.edt_danjia.getText().toString();
            if (StringUtils.isNotBlank(mDanjia)) {
                mDanjiaValue = Double.parseDouble(mDanjia);
            } else {
                mDanjiaValue = 0.00;
            }

            getAllMoney();

        }
    }

    /**
     * Total watcher: it mirrors the total field into mTodayGongqian and rebuilds the summary on
     * every change, including changes from getAllMoney.
     */
    private class MyTextWatcher3 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            NumberUtil.judgeNumber(s, ContractorFrament.this.edt_all_money, 16, 2);
            // This local variable shadows the mAllMoney field, so the field is not changed here;
            // the submit methods reparse the text instead.
            String mAllMoney=edt_all_money.getText().toString();
            if(StringUtils.isNotBlank(mAllMoney)){
                mTodayGongqian=Double.parseDouble(mAllMoney);
            }else {
                mTodayGongqian=0;
            }
            jisuanBaogong();
        }
    }
}
