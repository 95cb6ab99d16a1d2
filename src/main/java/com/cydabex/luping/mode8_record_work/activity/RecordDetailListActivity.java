/*
 * Lists one month's work records and advance payments for the current user and the project in
 * AppConfig.mProjectId, with a calendar for moving between months. The starting date arrives as
 * the "nowTime" extra. initData splits it into year, month and day for the header. initRecyleData
 * builds the list, moves the calendar and does the first load. getMonthMoneyData is the single
 * loader. It runs on start, on month changes and on ok UpLoadEvents, and nowTime tracks the month
 * on screen.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.adapter.HomeRecordListAdapter;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.mode_common.view.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordDetailListActivity extends BaseActivity implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.lin2)
    View lin2;
    @BindView(R.id.rl_listparent)
    RelativeLayout rlListparent;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Date string of the month being shown. It starts as the intent extra, becomes year-month-01
     * after each month change, and is what setUpLoadEvent reloads.
     */
    private String nowTime;
    private UserInfoEntity mUserInfo;
    private AppDatabase mDatabase;
    /**
     * Year, month and day from DateUtils.stampTo3Times, read in that order below.
     */
    private int[] to3Times;
    private RecordWorkDao mRecordWorkDao;
    private RecordYuzhiDao mRecordYuzhiDao;

    /**
     * Holds RecordWorkEntity and RecordYuzhiEntity items together, hence Object. It is given to
     * the adapter at construction and again through updatalist after every reload.
     */
    private List<Object> mDataList = new ArrayList<>();
    private Context mContext;

    private HomeRecordListAdapter homeRecordListAdapter;
    private int mYear;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail_list);
        // Binding must come before initData, which uses calendarView, tvYear, tvMonth and
        // titleBar.
        ButterKnife.bind(this);
        mContext = RecordDetailListActivity.this;
        // initData must run first, because initRecyleData reads to3Times and the DAOs it sets up.
        initData();
        initRecyleData();
    }

    /**
     * Reloads the month held in nowTime, for example after ContractorTextActivity deletes a record
     * and posts UpLoadEvent(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpLoadEvent(UpLoadEvent event) {
        if (event.isOk()) {
            getMonthMoneyData(nowTime);
        }

    }

    private void initData() {
        nowTime = getIntent().getStringExtra("nowTime");

        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mDatabase = AppDatabase.getDatabase(this);
        mRecordWorkDao = mDatabase.getRecordWorkDao();
        mRecordYuzhiDao = mDatabase.getRecordYuzhiDao();
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Year goes to tvYear, and the month goes to tvMonth with 月 appended; for example, month 3
        // shows 3月.
        to3Times = DateUtils.stampTo3Times(nowTime);
        tvYear.setText(String.valueOf(to3Times[0]));
        tvMonth.setText(to3Times[1] + "月");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//移除自己
            }
        });


    }

    private void initRecyleData() {
        homeRecordListAdapter = new HomeRecordListAdapter(mContext, mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(homeRecordListAdapter);
        //滚动月份 ，显示
        calendarView.scrollToCalendar(to3Times[0], to3Times[1], to3Times[2]);

        // The calendar has already been moved to the starting date, so the first load and the
        // calendar show the same month.
        getMonthMoneyData(nowTime);
        homeRecordListAdapter.setOnItemListener(new HomeRecordListAdapter.ItemClickListener() {
            @Override
            public void OnRecordItem(int pos, RecordWorkEntity data) {
                // Record type 1 opens RecordWorkTextActivity and any other type opens
                // ContractorTextActivity. Both get the record under "jigong_entity", while
                // advances go to AdvanceTextActivity under "yuzhi_entity".
                if (data.getRecordType() == 1) {
                    Intent mIntent = new Intent(mContext, RecordWorkTextActivity.class);
                    mIntent.putExtra("jigong_entity", data);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(mContext, ContractorTextActivity.class);
                    mIntent.putExtra("jigong_entity", data);
                    startActivity(mIntent);
                }
            }

            @Override
            public void OnAdvanceItem(int pos, RecordYuzhiEntity data) {
                Intent mIntent = new Intent(mContext, AdvanceTextActivity.class);
                mIntent.putExtra("yuzhi_entity", data);
                startActivity(mIntent);
            }

            // Calendar-entry callbacks do nothing on this screen.
            @Override
            public void OnCanlenderItem(int position, RecordCanlenderEntity data) {

            }
            @Override
            public void OnCanlenderImageItem(int position, RecordCanlenderEntity data) {
            }


        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The arrows only page the calendar; nothing is reloaded in this method. A tap on
            // tv_month is ignored.
            case R.id.iv_left:
                calendarView.scrollToPre(false);
                break;
            case R.id.iv_right:
                calendarView.scrollToNext(false);
                break;
            case R.id.tv_month:
                break;
        }
    }

    /**
     * Gets a start and end string for the month containing nowtime from
     * DateUtils.getMonthBeforeAndAfter. Both DAOs are queried with that range plus the user's
     * sysNo and mProjectId. Work records are listed before advances, and the empty image shows
     * only when both queries return nothing.
     */
    private void getMonthMoneyData(String nowtime) {

        String[] monthBeforeAndAfter = DateUtils.getMonthBeforeAndAfter(nowtime);
        // The list is cleared first so the previous month's items do not stay next to the new
        // ones.
        mDataList.clear();
        List<RecordWorkEntity> monthListData = mRecordWorkDao.getMonthListData(mUserInfo.getSysNo(), AppConfig.mProjectId, monthBeforeAndAfter[0], monthBeforeAndAfter[1]);
        List<RecordYuzhiEntity> monthListData1 = mRecordYuzhiDao.getMonthListData(mUserInfo.getSysNo(), AppConfig.mProjectId, monthBeforeAndAfter[0], monthBeforeAndAfter[1]);

        mDataList.addAll(monthListData);
        mDataList.addAll(monthListData1);
        if (mDataList.size() > 0) {
            ivEmpty.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
        }
        homeRecordListAdapter.updatalist(mDataList);
    }

    @Override
    public void onYearChange(int year) {

    }


    /**
     * The date string is built without zero padding; for month 3 it ends in "-3-01". Later reloads
     * reuse this string through nowTime.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvMonth.setText(month + "月");
        tvYear.setText(String.valueOf(year));
        mYear = year;
        // nowTime is updated after the load, so a later UpLoadEvent reloads this same month.
        getMonthMoneyData(year + "-" + month + "-" + "01");
        nowTime = year + "-" + month + "-" + "01";
    }
}
