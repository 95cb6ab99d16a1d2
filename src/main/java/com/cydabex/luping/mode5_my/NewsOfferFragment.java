/*
 * Shows the signed-in leader's most recent offers in a vertical list, and swaps in an empty view
 * when there are none. The host passes data in through setData, which replaces recentlyOffers and
 * pushes it to the adapter. Adapter row callbacks post Messages to mHandler, which looks up the
 * row in recentlyOffers by position. From there it either sends a close-offer request and posts a
 * RefreshPostListEvent on success, opens the work detail screen, or opens the recruitment editor
 * with the row's bean. setData and setEmpty touch views created in onCreateView, so the view must
 * exist first.
 */
package com.cydabex.luping.mode5_my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode5_my.adapter.NewsOfferAdapter;
import com.cydabex.luping.mode5_my.entity.CloseOfferEntity;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode6_find_worker.PostRecruitmentActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最新报价
 */

public class NewsOfferFragment extends Fragment {
    private View mView;
    private RecyclerView lst_news_project;
    private Context mContext;
    private NewsOfferAdapter mNewsOfferAdapter;
    RelativeLayout empty_rl;

    /**
     * Backing list for both the adapter and mHandler; setData swaps in the server's list, so row
     * positions handed to the handler index into whatever list was set last.
     */
    List<MyProjectEntity.RecentlyOffersBean> recentlyOffers = new ArrayList<>();
    /**
     * Leader number sent with close-offer requests; it stays 0 when the stored user info has no
     * leader info.
     */
    int sysNo = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Read once per fragment creation, so a leader number saved later is not seen until the
        // fragment is created again.
        UserInfoEntity.LeaderInfoBean infoBean = PreferencesUtil.getObject(UserInfoEntity.class).getLeaderInfo();
        if (infoBean != null) {
            sysNo = infoBean.getSysNo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news_offer, container, false);
        InitView();
        return mView;
    }

    private void InitView() {
        lst_news_project = mView.findViewById(R.id.lst_news_project);
        empty_rl = mView.findViewById(R.id.empty_rl);

        // The adapter starts with the empty list; rows appear only once setData supplies data.
        mNewsOfferAdapter = new NewsOfferAdapter(mContext, recentlyOffers);
        // Each callback only packs the row position into a Message and hands it to mHandler, which
        // does the work.
        mNewsOfferAdapter.setNewOfferItemListener(new NewsOfferAdapter.NewOfferItemListener() {
            @Override
            public void OnItem(int position) {
                Message message = new Message();
                message.what = 1000002;
                message.obj = position;
                mHandler.sendMessage(message);
            }

            @Override
            public void CloseOffer(int position) {
                Message message = new Message();
                message.what = 1000001;
                message.obj = position;
                mHandler.sendMessage(message);
            }

            @Override
            public void EditOffer(int position) {
                Message message = new Message();
                // For edits the position rides in arg1 and obj holds 1, unlike the other two
                // actions, which put the position in obj.
                message.what = 1000006;
                message.obj = 1;
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        });

        lst_news_project.setLayoutManager(new LinearLayoutManager(mContext));
        lst_news_project.setAdapter(mNewsOfferAdapter);

    }

    /**
     * Expects the view to be created already, since it writes to empty_rl and the list; a null or
     * empty offer list shows the empty view instead.
     */
    public void setData(MyProjectEntity bean) {
        // The field is replaced, not filled in place, so the handler reads the new rows by the
        // same positions the adapter shows.
        recentlyOffers = bean.getRecentlyOffers();
        if (recentlyOffers != null && recentlyOffers.size() != 0) {
            empty_rl.setVisibility(View.GONE);
            lst_news_project.setVisibility(View.VISIBLE);
            mNewsOfferAdapter.updatalist(recentlyOffers);
            mNewsOfferAdapter.notifyDataSetChanged();
        } else {
            setEmpty();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000001://关闭报价
                {
                    // The position was boxed as an Integer in obj, so it is unboxed here.
                    int posi = (int) msg.obj;
                    CloseOfferEntity entity = new CloseOfferEntity();
                    entity.setLeaderNo(sysNo);
                    MyProjectEntity.RecentlyOffersBean bean = recentlyOffers.get(posi);
                    int offertId = bean.getSysNo();
                    entity.setOfferNo(offertId);
                    EncodeJsonBean<CloseOfferEntity> bean2 = new EncodeJsonBean<>(entity);
                    // Closing only sends the request; on a "true" result the event lets listeners
                    // reload the lists, and this fragment does not change recentlyOffers itself. A
                    // failure shows the error text.
                    MineSubscribe.CloseOffer(bean2, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String desc) {
                            if ("true".equals(result)) {
                                EventBus.getDefault().post(new RefreshPostListEvent());
                            }
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {
                            ToastUtil.toastShort(errMsg);
                        }
                    }));
                }
                break;
                case 1000002://点击整条item
                {
                    int oferId;
                    int position = (int) msg.obj;
                    oferId = recentlyOffers.get(position).getSysNo();
                    Intent intent = new Intent(mContext, WorkDetailactivity.class);
                    // work_status 1 is added only for an offer whose status is not 1 and whose
                    // audit status is 0; for example status 2 with audit 0 gets it, status 1 with
                    // audit 0 does not.
                    if (recentlyOffers.get(position).getOfferStatus() != 1 && recentlyOffers.get(position).getAuditStatus() == 0) {
                        intent.putExtra("work_status", 1);
                    }
                    // workDetailType 2 together with workDetailId tells the detail screen which
                    // offer to load.
                    intent.putExtra("workDetailType", 2);
                    intent.putExtra("workDetailId", oferId);
                    mContext.startActivity(intent);
                }
                break;
                case 1000006://编辑最新报价
                {
//                    最近报价编辑   携带一个实体类
                    MyProjectEntity.RecentlyOffersBean bean2 = new MyProjectEntity.RecentlyOffersBean();
                    int position = msg.arg1;
                    // The list's own entry replaces the new bean and is passed as the "offerBean"
                    // extra, with statusFlag 2 for editing.
                    bean2 = recentlyOffers.get(position);
                    Intent intent = new Intent(mContext, PostRecruitmentActivity.class);
                    intent.putExtra("statusFlag", 2);
                    intent.putExtra("offerBean", bean2);//编辑
                    mContext.startActivity(intent);
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * Hides the list and shows the empty layout; setData also calls it when there are no offers.
     */
    public void setEmpty() {
        empty_rl.setVisibility(View.VISIBLE);
        lst_news_project.setVisibility(View.GONE);
    }
}
