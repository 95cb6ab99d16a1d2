/*
 * Assembles one page of feed items that mixes short videos with live rooms and reports it through
 * ProgressListener.onOk. initData requests the short video list, then fetches the live list, then
 * on the UI thread picks a random live from what ListUtils.removeAll leaves of the fetched list
 * against mTempLiveList, then on mHandler looks up that room's members before merging. mObjectList
 * and mTempLiveList are fields shared across calls: items are only appended to mObjectList, and
 * mTempLiveList records lives already placed. The listener must be set before the asynchronous
 * steps finish, or results are dropped.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_shortvideo.SmallVideoSubscribe;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.util.ListUtils;
import com.cydabex.luping.tencent_live.utils.TCVideoInfo;
import com.cydabex.luping.tencent_live.utils.TCVideoListMgr;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GetShortMovieHolder {
    private Context mContext;
    private Activity activity;

    private Handler mHandler;
    private List<TCVideoInfo> mTempLiveList;
    private List<Integer> movieIdList;
    private List<Object> mObjectList = new ArrayList<>();
    private ProgressListener mProgressListener;

    /**
     * The lists are kept by reference, so appends to mTempLiveList below also change the caller's
     * list until it is replaced by a fresh one.
     */
    public GetShortMovieHolder(Handler overallsituationhandler,  List<TCVideoInfo> mTempLiveList, List<Integer> movieIdList){
        mHandler = overallsituationhandler;
        this.mTempLiveList = mTempLiveList;
        this.movieIdList = movieIdList;
    }

    public interface ProgressListener {
        void onOk(List<Object> ObjectList,List<TCVideoInfo> mTempLiveList1);
        void onError(List<Object> ObjectList);
    }

    public void setOnProgressListener(ProgressListener listener){
        mProgressListener = listener;
    }

    /**
     * Context and activity are stored for the later live fetch and UI-thread hop; with a null
     * activity the flow stops after the live fetch and the listener is never called.
     */
    public void initData(Context Context, Activity activity, int page, int count){
        mContext = Context;
        this.activity = activity;

        PageInfo pageEntity = new PageInfo(page, 9, 0);
        EncodeJsonPagesBean<List<Integer>> obj = new EncodeJsonPagesBean<List<Integer>>(movieIdList);
        obj.setPageInfo(pageEntity);
        SmallVideoSubscribe.GetSVideoList(obj, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<ShortVideoListResEntity> mShortVideoList = JSONUtils.fromJsonList(result, ShortVideoListResEntity.class);
                initLiveData(mShortVideoList);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                Log.e("TAG", "onFault: "+ errorMsg );
                // A failed request continues with an empty short video list, so live rooms can
                // still fill the page.
                List<ShortVideoListResEntity> mShortVideoList = new ArrayList<>();
                initLiveData(mShortVideoList);
            }
        }));

    }

    private void initLiveData(List<ShortVideoListResEntity> mShortVideoList) {
        // The short video list is captured by the callback and handed on together with the live
        // list once it arrives.
        TCVideoListMgr.getInstance().fetchLiveList(mContext, new TCVideoListMgr.Listener() {
            @Override
            public void onVideoList(int retCode, ArrayList<TCVideoInfo> liveList, boolean bMore) {
                onRefreshVideoList(retCode, liveList,mShortVideoList);
            }
        });
    }

    private void onRefreshVideoList(int retCode,  ArrayList<TCVideoInfo> liveList, List<ShortVideoListResEntity> mShortVideoList) {
        if (activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // retCode 0 is treated as success; any other code falls back to reporting only
                    // the short videos.
                    if (retCode == 0) {
                        // A null list on success returns without calling the listener at all.
                        if (liveList == null) {
                            return;
                        }
                        //随机数
                        Random rand = new Random();

                        if (liveList.size() > 0) {
                            // mTempLiveList1 holds this page's live candidates, derived from the
                            // fetched list and the lives already placed.
                            List<TCVideoInfo> mTempLiveList1 = ListUtils.removeAll(liveList,mTempLiveList);

                            // When no candidates remain but short videos exist, the history
                            // resets: all fetched lives become candidates again and mTempLiveList
                            // becomes a new empty list, no longer the caller's list.
                            if (mTempLiveList1.size() == 0 && mShortVideoList.size()>0) {
                                mTempLiveList1 = liveList;
                                mTempLiveList = new ArrayList<>();
                            }

                            TCVideoInfo vb = new TCVideoInfo();
                            // Example: with 3 candidates, nextInt(3) yields 0, 1 or 2, and that
                            // live goes on to the member lookup, which reports later.
                            if (mTempLiveList1.size() > 0) {
                                vb = mTempLiveList1.get(rand.nextInt(mTempLiveList1.size()));
                                getRoomMenberList(mShortVideoList,mTempLiveList1,vb);
                            } else {
                                // No candidates and no reset: only the short videos, if any, are
                                // reported.
                                if(mShortVideoList.size()>0){
                                    mObjectList.addAll(mShortVideoList);
                                }
                                if(mProgressListener!=null){
                                    mProgressListener.onOk(mObjectList,mTempLiveList);
                                }
                            }
                            return;
                        }else{
                            // An empty live list reports the short videos only when a listener is
                            // set, since the addAll sits inside the check.
                            if(mProgressListener!=null) {
                                mObjectList.addAll(mShortVideoList);
                                mProgressListener.onOk(mObjectList,mTempLiveList);
                            }
                        }

                    }else{
                        Log.e("TAG", "拉取直播列表失败");
                        if(mProgressListener!=null) {
                            mObjectList.addAll(mShortVideoList);
                            mProgressListener.onOk(mObjectList,mTempLiveList);
                        }
                    }

                }
            });
        }

    }


    private void getRoomMenberList(List<ShortVideoListResEntity> mShortVideoList,List<TCVideoInfo> mTempLiveList1, TCVideoInfo vb) {
        // With a null handler nothing is posted and the listener is never called.
        if(mHandler!=null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Both callbacks below merge the same way; onError simply keeps vb's existing
                    // viewerCount.
                    TIMGroupManagerExt.getInstance().getGroupMembers(vb.groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                        @Override
                        public void onError(int i, String s) {
                            //随机数
                            Random rand = new Random();

                            // Example: 9 short videos on a first call make mObjectList size 9,
                            // nextInt(9) gives 0 to 8, and the live is inserted there, so it never
                            // lands after the last short video.
                            if (mShortVideoList.size() > 0) {
                                mObjectList.addAll(mShortVideoList);
                                //随机一个位置
                                int   ra =rand.nextInt(mObjectList.size());
                                mObjectList.add(ra,vb);
                                mTempLiveList.add(vb);
                            }else{
                                mObjectList.addAll(mTempLiveList1);
                                mTempLiveList.addAll(mTempLiveList1);
                            }
                            if (mProgressListener != null) {
                                mProgressListener.onOk(mObjectList,mTempLiveList);
                            }
                        }

                        @Override
                        public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                            // Member count minus one becomes the viewer count, so 5 members give
                            // 4; an empty member list leaves viewerCount unchanged.
                            if (timGroupMemberInfos.size() > 0) {
                                vb.viewerCount = timGroupMemberInfos.size() - 1;
                            }
                            //随机数
                            Random rand = new Random();

                            if (mShortVideoList.size() > 0) {
                                mObjectList.addAll(mShortVideoList);
                                //随机一个位置
                                int   ra =rand.nextInt(mObjectList.size());
                                mObjectList.add(ra,vb);
                                mTempLiveList.add(vb);
                            }else{
                                mObjectList.addAll(mTempLiveList1);
                                mTempLiveList.addAll(mTempLiveList1);
                            }

                            if (mProgressListener != null) {
                                mProgressListener.onOk(mObjectList,mTempLiveList);
                            }

                        }
                    });
                }
            });
        }
    }

}
