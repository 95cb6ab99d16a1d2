/*
 * Shows a form for recording one work entry (a date, a number of work units, overtime hours, a
 * remark and photos) and saves it through the Room DAO. It opens in one of two modes: with no
 * arguments it starts a new record using the wage standard saved in preferences, and with an
 * entity argument it loads that record for editing. Every input change updates the shared fields
 * mQty, mJiabanTime or mWagesStandarEntity and then calls getAllMoney, so mAllMoney always matches
 * the form when it is saved. Saving starts in UploadPicturesHolder, whose listener calls submit
 * for a new record or upDataSubmit for an edit. Both post an UpLoadEvent on the default EventBus
 * after writing to the database.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.cydabex.luping.mode8_record_work.dialog.ValueCommonDialog;
import com.cydabex.luping.mode8_record_work.dialog.WagesStandardDialog;
import com.cydabex.luping.mode8_record_work.entity.CommonDialogEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.entity.WagesStandarEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode8_record_work.holder.UploadPicturesHolder;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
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
 * Lazy fragment that holds the form state in fields and the views through ButterKnife bindings,
 * which are valid only between onCreateView and onDestroyView.
 */
public class RecordWorkFragment extends BaseLazyFragment {

    @BindView(R.id.my_ScrollView)
    NestedScrollView my_ScrollView;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tvbtn_duration1)
    TextView tvbtn_duration1;
    @BindView(R.id.tvbtn_duration2)
    TextView tvbtn_duration2;
    @BindView(R.id.tvbtn_duration3)
    TextView tvbtn_duration3;
    @BindView(R.id.tvbtn_duration4)
    TextView tvbtn_duration4;
    @BindView(R.id.tvbtn_duration5)
    TextView tvbtn_duration5;
    @BindView(R.id.tvbtn_duration6)
    TextView tvbtn_duration6;
    @BindView(R.id.tv_jiaban_time)
    TextView tv_jiaban_time;
    @BindView(R.id.tv_all_gongzi)
    TextView tv_all_gongzi;
    @BindView(R.id.tv_biaozhun1)
    TextView tv_biaozhun1;
    @BindView(R.id.tv_biaozhun2)
    TextView tv_biaozhun2;
    @BindView(R.id.edt_remark)
    EditText edt_remark;
    @BindView(R.id.layout_bottom_btn1)
    RelativeLayout layout_bottom_btn1;
    @BindView(R.id.layout_bottom_btn2)
    RelativeLayout layout_bottom_btn2;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View mView;
    private Context mContext;
    /**
     * Handles the photo grid and starts every save, then reports back through the listener set in
     * InitView.
     */
    UploadPicturesHolder mUploadPicturesHolder;
    //加班时长
    private double mJiabanTime = 0.0;
    /**
     * Last total worked out by getAllMoney; submit and upDataSubmit store this cached value rather
     * than recomputing it.
     */
    private double mAllMoney;
    /**
     * Current day length and rates; taken from preferences, from defaults or from the edited
     * record, and replaced by the wage standard dialog.
     */
    private WagesStandarEntity mWagesStandarEntity;
    /**
     * Date string shown in tv_time1 and stored as the record's business date.
     */
    private String mTody;
    /**
     * Selected work units, one of 0.5, 1, 1.5, 2, 2.5 or 3, or 0 when nothing is selected.
     */
    private double mQty = 0.0;//上班时长
    List<CirclePhotoEntity> mCirclePhotoList;
    private AppDatabase mDatabase;
    private RecordWorkDao mRecordWorkDao;
    /**
     * Non-null only in edit mode; upDataSubmit changes this same object in place and then updates
     * it.
     */
    private RecordWorkEntity mRecordWorkUpDataEntity;

    /**
     * The lazy-load hooks from BaseLazyFragment have empty bodies; all setup happens in onCreate
     * and onCreateView.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context and DAO are fetched once here, before any view exists, because the save
        // methods use them later.
        mContext = getActivity();
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordWorkDao = mDatabase.getRecordWorkDao();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_record_work, container, false);
        // Binding must come before InitView and InitData, since both touch the bound views.
        unbinder = ButterKnife.bind(this, mView);
        InitView();

        // Only newInstance sets arguments, so their presence is what selects edit mode; without
        // them the form starts as a new record.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mRecordWorkUpDataEntity = (RecordWorkEntity) arguments.getSerializable("entity");
            InitData(mRecordWorkUpDataEntity);
        } else {
            InitData();
        }

        return mView;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {

    }

    private void InitView() {
        // The holder gets the fragment itself as well as the view, and photo results are passed
        // back to it through onActivityResult.
        mUploadPicturesHolder = new UploadPicturesHolder(mContext, mView, this);
        mUploadPicturesHolder.setOnOkListener(new UploadPicturesHolder.OnOkListener() {
            @Override
            public void onClick(List<CirclePhotoEntity> lps, int type) {
                // The loading indicator is hidden again on every path through submit and
                // upDataSubmit, including the early return for an empty entry.
                showLoading();
                // Types 1 and 2 create a new record and differ only in what happens after saving;
                // type 3 updates the record being edited.
                if (type == 1 || type == 2) {
                    submit(type, lps);
                } else if (type == 3) {
                    upDataSubmit(lps);
                }
            }
        });
    }

    /**
     * New-record setup. It reads the saved wage standard, picks the starting date and renders the
     * standard and a total of 0.
     */
    private void InitData() {
        //是否保存了工资标准
        String stringPreference = PreferencesUtil.getStringPreference("jigong_biao_zhun");
        // A blank preference means the standard has never been saved, so defaults are used: 8
        // hours per unit, 260 per unit and 40 per overtime hour.
        if (StringUtils.isBlank(stringPreference)) {
            //赋默认值
            mWagesStandarEntity = new WagesStandarEntity();
            mWagesStandarEntity.setWorkHour(8.0);
            mWagesStandarEntity.setEachWorkMoney(260.0);
            mWagesStandarEntity.setAddWorkMoney(40.0);
        } else {
            mWagesStandarEntity = JSONUtils.fromJson(stringPreference, WagesStandarEntity.class);
        }

        // The strings are compared lexicographically, so when today sorts on or after the
        // configured date, the configured date is used instead of today.
        String mNyrTime = AppConfig.mNyrTime;
        mTody = DateUtils.stampToNYRTime(System.currentTimeMillis());
        if (!StringUtils.isBlank(mNyrTime)) {
            if (mTody.compareTo(mNyrTime) >= 0) {
                mTody = mNyrTime;
            }
        }
        tv_time1.setText(mTody);
        getBiaozhun();//显示工资标准
        getAllMoney();
    }

    /**
     * Wraps the entity in the arguments bundle under the key that onCreateView reads back.
     */
    public static RecordWorkFragment newInstance(RecordWorkEntity entity) {
        RecordWorkFragment instance = new RecordWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Edit-mode setup. It copies the stored record into the form fields and views and switches the
     * bottom bar to the modify button.
     */
    private void InitData(RecordWorkEntity mRecordWorkUpDataEntity) {
        mTody = mRecordWorkUpDataEntity.getBizDate();
        tv_time1.setText(mTody);
        mQty = mRecordWorkUpDataEntity.getQty();
        // Exact double comparison selects the matching button; a stored quantity outside the six
        // button values leaves every button unselected, although mQty still holds it.
        if (mQty == 0.5) {
            tvbtn_duration1.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration1.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (mQty == 1) {
            tvbtn_duration2.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration2.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (mQty == 1.5) {
            tvbtn_duration3.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration3.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (mQty == 2) {
            tvbtn_duration4.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration4.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (mQty == 2.5) {
            tvbtn_duration5.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration5.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (mQty == 3) {
            tvbtn_duration6.setBackgroundResource(R.drawable.btn_jigong_bg2);
            tvbtn_duration6.setTextColor(Color.parseColor("#FFFFFF"));
        }
        mJiabanTime = mRecordWorkUpDataEntity.getOverTime();
        tv_jiaban_time.setText(mJiabanTime + "小时");

        // The rates come from the record itself, not from preferences, so an edit keeps the prices
        // the record was saved with unless the user changes them.
        mWagesStandarEntity = new WagesStandarEntity();
        mWagesStandarEntity.setWorkHour(mRecordWorkUpDataEntity.getDayTime());
        mWagesStandarEntity.setEachWorkMoney(mRecordWorkUpDataEntity.getPrice());
        mWagesStandarEntity.setAddWorkMoney(mRecordWorkUpDataEntity.getOverTimePrice());

        getBiaozhun();//显示工资标准
        getAllMoney();

        edt_remark.setText(mRecordWorkUpDataEntity.getRemark());
        layout_bottom_btn1.setVisibility(View.GONE);
        layout_bottom_btn2.setVisibility(View.VISIBLE);

        String photoJson = mRecordWorkUpDataEntity.getPhotoJson();
        // Photos are restored only when the stored JSON is non-blank; the holder receives the
        // parsed list.
        if (StringUtils.isNotBlank(photoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(photoJson,CirclePhotoEntity.class);
            mUploadPicturesHolder.upData(mCirclePhotoList);
        }

        // Posted so that it runs after the pending layout pass, once the restored content has a
        // height, and then scrolls the page back to the top.
        my_ScrollView.post(new Runnable() {
            @Override
            public void run() {
                my_ScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    @OnClick({R.id.tvbtn_duration1, R.id.tvbtn_duration2, R.id.tvbtn_duration3, R.id.tvbtn_duration4,
            R.id.tvbtn_duration5, R.id.tvbtn_duration6, R.id.layout_set_time,
            R.id.tvbtn_only_save, R.id.tvbtn_save_and_re_write, R.id.tvbtn_modify, R.id.layout_jiaban_time, R.id.layout_biaozhun})
    public void onViewClicked(View view) {
        // The three save buttons only call uploadImg with 2, 1 or 3; the actual save happens later
        // in the listener set up in InitView.
        switch (view.getId()) {
            case R.id.tvbtn_only_save:
               mUploadPicturesHolder.uploadImg(2);
                break;
            case R.id.tvbtn_save_and_re_write:
               mUploadPicturesHolder.uploadImg(1);

                break;
            case R.id.tvbtn_modify:
                mUploadPicturesHolder.uploadImg(3);

                break;
            case R.id.layout_set_time://选择时间
                // The picker allows dates from the same day one year ago up to today and starts on
                // today.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                int year = startDate.get(Calendar.YEAR);
                int month = startDate.get(Calendar.MONTH);
                int day = startDate.get(Calendar.DATE);
                startDate.set(year - 1, month, day);
                endDate.set(year, month, day);
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Log.e("TimePickerView", date.getTime() + "");
                        // A picked date replaces mTody directly; the configured-date cap used in
                        // InitData is not applied here.
                        mTody = DateUtils.stampToNYRTime(date.getTime());
                        tv_time1.setText(mTody);

                    }
                })
                        .setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(Calendar.getInstance())
                        .build();
                pvTime.show();
                break;
            case R.id.layout_biaozhun://工资标准设置
                // The dialog starts from the current standard; it is replaced only when the user
                // confirms.
                WagesStandardDialog standardDialog = new WagesStandardDialog(mContext, mWagesStandarEntity);
                standardDialog.setOnOkListener(new WagesStandardDialog.OnOkListener() {
                    @Override
                    public void onClick(WagesStandarEntity eventString) {
                        // The confirmed standard is shown, used in the total and written to the
                        // same preference key that InitData reads, so later new records start with
                        // it.
                        mWagesStandarEntity = eventString;
                        getBiaozhun();//显示工资标准
                        getAllMoney();
                        //保存一下
                        PreferencesUtil.saveStringPreference("jigong_biao_zhun", JSONUtils.toJson(mWagesStandarEntity));
                    }
                });
                break;
            case R.id.layout_jiaban_time://加班时长
                ValueCommonDialog dialog = new ValueCommonDialog(mContext);
                dialog.getTimeDate();//获取时间list
                dialog.ShowDialog(1);
                dialog.setOnItemClickListener(new ValueCommonDialog.OnItemClickListener() {
                    @Override
                    public void onClick(CommonDialogEntity entity) {
                        // The chosen item's value string is parsed as the overtime hours and also
                        // shown as the label, and the total is recomputed.
                        mJiabanTime = Double.parseDouble(entity.getValue());
                        tv_jiaban_time.setText(entity.getValue() + "小时");
                        getAllMoney();
                    }
                });
                break;
            // Each duration button sets mQty, resets all six buttons and then highlights only its
            // own, so at most one button appears selected.
            case R.id.tvbtn_duration1://半天
                mQty = 0.5;
                setClearColor();
                tvbtn_duration1.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration1.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
            case R.id.tvbtn_duration2://一天
                mQty = 1;
                setClearColor();
                tvbtn_duration2.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration2.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
            case R.id.tvbtn_duration3://1.5
                mQty = 1.5;
                setClearColor();
                tvbtn_duration3.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration3.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
            case R.id.tvbtn_duration4://2
                mQty = 2;
                setClearColor();
                tvbtn_duration4.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration4.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
            case R.id.tvbtn_duration5://2.5
                mQty = 2.5;
                setClearColor();
                tvbtn_duration5.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration5.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
            case R.id.tvbtn_duration6://3
                mQty = 3;
                setClearColor();
                tvbtn_duration6.setBackgroundResource(R.drawable.btn_jigong_bg2);
                tvbtn_duration6.setTextColor(Color.parseColor("#FFFFFF"));
                getAllMoney();
                break;
        }
    }


    /**
     * Renders the two wage-standard lines: a plain description followed by a rate in brackets that
     * getSpannableStr colours.
     */
    private void getBiaozhun() {
        //上班
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("上班");
        builder.append("" + mWagesStandarEntity.getWorkHour());
        builder.append("小时算1个工");
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("(");
        builder2.append(mWagesStandarEntity.getEachWorkMoney() + "元/个工)");
        SpannableString spannableStr = getSpannableStr(builder.toString(), builder2.toString());
        tv_biaozhun1.setText(spannableStr);
        //加班
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        builder3.append("加班按小时算");
        SpannableStringBuilder builder4 = new SpannableStringBuilder();
        builder4.append("(");
        builder4.append(mWagesStandarEntity.getAddWorkMoney() + "元/小时)");
        SpannableString spannableStr2 = getSpannableStr(builder3.toString(), builder4.toString());
        tv_biaozhun2.setText(spannableStr2);

    }

    /**
     * Colours only the second part: the span runs from the end of value to the end of the joined
     * text. For example, a 6-character value with a 10-character rate colours characters 6 to 15.
     */
    private SpannableString getSpannableStr(String value, String more) {
        SpannableString spannableStr = new SpannableString(value + more);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3E3E"))
                , value.length(), (value + more).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    /**
     * 计算所有的钱
     */
    private void getAllMoney() {
        // The day length is not used here, only units times the unit price plus overtime hours
        // times the hourly rate. For example, 1.5 units at 260 plus 2 hours at 40 gives 390 + 80 =
        // 470.
        mAllMoney = mQty * mWagesStandarEntity.getEachWorkMoney() + mJiabanTime * mWagesStandarEntity.getAddWorkMoney();
        tv_all_gongzi.setText("" + ToolUtil.big(mAllMoney));
    }

    /**
     * Returns all six duration buttons to the unselected look; it does not change mQty.
     */
    private void setClearColor() {
        tvbtn_duration1.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration1.setTextColor(Color.parseColor("#5A93E8"));
        tvbtn_duration2.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration2.setTextColor(Color.parseColor("#5A93E8"));
        tvbtn_duration3.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration3.setTextColor(Color.parseColor("#5A93E8"));
        tvbtn_duration4.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration4.setTextColor(Color.parseColor("#5A93E8"));
        tvbtn_duration5.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration5.setTextColor(Color.parseColor("#5A93E8"));
        tvbtn_duration6.setBackgroundResource(R.drawable.btn_jigong_bg1);
        tvbtn_duration6.setTextColor(Color.parseColor("#5A93E8"));
    }

    //提交
    private void submit(int type, List<CirclePhotoEntity> lps) {
        // Overtime alone is enough to save; only an entry with no units and no overtime is
        // rejected.
        if (mQty == 0.0 && mJiabanTime == 0.0) {
            Toast.makeText(mContext, "请选择上班时长", Toast.LENGTH_SHORT).show();
            hideLoading();
            return;
        }
        String remark = edt_remark.getText().toString().trim();
        // Each save creates a new entity, so saving and re-entering produces separate rows; the
        // created and edited times are set from the same timestamp.
        RecordWorkEntity mRecordWorkEntity = new RecordWorkEntity();
        mRecordWorkEntity.setBizDate(mTody);//记工日期
        mRecordWorkEntity.setCustomProjectNo(AppConfig.mProjectId);//项目编号
        mRecordWorkEntity.setDayTime(mWagesStandarEntity.getWorkHour());//单人天工时长
        long l = System.currentTimeMillis();
        mRecordWorkEntity.setEditDate(l);
        mRecordWorkEntity.setInDate(l);
        mRecordWorkEntity.setMoney(mAllMoney);//金额
        mRecordWorkEntity.setOverTime(mJiabanTime);//加班时长
        mRecordWorkEntity.setOverTimePrice(mWagesStandarEntity.getAddWorkMoney());//加班小时加价
        mRecordWorkEntity.setPrice(mWagesStandarEntity.getEachWorkMoney());//每个工工资
        mRecordWorkEntity.setQty(mQty);//上班时长
        mRecordWorkEntity.setRecordType(1);
        mRecordWorkEntity.setRemark(remark);
        //照片
        String photoJosn = "";
        if (lps.size() > 0) {
            String s1 = JSONUtils.toJson(lps);
            if (s1!=null){
                photoJosn = s1;
            }
        }
        mRecordWorkEntity.setPhotoJson(photoJosn);//照片Json
        mRecordWorkEntity.setUserNo(MultipartPreferUtil.getUserInfo().getSysNo());
        // The event is posted only after the insert returns, so listeners that reload data see the
        // new row.
        mRecordWorkDao.insert(mRecordWorkEntity);
        EventBus.getDefault().post(new UpLoadEvent(true));

        hideLoading();
        // Type 2 shows the tip dialog, which closes the activity on confirm; type 1 clears the
        // form and stays on the page.
        if (type == 2) {//保存并返回
            initTipsDialog1();
        } else if (type == 1) {//保存重写
            clearSelect();
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the units, overtime, total and remark. The date, wage standard and photos are kept
     * for the next entry.
     */
    private void clearSelect() {
        mQty = 0;
        setClearColor();
        mJiabanTime = 0.0;
        tv_jiaban_time.setText("0小时");
        getAllMoney();
        edt_remark.setText("");

    }

    //修改
    private void upDataSubmit(List<CirclePhotoEntity> lps) {
        // Only the editable fields are overwritten; the project number, created time, record type
        // and user number keep the values loaded with the record.
        String remark = edt_remark.getText().toString().trim();
        mRecordWorkUpDataEntity.setBizDate(mTody);//记工日期
        mRecordWorkUpDataEntity.setDayTime(mWagesStandarEntity.getWorkHour());//单人天工时长
        long l = System.currentTimeMillis();
        mRecordWorkUpDataEntity.setEditDate(l);
        mRecordWorkUpDataEntity.setMoney(mAllMoney);//金额
        mRecordWorkUpDataEntity.setOverTime(mJiabanTime);//加班时长
        mRecordWorkUpDataEntity.setOverTimePrice(mWagesStandarEntity.getAddWorkMoney());//加班小时加价
        mRecordWorkUpDataEntity.setPrice(mWagesStandarEntity.getEachWorkMoney());//每个工工资
        mRecordWorkUpDataEntity.setQty(mQty);//上班时长
        mRecordWorkUpDataEntity.setRemark(remark);
        //照片
        String photoJosn = "";
        if (lps.size() > 0) {
            String s1 = JSONUtils.toJson(lps);
            if (s1!=null){
                photoJosn = s1;
            }
        }
        mRecordWorkUpDataEntity.setPhotoJson(photoJosn);//照片Json
        mRecordWorkDao.update(mRecordWorkUpDataEntity);
        // Unlike submit, this event carries the updated entity, so listeners can replace it
        // without reloading.
        UpLoadEvent upLoadEvent = new UpLoadEvent(true);
        upLoadEvent.setmRecordWorkEntity(mRecordWorkUpDataEntity);
        EventBus.getDefault().post(upLoadEvent);

        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
        hideLoading();
        // The activity closes right after an update, so the form is never reused after an edit.
        getActivity().finish();

    }

    //保存成功提示，确定后返回上一层
    private void initTipsDialog1() {
        CommonDialog mtipsDialog = new CommonDialog(mContext);
        mtipsDialog.setMessage("记工数据仅自己可见，随时查看，方便快捷").setImageResId(-1).setTitle("保存成功").setPositive("确定").setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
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
        // Cancelled results and any other request code are ignored; only this code is forwarded to
        // the photo holder.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择的返回
                    mUploadPicturesHolder.OnActivityResult(data);
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the view fields must not be used after this until
        // onCreateView binds them again.
        unbinder.unbind();
    }
}
