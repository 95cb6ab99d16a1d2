/*
 * Fragment form for entering or editing an advance or expense record: an amount, a business date,
 * one of four cost types, a remark and photos. With a serialized record in its arguments it fills
 * the form from that record and shows the modify button bar; without arguments it starts empty on
 * today's date, or on AppConfig.mNyrTime when that sorts earlier. Every edit of the amount field
 * reparses it and refreshes the running total through getAllYuZhi. Save and modify clicks first go
 * to UploadPicturesHolder.uploadImg, whose OnOkListener callback then calls submit or upDataSubmit
 * with the photo list; both write through RecordYuzhiDao and post an UpLoadEvent on EventBus.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode8_record_work.holder.UploadPicturesHolder;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.NumberUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//预支/支出
public class AdvanceFrament extends BaseLazyFragment {

    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.edt_advance)
    EditText edt_advance;
    @BindView(R.id.tv_all_advance)
    TextView tv_all_advance;
    @BindView(R.id.rg_yuzhi_gp)
    RadioGroup rg_yuzhi_gp;
    @BindView(R.id.rb_btn_1)
    RadioButton rb_btn_1;
    @BindView(R.id.rb_btn_2)
    RadioButton rb_btn_2;
    @BindView(R.id.rb_btn_3)
    RadioButton rb_btn_3;
    @BindView(R.id.rb_btn_4)
    RadioButton rb_btn_4;
    @BindView(R.id.edt_remark)
    EditText edt_remark;

    @BindView(R.id.layout_bottom_btn1)
    RelativeLayout layout_bottom_btn1;
    @BindView(R.id.layout_bottom_btn2)
    RelativeLayout layout_bottom_btn2;

    private Context mContext;
    /**
     * Business date as text from DateUtils.stampToNYRTime; the date picker overwrites it and both
     * submit paths write it to bizDate.
     */
    private String mTody;
    /**
     * Cost type 1 to 4, set from the radio buttons or a loaded record; it stays 0 until one of
     * those happens.
     */
    private int mConstType;
    @BindView(R.id.my_ScrollView)
    NestedScrollView my_ScrollView;
    private String mYuZhiStr;
    /**
     * Parsed amount field, 0 when the field is blank; getAllYuZhi adds it to the stored total.
     */
    private double mYuZhiVal = 0;
    private View mView;
    private AppDatabase mDatabase;
    private RecordYuzhiDao mRecordYuzhiDao;
    /**
     * Record being edited, non-null only in edit mode; getAllYuZhi subtracts its stored money, and
     * upDataSubmit mutates and updates this same object.
     */
    private RecordYuzhiEntity mRecordYuzhiUpDataEntity;

    UploadPicturesHolder mUploadPicturesHolder;
    List<CirclePhotoEntity> mCirclePhotoList;
    private UserInfoEntity mUserInfoEntity;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context, DAO and user are fetched here, before onCreateView, because getAllYuZhi in the
        // InitData paths needs mRecordYuzhiDao and mUserInfoEntity.
        mContext = getActivity();
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordYuzhiDao = mDatabase.getRecordYuzhiDao();
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_advance, container, false);
        // Binding must come before InitView and InitData, which use the bound views; InitView also
        // creates mUploadPicturesHolder, which InitData(entity) fills with photos.
        unbinder = ButterKnife.bind(this, mView);
        InitView();
        Bundle bundle = getArguments();
        // Any arguments bundle selects edit mode. The entity is stored before InitData runs so
        // that getAllYuZhi already subtracts its money.
        if (bundle != null) {
            RecordYuzhiEntity ryEntity = (RecordYuzhiEntity) bundle.getSerializable("entity");
            mRecordYuzhiUpDataEntity = ryEntity;
            InitData(ryEntity);
        } else {
            InitData();
        }
        return mView;
    }

    private void InitView() {
        //给输入框添加监听器
        edt_advance.addTextChangedListener(new MyTextWatcher1());
        mUploadPicturesHolder = new UploadPicturesHolder(mContext, mView, this);
        mUploadPicturesHolder.setOnOkListener(new UploadPicturesHolder.OnOkListener() {
            @Override
            public void onClick(List<CirclePhotoEntity> data, int flag) {
                // The loading indicator shown here is hidden by every submit path, including the
                // early returns on a blank amount.
                showLoading();
                //1=保存并重填;2=保存;3=修改
                if (flag == 1 || flag == 2) {
                    submit(flag, data);
                } else if (flag == 3) {
                    upDataSubmit(data);
                }

            }
        });
    }

    private void InitData() {
        String mNyrTime = AppConfig.mNyrTime;
        //初始化时间
        mTody = DateUtils.stampToNYRTime(System.currentTimeMillis());
        // The dates are compared as strings, so the later-or-equal test relies on the NYR text
        // sorting in date order; when today is on or after mNyrTime, mNyrTime is used instead.
        if (!StringUtils.isBlank(mNyrTime) && mTody.compareTo(mNyrTime) >= 0) {
            mTody = mNyrTime;
        }

        tv_time1.setText(mTody);
        //查询总预支
        getAllYuZhi();
    }

    /**
     * Stores the record under "entity", the key onCreateView reads back to enter edit mode.
     */
    public static AdvanceFrament newInstance(RecordYuzhiEntity ryEntity) {
        AdvanceFrament advanceFrament = new AdvanceFrament();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", ryEntity);
        advanceFrament.setArguments(bundle);
        return advanceFrament;
    }

    /**
     * Fills every field from the record, hides the save bar and shows the modify bar, then loads
     * any stored photos into the holder.
     */
    public void InitData(RecordYuzhiEntity ryEntity) {

        tv_time1.setText(ryEntity.getBizDate());
        mTody = ryEntity.getBizDate();
        // This setText runs the watcher, which sets mYuZhiVal and refreshes the total; the
        // explicit getAllYuZhi call after it shows the same value again.
        edt_advance.setText(ToolUtil.big(ryEntity.getMoney()) + "");
        getAllYuZhi();
        mConstType = ryEntity.getConstType();
        // RadioGroup.check does not invoke onRbViewClicked, so mConstType is copied from the
        // record directly. A type outside 1 to 4 leaves no button checked but keeps its value.
        switch (mConstType) {
            case 1:
                rg_yuzhi_gp.check(R.id.rb_btn_1);
                break;
            case 2:
                rg_yuzhi_gp.check(R.id.rb_btn_2);
                break;
            case 3:
                rg_yuzhi_gp.check(R.id.rb_btn_3);
                break;
            case 4:
                rg_yuzhi_gp.check(R.id.rb_btn_4);
                break;
        }
        edt_remark.setText(ryEntity.getRemark());

        layout_bottom_btn1.setVisibility(View.GONE);
        layout_bottom_btn2.setVisibility(View.VISIBLE);

        //填充图片
        String photoJson = ryEntity.getPhotoJson();
        // Photo JSON is parsed only when it is non-blank; otherwise mCirclePhotoList stays null
        // and the holder is not updated.
        if (StringUtils.isNotBlank(photoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(photoJson, CirclePhotoEntity.class);
            mUploadPicturesHolder.upData(mCirclePhotoList);
        }

        // Posting defers the scroll until after layout, when fullScroll can measure the content,
        // so the form opens at the top.
        my_ScrollView.post(new Runnable() {
            @Override
            public void run() {
                my_ScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private void getAllYuZhi() {
        // The displayed total is the stored total for this user and project plus the unsaved
        // amount typed in edt_advance, less the loaded record's stored money when editing. Every
        // change to mYuZhiVal must be followed by a call here.
        double allYuZhi = mRecordYuzhiDao.getAllYuZhi(mUserInfoEntity.getSysNo(), AppConfig.mProjectId);
        allYuZhi = mYuZhiVal + allYuZhi;
        if (mRecordYuzhiUpDataEntity != null) {
            allYuZhi -= mRecordYuzhiUpDataEntity.getMoney();
        }
        tv_all_advance.setText(ToolUtil.big(allYuZhi));
    }

    //监听输入框的输入
    private class MyTextWatcher1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            NumberUtil.judgeNumber(s, edt_advance, 7, 2);
            mYuZhiStr = edt_advance.getText().toString();
            // A blank field resets mYuZhiVal to 0, so clearing the amount removes it from the
            // displayed total.
            if (StringUtils.isNotBlank(mYuZhiStr)) {
                mYuZhiVal = Double.parseDouble(mYuZhiStr);
            } else {
                mYuZhiVal = 0;
            }

            //查询总预支
            getAllYuZhi();
        }
    }

    /**
     * Opens a date picker or starts a save or modify. Picker clicks change only mTody and its
     * label.
     */
    @OnClick({R.id.layout_set_time, R.id.tvbtn_save_and_re_write, R.id.tvbtn_only_save, R.id.tvbtn_modify})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_set_time:
                Calendar calendarStart = Calendar.getInstance();
                Calendar calendarEnd = Calendar.getInstance();
                int year = calendarStart.get(Calendar.YEAR);
                int month = calendarStart.get(Calendar.MONTH);
                int day = calendarStart.get(Calendar.DAY_OF_MONTH);
                // The range runs from the same month and day one year earlier up to today, so
                // future dates cannot be picked.
                calendarStart.set(year - 1, month, day);
                calendarEnd.set(year, month, day);

                TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Log.e("TimePickerView", date.getTime() + "");
                        mTody = DateUtils.stampToNYRTime(date.getTime());
                        tv_time1.setText(mTody);
                    }
                })
                        .setRangDate(calendarStart, calendarEnd)//设置合法时间段
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(Calendar.getInstance())//传入当前时间
                        .build();
                timePickerView.show();
                break;

            case R.id.tvbtn_save_and_re_write:
            case R.id.tvbtn_only_save:
            case R.id.tvbtn_modify:
                // Maps the button to flag 1 (save and refill), 2 (save) or 3 (modify); the
                // OnOkListener reads that flag back after the upload.
                mUploadPicturesHolder.uploadImg(v.getId() == R.id.tvbtn_save_and_re_write ? 1 : v.getId() == R.id.tvbtn_only_save ? 2 : 3);
                break;

            default:
                break;
        }

    }

    /**
     * The only path that sets mConstType from user input; if no button is clicked on a new form,
     * the record is saved with type 0.
     */
    @OnClick({R.id.rb_btn_1, R.id.rb_btn_2, R.id.rb_btn_3, R.id.rb_btn_4})
    public void onRbViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rb_btn_1:
                mConstType = 1;
                break;
            case R.id.rb_btn_2:
                mConstType = 2;
                break;
            case R.id.rb_btn_3:
                mConstType = 3;
                break;
            case R.id.rb_btn_4:
                mConstType = 4;
                break;
        }
    }

    /**
     * Builds a new record from the form, inserts it and posts UpLoadEvent(true) with no entity
     * attached. Flag 2 shows a dialog that closes the activity; flag 1 clears the form for another
     * entry.
     */
    private void submit(int flag, List<CirclePhotoEntity> data) {
        String moneyStr = edt_advance.getText().toString().trim();
        if (StringUtils.isBlank(moneyStr)) {
            Toast.makeText(mContext, "请填写预支金额", Toast.LENGTH_SHORT).show();
            hideLoading();
            return;
        }
        String remark = edt_remark.getText().toString().trim();
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        RecordYuzhiEntity ryEntity = new RecordYuzhiEntity();
        ryEntity.setUserNo(userInfo.getSysNo());
        ryEntity.setBizDate(mTody);
        ryEntity.setConstType(mConstType);
        ryEntity.setCustomProjectNo(AppConfig.mProjectId);
        long currentTimeMillis = System.currentTimeMillis();
        ryEntity.setEditDate(currentTimeMillis);
        ryEntity.setInDate(currentTimeMillis);
        // moneyStr is non-blank at this point; the watcher's judgeNumber call runs on every edit
        // before this parse.
        ryEntity.setMoney(Double.parseDouble(moneyStr));
        ryEntity.setRemark(remark);
        // An empty photo list, or a null result from toJson, stores an empty string instead of
        // JSON.
        String photoJson = "";
        int size = data.size();
        if (size > 0) {
            String s = JSONUtils.toJson(data);
            if (s != null) {
                photoJson = s;
            }
        }
        ryEntity.setPhotoJson(photoJson);
        mRecordYuzhiDao.insert(ryEntity);
        EventBus.getDefault().post(new UpLoadEvent(true));
        hideLoading();
        //1=保存并重填;2=保存
        if (flag == 2) {
            initTipsDialog1();
        } else if (flag == 1) {
            clearSelect();
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    //清空选择
    private void clearSelect() {
        // The amount and remark are cleared, but the date, cost type and photos keep their values.
        // The refreshed total now includes the record that was just inserted.
        mYuZhiVal = 0;
        edt_advance.setText("");
        edt_remark.setText("");
        getAllYuZhi();
    }

    /**
     * Edit-mode save: the loaded entity is changed in place, updated through the DAO and attached
     * to the posted event, and then the activity closes.
     */
    private void upDataSubmit(List<CirclePhotoEntity> data) {
        String moneyStr = edt_advance.getText().toString().trim();
        if (StringUtils.isBlank(moneyStr)) {
            Toast.makeText(mContext, "请填写预支金额", Toast.LENGTH_SHORT).show();
            hideLoading();
            return;
        }
        String remark = edt_remark.getText().toString().trim();
        mRecordYuzhiUpDataEntity.setBizDate(mTody);
        mRecordYuzhiUpDataEntity.setConstType(mConstType);
        mRecordYuzhiUpDataEntity.setEditDate(System.currentTimeMillis());
        mRecordYuzhiUpDataEntity.setMoney(Double.parseDouble(moneyStr));
        mRecordYuzhiUpDataEntity.setRemark(remark);
        String photoJson = "";
        int size = data.size();
        if (size > 0) {
            String s = JSONUtils.toJson(data);
            if (s != null) {
                photoJson = s;
            }
        }
        mRecordYuzhiUpDataEntity.setPhotoJson(photoJson);
        mRecordYuzhiDao.update(mRecordYuzhiUpDataEntity);
        UpLoadEvent upLoadEvent = new UpLoadEvent(true);
        upLoadEvent.setmRecordYuzhiEntity(mRecordYuzhiUpDataEntity);
        EventBus.getDefault().post(upLoadEvent);
        hideLoading();
        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    //记工保存提示框
    private void initTipsDialog1() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 188 are forwarded to the photo holder; all other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //图片选择返回
            if (requestCode == 188) {
                //多选
                mUploadPicturesHolder.OnActivityResult(data);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches click listeners; the view fields must not be
        // used after this.
        unbinder.unbind();
    }

    @Override
    protected void initPrepare() {

    }

}
