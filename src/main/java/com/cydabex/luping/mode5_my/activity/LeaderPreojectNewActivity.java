/*
 * Lists the current leader's offers page by page and lets the user open, edit or close each one.
 * getData asks MineSubscribe.GetMyOfferList for page mPageIndex and appends the result to
 * mMyProjectNewResList, which the adapter displays. Pull-to-refresh, a RefreshPostListEvent and a
 * successful close all restart at page 1 by swapping in a new list, while load-more just calls
 * getData again. Adapter callbacks become Handler messages whose code picks the action. Each
 * response checks that it still belongs to the current list before it touches shared state.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.MyProjectNewAdapter;
import com.cydabex.luping.mode5_my.entity.CloseOfferEntity;
import com.cydabex.luping.mode5_my.entity.MyProjectNewResEntity;
import com.cydabex.luping.mode6_find_worker.PostRecruitmentActivity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaderPreojectNewActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TitleBar bar_title;
    @BindView(R.id.refresh_pro_list)
    SmartRefreshLayout refresh_pro_list;
    @BindView(R.id.lst_project)
    RecyclerView lst_project;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;//空页面

    private Context mContext;
    private MyProjectNewAdapter mMyProjectNewAdapter;
    /**
     * Stays false until the first successful load, so showLoading runs only for requests made
     * before then.
     */
    private boolean isHaveLoad = false;//是否加载过数据
    /**
     * Leader number sent when closing an offer; stays 0 when the stored user has no leader info.
     */
    int sysNo = 0;

    /**
     * Next page to request. It starts at 1 and rises by one after every successful reply, even an
     * empty one, so after pages 1 and 2 load it is 3.
     */
    private int mPageIndex = 1;
    /**
     * Replaced rather than cleared on every restart; getData compares references against it to
     * drop replies meant for an earlier list.
     */
    private List<MyProjectNewResEntity> mMyProjectNewResList = new ArrayList<>();
    /**
     * True while a GetMyOfferList request is pending; the refresh and load-more listeners skip
     * getData while it is set.
     */
    private boolean isLoadMore = false;//判断是否正在加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_preoject_new);
        mContext = this;
        UserInfoEntity.LeaderInfoBean infoBean = MultipartPreferUtil.getUserInfo().getLeaderInfo();
        if (infoBean != null) {
            sysNo = infoBean.getSysNo();
        }
        InitView();
        getData();
    }

    private void InitView() {
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refresh_pro_list.setEnableRefresh(true);
        refresh_pro_list.setEnableLoadMore(true);
        refresh_pro_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!isLoadMore) {
                    mPageIndex = 1;
                    mMyProjectNewResList = new ArrayList<>();
                    getData();
                }
                // finishRefresh runs whether or not a request was started, so the spinner closes
                // before any data arrives.
                refreshLayout.finishRefresh();
            }
        });
        refresh_pro_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!isLoadMore) {
                    getData();
                }
                refreshLayout.finishLoadMore();
            }
        });
        // The adapter starts with the first list instance; after a restart, getData hands it the
        // new one through updatalist.
        mMyProjectNewAdapter = new MyProjectNewAdapter(mContext, mMyProjectNewResList);
        mMyProjectNewAdapter.setNewOfferItemListener(new MyProjectNewAdapter.NewOfferItemListener() {
            @Override
            public void OnItem(MyProjectNewResEntity myProjectNewResEntity) {
                // Each callback posts a message to mHandler instead of acting directly: code
                // 1000002 opens the offer, 1000001 closes it and 1000006 edits it.
                Message message = new Message();
                message.what = 1000002;
                message.obj = myProjectNewResEntity;
                mHandler.sendMessage(message);
            }

            @Override
            public void CloseOffer(MyProjectNewResEntity myProjectNewResEntity) {
                Message message = new Message();
                message.what = 1000001;
                message.obj = myProjectNewResEntity;
                mHandler.sendMessage(message);
            }

            @Override
            public void EditOffer(MyProjectNewResEntity myProjectNewResEntity) {
                Message message = new Message();
                message.what = 1000006;
                message.obj = myProjectNewResEntity;
                mHandler.sendMessage(message);
            }
        });
        lst_project.setLayoutManager(new LinearLayoutManager(mContext));
        lst_project.setAdapter(mMyProjectNewAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshPostListEvent event) {
        mRefreshData();
    }

    /**
     * Does not check isLoadMore, so it can start a request while another is pending; the older
     * reply is then ignored by the list check in getData.
     */
    private void mRefreshData() {
        mPageIndex = 1;
        mMyProjectNewResList = new ArrayList<>();
        getData();
    }



    /**
     * Created on the main thread during field setup, so each message is handled there after the
     * adapter callback has returned.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message code carries the clicked entity in obj, so it is cast once before the
            // switch.
            MyProjectNewResEntity resEntity = (MyProjectNewResEntity) msg.obj;
            switch (msg.what) {
                case 1000001:
                    //关闭offer
                    CloseOfferEntity closeOfferEntity = new CloseOfferEntity();
                    closeOfferEntity.setLeaderNo(sysNo);
                    closeOfferEntity.setOfferNo(resEntity.getSysNo());
                    MineSubscribe.CloseOffer(new EncodeJsonBean(closeOfferEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String showMsg) {
                            // Only the exact string "true" reloads from page 1; any other result
                            // leaves the list as it is.
                            if ("true".equals(result)) {
                                mRefreshData();
                            }
                        }

                        @Override
                        public void onFault(int errorType, String errorMsg) {
                            ToastUtil.toastShort(errorMsg);
                        }
                    }));
                    break;
                case 1000002:
                    //跳转
                    int ProjectId = resEntity.getSysNo();
                    Intent jumpUrlIntent = new Intent(mContext, WorkDetailactivity.class);
                    // work_status 1 is added only when the offer status is not 1 and the audit
                    // status is 0; for example, status 2 with audit 0 gets it, while status 1 does
                    // not.
                    if (resEntity.getOfferStatus() != 1 && resEntity.getAuditStatus() == 0) {
                        jumpUrlIntent.putExtra("work_status", 1);
                    }
                    jumpUrlIntent.putExtra("workDetailType", 2);
                    jumpUrlIntent.putExtra("workDetailId", ProjectId);
                    mContext.startActivity(jumpUrlIntent);
                    break;
                case 1000006://编辑offer
                    Intent intent = new Intent(mContext, PostRecruitmentActivity.class);
                    intent.putExtra("statusFlag", 2);
                    intent.putExtra("offerBean", resEntity);
                    mContext.startActivity(intent);
                    break;
            }

        }
    };



    private void getData() {
        // Set before the request so the listeners cannot start another until a reply for this list
        // clears it.
        isLoadMore = true;
        if (!isHaveLoad) {
            showLoading();
        }
        // Requests page mPageIndex with the fixed values 20 and 0.
        PageEntity entity_body = new PageEntity(mPageIndex, 20, 0);
        // Captures the list this request fills; once a restart replaces mMyProjectNewResList, the
        // reply sees a different reference and returns early.
        final List<MyProjectNewResEntity> requestList = mMyProjectNewResList;
        MineSubscribe.GetMyOfferList(new EncodeJsonBean(entity_body), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String showMsg) {
                if (requestList != mMyProjectNewResList) {
                    return;
                }
                if (!isHaveLoad) {
                    hideLoading();
                    isHaveLoad = true;
                }
                List<MyProjectNewResEntity> list = JSONUtils.fromJsonList(result, MyProjectNewResEntity.class);
                // An empty page leaves the list unchanged; the no-more-data toast appears only
                // after page 1, so an empty first page just shows the empty view.
                if (list.size() > 0) {
                    mMyProjectNewResList.addAll(list);
                } else {
                    if (mPageIndex != 1) {
                        ToastUtil.toastShort("没有更多数据");
                    }
                }
                // Visibility follows the accumulated list, not this page: an empty page 3 after 40
                // loaded items still shows the list.
                if (mMyProjectNewResList.size() <= 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }
                // updatalist is needed after a restart because the adapter may still hold the
                // previous list instance.
                mMyProjectNewAdapter.updatalist(mMyProjectNewResList);
                mMyProjectNewAdapter.notifyDataSetChanged();// adapter刷新
                //页面+1 表示当前页面加载完成
                mPageIndex = mPageIndex + 1;
                isLoadMore = false;
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                if (requestList != mMyProjectNewResList) {
                    return;
                }
                // On failure isHaveLoad stays false, so the next request shows the loader again;
                // mPageIndex is not advanced, so a retry asks for the same page.
                if (!isHaveLoad) {
                    hideLoading();
                }
                ToastUtil.toastShort(errorMsg);
                isLoadMore = false;
            }
        }));
    }

    private void showViews(boolean isNormal) {
        if (isNormal) {
            empty_rl.setVisibility(View.GONE);
            lst_project.setVisibility(View.VISIBLE);
        } else {
            empty_rl.setVisibility(View.VISIBLE);
            lst_project.setVisibility(View.GONE);
        }
    }

    /**
     * Answers true for this screen, whose refreshData method subscribes to RefreshPostListEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
