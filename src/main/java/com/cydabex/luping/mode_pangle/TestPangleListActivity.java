/*
 * Shows a paged list of activity entries mixed with express ads, and opens a detail screen when a
 * row is tapped. InitData requests a page over the network. The success callback parses the page
 * into mActivitiesList and posts a message to mHandler. The handler starts an ad load and
 * registers the callback that appends entries and ads to mObjectList. Pull-to-refresh resets
 * mPageIndex and empties mObjectList before reloading, while load-more only advances mPageIndex,
 * so new rows follow the old ones.
 */
package com.cydabex.luping.mode_pangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_pangle.holder.MyGetAdHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestPangleListActivity extends BaseActivity {

    private String TAG = "TestPangleListActivity";
    private Context mContext;

    private PangleAdapter mPangleAdapter;
    /**
     * Holds ActivitiesEntity and TTNativeExpressAd objects in display order; rows are added only
     * by the ad-list callback set in mHandler.
     */
    private List<Object> mObjectList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page, since each successful response replaces it rather
     * than appending.
     */
    private List<ActivitiesEntity> mActivitiesList = new ArrayList<>();
    private int mPageIndex = 1;

    private MyGetAdHolder mMyGetAdHolder;

    @BindView(R.id.rl_activities_list)
    RecyclerView rl_activities_list;
    @BindView(R.id.refresh_activities_list)
    SmartRefreshLayout refresh_activities_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pangle_list);
        mContext = this;
        mMyGetAdHolder = new MyGetAdHolder(mContext);
        InitView();
        InitData();
    }

    private void InitView() {
        rl_activities_list = (RecyclerView) findViewById(R.id.rl_activities_list);
        // The adapter gets mObjectList itself, so clearing or appending to that field changes what
        // the adapter holds.
        mPangleAdapter = new PangleAdapter(mContext, mObjectList);
        mPangleAdapter.setMyOnItemListener(new PangleAdapter
                .MyOnItemListener() {
            @Override
            public void OnItem(int position) {
                Intent intent = new Intent(mContext, ActivitiesDetailActivity.class);
                // The adapter position indexes mObjectList, which the adapter shows with its ad rows.
                intent.putExtra("activity_entity", (Serializable) mObjectList.get(position));
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_activities_list.setLayoutManager(manager);
        rl_activities_list.setAdapter(mPangleAdapter);
        refresh_activities_list.setEnableRefresh(true);//是否启用下拉刷新功能
        refresh_activities_list.setEnableLoadMore(true);//是否启用上拉加载功能
        refresh_activities_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                mActivitiesList = new ArrayList<>();
                // Cleared in place rather than replaced so the adapter keeps the same list;
                // notifying at once empties the screen before the new page arrives.
                mObjectList.clear();
                mPangleAdapter.notifyDataSetChanged();
                InitData();
                // InitData only starts the request, so the refresh indicator closes before the
                // response is handled; finishLoadMore below behaves the same way.
                refreshLayout.finishRefresh();// 加载完成
            }
        });
        refresh_activities_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageIndex++;
                InitData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void InitData() {
        // Built for every request from the current mPageIndex, which starts at 1, with 20 and 0 as
        // its other constructor arguments.
        PageEntity mPageEntity = new PageEntity(mPageIndex, 20, 0);
        Subscribe.getActivities(new EncodeJsonBean<PageEntity>(
                mPageEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Replaces the previous page, so mObjectList, not this field, is what accumulates
                // across load-more calls.
                mActivitiesList = JSONUtils.fromJsonList(result, ActivitiesEntity.class);

                // Each call appends the list's current contents to itself; for a
                // java.util.ArrayList that doubles it, so 20 parsed entries become 40, 80 and then
                // 160.
                mActivitiesList.addAll(mActivitiesList);
                mActivitiesList.addAll(mActivitiesList);
                mActivitiesList.addAll(mActivitiesList);

                // The message carries no data; it only moves the ad step onto the handler's
                // thread.
                Message message = new Message();
                mHandler.sendMessage(message);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even if the response callback runs elsewhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The ad load starts before the listener is set, and MyGetAdHolder keeps only one
            // listener, so each message replaces the one set by an earlier message.
            mMyGetAdHolder.loadListAd();
            mMyGetAdHolder.setGetAdListListener(new MyGetAdHolder.GetAdListListener() {
                @Override
                public void getAdList(List<TTNativeExpressAd> mAdList) {
                    for (int i = 0; i < mActivitiesList.size(); i++) {
                        ActivitiesEntity mActivitiesEntity = mActivitiesList.get(i);
                        mObjectList.add(mActivitiesEntity);
                        // An ad may follow each even-index entry, so n entries give at most
                        // n + ceil(n/2) rows, e.g. 5 entries give up to 8 rows.
                        if (i % 2 == 0) {
                            // mAdList must not be empty: Random.nextInt(0) throws
                            // IllegalArgumentException. An ad object already in the list is not
                            // added again.
                            TTNativeExpressAd mTTAdNative = mAdList.get(new Random().nextInt(mAdList.size()));
                            if (!mObjectList.contains(mTTAdNative)) {
                                mObjectList.add(mTTAdNative);
                            }
                        }
                    }
                    mPangleAdapter.updatalist(mObjectList);
                    mPangleAdapter.notifyDataSetChanged();
                }
            });
        }
    };
}
