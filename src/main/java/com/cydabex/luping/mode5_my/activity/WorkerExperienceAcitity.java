/*
 * Shows the signed-in worker's list of projects fetched from the server, in a pull-to-refresh list
 * that switches to an empty layout when nothing comes back. onCreate reads the stored user info,
 * then wires the title bar, list, adapter and click handling, and then runs the first fetch.
 * InitData is the only path that loads data: each successful response replaces the whole list. The
 * isLoadMore flag is shared between InitData and the refresh listener and stays true while a
 * request is in flight.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode3_find_work.adapter.WorkListAdapter;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkerExperienceAcitity extends BaseActivity {


    @BindView(R.id.bar_work_experience_title)
    TitleBar bar_work_experience_title;
    @BindView(R.id.rl_work_experience_list)
    RecyclerView rl_work_experience_list;
    @BindView(R.id.refresh_work_experience_list)
    SmartRefreshLayout refresh_work_experience_list;
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;


    /**
     * Read once in onCreate; a non-null user info with worker info is needed before InitData runs,
     * since it reads the worker's id.
     */
    private UserInfoEntity mUserInfo;
    private UserInfoEntity.WorkerInfoBean mWorkerInfo;
    private Context mContext;

    /**
     * The same list instance is handed to the adapter in InitView and refilled in place by
     * InitData, so the adapter sees the new rows once it is notified.
     */
    private List<Object> mObjectList = new ArrayList<>();
    private WorkListAdapter mWorkListAdapter;
    /**
     * True from the start of InitData until its success or failure callback runs; the refresh
     * listener uses it to skip a second fetch while one is pending.
     */
    private boolean isLoadMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_experience);
        mContext = this;
        // The order matters: the user info must be loaded before InitData reads the worker id, and
        // InitView must create the adapter before InitData's callback updates it.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mWorkerInfo = mUserInfo.getWorkerInfo();
        setPageTitle();
        InitView();
        InitData();
    }

    /**
     * 页面标题
     */
    private void setPageTitle() {
        bar_work_experience_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void InitView() {

        mWorkListAdapter = new WorkListAdapter(mContext, mObjectList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_work_experience_list.setLayoutManager(mLinearLayoutManager);
        rl_work_experience_list.setAdapter(mWorkListAdapter);


        refresh_work_experience_list.setEnableRefresh(true);
        // Only pull-down refresh is on; the list is never paged, so every refresh fetches the full
        // set again.
        refresh_work_experience_list.setEnableLoadMore(false);
        refresh_work_experience_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Starts a fetch only if none is pending; a pull made during a running request
                // just ends the spinner.
                if (!isLoadMore) {
                    InitData();
                }
                // The spinner is closed right away rather than when the response arrives; the
                // loading dialog from InitData covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        mWorkListAdapter.setOnItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(WorkEntity entity) {
                Intent mIntent = new Intent(mContext, WorkDetailactivity.class);
                // The type value 3 and the offer's number are the extras the detail screen
                // receives for this entry.
                mIntent.putExtra("workDetailType", 3);
                mIntent.putExtra("workDetailId", entity.getOfferSysNo());//offerId
                mContext.startActivity(mIntent);
            }
        });
    }

    private void InitData() {

        // Set before the request so that a refresh made while it is pending is ignored.
        isLoadMore=true;
        int workerId = mWorkerInfo.getSysNo();
        // The request body carries only the worker's number.
        EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(workerId);
        showLoading();
        FindWorkerSubscribe.getMyAgreeProject(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {

                hideLoading();

                List<WorkEntity> loadMoreList = JSONUtils.fromJsonList(result, WorkEntity.class);

                // An empty result hides the list and shows the empty layout; any rows show the
                // list and hide the empty layout.
                if (loadMoreList.size() == 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }

                // the whole list is reloaded on every refresh
                mObjectList.clear();
                if (loadMoreList.size() > 0) {
                    mObjectList.addAll(loadMoreList);
                }
                // The adapter already holds this same list, so the notify call on the next line is
                // what makes the new rows appear.
                mWorkListAdapter.updatalist(mObjectList);
                mWorkListAdapter.notifyDataSetChanged();

                isLoadMore = false;

            }

            @Override
            public void onFault(int errorNo, String eString) {
                // On failure the list keeps its old rows and the server's message is shown as a
                // toast; the flag is still cleared so a later pull can retry.
                hideLoading();
                ToastUtil.toastShort(eString);
                isLoadMore = false;
            }
        }));
    }


    /**
     * 控制页面的展示
     *
     * @param isShowList true:展示列表页面  false：展示空布局页面
     */
    private void showViews(boolean isShowList) {
        // The two views are always set to opposite visibility, so exactly one of the list and the
        // empty layout is visible.
        if (isShowList) {
            mEmptyRl.setVisibility(View.GONE);
            refresh_work_experience_list.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            refresh_work_experience_list.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
