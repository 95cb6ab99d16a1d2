/*
 * Runs a work-log screen: it keeps per-user projects, work, yuzhi and schedule records in a local
 * database, reconciles them with a server, marks the days that have records on a calendar, and
 * lists the records of the selected day. Startup goes through initPrepare, which wires the
 * calendar and reads the user, and then initData, which opens the DAOs, loads projects and asks
 * the server for its copy; only the server callbacks build the screen through initRecordData.
 * Every query is scoped by the user's sysNo plus the static AppConfig.mProjectId and by mNyrTime,
 * so project switches and date picks change those values first and then call the same refresh
 * methods. Every local change that posts an UpLoadEvent causes the whole local data set to be
 * uploaded again.
 */
package com.cydabex.luping.mode8_record_work.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.RecordWorkActivity;
import com.cydabex.luping.mode8_record_work.activity.AdvanceTextActivity;
import com.cydabex.luping.mode8_record_work.activity.ContractorTextActivity;
import com.cydabex.luping.mode8_record_work.activity.RecordDetailListActivity;
import com.cydabex.luping.mode8_record_work.activity.RecordWorkTextActivity;
import com.cydabex.luping.mode8_record_work.adapter.HomeRecordListAdapter;
import com.cydabex.luping.mode8_record_work.adapter.RecordProjectListAdapter;
import com.cydabex.luping.mode8_record_work.dao.RecordCanlenderDao;
import com.cydabex.luping.mode8_record_work.dao.RecordProjectDao;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.dialog.ScheduleDialog;
import com.cydabex.luping.mode8_record_work.entity.AllRecordDataEntity;
import com.cydabex.luping.mode8_record_work.entity.AllRecordDataEntityTop;
import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
import com.cydabex.luping.mode8_record_work.entity.SaveRecordEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode8_record_work.recordsubscribe.RecordSubscribe;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.calendarview.Calendar;
import com.cydabex.luping.mode_common.view.calendarview.CalendarLayout;
import com.cydabex.luping.mode_common.view.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself for every calendar callback. Selecting a day drives the day list, and a month
 * change drives the month sums; the other callbacks only log or do nothing.
 */
public class RecordHomeWorkFragment extends BaseLazyFragment implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnYearViewChangeListener {
    /**
     * Filled by getCalendarDatas with totals over every record of the current project.
     * tvTotalyuzhi and tvTotallast are filled the same way.
     */
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;


    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_workname)
    TextView tvWorkname;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.rl_work_project)
    RelativeLayout rlWorkProject;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_totallast)
    TextView tvTotallast;
    @BindView(R.id.imgbtn_work_detail_share)
    ImageView imgbtnWorkDetailShare;
    @BindView(R.id.imgbtn_work_detail_wenhao)
    ImageView imgbtnWorkDetailWenhao;
    /**
     * This and tvNowmonthYuzhi are filled by getMonthMoneyData with sums limited to one month.
     */
    @BindView(R.id.tv_nowmonth_money)
    TextView tvNowmonthMoney;
    @BindView(R.id.tv_nowmonth_yuzhi)
    TextView tvNowmonthYuzhi;
    @BindView(R.id.rl_nowmonth_yuzhi)
    LinearLayout rlNowmonthYuzhi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_totalyuzhi)
    TextView tvTotalyuzhi;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Stays null until initRecyleData runs, and that happens only inside a server callback, so
     * handlers that can fire earlier check it for null.
     */
    private HomeRecordListAdapter homeRecordListAdapter;
    @BindView(R.id.imgbtn_work_break)
    ImageView imgbtnWorkBreak;
    @BindView(R.id.rl_parent_record)
    RelativeLayout rl_parent_record;
    @BindView(R.id.ll_jigong)
    LinearLayout ll_jigong;
    @BindView(R.id.ll_richeng)
    LinearLayout ll_richeng;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.lin2)
    View lin2;


    /**
     * Read in initPrepare; its sysNo scopes every DAO query, insert and upload, so initData and
     * every later call depend on it being set.
     */
    private UserInfoEntity mUserInfo;
    private AppDatabase mDatabase;
    private RecordProjectDao mRecordProjectDao;
    /**
     * The current user's projects. This field is reassigned from the DAO after each write, so the
     * list object already handed to an adapter is replaced only through updatalist.
     */
    private List<RecordProjectEntity> recordProjects;

    private RecordProjectListAdapter recordProjectListAdapter;

    //==项目弹窗控件
    private TextView tv_cancelproject;
    /**
     * Assigned, together with tv_cancelproject, only when initProjectListDialog builds the project
     * dialog; deleteProJect and the new-project submit handler write to both, and they are reached
     * from that dialog.
     */
    private RelativeLayout rl_empty_project;
    /**
     * All of the user's rows across every project, used for the sync count and for the upload.
     * They are loaded in getOnlineData when the server holds projects, and again in
     * setUpLoadEvent.
     */
    private List<RecordWorkEntity> mAllRecordWorkList;
    private List<RecordYuzhiEntity> mAllRecordYuzhiList;
    private List<RecordCanlenderEntity> mAllRecordCanlenderList;
    /**
     * Rows for AppConfig.mProjectId only, reloaded by each getCalendarDatas call to build calendar
     * marks and totals.
     */
    private List<RecordWorkEntity> mRecordWorkList;
    private List<RecordYuzhiEntity> mRecordYuzhiList;
    private List<RecordCanlenderEntity> mRecordCanlenderList;
    private RecordWorkDao mRecordWorkDao;
    private RecordYuzhiDao mRecordYuzhiDao;
    private RecordCanlenderDao mRecordCanlenderDao;

    /**
     * The selected day as the string from DateUtils.stampToNYRTime, copied into
     * AppConfig.mNyrTime; it is the key for the day list and the month sums.
     */
    private String mNyrTime;

    //===获取日历显示的数据
    private List<Object> mDataList = new ArrayList<>();//循环添加显示数据
    /**
     * Year of the last selected day or visible month; the month header passes it to
     * showYearSelectLayout.
     */
    private int mYear;
    private Context mContext;

    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, used as the context for the database, adapters, dialogs and intents.
        mContext = getActivity();
        // Paired with the unregister in onDestroy, so setUpLoadEvent receives events for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode8_recordwork, container, false);
        // Fills every @BindView field from mView; initPrepare reads those fields, so binding must
        // happen before it.
        ButterKnife.bind(this, mView);
        return  mView;
    }


    @Override
    protected void initPrepare() {
        // The fragment answers all calendar callbacks itself; the long-click listener is
        // registered with a second argument of true.
        mCalendarView.setOnYearChangeListener(this);
        //单点监听
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        //长按事件监听
        mCalendarView.setOnCalendarLongClickListener(this, true);
        //周视图改变监听
        mCalendarView.setOnWeekChangeListener(this);
        //年视图改变监听
        mCalendarView.setOnYearViewChangeListener(this);
        //日历拦截事件监听：自定义一些不可点击日期
        mCalendarView.setOnCalendarInterceptListener(this);
        //视图改变监听
        mCalendarView.setOnViewChangeListener(this);


        // The header starts at the calendar's current year and month, matching the day
        // initRecordData later selects.
        mYear = mCalendarView.getCurYear();
        tvYear.setText(String.valueOf(mCalendarView.getCurYear()));
        tvMonth.setText(mCalendarView.getCurMonth() + "月");
        // initData and every query after it dereference mUserInfo, so it has to be loaded here
        // first.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
    }


    @Override
    protected void initData() {
        // All four DAOs come from one AppDatabase instance, so the sync and the refresh methods
        // work on the same store.
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordProjectDao = mDatabase.getRecordProjectDao();
        mRecordWorkDao = mDatabase.getRecordWorkDao();
        mRecordYuzhiDao = mDatabase.getRecordYuzhiDao();
        mRecordCanlenderDao = mDatabase.getRecordCanlenderDao();
        // Projects are loaded before the network call, so recordProjects is non-null when the
        // callbacks compare counts or build the screen.
        mDatabase.beginTransaction();
        recordProjects = mRecordProjectDao.getAll(mUserInfo.getSysNo());
        mDatabase.endTransaction();

        // The screen is built only inside this request's callbacks, not here.
        getOnlineData();

    }

    /**
     * 拉取在线数据
     */
    private void getOnlineData() {
        // The request carries only the user's sysNo; the server answers with that user's projects
        // and records.
        RecordSubscribe.GetWorkingLogInfo(new EncodeJsonBean<>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The response is an envelope whose data field is itself JSON, so it is
                        // parsed twice: first the wrapper, then the payload with the four lists.
                        AllRecordDataEntityTop allRecordDataEntityTop = JSONUtils.fromJson(result, AllRecordDataEntityTop.class);
                        AllRecordDataEntity recordDataEntity = JSONUtils.fromJson(allRecordDataEntityTop.getData(), AllRecordDataEntity.class);
                        List<RecordProjectEntity> allProjects = recordDataEntity.getProjectEntity();
                        List<RecordCanlenderEntity> allCanlender = recordDataEntity.getCanlenderEntity();
                        List<RecordWorkEntity> allWorkData = recordDataEntity.getWorkEntity();
                        List<RecordYuzhiEntity> allYuzhi = recordDataEntity.getYuzhiEntity();

                        // Reconciliation runs only when the server holds at least one project;
                        // otherwise local data stay untouched and nothing is uploaded.
                        if (allProjects.size() > 0) {
                            mAllRecordWorkList = mRecordWorkDao.getAll(mUserInfo.getSysNo());
                            mAllRecordYuzhiList = mRecordYuzhiDao.getAll(mUserInfo.getSysNo());
                            mAllRecordCanlenderList = mRecordCanlenderDao.getAll(mUserInfo.getSysNo());

                            // Only row counts are compared, not contents. For example, local 2
                            // projects + 10 work + 1 yuzhi + 3 schedule rows give 16. A server
                            // total of 14 uploads all local data, a total of 20 inserts the server
                            // lists locally, and 16 does nothing even if the rows differ.
                            int projectSize = recordProjects.size() + mAllRecordWorkList.size() + mAllRecordYuzhiList.size() + mAllRecordCanlenderList.size();

                            int allProjectsize =   allProjects.size() + allCanlender.size() + allWorkData.size() +  allYuzhi.size();

                            if (projectSize > allProjectsize ) {
                                //本地数据多上传
                                saveRecordData();
                            } else if (projectSize < allProjectsize) {
                                //在线数据多同步
                                mRecordProjectDao.insertList(allProjects);
                                mRecordWorkDao.insertList(allWorkData);
                                mRecordCanlenderDao.insertList(allCanlender);
                                mRecordYuzhiDao.insertList(allYuzhi);
                                // The in-memory list is replaced by the server's project objects,
                                // so the selected flag used by updateProject now comes from the
                                // server copy.
                                recordProjects = allProjects;
                            }
                        }
                    } catch (Exception e) {
                        // Parse and database errors are only logged; the finally block below still
                        // builds the screen.
                        Log.e("拉取数据解析报错", e.getMessage());
                    } finally {
                        // This runs in finally, so the screen is built even when parsing or the
                        // sync fails. It is reached only when the response body is non-empty;
                        // onFault builds the screen from local data.
                        initRecordData();
                    }

                }
            }

            @Override
            public void onFault(int code, String msg) {
                // On a failed request, the screen is built from the projects initData loaded plus
                // whatever the DAOs return.
                initRecordData();
            }
        }));
        recordProjects.size();
    }

    /**
     * 上传数据到服务器
     */
    private void saveRecordData() {
        // Copies all four lists into one snapshot. Both callers load the mAll lists just before
        // calling, and the copy constructors need them non-null.
        List<RecordWorkEntity> allWorkData = new ArrayList<>(mAllRecordWorkList);
        List<RecordYuzhiEntity> allYuzhi = new ArrayList<>(mAllRecordYuzhiList);
        List<RecordProjectEntity> allProjects = new ArrayList<>(recordProjects);
        List<RecordCanlenderEntity> allCanlender = new ArrayList<>(mAllRecordCanlenderList);

        AllRecordDataEntity recordDataEntity = new AllRecordDataEntity();
        recordDataEntity.setCanlenderEntity(allCanlender);
        recordDataEntity.setProjectEntity(allProjects);
        recordDataEntity.setWorkEntity(allWorkData);
        recordDataEntity.setYuzhiEntity(allYuzhi);

        // The whole snapshot is serialized to one JSON string, so the server always receives the
        // full data set rather than a change set.
        SaveRecordEntity recordEntity = new SaveRecordEntity();
        recordEntity.setUserNo(mUserInfo.getSysNo());
        recordEntity.setData(JSONUtils.toJson(recordDataEntity));
        RecordSubscribe.SaveWorkingLogInfo(new EncodeJsonBean<>(recordEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Both outcomes are only logged; nothing retries and local data are not touched.
                Log.d("上传数据", "成功 ");
            }

            @Override
            public void onFault(int code, String msg) {
                Log.d("上传数据", msg);
            }
        }));
    }


    /**
     * updateProject has to run first because it sets AppConfig.mProjectId, which the calendar,
     * day-list and month queries use. Today becomes the selected day, and the list adapter is
     * created last over the already filled mDataList.
     */
    private void initRecordData() {
        updateProject();
        getCalendarDatas();

        mNyrTime = DateUtils.stampToNYRTime(new Date().getTime());
        AppConfig.mNyrTime = mNyrTime;
        getOnDayDatas(mNyrTime);

        getMonthMoneyData(mNyrTime);
        initRecyleData();
    }

    /**
     * 获取日期所在月的建工资余额
     *
     * @param nyrTime
     */
    private void getMonthMoneyData(String nyrTime) {
        // The two strings returned for the month holding nyrTime are passed as the lower and upper
        // bounds of both DAO sum queries, and ToolUtil.big formats the results.
        String[] monthBeforeAndAfter = DateUtils.getMonthBeforeAndAfter(nyrTime);

        double monthMoney = mRecordWorkDao.getMonthData(mUserInfo.getSysNo(), AppConfig.mProjectId, monthBeforeAndAfter[0], monthBeforeAndAfter[1]);
        double monthYuzhi = mRecordYuzhiDao.getMonthData(mUserInfo.getSysNo(), AppConfig.mProjectId, monthBeforeAndAfter[0], monthBeforeAndAfter[1]);
        tvNowmonthMoney.setText(ToolUtil.big(monthMoney) + "");
        tvNowmonthYuzhi.setText(ToolUtil.big(monthYuzhi) + "");

    }

    /**
     * Sets the title and AppConfig.mProjectId from the flagged project, and with several flagged
     * the last one wins. If none is flagged, both stay as they were; with no projects, only the
     * label changes and mProjectId keeps its old value.
     */
    private void updateProject() {
        if (recordProjects.size() == 0) {
            tvWorkname.setText("工地选择");
        } else {
            for (int i = 0; i < recordProjects.size(); i++) {
                if (recordProjects.get(i).isSelected()) {
                    tvWorkname.setText(recordProjects.get(i).getProjectName());
                    AppConfig.mProjectId = recordProjects.get(i).getSysNo();

                }
            }
        }
    }


    /**
     * 项目列表
     *
     * @param rc_projects
     */
    private void initProjectList(RecyclerView rc_projects) {
        // Adapter type 1 is the normal list; the edit and cancel buttons in initProjectListDialog
        // switch it between 2 and 1.
        recordProjectListAdapter = new RecordProjectListAdapter(mContext, recordProjects, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_projects.setLayoutManager(linearLayoutManager);
        rc_projects.setAdapter(recordProjectListAdapter);
        recordProjectListAdapter.setOnItemClickListener(new RecordProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecordProjectEntity projectEntity) {
                // Exactly the project whose sysNo matches the tapped one is flagged as selected,
                // then the flags are written back.
                for (int i = 0; i < recordProjects.size(); i++) {
                    if (recordProjects.get(i).getSysNo() == projectEntity.getSysNo()) {
                        recordProjects.get(i).setSelected(true);
                    } else {
                        recordProjects.get(i).setSelected(false);
                    }
                }
                mRecordProjectDao.updateList(recordProjects);
                recordProjectListAdapter.updatalist(recordProjects);
                // Reloads the projects from the DAO, then updateProject switches mProjectId, so
                // the calendar, day list and month sums that follow are recomputed for the new
                // project on the same date.
                recordProjects = mRecordProjectDao.getAll(mUserInfo.getSysNo());
                updateProject();
                getCalendarDatas();
                getOnDayDatas(mNyrTime);
                if (homeRecordListAdapter != null) {
                    homeRecordListAdapter.notifyDataSetChanged();
                }

                getMonthMoneyData(mNyrTime);
            }

            @Override
            public void onItemEditClick(RecordProjectEntity projectEntity) {
                initNewProjectDialog(projectEntity, 2);

            }

            @Override
            public void onItemDeleteClick(RecordProjectEntity projectEntity) {
                // Deletion needs confirmation in a dialog, because removing the project removes
                // its records too.
                CommonDialog mDialog = new CommonDialog(mContext);
                mDialog.setMessage("项目删除后记工数据也将删除!").setImageResId(-1)
                        .setTitle("提示")
                        .setPositive("确定")
                        .setNegtive("取消")
                        .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        deleteProJect(projectEntity);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();

            }
        });
    }

    /**
     * 删除项目
     *
     * @param projectEntity
     */
    private void deleteProJect(RecordProjectEntity projectEntity) {
        //判断是否为当前项目
        mRecordProjectDao.detele(projectEntity);
        // Reloads the projects after the delete, so the size checks below see the remaining ones.
        recordProjects = mRecordProjectDao.getAll(mUserInfo.getSysNo());
        if (recordProjects.size() > 0) {
            // Only when the deleted project was the current one is the first remaining project
            // flagged, persisted and made current, so a current project still exists.
            if (projectEntity.isSelected()) {
                recordProjects.get(0).setSelected(true);
                mRecordProjectDao.update(recordProjects.get(0));
                tvWorkname.setText(recordProjects.get(0).getProjectName());
                AppConfig.mProjectId = recordProjects.get(0).getSysNo();
            }
        } else {
            // With no projects left, mProjectId becomes 0, which onViewClicked treats as having no
            // project; the edit-cancel button is hidden and all calendar marks are cleared.
            tv_cancelproject.setVisibility(View.GONE);
            mCalendarView.clearSchemeDate();
            tvWorkname.setText("工地选择");
            AppConfig.mProjectId = 0;
        }
        if (recordProjects.size() > 0) {
            rl_empty_project.setVisibility(View.GONE);
        } else {
            rl_empty_project.setVisibility(View.VISIBLE);
        }
        // The dialog list and every main-screen view are refreshed for whichever project is now
        // current.
        recordProjectListAdapter.updatalist(recordProjects);
        getCalendarDatas();
        getOnDayDatas(mNyrTime);
        if (homeRecordListAdapter != null) {
            homeRecordListAdapter.notifyDataSetChanged();
        }
        getMonthMoneyData(mNyrTime);
    }

    /**
     * 获取当天的日历类容
     */
    private void getOnDayDatas(String nyrTime) {
        // Refills mDataList in place, the same list passed to HomeRecordListAdapter at
        // construction, so callers can simply notify the adapter. Entries come in the order work,
        // yuzhi, schedule, and an empty day shows the empty image and hides the list divider.
        mDataList.clear();
        List<RecordWorkEntity> RecordWorkEntities = mRecordWorkDao.getOne(mUserInfo.getSysNo(), AppConfig.mProjectId, nyrTime);
        List<RecordYuzhiEntity> RecordYuzhiEntities = mRecordYuzhiDao.getOne(mUserInfo.getSysNo(), AppConfig.mProjectId, nyrTime);
        List<RecordCanlenderEntity> RecordCanlenderEntities = mRecordCanlenderDao.getOne(mUserInfo.getSysNo(), AppConfig.mProjectId, nyrTime);
        mDataList.addAll(RecordWorkEntities);
        mDataList.addAll(RecordYuzhiEntities);
        mDataList.addAll(RecordCanlenderEntities);
        if (mDataList.size() > 0) {
            iv_empty.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. An ok event refreshes all views, then reloads the mAll lists before
     * saveRecordData because that method copies them; the full local set is then uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpLoadEvent(UpLoadEvent upLoadEvent) {
        if (upLoadEvent.isOk()) {
            getOnDayDatas(mNyrTime);
            getMonthMoneyData(mNyrTime);
            getCalendarDatas();
            if (homeRecordListAdapter != null) {
                homeRecordListAdapter.updatalist(mDataList);
            }
            recordProjects = mRecordProjectDao.getAll(mUserInfo.getSysNo());
            mAllRecordWorkList = mRecordWorkDao.getAll(mUserInfo.getSysNo());
            mAllRecordYuzhiList = mRecordYuzhiDao.getAll(mUserInfo.getSysNo());
            mAllRecordCanlenderList = mRecordCanlenderDao.getAll(mUserInfo.getSysNo());
            //上传到服务器
            saveRecordData();
        }
    }


    /**
     * Totals here add up every record of the current project, not only the visible month; the
     * month sums come from getMonthMoneyData instead.
     */
    private void getCalendarDatas() {
        double dayWoringTotal = 0;
        double dayYuzhiTotal = 0;
        mRecordWorkList = mRecordWorkDao.getOneOfProject(mUserInfo.getSysNo(), AppConfig.mProjectId);
        mRecordYuzhiList = mRecordYuzhiDao.getOneOfProject(mUserInfo.getSysNo(), AppConfig.mProjectId);
        mRecordCanlenderList = mRecordCanlenderDao.getOneOfProject(mUserInfo.getSysNo(), AppConfig.mProjectId);

        //日历显示
        Map<String, String> mapRecord = new HashMap<>();

        // Each date gets one entry however many records it has. For example, two work rows and one
        // schedule on the same day produce one mark.
        for (int i = 0; i < mRecordWorkList.size(); i++) {
            dayWoringTotal += mRecordWorkList.get(i).getMoney();
            String bizDate = mRecordWorkList.get(i).getBizDate();
            if (!mapRecord.containsKey(bizDate)) {
                mapRecord.put(bizDate, bizDate);
            }
        }
        for (int i = 0; i < mRecordYuzhiList.size(); i++) {
            dayYuzhiTotal += mRecordYuzhiList.get(i).getMoney();
            String bizDate = mRecordYuzhiList.get(i).getBizDate();
            if (!mapRecord.containsKey(bizDate)) {
                mapRecord.put(bizDate, bizDate);
            }
        }
        for (int i = 0; i < mRecordCanlenderList.size(); i++) {
            String bizDate = mRecordCanlenderList.get(i).getBizDate();
            if (!mapRecord.containsKey(bizDate)) {
                mapRecord.put(bizDate, bizDate);
            }
        }
        // Each date string is split into year, month and day by DateUtils.stampTo3Times and turned
        // into a marked Calendar with a fixed colour and empty text, keyed by that Calendar's own
        // toString().
        Map<String, com.cydabex.luping.mode_common.view.calendarview.Calendar> map = new HashMap<>();
        for (Map.Entry<String, String> stringStringEntry : mapRecord.entrySet()) {
            int[] ints = DateUtils.stampTo3Times(stringStringEntry.getValue());
            map.put(getSchemeCalendar(ints[0], ints[1], ints[2], 0xFF40db25, "").toString(),
                    getSchemeCalendar(ints[0], ints[1], ints[2], 0xFF40db25, ""));
        }
        mCalendarView.setSchemeDate(map);
        tvTotalmoney.setText(ToolUtil.big(dayWoringTotal) + "");
        tvTotalyuzhi.setText(ToolUtil.big(dayYuzhiTotal) + "");
        // The balance is work money minus yuzhi money; for example, work totalling 1200 and yuzhi
        // totalling 300 show 900.
        tvTotallast.setText(ToolUtil.big(dayWoringTotal - dayYuzhiTotal) + "");
    }


    private void initRecyleData() {
        // Creates the day-list adapter over mDataList; its callbacks send each entry type to its
        // own editor.
        homeRecordListAdapter = new HomeRecordListAdapter(mContext, mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(homeRecordListAdapter);
        homeRecordListAdapter.setOnItemListener(new HomeRecordListAdapter.ItemClickListener() {
            @Override
            public void OnRecordItem(int postion, RecordWorkEntity entity) {
                // recordType 1 opens RecordWorkTextActivity and any other value opens
                // ContractorTextActivity; both receive the entity under "jigong_entity".
                if (entity.getRecordType() == 1) {
                    Intent intent = new Intent(mContext, RecordWorkTextActivity.class);
                    intent.putExtra("jigong_entity", entity);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ContractorTextActivity.class);
                    intent.putExtra("jigong_entity", entity);
                    startActivity(intent);
                }
            }

            @Override
            public void OnCanlenderItem(int postion, RecordCanlenderEntity entity) {
                // An existing schedule opens ScheduleDialog in mode 1 with its own date;
                // setScheDuleClick saves or deletes the result.
                ScheduleDialog scheduleDialog = new ScheduleDialog(mContext, rl_parent_record, entity.getBizDate(), 1, entity);
                setScheDuleClick(scheduleDialog);
            }

            @Override
            public void OnAdvanceItem(int postion, RecordYuzhiEntity entity) {
                Intent intent = new Intent(mContext, AdvanceTextActivity.class);
                intent.putExtra("yuzhi_entity", entity);
                startActivity(intent);
            }

            @Override
            public void OnCanlenderImageItem(int postion, RecordCanlenderEntity entity) {
                // Tapping the schedule image flips its closed flag and saves it, then the day is
                // reloaded so the list shows the stored state.
                entity.setClosed(!entity.isClosed());
                mRecordCanlenderDao.update(entity);
                getOnDayDatas(mNyrTime);
                homeRecordListAdapter.updatalist(mDataList);
            }
        });

    }


    /**
     * @param year
     * @param month
     * @param day
     * @param color 标记颜色
     * @param text  标记文字
     * @return
     */
    private com.cydabex.luping.mode_common.view.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.cydabex.luping.mode_common.view.calendarview.Calendar calendar = new com.cydabex.luping.mode_common.view.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * One handler serves all the listed views; ll_totalmoney opens the detail list for the
     * selected date.
     */
    @OnClick({2131362959, R.id.ll_jigong, R.id.ll_richeng, R.id.ll_totalmoney, R.id.tv_month, R.id.imgbtn_work_break,
            R.id.rl_work_project, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_work_project:
                initProjectListDialog();
                break;
            case R.id.iv_left:
                mCalendarView.scrollToPre(false);
                break;
            case R.id.iv_right:
                mCalendarView.scrollToNext(false);
                break;
            case R.id.ll_jigong:
                // 0 is the value deleteProJect stores when no project remains, and here it leads
                // to the create-project prompt instead of the record screen.
                if (AppConfig.mProjectId == 0) {
                    showAddProjectDialog();
                } else {
                    startActivity(new Intent(getActivity(), RecordWorkActivity.class));
                }
                break;
            case R.id.ll_richeng:
                if (AppConfig.mProjectId == 0) {
                    showAddProjectDialog();
                } else {
                    // A new schedule opens in mode 0 with a blank entity for the selected day; its
                    // unset sysNo makes setScheDuleClick insert it.
                    ScheduleDialog scheduleDialog = new ScheduleDialog(mContext, rl_parent_record, mNyrTime, 0, new RecordCanlenderEntity());
                    setScheDuleClick(scheduleDialog);
                }
                break;
            case R.id.tv_month:
                // Takes two taps: the first expands a collapsed calendar and stops there, and the
                // next opens the year picker at mYear.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                tvYear.setText(String.valueOf(mYear));
                break;
            case R.id.ll_totalmoney:
                Intent intent = new Intent(getActivity(), RecordDetailListActivity.class);
                intent.putExtra("nowTime", mNyrTime);
                startActivity(intent);
                break;
        }
    }

    /**
     * 创建项目提示弹窗
     */
    private void showAddProjectDialog() {
        // The confirm button leads to the project list dialog, where a project can be created.
        CommonDialog mDialog = new CommonDialog(mContext);
        mDialog.setMessage("没有项目，是否先去创建项目？").setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                initProjectListDialog();
                mDialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    /**
     * 设置设置日程后响应
     *
     * @param scheduleDialog
     */
    private void setScheDuleClick(ScheduleDialog scheduleDialog) {
        scheduleDialog.setOnOkListener(new ScheduleDialog.OnOkListener() {
            @Override
            public void onClick(RecordCanlenderEntity canlenderEntity) {
                // A sysNo above 0 marks a stored row, which is updated. Otherwise the row is new,
                // gets the user and current project stamped on it and is inserted, as with the
                // blank entity from ll_richeng.
                if (canlenderEntity.getSysNo() > 0) {
                    mRecordCanlenderDao.update(canlenderEntity);
                } else {
                    canlenderEntity.setUserNo(mUserInfo.getSysNo());
                    canlenderEntity.setCustomProjectNo(AppConfig.mProjectId);
                    mRecordCanlenderDao.insert(canlenderEntity);
                }
                // The calendar marks are rebuilt first, then the day is reloaded into mDataList,
                // which is handed to the adapter.
                getCalendarDatas();

                getOnDayDatas(mNyrTime);
                homeRecordListAdapter.updatalist(mDataList);
            }

            @Override
            public void onDeleteClick(RecordCanlenderEntity canlenderEntity) {
                // Deleting a schedule refreshes the same views as saving one.
                mRecordCanlenderDao.detele(canlenderEntity);
                getCalendarDatas();
                getOnDayDatas(mNyrTime);
                homeRecordListAdapter.updatalist(mDataList);
            }
        });
    }

    private void initProjectListDialog() {
        // A full-screen dialog sliding in from the right that lists, creates, edits and deletes
        // projects.
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_projectlist);
        // Stored in fields rather than locals because deleteProJect and the new-project handler
        // toggle these views after the dialog is built.
        tv_cancelproject = dialog.findViewById(R.id.tv_cancelproject);
        View view = dialog.findViewById(R.id.view);
        rl_empty_project = dialog.findViewById(R.id.rl_empty);
        RelativeLayout rl_newproject = dialog.findViewById(R.id.rl_newproject);
        TextView tv_editproject = dialog.findViewById(R.id.tv_editproject);
        RecyclerView rc_projects = dialog.findViewById(R.id.rc_projects);
        // The empty placeholder shows only when the user has no projects.
        if (recordProjects.size() == 0) {
            rl_empty_project.setVisibility(View.VISIBLE);
        } else {
            rl_empty_project.setVisibility(View.GONE);
        }
        rl_newproject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNewProjectDialog(new RecordProjectEntity(), 1);
            }
        });
        // Cancel returns the adapter to type 1 and restores the edit button; edit below does the
        // reverse with type 2.
        tv_cancelproject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_editproject.setVisibility(View.VISIBLE);
                tv_cancelproject.setVisibility(View.GONE);
                recordProjectListAdapter.updateType(1);
            }
        });
        tv_editproject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_editproject.setVisibility(View.GONE);
                tv_cancelproject.setVisibility(View.VISIBLE);
                recordProjectListAdapter.updateType(2);
            }
        });
        // The view with id "view" dismisses the dialog when tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The list is built before the dialog is shown; the edit button appears only when there is
        // at least one project to edit.
        initProjectList(rc_projects);
        if (recordProjects.size() > 0) {
            tv_editproject.setVisibility(View.VISIBLE);
            tv_cancelproject.setVisibility(View.GONE);
        }
        Window win = dialog.getWindow();
        win.setGravity(Gravity.RIGHT);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Below API 19 the window goes full screen; otherwise the status and navigation bars are
        // made translucent.
        if (Build.VERSION.SDK_INT < 19) { // lower api
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // The dialog is sized to the whole default display.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = display.getWidth(); // 宽度
        layoutParams.height = display.getHeight();

        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);//触摸外部消失
        dialog.setCancelable(true);
        win.setWindowAnimations(R.style.DialogRightAnimation);  // 添加动画
        dialog.show();
    }

    /**
     * type 1 creates a project from the blank entity it receives; type 2 edits the given entity in
     * place and pre-fills its name.
     */
    private void initNewProjectDialog(RecordProjectEntity projectEntity, int type) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_newproject);
        TextView btn_submit = dialog.findViewById(R.id.btn_submit);
        EditText et_info = dialog.findViewById(R.id.et_info);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        et_info.setInputType(InputType.TYPE_CLASS_TEXT);
        // The name field accepts text, limited by MaxTextLengthFilter with a limit of 10.
        et_info.setFilters(new InputFilter[]{new MaxTextLengthFilter(10, mContext)});
        if (type == 2) {
            et_info.setText(projectEntity.getProjectName());
            et_info.setSelection(projectEntity.getProjectName().length());
        }
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = display.getWidth(); // 宽度
        // Height is 80% of the display, truncated; for example, a 2000 px display gives 1600 px.
        layoutParams.height = (int) (display.getHeight() * 0.8);

        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);//触摸外部消失
        dialog.setCancelable(true);
        win.setWindowAnimations(R.style.DialogBottomAnimation);  // 添加动画
        dialog.show();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name after trimming shows a toast and leaves the dialog open.
                String info = et_info.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    ToastUtil.toastShort("请填写项目名称");
                    return;
                }
                projectEntity.setProjectName(info);
                projectEntity.setUserNo(mUserInfo.getSysNo());
                if (type == 1) {
                    // A new project is selected only when it is the first one, so adding another
                    // keeps the current project unchanged.
                    if (recordProjects.size() == 0) {
                        projectEntity.setSelected(true);
                    } else {
                        projectEntity.setSelected(false);
                    }
                    mRecordProjectDao.insert(projectEntity);

                } else {
                    mRecordProjectDao.update(projectEntity);
                }
                // Reloading and then calling updateProject makes a first project current at once,
                // before the calendar, day list and month sums are recomputed.
                recordProjects = mRecordProjectDao.getAll(mUserInfo.getSysNo());
                updateProject();
                getCalendarDatas();
                getOnDayDatas(mNyrTime);
                getMonthMoneyData(mNyrTime);
                if (recordProjects.size() > 0) {
                    rl_empty_project.setVisibility(View.GONE);
                } else {
                    rl_empty_project.setVisibility(View.VISIBLE);
                }
                recordProjectListAdapter.updatalist(recordProjects);
                if (homeRecordListAdapter != null) {
                    homeRecordListAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(com.cydabex.luping.mode_common.view.calendarview.Calendar calendar) {
        // Shows the calendar's toString() in a short toast.
        Toast.makeText(getActivity(), String.format("%s : OutOfRange", calendar), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCalendarSelect(com.cydabex.luping.mode_common.view.calendarview.Calendar calendar, boolean isClick) {
        tvMonth.setText(calendar.getMonth() + "月");
        tvYear.setText(String.valueOf(calendar.getYear()));
        mYear = calendar.getYear();

        mNyrTime = DateUtils.stampToNYRTime(calendar.getTimeInMillis());

        AppConfig.mNyrTime = mNyrTime;
        getOnDayDatas(mNyrTime);
        if (homeRecordListAdapter != null) {
            homeRecordListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a multi-line description with the solar and lunar dates, festivals and solar term,
     * each shown as "无" when empty; the leap month shows "否" for 0, otherwise "闰N月".
     */
    private static String getCalendarText(com.cydabex.luping.mode_common.view.calendarview.Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : "无",
                (calendar.getLeapMonth() == 0) ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {
        //可以定义一些不可选的长按操作在这里
    }


    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        // Recomputes the month sums from a string built as year-month-01 with no zero padding, so
        // month 5 yields "-5-01" after the year. The selected day and the day list are not
        // changed.
        mCalendarView.getSelectedCalendar();
        tvMonth.setText(month + "月");
        tvYear.setText(String.valueOf(year));
        mYear = year;
        getMonthMoneyData(year+"-"+month+"-01");
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // Only logs which view, month or week, is now shown.
        Log.e("onViewChange", "  ---  " + (isMonthView ? "月视图" : "周视图"));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("onWeekChange", calendar.toString());
        }
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("onYearViewChange", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("onCalendarIntercept", calendar.toString());
        return false;
    }

    @Override
    public void onYearChange(int year) {
        tvYear.setText(String.valueOf(year));
        Log.e("onYearChange", " 年份变化 " + year);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus no longer calls setUpLoadEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInvisible(){

    }
}
