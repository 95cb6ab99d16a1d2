/*
 * Shows a three-column grid of the short videos returned by
 * SmallVideoSubscribe.GetMyCollectionSVideoList, loading them page by page into mVideoListResList.
 * onCreate requests the first page and registers on EventBus. Load-more requests the next page
 * unless one is pending, and an onVideoLikeEvent that reports success restarts from page 1. Each
 * request takes a number from mRequestSeq, and callbacks from a request that has since been
 * superseded are ignored. Tapping a cell opens ShortMovieActivity with the loaded list as JSON,
 * the tapped position and the next page number.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLikeFragment extends Fragment {

    private Context mContext;
    private View mView;
    private String mUserAccount;
    private RecyclerView lst_user_video;
    private VideoListAdapter mVideoListAdapter;
    private RelativeLayout empty_rl;
    private SmartRefreshLayout refresh_video_list;

    private int mPageIndex = 1;
    private List<ShortVideoListResEntity> mVideoListResList = new ArrayList<>();
    /**
     * Set while a request is pending; a superseded request never clears it, only the latest one
     * does.
     */
    private boolean isLoadMore =false;
    /** Incremented per page request; responses carrying an older value are dropped. */
    private int mRequestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        InitData();
        // Registration here is paired with the unregister in onDestroy, so like events are
        // received for as long as the fragment exists, with or without a view.
        EventBus.getDefault().register(this);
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

        mVideoListAdapter=new VideoListAdapter(mContext,mVideoListResList);

        // Three cells per row.
        GridLayoutManager layoutManager_reply = new GridLayoutManager(mContext,3);
        lst_user_video.setLayoutManager(layoutManager_reply);
        lst_user_video.addItemDecoration(new SpaceItemDecoration(10));
        lst_user_video.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setMyItemListener(new VideoListAdapter.MyItemListener() {
            @Override
            public void OnItem(int postion) {
                Intent intent = new Intent(getActivity(), ShortMovieActivity.class);
                // The whole loaded list, not just the tapped item, is serialized into the extra,
                // along with the tapped position.
                intent.putExtra("short_movie_list",JSONUtils.toJson(mVideoListResList));
                // mPageIndex is already the next page to fetch here: after pages 1 and 2 have
                // loaded it is 3.
                intent.putExtra("short_movie_index",mPageIndex);
                intent.putExtra("short_movie_postion",postion);
                intent.putExtra("short_movie_type",2);
                startActivity(intent);
            }
        });
        refresh_video_list =mView.findViewById(R.id.refresh_video_list);
        refresh_video_list.setEnableRefresh(false);
        refresh_video_list.setEnableLoadMore(true);
        refresh_video_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(!isLoadMore) {
                    InitData();
                }
                refreshlayout.finishLoadMore();
            }
        });
    }
    private void InitData() {
        isLoadMore=true;
        // Each call claims a new sequence number before sending; the callbacks compare it with the
        // field to learn whether a newer request has started since.
        final int requestSeq = ++mRequestSeq;
        PageInfo pageinfo = new PageInfo(mPageIndex, 9, 0);
        EncodeJsonPagesBean jsonPagesBean = new EncodeJsonPagesBean(0);
        jsonPagesBean.setPageInfo(pageinfo);
        SmallVideoSubscribe.GetMyCollectionSVideoList(jsonPagesBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result,String code) {
                // A stale success is dropped before it touches any state. For example, page 2 is
                // in flight as request 4 when a like event starts request 5 for page 1. Without
                // this check, request 4's rows would be appended to the fresh list and mPageIndex
                // bumped.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                Log.e("",result);
                List<ShortVideoListResEntity> list = JSONUtils.fromJsonList(result,ShortVideoListResEntity.class);
                isLoadMore=false;
                if(list.size()>0){
                    mVideoListResList.addAll(list);
                }else {
                    // An empty first page shows no toast, only the empty view; an empty later page
                    // shows a toast, and the counter still advances below.
                    if(mPageIndex!=1)
                        ToastUtil.toastShort("没有更多数据");
                }
                if(mVideoListResList.size()==0) {
                    showEmptyViews(true);
                }else{
                    showEmptyViews(false);
                }
                mVideoListAdapter.updatalist(mVideoListResList);
                mVideoListAdapter.notifyDataSetChanged();
                mPageIndex++;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A stale failure is ignored too, leaving isLoadMore as the newer request set it.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoadMore=false;
                ToastUtil.toastLong(errorMsg);
            }
        }, new OnPageInfoListener() {
            // Paging totals are posted with first argument 3, while MyFollowLiveFrament posts 2
            // for the same event type.
            @Override
            public void onPageInfo(PageInfoEntity pageInfo) {
                // 接受分页信息
                EventBus.getDefault().post(new VideoNumEvent(3, pageInfo.getDataCount(), true));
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread; only an event whose isOk is true resets the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEventBus(onVideoLikeEvent event) {
        if (event.isOk()) {
            //加载第一页初始化
            mPageIndex=1;
            // The fresh list reaches the adapter only through updatalist once the page-1 response
            // arrives; until then the grid keeps showing the old rows.
            mVideoListResList=new ArrayList<>();
            // isLoadMore is not checked here, so this request goes out even while a load-more is
            // pending; mRequestSeq then makes the older request's callbacks return early.
            InitData();
        }
    }
}
