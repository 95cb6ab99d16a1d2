package com.cydabex.luping.tencent_live.livecircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.WorkerCircleSubscribe;
import com.cydabex.luping.mode7_circle.adapter.CircleNewAdapter;
import com.cydabex.luping.mode7_circle.entity.CircleNewEntity;
import com.cydabex.luping.mode7_circle.entity.CircleNewReqEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.tencent_live.livecircle.eventbus.DeleteLiveCircleEvent;
import com.cydabex.luping.tencent_live.livecircle.eventbus.LiveCircleNewsEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists live-circle messages in two modes set by the intent: 1 pages through comment messages 10
 * at a time with load-more; 2 shows unread messages 3 at a time, with a button that switches to
 * mode 1.
 */
public class LiveCircleNewActivity extends BaseActivity {
    @BindView(R.id.bar_circle_new)
    TitleBar bar_circle_new;
    @BindView(R.id.rl_circle_new_list)
    RecyclerView rl_circle_new_list;
    @BindView(R.id.refresh_circle_new)
    SmartRefreshLayout refresh_circle_new;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.ll_look_last_news)
    RelativeLayout ll_look_last_news;
    private Context mContext;
    private UserInfoEntity mUserInfoEntity;
    private CircleNewAdapter mCircleNewAdapter;
    /**
     * The adapter holds its own reference, so after this list is replaced the adapter needs
     * updatalist before it shows the new contents.
     */
    List<CircleNewEntity> mCircleNewList =new ArrayList<>();
    /**
     * Next page to request. It starts at 1, only mode 1 advances it, and a reload resets it to 1.
     */
    private int mPageIndex = 1;
    /**
     * The loading dialog is shown only until the first response arrives, whether that response
     * succeeds or fails.
     */
    private boolean isHaveLoad = false;
    private int mType=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_new);
        mContext=this;
        // A missing extra falls back to mode 1.
        mType= getIntent().getIntExtra("circle_news_type",1);
        mUserInfoEntity= PreferencesUtil.getObject(UserInfoEntity.class);
        // Opening this screen zeroes the shared unread counter and announces it on the event bus.
        AppConfig.mLiveNoReadNews=0;
        EventBus.getDefault().post(new LiveCircleNewsEvent(true));
        // Registration is undone in onDestroy. While registered, a DeleteLiveCircleEvent reloads
        // the list from page 1.
        EventBus.getDefault().register(this);
        InitView();
        InitData();
    }

    private void InitView() {
        bar_circle_new.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_circle_new_list.setLayoutManager(linearLayoutManager);
        mCircleNewAdapter = new CircleNewAdapter(mContext,mCircleNewList);
        rl_circle_new_list.setAdapter(mCircleNewAdapter);
        mCircleNewAdapter.setOnItemListener(new CircleNewAdapter.OnItemListener() {
            @Override
            public void OnItem(CircleNewEntity circleNewEntity,int position) {
                Intent intent=new Intent(mContext, LiveCircleDetailActivity.class);
                intent.putExtra("circle_news_detail_type",1);
                intent.putExtra("circle_news_id_name",circleNewEntity.getNickName());
                intent.putExtra("circle_news_id",circleNewEntity.getWorkersCircleNo());
                intent.putExtra("circle_news_userid",circleNewEntity.getUserNo());
                intent.putExtra("circle_news_position",position);
                startActivity(intent);
            }
        });
        if (mType==1){
            ll_look_last_news.setVisibility(View.GONE);
            refresh_circle_new.setEnableRefresh(false);
            refresh_circle_new.setEnableLoadMore(true);
            refresh_circle_new.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    InitData();
                    // This runs as soon as the request is sent, not when it returns, so the
                    // load-more footer closes before the data arrives.
                    refreshlayout.finishLoadMore();
                }
            });
        }else if (mType==2){
            // Mode 2 turns off both refresh and load-more; more items only come through the
            // button, which switches to mode 1.
            ll_look_last_news.setVisibility(View.VISIBLE);
            refresh_circle_new.setEnableRefresh(false);
            refresh_circle_new.setEnableLoadMore(false);
        }
    }

    private void InitData() {
        if (!isHaveLoad) showLoading();
        if (mType==1){
            CircleNewReqEntity circleNewReqEntity=new CircleNewReqEntity();
            circleNewReqEntity.setPageIndex(mPageIndex);
            circleNewReqEntity.setPageSize(10);
            // The user object is read from preferences in onCreate. If it is absent, this call
            // throws.
            circleNewReqEntity.setData(mUserInfoEntity.getSysNo());
            WorkerCircleSubscribe.GetMyLiveCommentsMessageList(new EncodeJsonBean<CircleNewReqEntity>(circleNewReqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (!isHaveLoad){
                        hideLoading();
                        isHaveLoad=true;
                    }
                    List<CircleNewEntity> circleNewEntityList=new ArrayList<>();
                    circleNewEntityList= JSONUtils.fromJsonList(result,CircleNewEntity.class);
                    // An empty first page shows the empty view. An empty later page keeps the list
                    // and only shows a toast.
                    if (mPageIndex==1&&circleNewEntityList.size()==0){
                        showViews(false);
                    }else {
                        showViews(true);
                    }
                    if(circleNewEntityList.size()>0) {
                        mCircleNewList.addAll(circleNewEntityList);
                    }else {
                        if (mPageIndex!=1){
                            ToastUtil.toastShort("没有更多数据");
                        }
                    }
                    // Needed because a reset replaces mCircleNewList with a new object.
                    mCircleNewAdapter.updatalist(mCircleNewList);
                    mCircleNewAdapter.notifyDataSetChanged();
                    ll_look_last_news.setVisibility(View.GONE);
                    // The page advances even when the page was empty, so every later load-more
                    // asks for the next page number.
                    mPageIndex += 1;
                }

                @Override
                public void onFault(int errCode, String errMsg) {
                    if (!isHaveLoad){
                        hideLoading();
                        isHaveLoad=true;
                    }
                    ToastUtil.toastShort(errMsg);
                }
        }));

        }else if (mType==2){
            CircleNewReqEntity circleNewReqEntity=new CircleNewReqEntity();
            circleNewReqEntity.setPageIndex(mPageIndex);
            circleNewReqEntity.setPageSize(3);
            circleNewReqEntity.setData(mUserInfoEntity.getSysNo());
            WorkerCircleSubscribe.GetMyLiveNotReadMessageList(new EncodeJsonBean<CircleNewReqEntity>(circleNewReqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (!isHaveLoad){
                        hideLoading();
                        isHaveLoad=true;
                    }
                    List<CircleNewEntity> circleNewEntityList=new ArrayList<>();
                    circleNewEntityList= JSONUtils.fromJsonList(result,CircleNewEntity.class);
                    // Mode 2 never advances mPageIndex, so it only ever shows the first 3 unread
                    // messages.
                    if (mPageIndex==1&&circleNewEntityList.size()==0){
                        showViews(false);
                    }else {
                        showViews(true);
                    }
                    if(circleNewEntityList.size()>0) {
                        mCircleNewList.addAll(circleNewEntityList);
                    }
                    mCircleNewAdapter.updatalist(mCircleNewList);
                    mCircleNewAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFault(int errCode, String errMsg) {
                    if (!isHaveLoad){
                        hideLoading();
                        isHaveLoad=true;
                    }
                    ToastUtil.toastShort(errMsg);
                }
            }));
        }

    }
    private void showViews(boolean isTrue){
        if (isTrue){
            empty_rl.setVisibility(View.GONE);
            refresh_circle_new.setVisibility(View.VISIBLE);
        }else {
            empty_rl.setVisibility(View.VISIBLE);
            refresh_circle_new.setVisibility(View.GONE);
        }
    }
    /**
     * Switching from mode 2 attaches the load-more listener that mode 1 sets up in InitView. The
     * page and list are then reset and mode 1's first page is loaded.
     */
    @OnClick({R.id.ll_look_last_news})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_look_last_news:
                if (mType==2){
                    refresh_circle_new.setEnableRefresh(false);
                    refresh_circle_new.setEnableLoadMore(true);
                    refresh_circle_new.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshlayout) {
                            InitData();
                            refreshlayout.finishLoadMore();
                        }
                    });
                }
                mPageIndex = 1;
                mType=1;
                // A fresh list rather than clear(): the adapter keeps showing the old items until
                // onSuccess passes the new list through updatalist.
                mCircleNewList = new ArrayList<>();
                InitData();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(DeleteLiveCircleEvent event) {
        // After a deletion the list starts over from page 1 so the removed entry disappears.
        if (event.isOk()){
            mPageIndex = 1;
            mCircleNewList = new ArrayList<>();
            InitData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
