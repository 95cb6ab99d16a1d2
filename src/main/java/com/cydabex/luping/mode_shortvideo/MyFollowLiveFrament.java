/*
 * Shows the hosts the current user follows as a vertical list, fetched page by page through
 * SmallVideoSubscribe.GetMyCollectionHostList. Each page is appended to mMyFollowResList, which
 * the adapter also renders. onCreate requests the first page and each load-more gesture requests
 * the next, while isLoadMore keeps a second request from starting while one is pending. Tapping a
 * row's head opens LiveUserMainCicleActivity for that host. The follow control asks for
 * confirmation and sends MineSubscribe.FocusHost, and on success the list restarts from page 1.
 */
package com.cydabex.luping.mode_shortvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnPageInfoListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.PageInfoEntity;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_shortvideo.adapter.MyFollowLiveAdapter;
import com.cydabex.luping.mode_shortvideo.entity.MyFollowResEntity;
import com.cydabex.luping.mode_shortvideo.event.VideoNumEvent;
import com.cydabex.luping.tencent_live.adapter.SpaceItemDecoration;
import com.cydabex.luping.tencent_live.livecircle.LiveUserMainCicleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFollowLiveFrament extends Fragment {

    private Context mContext;
    private View mView;
    private String mUserAccount;
    private RecyclerView lst_user_video;
    private MyFollowLiveAdapter mMyFollowAdapter;
    private RelativeLayout empty_rl;
    private SmartRefreshLayout refresh_video_list;

    /**
     * Rows in display order; positions reported by the adapter's callbacks index into this list,
     * and entries are only appended until a successful unfollow swaps in a new list.
     */
    private List<MyFollowResEntity> mMyFollowResList = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1; it advances after every successful response,
     * including an empty one.
     */
    private int mPageIndex = 1;
    /**
     * True from the moment InitData sends a request until its success or failure callback runs;
     * load-more checks it to avoid overlapping requests.
     */
    private boolean isLoadMore =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        InitData();
    }

    public void setParameter(String param1) {
        mUserAccount = param1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_user_short_video_works, container, false);
        InitView();
        return mView;

    }
    private void InitView(){
        lst_user_video = mView.findViewById(R.id.lst_user_video);
        empty_rl = mView.findViewById(R.id.empty_rl);

        // The adapter is built on the same list object the fragment appends to, so
        // notifyDataSetChanged after each page is enough to show the new rows.
        mMyFollowAdapter=new MyFollowLiveAdapter(mContext,mMyFollowResList);
        mMyFollowAdapter.setMyItemListener(new MyFollowLiveAdapter.MyItemListener() {
            @Override
            public void OnHead(int postion) {
                Intent intent = new Intent(mContext, LiveUserMainCicleActivity.class);
                // The position refers to mMyFollowResList; that entry's host number and account
                // travel as host_id and user_id.
                intent.putExtra("host_id", mMyFollowResList.get(postion).getHostNo());
                intent.putExtra("user_id", mMyFollowResList.get(postion).getUserAccount());
                startActivity(intent);
            }

            @Override
            public void OnFollow(int postion) {
                ShowDialog(mMyFollowResList.get(postion).getHostNo());
            }
        });
        LinearLayoutManager layoutManager_reply = new LinearLayoutManager(mContext);
        lst_user_video.setLayoutManager(layoutManager_reply);
        lst_user_video.addItemDecoration(new SpaceItemDecoration(10));
        lst_user_video.setAdapter(mMyFollowAdapter);

        refresh_video_list =mView.findViewById(R.id.refresh_video_list);
        // Pull-to-refresh is off, so the list only restarts from page 1 after a successful
        // unfollow.
        refresh_video_list.setEnableRefresh(false);
        refresh_video_list.setEnableLoadMore(true);
        refresh_video_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A gesture while a request is pending is ignored rather than queued;
                // finishLoadMore runs either way, so the footer closes at once instead of waiting
                // for the page.
                if(!isLoadMore) {
                    InitData();
                }
                refreshlayout.finishLoadMore();
            }
        });
    }
    private void InitData() {
        isLoadMore=true;
        PageInfo pageinfo = new PageInfo(mPageIndex, 9, 0);
        EncodeJsonPagesBean jsonPagesBean = new EncodeJsonPagesBean(0);
        jsonPagesBean.setPageInfo(pageinfo);
        SmallVideoSubscribe.GetMyCollectionHostList(jsonPagesBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result,String code) {
                Log.e("",result);
                // The response body is read as a JSON array of MyFollowResEntity and appended as
                // one page.
                List<MyFollowResEntity> list = JSONUtils.fromJsonList(result,MyFollowResEntity.class);
                isLoadMore=false;
                if(list.size()>0){
                    mMyFollowResList.addAll(list);
                }else {
                    // An empty page after the first means the end was reached and a toast says so;
                    // an empty first page stays silent and just leaves the empty view showing.
                    if(mPageIndex!=1)
                        ToastUtil.toastShort("没有更多数据");
                }
                // The empty view follows the whole accumulated list, not this page, so an empty
                // later page keeps existing rows visible.
                if(mMyFollowResList.size()==0) {
                    showEmptyViews(true);
                }else{
                    showEmptyViews(false);
                }
                mMyFollowAdapter.updatalist(mMyFollowResList);
                mMyFollowAdapter.notifyDataSetChanged();
                // The counter advances even after an empty page, so if page 3 comes back empty the
                // next load-more asks for page 4.
                mPageIndex++;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // mPageIndex is left unchanged on failure, so the next load-more asks for the same
                // page again.
                isLoadMore=false;
                ToastUtil.toastLong(errorMsg);
            }
        }, new OnPageInfoListener() {
            // Every page response broadcasts the total count from its paging info in a
            // VideoNumEvent whose first argument is 2; UserLikeFragment posts the same event with
            // 3.
            @Override
            public void onPageInfo(PageInfoEntity pageInfo) {
                // 接受分页信息
                EventBus.getDefault().post(new VideoNumEvent(2, pageInfo.getDataCount(), true));
            }
        }));
    }

    private void showEmptyViews(boolean show) {
        if (show) {
            empty_rl.setVisibility(View.VISIBLE);
            lst_user_video.setVisibility(View.GONE);
        }else {
            empty_rl.setVisibility(View.GONE);
            lst_user_video.setVisibility(View.VISIBLE);
        }
    }
    private void ShowDialog(int HostId) {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) return;
        mDialog .setMessage("确定要取消关注此主播吗")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The dialog closes as soon as the request is sent; the list only changes once
                // FocusHost reports success.
                follow(HostId);
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }
    private void follow(int HostId) {

        // FocusHost is sent with just the host number; on failure the error message is shown and
        // the list stays as it is.
        MineSubscribe.FocusHost(new EncodeJsonBean(HostId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result,String code) {
                //加载第一页初始化
                mPageIndex=1;
                // A new list replaces the old one instead of clearing it. The adapter gets it
                // through updatalist at once, so clicks and rows stay in step until the first page arrives.
                mMyFollowResList=new ArrayList<>();
                mMyFollowAdapter.updatalist(mMyFollowResList);
                mMyFollowAdapter.notifyDataSetChanged();
                // Loads page 1 into the fresh list, so the rows match what the server returns
                // after the unfollow.
                InitData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }
}
