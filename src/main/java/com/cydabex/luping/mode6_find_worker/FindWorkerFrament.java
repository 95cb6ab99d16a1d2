/*
 * Shows a paged list of workers that can be filtered by area, work type, work age and
 * certification, plus a floating button for posting a job. Whenever a filter changes or the list
 * is pulled to refresh, the page number goes back to 1 and mWorkList is swapped for a new list
 * before InitData sends a request. The response callback appends results and advances the page
 * number only if mWorkList is still the list the request was built for. A scroll listener hides
 * the floating button when the list scrolls one way and shows it when it scrolls the other, using
 * shared distance and visible state.
 */
package com.cydabex.luping.mode6_find_worker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.view.HomeAreaFilterPop;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkYearsEntity;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode3_find_work.view.WorkYearsFilterPop;
import com.cydabex.luping.mode5_my.entity.WorkerEntity;
import com.cydabex.luping.mode6_find_worker.View.WorkerAuthenticationFilterPop;
import com.cydabex.luping.mode6_find_worker.adapter.WorkerListAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.WorkerAuthenticationEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.RefreshUserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A lazy-loading fragment whose real first load runs from onCreateView, not from the empty lazy
 * hooks at the bottom.
 */
public class FindWorkerFrament extends BaseLazyFragment {
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tv_find_worker_quyu)
    TextView tv_find_worker_quyu;
    @BindView(R.id.tv_find_worker_gongzhong)
    TextView tv_find_worker_gongzhong;
    @BindView(R.id.tv_find_worker_gongling)
    TextView tv_find_worker_gongling;
    @BindView(R.id.tv_find_worker_authentication)
    TextView tv_find_worker_authentication;
    @BindView(R.id.imgbtn_find_worker_quyu)
    ImageView imgbtn_find_worker_quyu;
    @BindView(R.id.imgbtn_find_worker_gongzhong)
    ImageView imgbtn_find_worker_gongzhong;
    @BindView(R.id.imgbtn_find_worker_gongling)
    ImageView imgbtn_find_worker_gongling;
    @BindView(R.id.imgbtn_find_worker_authentication)
    ImageView imgbtn_find_worker_authentication;
    @BindView(R.id.layout_input_send_work)
    LinearLayout layout_input_send_work;
    @BindView(R.id.layout_sub_title_quyu)
    RelativeLayout layout_sub_title_quyu;
    @BindView(R.id.layout_sub_title_gongzhong)
    RelativeLayout layout_sub_title_gongzhong;
    @BindView(R.id.layout_sub_title_gongling)
    RelativeLayout layout_sub_title_gongling;
    @BindView(R.id.layout_sub_title_authentication)
    RelativeLayout layout_sub_title_authentication;
    /**
     * These three views form the empty state, which showViews swaps with refresh_worker_list.
     */
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.rl_find_worker_list)
    RecyclerView rl_find_worker_list;
    @BindView(R.id.refresh_worker_list)
    SmartRefreshLayout refresh_worker_list;

    /**
     * The root view inflated in onCreateView; ButterKnife binds the fields above against it.
     */
    private View mView;
    private Unbinder unbinder; //黄油刀
    private Context mContext; //上下文

    /**
     * Reset by assigning a new list rather than clearing the old one, because InitData compares
     * list identity to drop responses that arrive after a reset.
     */
    private List<Object> mWorkList=new ArrayList<>(); //工人列表
    private WorkerListAdapter mWorkerListAdapter; //工人列表适配器
    private UserInfoEntity userInfo; //用户信息
    //筛选界面
    HomeAreaFilterPop mHomeAreaFilterPop; //工作区域选择界面
    WorkTypeFilterPop mWorkTypeFilterPop; //工种筛选界面
    WorkYearsFilterPop mWorkYearsFilterPop; //工龄筛选界面
    WorkerAuthenticationFilterPop mWorkerAuthenticationFilterPop;

    /**
     * Starts true, since the button is shown when the view is created; the scroll listener and
     * ShowFAB keep it in step with the last animation run.
     */
    private boolean visible = true; //悬浮按钮是否可见

    /**
     * Page number sent in the next request; InitData adds 1 to it after each accepted response,
     * and every filter change or refresh sets it back to 1.
     */
    private int mPageIndex=1; //当前页数
    /**
     * An empty string means no area filter, and the key is then left out of the request.
     */
    private String mHopeAreaSortCode=""; //选择的地区的自定义码
    private String mWorkAge=""; //工龄
    /**
     * Only 1 and 2 are sent, as isCert true and false; -1, or any other value, leaves the key out.
     */
    private int mCert=-1; //是否认证 1:是 2:否
    /**
     * -1 means no work-type filter.
     */
    private int mTypeWorkNo=-1; //工种编号







    /**
     * Caches the host activity as the context and loads the saved user info before any view
     * exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        userInfo=PreferencesUtil.getObject(UserInfoEntity.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: binding has to come before InitView, which uses the bound views, and
        // InitView has to build the adapter before InitData's callback calls it.
        mView = inflater.inflate(R.layout.fragment_mode6_find_worker, container, false);
        unbinder = ButterKnife.bind(this, mView); //注册黄油刀
        InitView(); //初始化视图
        InitData(); //初始化数据
        return mView;
    }

    /**
     * Builds the request map from the current filter fields, adding a key only when its filter is
     * set, then requests page mPageIndex with a page size of 20.
     */
    private void InitData() {
        Map<String,Object> map=new HashMap<>();
        if(!"".equals(mHopeAreaSortCode)){
            map.put("hopeAreaSortCode",mHopeAreaSortCode); //选择的区域
        }
        if(mTypeWorkNo!=-1){
            map.put("typeWorkNo",mTypeWorkNo); //选择的工种编号
        }
        if(!"".equals(mWorkAge)){
            map.put("workAge",mWorkAge); //选择的工龄
        }
        // Example: mCert 2 puts isCert=false; mCert -1 or 0 adds no isCert key.
        if(mCert!=-1){
            if(mCert==1){
                map.put("isCert",true);
            }else if(mCert==2){
                map.put("isCert",false);
            }
        }

        PageEntity mPageEntity=new PageEntity(mPageIndex,20,0);
        map.put("pageInfo",mPageEntity);
        // Captures the list this request belongs to, so the callback can tell whether a refresh or
        // filter change has replaced mWorkList since then.
        final List<Object> requestList=mWorkList;
        FindWorkerSubscribe.getGetWorker(new EncodeJsonBean(map), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response is dropped if mWorkList was replaced while the request was in
                // flight, or if the views were unbound in onDestroy and mEmptyRl is null;
                // otherwise results from an older filter could mix into the new list.
                if(requestList!=mWorkList||mEmptyRl==null){
                    return;
                }
                List<WorkerEntity> mWorkerEntityList=new ArrayList<>();
                // The empty list from the line above is replaced by whatever the parser returns.
                mWorkerEntityList= JSONUtils.fromJsonList(result,WorkerEntity.class);
                // The empty view is chosen only for an empty first page; an empty later page keeps
                // the list visible.
                if(mPageIndex==1&&mWorkerEntityList.size()==0){
                    //如果第一页是空的,则显示空视图,否则显示列表视图
                    showViews(false);
                }else{
                    showViews(true);
                }
                // An empty later page only shows a "no more data" toast and leaves the list as it
                // is.
                if(mWorkerEntityList.size()>0){
                    mWorkList.addAll(mWorkerEntityList);
                }else{
                    if(mPageIndex!=1){
                        ToastUtil.toastShort("没有更多数据");
                    }
                }
                // The adapter gets the current list each time, because mWorkList may be a
                // different object from the one the adapter was built with.
                mWorkerListAdapter.updatalist(mWorkList);
                mWorkerListAdapter.notifyDataSetChanged();
                // The page index goes up even when the page came back empty. Example: page 1
                // returns 20 workers, so the index becomes 2; page 2 returns none, so the toast
                // shows and the index becomes 3.
                mPageIndex++;
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // On failure the page index and the list stay unchanged, so the next load-more
                // asks for the same page again.
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * true shows the refresh container with the list and hides the empty view; false does the
     * opposite.
     */
    private void showViews(boolean showRecyclerView) {
        if (showRecyclerView) {
            mEmptyRl.setVisibility(View.GONE);
            refresh_worker_list.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            refresh_worker_list.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the adapter to mWorkList, connects pull-to-refresh and load-more to InitData, and
     * links the floating button to scroll direction.
     */
    private void InitView() {
        mWorkerListAdapter=new WorkerListAdapter(mContext,mWorkList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_find_worker_list.setLayoutManager(layoutManager);
        rl_find_worker_list.setAdapter(mWorkerListAdapter);

        //下拉刷新
        refresh_worker_list.setEnableRefresh(true);
        refresh_worker_list.setEnableLoadMore(true);
        refresh_worker_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 with a new list; the old list is left to the
                // adapter until the first accepted response sends it the new one.
                mPageIndex=1;
                mWorkList=new ArrayList<>();
                InitData();
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refresh_worker_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the list and filters and asks for page mPageIndex.
                InitData();
                refreshLayout.finishLoadMore();
            }
        });

        //监听视图滑入滑出
        rl_find_worker_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The threshold is tested before this event's dy is added. Example with a slop of
                // 8 while visible: dy values 5, 5, 5 give distance 5 and then 10, and on the third
                // event 10 > 8 hides the button and resets distance to 0.
                super.onScrolled(recyclerView, dx, dy);

                // 滑动的距离超出滑动的系统常量的最小距离值时
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    showFABAnimation(layout_input_send_work);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    hideFABAnimation(layout_input_send_work);
                    distance = 0;
                    visible = false;
                }

                // 滑出时 distance 逐渐增大
                // 滑入时 distance 逐渐减小
                // 滑出时 dy>0
                // 滑入时 dy<0
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    // Only scrolling that would flip the button's state is counted: downward (dy >
                    // 0) while it is shown, upward (dy < 0) while it is hidden. Scrolling the
                    // other way leaves distance unchanged.
                    distance += dy;
                }
            }

        });
    }

    /**
     * Scroll distance built up toward the next show or hide; it is reset to 0 each time the button
     * animates.
     */
    private int distance;
    /**
     * Shows the button from outside the scroll listener and resets distance and visible, so the
     * listener's next decision starts from the shown state.
     */
    public void ShowFAB() {
        showFABAnimation(layout_input_send_work);
        distance = 0;
        visible = true;
    }

    /**
     * Runs on the main thread when a RefreshUserInfoEntity event is posted, and reloads the cached
     * user info from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserEventBus(RefreshUserInfoEntity entity) {
        userInfo= PreferencesUtil.getObject(UserInfoEntity.class);
    }


    /**
     * 显示动画
     */
    public void showFABAnimation(View target) {
        // Animates the target back to full opacity and full size over 400 ms, reversing
        // hideFABAnimation.
        PropertyValuesHolder propertyValuesHolderA = PropertyValuesHolder.ofFloat("alpha", 1f);
        PropertyValuesHolder propertyValuesHolderSx = PropertyValuesHolder.ofFloat("scaleX", 1f);
        PropertyValuesHolder propertyValuesHolderSy = PropertyValuesHolder.ofFloat("scaleY", 1f);
        ObjectAnimator.ofPropertyValuesHolder(target, propertyValuesHolderA, propertyValuesHolderSx, propertyValuesHolderSy).setDuration(400).start();
    }

    /**
     * 隐藏动画
     */
    public void hideFABAnimation(View target) {
        // Fades and scales the target to zero over 400 ms; this changes only alpha and scale, not
        // the view's visibility.
        ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("alpha", 0),
                PropertyValuesHolder.ofFloat("scaleX", 0),
                PropertyValuesHolder.ofFloat("scaleY", 0)).setDuration(400).start();
    }

    /**
     * Answers true to the base class's EventBus flag, which the subscriber method above needs in
     * order to get events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 设置黄油刀单击事件
     */
    @OnClick({R.id.layout_sub_title_quyu,R.id.layout_sub_title_gongzhong,R.id.layout_sub_title_gongling,R.id.layout_sub_title_authentication})
    public void MyOnClick(View view) {
        // All four headers are first set to the default colour, so only the header clicked now
        // gets the selected colour below.
        ClearTextColor(); //清除所有文本颜色
        switch (view.getId()){
            case R.id.layout_sub_title_quyu: //区域
                // A new popup is made on every click, and its listener writes straight into the
                // filter fields.
                mHomeAreaFilterPop=new HomeAreaFilterPop(mContext,1); //初始化筛选列表
                mHomeAreaFilterPop.showAsDropDown(layout_sub_title_quyu);
                mHomeAreaFilterPop.setHomeAreaListener(new HomeAreaFilterPop.HomeAreaListener() {
                    @Override
                    public void getHomeAreaEntity(WorkAreaEntity entity) {
                        String sortCode=entity.getSortCode(); //获取区域自定义码
                        // This fixed sort code clears the area filter and sets the label to the
                        // string_buxian resource, instead of storing the code.
                        if(sortCode.equals("99999999")){
                            mHopeAreaSortCode="";
                            tv_find_worker_quyu.setText(mContext.getString(R.string.string_buxian));
                        }else{
                            mHopeAreaSortCode=sortCode; //选择的区域赋值
                            tv_find_worker_quyu.setText(StringUtils.getAreaCityName(entity.getZoneName())); //赋值区域文本
                        }
                        // A new area selection resets paging and the list the same way a
                        // pull-to-refresh does.
                        mPageIndex=1; //将加载状态设置为第一页
                        mWorkList=new ArrayList<>(); //清空信息列表
                        InitData(); //重新赋值信息列表
                    }
                });

                tv_find_worker_quyu.setTextColor(getResources().getColor(R.color.work_filter_choice)); //设置当前选择文本颜色为可选状态颜色
                imgbtn_find_worker_quyu.setBackgroundResource(R.mipmap.home_down); //设置当前选择图标为可选状态图标
                break;
            case R.id.layout_sub_title_gongzhong://工种
                // The work-type popup is made again on each click.
                mWorkTypeFilterPop=new WorkTypeFilterPop(mContext,true,1,false); //初始化筛选列表
                mWorkTypeFilterPop.showAsDropDown(layout_sub_title_gongzhong);
                mWorkTypeFilterPop.setWorkTypeListener(new WorkTypeFilterPop.WorkTypeListener() {
                    @Override
                    public void getWorkTypeCode(JobTypeEntity entity) {
                        int typeWorkNo=entity.getSysNo(); //获取工种编号
                        // This fixed work-type number clears the filter, setting mTypeWorkNo back
                        // to -1.
                        if(typeWorkNo==99999999){
                            mTypeWorkNo=-1;
                        }else{
                            mTypeWorkNo=typeWorkNo; //工种编号赋值
                        }
                        mPageIndex=1;
                        mWorkList=new ArrayList<>(); //清空工人列表
                        InitData(); //重新加载工人数据

                        String typeWorkName=entity.getTypeWorkName(); //获取当前选择的文本
                        // The label shows the string_buxian resource when the chosen name matches
                        // it, and the chosen name otherwise.
                        if(mContext.getString(R.string.string_buxian).equals(typeWorkName)){
                            tv_find_worker_gongzhong.setText(mContext.getString(R.string.string_buxian));
                        }else{
                            tv_find_worker_gongzhong.setText(typeWorkName); //设置选择的文本
                        }
                    }
                });

                tv_find_worker_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_choice)); //设置当前选择文本颜色为可选状态颜色
                imgbtn_find_worker_gongzhong.setBackgroundResource(R.mipmap.home_down); //设置当前选择图标为可选状态图标
                break;
            case R.id.layout_sub_title_gongling: //工龄
                mWorkYearsFilterPop=new WorkYearsFilterPop(mContext); //初始化筛选列表
                mWorkYearsFilterPop.showAsDropDown(layout_sub_title_gongling);
                mWorkYearsFilterPop.setWorkYearsListener(new WorkYearsFilterPop.WorkYearsListener() {
                    @Override
                    public void getWorkYearsCode(WorkYearsEntity entity) {
                        // A name equal to the literal checked here clears the work-age filter; any
                        // other name is sent as workAge exactly as it is.
                        String name=entity.getName();
                        if(name.equals("不限")){
                            mWorkAge="";
                        }else{
                            mWorkAge=name;
                        }
                        // The label goes back to the find_work_sub_title3 resource when the name
                        // matches string_buxian; this compares against a string resource, while
                        // the check above compares against a literal.
                        if(mContext.getString(R.string.string_buxian).equals(name)){
                            tv_find_worker_gongling.setText(mContext.getString(R.string.find_work_sub_title3));
                        }else{
                            tv_find_worker_gongling.setText(name);
                        }

                        mPageIndex=1;
                        mWorkList=new ArrayList<>(); //清空工人列表
                        InitData(); //重新加载工人数据
                    }
                });

                tv_find_worker_gongling.setTextColor(getResources().getColor(R.color.work_filter_choice)); //设置当前选择文本颜色为可选状态颜色
                imgbtn_find_worker_gongling.setBackgroundResource(R.mipmap.home_down); //设置当前选择图标为可选状态图标
                break;
            case R.id.layout_sub_title_authentication: //认证
                mWorkerAuthenticationFilterPop=new WorkerAuthenticationFilterPop(mContext); //初始化筛选列表
                mWorkerAuthenticationFilterPop.showAsDropDown(layout_sub_title_authentication);
                mWorkerAuthenticationFilterPop.setWorkerAuthenticationListener(new WorkerAuthenticationFilterPop.WorkerAuthenticationListener() {
                    @Override
                    public void getWorkerAuthenticationCode(WorkerAuthenticationEntity entity) {
                        // The status is stored without checks; InitData sends it only when it is 1
                        // or 2.
                        int status=entity.getStatus(); //是否认证
                        mCert=status;
                        mPageIndex=1;
                        mWorkList=new ArrayList<>(); //清空工人列表
                        InitData(); //重新加载工人数据

                        String name=entity.getName();
                        if(mContext.getString(R.string.string_buxian).equals(name)){
                            // A string_buxian name puts back the header text from the
                            // find_work_sub_title5 resource.
                            tv_find_worker_authentication.setText(mContext.getString(R.string.find_work_sub_title5));
                        }else{
                            tv_find_worker_authentication.setText(name);
                        }
                    }
                });

                tv_find_worker_authentication.setTextColor(getResources().getColor(R.color.work_filter_choice)); //设置当前选择文本颜色为可选状态颜色
                imgbtn_find_worker_authentication.setBackgroundResource(R.mipmap.home_down); //设置当前选择图标为可选状态图标
                break;
        }
    }


    @OnClick({R.id.layout_input_send_work})
    public void BtnOnClick(View view) {
        switch (view.getId()){
            case R.id.layout_input_send_work: //悬浮球
                // User info is read again here from MultipartPreferUtil, not from the cached
                // field, so the registration check uses the stored state at click time.
                userInfo= MultipartPreferUtil.getUserInfo(); //获取用户信息
                if(userInfo.isIsRegist()){ //是否注册
                    // Registered users go to the job-posting screen; everyone else gets the
                    // register/login dialog.
                    Intent mIntent=new Intent(mContext, PostRecruitmentActivity.class); //发布招工界面
                    mContext.startActivity(mIntent);
                }else {
                    DialogUtils.initRegistDialog(getActivity(), userInfo); //弹窗提示登录/注册
                }

                break;
        }
    }


    /**
     * Sets every filter label to the default colour and every filter icon to the same down-arrow
     * image, ready for MyOnClick to highlight one label.
     */
    private void ClearTextColor(){
        tv_find_worker_quyu.setTextColor(getResources().getColor(R.color.work_filter_default)); //设置区域文本为未选择状态颜色
        tv_find_worker_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_default)); //设置工种文本为未选择状态颜色
        tv_find_worker_gongling.setTextColor(getResources().getColor(R.color.work_filter_default)); //设置工龄文本为未选择状态颜色
        tv_find_worker_authentication.setTextColor(getResources().getColor(R.color.work_filter_default)); //设置认证文本为未选择状态颜色
        imgbtn_find_worker_quyu.setBackgroundResource(R.mipmap.home_down); //设置区域图标为未选择状态图标
        imgbtn_find_worker_gongzhong.setBackgroundResource(R.mipmap.home_down); //设置工种图标为未选择状态图标
        imgbtn_find_worker_gongling.setBackgroundResource(R.mipmap.home_down); //设置工龄图标为未选择状态图标
        imgbtn_find_worker_authentication.setBackgroundResource(R.mipmap.home_down); //设置认证图标为未选择状态图标
    }

    /**
     * Once unbound, the bound view fields are null, and the response guard in InitData relies on
     * that by checking mEmptyRl.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind(); //注销黄油刀

    }


    /**
     * This lazy-loading hook is left empty; the list is loaded from onCreateView.
     */
    @Override
    protected void initPrepare() {

    }

    /**
     * Empty lazy hook; it is separate from the private InitData, which sends the worker request.
     */
    @Override
    protected void initData() {

    }

    /**
     * Nothing is done when the fragment goes out of view, and any request in flight still
     * finishes.
     */
    @Override
    protected void onInvisible() {

    }
}
