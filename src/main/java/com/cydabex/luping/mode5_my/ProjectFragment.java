/*
 * Shows the leader's projects as expandable groups in a pinned-header list, each project a header
 * row with its offers as child rows, and shows an empty view when there are no projects. setData
 * wraps each project and its offers into group entities kept in dataList and hands them to the
 * adapter. Row callbacks post Messages whose arg1 is the group position and arg2 the child
 * position. mHandler resolves those positions against dataList to close an offer, open the project
 * or offer detail, or open the recruitment editor with a copy of the offer. setData needs the view
 * to exist because it writes to empty_rl and the list.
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

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode5_my.View.pinnedheader.PinnedHeaderRecyclerView;
import com.cydabex.luping.mode5_my.activity.LeaderProjectDetailActivity;
import com.cydabex.luping.mode5_my.adapter.PatrolGroupAdapter;
import com.cydabex.luping.mode5_my.entity.CloseOfferEntity;
import com.cydabex.luping.mode5_my.entity.ExpandGroupItemEntity;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode6_find_worker.PostRecruitmentActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的项目Fragment
 */

public class ProjectFragment extends Fragment {
    PinnedHeaderRecyclerView recycler_order_list;
    private View mView;
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private PatrolGroupAdapter mAdapter;
    /**
     * Groups last passed to the adapter; mHandler resolves every group and child position against
     * this list, so it is null until setData has run with at least one project.
     */
    private List<ExpandGroupItemEntity<MyProjectEntity.ProjectsBean, MyProjectEntity.ProjectsBean.OffersBean>> dataList;
    RelativeLayout empty_rl;
    /**
     * Leader number sent with close requests; 0 when the stored user info has no leader info. The
     * close handler declares a local of the same name, so there it is reached as
     * ProjectFragment.this.sysNo.
     */
    int sysNo = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        UserInfoEntity.LeaderInfoBean infobean = PreferencesUtil.getObject(UserInfoEntity.class).getLeaderInfo();
        if (infobean != null) {
            sysNo = infobean.getSysNo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_project, container, false);
        InitView();
        return mView;
    }

    private void InitView() {
        recycler_order_list = mView.findViewById(R.id.recycler_order_list);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recycler_order_list.setLayoutManager(mLinearLayoutManager);

        empty_rl = mView.findViewById(R.id.empty_rl);

        mAdapter = new PatrolGroupAdapter();

        // Every callback only packs positions into a Message for mHandler; a header tap carries
        // just the group in arg1, while child actions carry the group in arg1 and the child in
        // arg2.
        mAdapter.setItemListener(new PatrolGroupAdapter.ItemListener() {
            @Override
            public void TitleItem(int arg1) {
                Message message = new Message();
                message.what = 1000004;
                message.arg1 = arg1;
                mHandler.sendMessage(message);
            }

            @Override
            public void OnItem(int arg1, int arg2) {
                Message message = new Message();
                message.what = 1000005;
                message.arg1 = arg1;
                message.arg2 = arg2;
                mHandler.sendMessage(message);
            }

            @Override
            public void CloseOffer(int arg1, int arg2) {
                Message message = new Message();
                message.what = 1000003;
                message.arg1 = arg1;
                message.arg2 = arg2;
                mHandler.sendMessage(message);
            }

            @Override
            public void EditOffer(int arg1, int arg2) {
                Message message = new Message();
                message.what = 1000006;
                // obj holds 2 to mark an edit coming from this list.
                message.obj = 2;
                message.arg1 = arg1;
                message.arg2 = arg2;
                mHandler.sendMessage(message);
            }
        });
        recycler_order_list.setAdapter(mAdapter);

    }

    /**
     * A null or empty project list shows the empty view and leaves the adapter and dataList with
     * their earlier data.
     */
    public void setData(MyProjectEntity bean) {
        List<MyProjectEntity.ProjectsBean> projects = bean.getProjects();
        if (projects != null && projects.size() != 0) {
            empty_rl.setVisibility(View.GONE);
            recycler_order_list.setVisibility(View.VISIBLE);
            // obtainDataList rebuilds dataList, so the adapter and the handler see the same
            // groups.
            mAdapter.setData(obtainDataList(projects));
        } else {
            setEmpty();
        }
    }

    //自定义 bean 适配
    private List<ExpandGroupItemEntity<MyProjectEntity.ProjectsBean, MyProjectEntity.ProjectsBean.OffersBean>> obtainDataList(List<MyProjectEntity.ProjectsBean> Projects) {
        // A new list is made on each call rather than clearing the old one. Example: two projects
        // with three and one offers yield two expanded groups whose child lists hold three and one
        // offers.
        dataList = new ArrayList<>();
        for (int i = 0; i < Projects.size(); i++) {
            ExpandGroupItemEntity<MyProjectEntity.ProjectsBean, MyProjectEntity.ProjectsBean.OffersBean> groupItemEntity = new ExpandGroupItemEntity<>();
            // Groups start expanded so every offer row is visible at first.
            groupItemEntity.setExpand(true);
            groupItemEntity.setParent(Projects.get(i));
            groupItemEntity.setChildList(Projects.get(i).getOffers());
            dataList.add(groupItemEntity);
        }
        return dataList;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000003:// 关闭报名
                {
                    int childPosition = msg.arg2;
                    int gropPositon = msg.arg1;
                    // The offer comes from dataList by group and then child position, the same
                    // pair the adapter reported.
                    MyProjectEntity.ProjectsBean.OffersBean projectBean = dataList.get(gropPositon).getChildList().get(childPosition);
                    // This local holds the offer number; the leader number on the next lines comes
                    // from the field.
                    int sysNo = projectBean.getSysNo();
                    CloseOfferEntity entity = new CloseOfferEntity();
                    entity.setLeaderNo(ProjectFragment.this.sysNo);
                    entity.setOfferNo(sysNo);
                    EncodeJsonBean<CloseOfferEntity> bean2 = new EncodeJsonBean<>(entity);
                    // On a "true" result a RefreshPostListEvent lets listeners reload; this
                    // fragment does not update dataList itself, and a failure shows nothing.
                    MineSubscribe.CloseOffer(bean2, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String desc) {
                            if ("true".equals(result)) {
                                EventBus.getDefault().post(new RefreshPostListEvent());
                            }
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {

                        }
                    }));
                }
                break;
                case 1000004://跳转到项目详情
                {
                    int groutPosition4 = msg.arg1;
                    // A header tap opens the project detail with the whole project bean as the
                    // "leader_pro_entity" extra.
                    MyProjectEntity.ProjectsBean projectItemBean2 = dataList.get(groutPosition4).getParent();
                    Intent intent4 = new Intent(mContext, LeaderProjectDetailActivity.class);
                    intent4.putExtra("leader_pro_entity", projectItemBean2);
                    mContext.startActivity(intent4);
                }
                break;
                case 1000005://详情跳转
                {
                    int groutPosition = msg.arg1;
                    int childPosition = msg.arg2;
                    MyProjectEntity.ProjectsBean.OffersBean projectItemBean = dataList.get(groutPosition).getChildList().get(childPosition);
                    int oferId = projectItemBean.getSysNo();
                    Intent intent = new Intent(mContext, WorkDetailactivity.class);
                    // Same rule as the recent offers list: work_status 1 is set only when offer
                    // status is not 1 and audit status is 0, e.g. status 0 with audit 0 gets it,
                    // status 1 does not.
                    if (projectItemBean.getOfferStatus() != 1 && projectItemBean.getAuditStatus() == 0) {
                        intent.putExtra("work_status", 1);
                    }
                    intent.putExtra("workDetailType", 2);
                    intent.putExtra("workDetailId", oferId);
                    mContext.startActivity(intent);
                }
                break;
                case 1000006://项目点击编辑 携带实体类
                {
                    int objFlag = (int) msg.obj;
                    MyProjectEntity.RecentlyOffersBean bean2 = new MyProjectEntity.RecentlyOffersBean();
                    int groutPosition = msg.arg1;
                    int childPosition = msg.arg2;
                    // The editor takes a RecentlyOffersBean, so the child offer's fields are
                    // copied one by one into the new bean; a field not copied here reaches the
                    // editor unset.
                    MyProjectEntity.ProjectsBean.OffersBean projectItemBean = dataList.get(groutPosition).getChildList().get(childPosition);
                    bean2.setEndTime(projectItemBean.getEndTime());
                    bean2.setFeedBackCount(projectItemBean.getFeedBackCount());
                    bean2.setLeaderNo(projectItemBean.getLeaderNo());
                    bean2.setOfferStatus(projectItemBean.getOfferStatus());
                    bean2.setPeopleNumberRange(projectItemBean.getPeopleNumberRange());
                    bean2.setPhone(projectItemBean.getPhone());
                    bean2.setPrice(projectItemBean.getPrice());
                    bean2.setPriceUnit(projectItemBean.getPriceUnit());
                    bean2.setProjectNo(projectItemBean.getProjectNo());
                    bean2.setRemark(projectItemBean.getRemark());
                    bean2.setScale(projectItemBean.getScale());
                    bean2.setScaleUnit(projectItemBean.getScaleUnit());
                    bean2.setSettleType(projectItemBean.getSettleType());
                    bean2.setStartTime(projectItemBean.getStartTime());
                    bean2.setSysNo(projectItemBean.getSysNo());
                    bean2.setTitle(projectItemBean.getTitle());
                    bean2.setTypeWorkNo(projectItemBean.getTypeWorkNo());
                    bean2.setUserNo(projectItemBean.getUserNo());
                    bean2.setWorkAgeRange(projectItemBean.getWorkAgeRange());
                    bean2.setProjectName(projectItemBean.getProjectName());
                    bean2.setTypeWorkName(projectItemBean.getTypeWorkName());
                    bean2.setAreaSortCode(projectItemBean.getAreaSortCode());
                    bean2.setParentTypeWorkNo(projectItemBean.getParentTypeWorkNo());
                    bean2.setLiveType(projectItemBean.getLiveType());
                    bean2.setAuditFailRemark(projectItemBean.getAuditFailRemark());
                    // statusFlag 2 with the copied bean opens the recruitment screen for editing,
                    // the same extras the recent offers list sends.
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
     * Shows the empty layout and hides the list; setData also calls it when there are no projects.
     */
    public void setEmpty() {
        empty_rl.setVisibility(View.VISIBLE);
        recycler_order_list.setVisibility(View.GONE);
    }
}
