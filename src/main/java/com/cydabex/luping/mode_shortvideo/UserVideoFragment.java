/*
 * Shows one user's short videos as a three-column grid, fetched nine at a time for the account
 * given to setParameter. The first page is requested in onCreate, and pull-to-refresh, load-more
 * and a successful like event all go through InitData, which appends results to mVideoListResList
 * and advances mPageIndex on success. isLoadMore is true while a request runs, so the refresh and
 * load-more listeners and the like handler start no second one. The server's total count is posted
 * as a VideoNumEvent, and tapping a cell sends the whole loaded list as JSON to
 * ShortMovieActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnPageInfoListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.PageInfoEntity;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_shortvideo.activity.ShortMovieActivity;
import com.cydabex.luping.mode_shortvideo.adapter.VideoListAdapter;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.event.VideoNumEvent;
import com.cydabex.luping.mode_shortvideo.event.onVideoLikeEvent;
import com.cydabex.luping.tencent_live.adapter.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideoFragment extends Fragment {

    private Context mContext;
    private View mView;
    private RecyclerView lst_user_video;
    private VideoListAdapter mVideoListAdapter;
    /**
     * Page to request next, starting at 1; it grows only after a successful response, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int mPageIndex = 1;
    /**
     * Every loaded item in display order; refresh and the like handler replace it with a new list
     * instead of clearing it, and the success path hands the current list to the adapter.
     */
    private List<ShortVideoListResEntity> mVideoListResList = new ArrayList<>();
    private SmartRefreshLayout refresh_video_list;
    private RelativeLayout empty_rl;
    /**
     * Goes into the request body and is only set by setParameter, which must run before onCreate
     * because onCreate already sends the first request.
     */
    private String mUserAccount;
    //是否正在进行网络访问
    private boolean isLoadMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        InitData();

        // Registration lets onLikeEventBus receive like events; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    /**
     * 设置传递参数
     * @param strUserId
     */
    public void setParameter(String strUserId){

        mUserAccount = strUserId;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_user_short_video_works, container, false);

        InitView();

        return mView;
    }

    private void InitView(){

        lst_user_video = (RecyclerView)mView.findViewById(R.id.lst_user_video);
        empty_rl = (RelativeLayout)mView.findViewById(R.id.empty_rl);

        mVideoListAdapter = new VideoListAdapter(mContext, mVideoListResList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        lst_user_video.setLayoutManager(manager);
        lst_user_video.addItemDecoration(new SpaceItemDecoration(10));

        lst_user_video.setAdapter(mVideoListAdapter);

        mVideoListAdapter.setMyItemListener(new VideoListAdapter.MyItemListener() {
            @Override
            public void OnItem(int dataPosition) {

                Intent intent = new Intent(getActivity(), ShortMovieActivity.class);
                // The activity receives every loaded item as JSON, the next page index still to be
                // fetched, and the tapped item's position; type 2 and where-in 1 are fixed values.
                String strVideo = JSONUtils.toJson(mVideoListResList);
                intent.putExtra("short_movie_list", strVideo);
                intent.putExtra("short_movie_index", mPageIndex);
                intent.putExtra("short_movie_postion", dataPosition);
                intent.putExtra("short_movie_type", 2);
                intent.putExtra("short_movie_where_in", 1);
                startActivity(intent);
            }
        });

        refresh_video_list = (SmartRefreshLayout)mView.findViewById(R.id.refresh_video_list);
        refresh_video_list.setEnableRefresh(true);
        refresh_video_list.setEnableLoadMore(true);
        refresh_video_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Starting over is skipped while a request is in flight; otherwise the page goes
                // back to 1 and a new empty list is used so the reload does not append to the old
                // items.
                if (!isLoadMore){

                    mPageIndex = 1;
                    mVideoListResList = new ArrayList<>();
                    InitData();
                }

                // The refresh spinner closes at once in both cases; it does not wait for the
                // response.
                refreshLayout.finishRefresh();
            }
        });
        refresh_video_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more simply requests mPageIndex, which already points past the last loaded
                // page; it is ignored while a request runs.
                if (!isLoadMore){

                    InitData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void InitData(){

        // Set before sending so the listeners ignore new triggers until onSuccess or onFault
        // clears it.
        isLoadMore = true;
        PageInfo pageInfo;
        // Asks for page mPageIndex with nine items per page; the third argument is passed as 0.
        pageInfo = new PageInfo(mPageIndex, 9, 0);
        EncodeJsonPagesBean<String> encodeJsonPagesBean = new EncodeJsonPagesBean<String>(mUserAccount);
        encodeJsonPagesBean.setPageInfo(pageInfo);
        SmallVideoSubscribe.GetMySVideoList(encodeJsonPagesBean,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String message,String element) {
                Log.e("",message);
                List<ShortVideoListResEntity> list = JSONUtils.fromJsonList(message,ShortVideoListResEntity.class);
                isLoadMore = false;
                // An empty page leaves the list unchanged and toasts only past page 1, so an empty
                // first page just shows the empty view. Example: page 2 returns nothing, the toast
                // shows, and mPageIndex still moves on to 3.
                if(list.size()>0){
                    mVideoListResList.addAll(list);
                } else {
                    if(mPageIndex != 1){
                        ToastUtil.toastShort("没有更多数据");
                    }
                }

                if (mVideoListResList.size() == 0){

                    showEmptyViews(true);
                } else {

                    showEmptyViews(false);
                }

                // The list is passed again because refresh may have replaced the object the
                // adapter was built with.
                mVideoListAdapter.updatalist(mVideoListResList);
                mVideoListAdapter.notifyDataSetChanged();
                mPageIndex++;
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // The page index is not advanced on failure, so the next load-more asks for the
                // same page.
                isLoadMore = false;
                ToastUtil.toastLong(errMsg);
            }
        }, new OnPageInfoListener() {
            @Override
            public void onPageInfo(PageInfoEntity page) {

                //通过事件发送视频总数，用于显示视频数量
                EventBus.getDefault().post(new VideoNumEvent(1,page.getDataCount(), true));
            }
        }));
    }

    //没有作品时，显示空页面
    private void showEmptyViews(boolean show) {
        if (show) {
            empty_rl.setVisibility(View.VISIBLE);

            lst_user_video.setVisibility(View.GONE);
        } else {
            empty_rl.setVisibility(View.GONE);

            lst_user_video.setVisibility(View.VISIBLE);
        }
    }

    //接受短视频的点赞状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEventBus(onVideoLikeEvent videoLikeEvent){

        // Like the refresh listener, this reload is skipped while isLoadMore is set.
        boolean blnOk = videoLikeEvent.isOk();
        // Only a like event reporting success triggers a full reload from page 1, which fetches
        // all items again.
        if (blnOk && !isLoadMore){

            mPageIndex = 1;
            mVideoListResList = new ArrayList<>();
            InitData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the register call in onCreate so EventBus stops holding and calling this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
