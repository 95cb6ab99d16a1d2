package com.cydabex.luping.mode7_circle.activity;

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
import com.cydabex.luping.mode7_circle.eventbus.CircleNewsEvent;
import com.cydabex.luping.mode7_circle.eventbus.DeleteCircleEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleNewActivity extends BaseActivity {
    @BindView(R.id.bar_circle_new)
    TitleBar bar_circle_new;
    @BindView(R.id.refresh_circle_new)
    SmartRefreshLayout refresh_circle_new;
    @BindView(R.id.rl_circle_new_list)
    RecyclerView rl_circle_new_list;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.ll_look_last_news)
    RelativeLayout ll_look_last_news;
    private Context mContext;
    private UserInfoEntity mUserInfoEntity;
    private CircleNewAdapter mCircleNewAdapter;
    List<CircleNewEntity> mCircleNewList = new ArrayList<>();
    private int mPageIndex = 1;
    private boolean isHaveLoad = false;
    // 1.全部评论消息（分页加载） 2.未读消息
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_new);
        mContext = this;
        mType = getIntent().getIntExtra("circle_news_type", 1);
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        AppConfig.mNoReadNews = 0;
        EventBus.getDefault().post(new CircleNewsEvent(true));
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
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_circle_new_list.setLayoutManager(mLayoutManager);
        mCircleNewAdapter = new CircleNewAdapter(mContext, mCircleNewList);
        rl_circle_new_list.setAdapter(mCircleNewAdapter);
        mCircleNewAdapter.setOnItemListener(new CircleNewAdapter.OnItemListener() {
            @Override
            public void OnItem(CircleNewEntity mCircleNewEntity, int position) {
                Intent mIntent = new Intent(mContext, CircleDetailActivity.class);
                mIntent.putExtra("circle_news_detail_type", 1);
                mIntent.putExtra("circle_news_id_name", mCircleNewEntity.getNickName());
                mIntent.putExtra("circle_news_id", mCircleNewEntity.getWorkersCircleNo());
                mIntent.putExtra("circle_news_userid", mCircleNewEntity.getUserNo());
                mIntent.putExtra("circle_news_position", position);
                startActivity(mIntent);
            }
        });
        if (mType == 1) {
            ll_look_last_news.setVisibility(View.GONE);
            refresh_circle_new.setEnableRefresh(false);
            refresh_circle_new.setEnableLoadMore(true);
            refresh_circle_new.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    InitData();
                    refreshLayout.finishLoadMore();
                }
            });
        } else if (mType == 2) {
            ll_look_last_news.setVisibility(View.VISIBLE);
            refresh_circle_new.setEnableRefresh(false);
            refresh_circle_new.setEnableLoadMore(false);
        }

    }

    private void InitData() {
        if (!isHaveLoad) {
            showLoading();
        }
        if (mType == 1) {
            CircleNewReqEntity mCircleNewReqEntity = new CircleNewReqEntity();
            mCircleNewReqEntity.setPageIndex(mPageIndex);
            mCircleNewReqEntity.setPageSize(10);
            mCircleNewReqEntity.setData(mUserInfoEntity.getSysNo());
            WorkerCircleSubscribe.GetMyCommentsMessageList(new EncodeJsonBean(mCircleNewReqEntity),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            if (!isHaveLoad) {
                                hideLoading();
                                isHaveLoad = true;
                            }
                            List<CircleNewEntity> mTempList = JSONUtils.fromJsonList(result, CircleNewEntity.class);
                            if (mPageIndex == 1 && mTempList.size() == 0) {
                                showViews(false);
                            } else {
                                showViews(true);
                            }
                            if (mTempList.size() > 0) {
                                mCircleNewList.addAll(mTempList);
                            } else {
                                if (mPageIndex != 1) {
                                    ToastUtil.toastShort("没有更多数据");
                                }
                            }
                            mCircleNewAdapter.updatalist(mCircleNewList);
                            mCircleNewAdapter.notifyDataSetChanged();
                            ll_look_last_news.setVisibility(View.GONE);
                            mPageIndex++;
                        }

                        @Override
                        public void onFault(int errorCode, String errorMsg) {
                            if (!isHaveLoad) {
                                hideLoading();
                                isHaveLoad = true;
                            }
                            ToastUtil.toastShort(errorMsg);
                        }
                    })
            );
        } else if (mType == 2) {
            CircleNewReqEntity mCircleNewReqEntity = new CircleNewReqEntity();
            mCircleNewReqEntity.setPageIndex(mPageIndex);
            mCircleNewReqEntity.setPageSize(3);
            mCircleNewReqEntity.setData(mUserInfoEntity.getSysNo());
            WorkerCircleSubscribe.GetMyNotReadMessageList(new EncodeJsonBean(mCircleNewReqEntity),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            if (!isHaveLoad) {
                                hideLoading();
                                isHaveLoad = true;
                            }
                            List<CircleNewEntity> mTempList = JSONUtils.fromJsonList(result, CircleNewEntity.class);
                            if (mPageIndex == 1 && mTempList.size() == 0) {
                                showViews(false);
                            } else {
                                showViews(true);
                            }
                            if (mTempList.size() > 0) {
                                mCircleNewList.addAll(mTempList);
                            }
                            mCircleNewAdapter.updatalist(mCircleNewList);
                            mCircleNewAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFault(int errorCode, String errorMsg) {
                            if (!isHaveLoad) {
                                hideLoading();
                                isHaveLoad = true;
                            }
                            ToastUtil.toastShort(errorMsg);
                        }
                    })
            );
        }
    }

   private void showViews(boolean isShow) {
        if (isShow) {
            empty_rl.setVisibility(View.GONE);
            refresh_circle_new.setVisibility(View.VISIBLE);
        } else {
            empty_rl.setVisibility(View.VISIBLE);
            refresh_circle_new.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_look_last_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_look_last_news:
                if (mType == 2) {
                    refresh_circle_new.setEnableRefresh(false);
                    refresh_circle_new.setEnableLoadMore(true);
                    refresh_circle_new.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            InitData();
                            refreshLayout.finishLoadMore();
                        }
                    });
                }
                mPageIndex = 1;
                mType = 1;
                mCircleNewList = new ArrayList<>();
                InitData();
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(DeleteCircleEvent event) {
        if (event.isOk()) {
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
