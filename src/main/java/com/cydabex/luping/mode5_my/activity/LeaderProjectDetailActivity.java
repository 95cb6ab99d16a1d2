/*
 * Shows one of the leader's projects, passed in as a serialized bean, and lets the leader delete
 * it, post a new offer under it, or open, close or edit its existing offers. InitData fills the
 * static fields and builds both lists from the bean. onResume and every RefreshPostListEvent then
 * reload the offers from the server and write them back into mProTitleBean. Row taps in the offer
 * list become Handler messages, and the Handler looks offers up by position in mProTitleBean's
 * current list, so that list and the adapter's list must stay the same. Closing an offer or
 * deleting the project posts RefreshPostListEvent when the server returns "true".
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.FindWorkSubscribe.FindWorkSubscribe;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.OtherOfferListAdapter;
import com.cydabex.luping.mode5_my.adapter.ProPhotoListAdapter;
import com.cydabex.luping.mode5_my.entity.CloseOfferEntity;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode6_find_worker.PostRecruitmentActivity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaderProjectDetailActivity extends BaseActivity {
    @BindView(R.id.imgbtn_work_break)
    ImageView mImgbtnWorkBreak;
    @BindView(R.id.imgbtn_del)
    ImageView mImgbtnDel;
    @BindView(R.id.layout_work_detail_title)
    RelativeLayout mLayoutWorkDetailTitle;
    @BindView(R.id.tv_pro_remark)
    TextView mTvProRemark;
    /**
     * Project being shown, read from the "leader_pro_entity" extra in InitData. Every method here
     * dereferences it without a check, so the extra must be present.
     */
    MyProjectEntity.ProjectsBean mProTitleBean;
    private Context mContext;
    @BindView(R.id.tv_pro_add)
    TextView tv_pro_add;
    @BindView(R.id.tv_pro_live)
    TextView tv_pro_live;
    @BindView(R.id.tv_pro_phone)
    TextView tv_pro_phone;
    @BindView(R.id.rlst_pro_photo)
    RecyclerView rlst_pro_photo;
    @BindView(R.id.rlst_other_pro)
    RecyclerView rlst_other_pro;
    private ProPhotoListAdapter mProPhotoListAdapter;
    private OtherOfferListAdapter mOtherOfferListAdapter;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_pro_photo_no)
    TextView tv_pro_photo_no;
    @BindView(R.id.tv_other_pro_no)
    TextView tv_other_pro_no;
    /**
     * Leader number from the stored user info, sent as leaderNo when closing an offer; stays 0
     * when the user has no leader info.
     */
    int sysNo=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_project_detail);
        ButterKnife.bind(this);
        mContext = this;
        InitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs after onCreate, so the offers carried in the intent show first
        // and are then replaced by the server's list. Later resumes fetch again, for example on
        // return from the offer editor.
        getOffice();

    }

    private void InitData() {
        mProTitleBean = (MyProjectEntity.ProjectsBean) getIntent().getSerializableExtra("leader_pro_entity");
        UserInfoEntity userInfoEntity = PreferencesUtil.getObject(UserInfoEntity.class);
        UserInfoEntity.LeaderInfoBean leaderInfo = userInfoEntity.getLeaderInfo();
        if (null != leaderInfo) {
            sysNo = leaderInfo.getSysNo();

        }

        mImgbtnWorkBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgbtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTipsDialog();
            }
        });
        // Resolves the area name from the code. If the exact code is not found, it retries with
        // the first four characters plus "00", e.g. "123456" becomes "123400". Any ">" in the zone
        // name is removed before the name is prefixed to the address. The prefix stays empty when
        // no code is set or neither lookup matches.
        String areaSortCode = mProTitleBean.getAreaSortCode();
        String areaStr = "";
        if (areaSortCode != null && !"".equals(areaSortCode)) {
            WorkAreaEntity SmallworkAreaEntity= StringUtils.getAreaByCacheAndSql(mContext,areaSortCode);
            if (SmallworkAreaEntity != null) {
                areaStr = SmallworkAreaEntity.getZoneName();
                if (areaStr != null) {
                    areaStr = areaStr.replaceAll(">", "");
                }
            }else {
                String s = areaSortCode.substring(0, 4) + "00";
                WorkAreaEntity BigWorkAreaEntity =StringUtils.getAreaByCacheAndSql(mContext,s);
                if (BigWorkAreaEntity != null) {
                    areaStr = BigWorkAreaEntity.getZoneName();
                    if (areaStr != null) {
                        areaStr = areaStr.replaceAll(">", "");
                    }
                }
            }
        }
        tv_pro_add.setText(areaStr + mProTitleBean.getAddress());
        // Only 0 (staff dormitory) and 1 (renting outside) are mapped; any other value leaves the
        // layout's own text.
        int liveType = mProTitleBean.getLiveType();
        if (liveType==0){
            tv_pro_live.setText("员工宿舍");
        }else if (liveType==1){
            tv_pro_live.setText("在外租房");
        }
        tv_pro_phone.setText(mProTitleBean.getPhone());
        String remark = mProTitleBean.getRemark();
        // A blank remark shows the "none yet" placeholder instead of an empty line.
        if (StringUtils.isBlank(remark)) {
            mTvProRemark.setText("暂无");
        } else {
            mTvProRemark.setText(remark);
        }
        // Photos go into a three-column vertical staggered grid; with no photos the grid is hidden
        // and its empty text is shown instead.
        List<MyProjectEntity.ProjectsBean.ResourcesBean> resources = mProTitleBean.getResources();
        if (resources != null && resources.size() > 0) {

            mProPhotoListAdapter = new ProPhotoListAdapter(mContext, mProTitleBean.getResources());
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rlst_pro_photo.setLayoutManager(mStaggeredGridLayoutManager);
            rlst_pro_photo.setAdapter(mProPhotoListAdapter);
        } else {
            rlst_pro_photo.setVisibility(View.GONE);
            tv_pro_photo_no.setVisibility(View.VISIBLE);
        }
        List<MyProjectEntity.ProjectsBean.OffersBean> offers = mProTitleBean.getOffers();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The offer adapter is built even when there are no offers, because getOffice later pushes
        // new lists into it and would otherwise have nothing to update.
        mOtherOfferListAdapter=new OtherOfferListAdapter(mContext,mProTitleBean.getOffers());
        // Each callback only posts a message with the row position to mHandler, which does the
        // work. The edit callback carries the position in arg1 rather than in obj.
        mOtherOfferListAdapter.setOfferItemListener(new OtherOfferListAdapter.OfferItemListener() {
            @Override
            public void OnItem(int position) {
                Message msg1=new Message();
                msg1.what=1000002;
                msg1.obj=position;
                mHandler.sendMessage(msg1);
            }

            @Override
            public void CloseOffer(int position) {
                Message msg1=new Message();
                msg1.what=1000001;
                msg1.obj=position;
                mHandler.sendMessage(msg1);
            }

            @Override
            public void EditOffer(int p) {
                Message msg1=new Message();
                msg1.what=1000006;
                msg1.obj=1;
                msg1.arg1=p;
                mHandler.sendMessage(msg1);
            }
        });
        rlst_other_pro.setLayoutManager(mLinearLayoutManager);
        rlst_other_pro.setAdapter(mOtherOfferListAdapter);
        // Visibility here follows the offers from the intent; getOffice resets it from the server
        // result.
        if (offers!=null&&offers.size()>0){
            rlst_other_pro.setVisibility(View.VISIBLE);
            tv_other_pro_no.setVisibility(View.GONE);
        }else {
            rlst_other_pro.setVisibility(View.GONE);
            tv_other_pro_no.setVisibility(View.VISIBLE);
        }
        // This bottom button starts posting a new offer under the project. Deleting goes through
        // the title-bar image and its confirmation dialog.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseProject();
            }
        });



    }

    /**
     * Created during activity construction on the main thread, so the no-argument constructor ties
     * it to the main looper and it can start activities safely. Code 1000001 closes an offer,
     * 1000002 opens its details and 1000006 opens the editor; other codes are ignored.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000001:
                    //关闭
                    int positon= (int) msg.obj;
                    CloseOfferEntity closeOfferEntity=new CloseOfferEntity();
                    closeOfferEntity.setLeaderNo(sysNo);
                    // The position indexes mProTitleBean's current offer list, which getOffice
                    // keeps equal to the list the adapter shows.
                    closeOfferEntity.setOfferNo(mProTitleBean.getOffers().get(positon).getSysNo());

                    // Nothing is removed locally; the row only changes once the server reload
                    // arrives.
                    MineSubscribe.CloseOffer(new EncodeJsonBean<>(closeOfferEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            // Only "true" counts as closed. The refresh event also reaches
                            // refreshData here, which reloads the offer list. Failures are
                            // shown as a toast.
                            if ("true".equals(result)) {
                                //刷新页面
                                EventBus.getDefault().post(new RefreshPostListEvent());
                            } else {
                                ToastUtil.toastShort("关闭失败，请重试");
                            }
                        }
                        @Override
                        public void onFault(int errorType, String errorMsg) {
                            ToastUtil.toastShort(errorMsg);
                        }
                    }));
                    break;

                case 1000002:
                    //详情
                    int postion= (int) msg.obj;
                    // The offer's own sysNo is passed on as workDetailId.
                    int offerNo= mProTitleBean.getOffers().get(postion).getSysNo();
                    Intent intent = new Intent(LeaderProjectDetailActivity.this.mContext, WorkDetailactivity.class);
                    intent.putExtra("workDetailType", 2);
                    // work_status 1 is added only when offerStatus is not 1 and auditStatus is 0.
                    // For example, offerStatus 0 with auditStatus 0 sends it, while offerStatus 1
                    // never does.
                    if (mProTitleBean.getOffers().get(postion).getOfferStatus() != 1) {
                        if (mProTitleBean.getOffers().get(postion).getAuditStatus() == 0) {
                            intent.putExtra("work_status", 1);
                        }
                    }
                    intent.putExtra("workDetailId", offerNo);
                    LeaderProjectDetailActivity.this.mContext.startActivity(intent);

                    break;
                case 1000006:
                    int ps= msg.arg1;
                    //修改
                    MyProjectEntity.RecentlyOffersBean recentlyOffersBean=new MyProjectEntity.RecentlyOffersBean();
                    MyProjectEntity.ProjectsBean.OffersBean offersBean= mProTitleBean.getOffers().get(ps);
                    recentlyOffersBean.setEndTime(offersBean.getEndTime());
                    recentlyOffersBean.setFeedBackCount(offersBean.getFeedBackCount());
                    recentlyOffersBean.setLeaderNo(offersBean.getLeaderNo());
                    recentlyOffersBean.setOfferStatus(offersBean.getOfferStatus());
                    recentlyOffersBean.setPeopleNumberRange(offersBean.getPeopleNumberRange());
                    recentlyOffersBean.setPhone(offersBean.getPhone());
                    recentlyOffersBean.setPrice(offersBean.getPrice());
                    recentlyOffersBean.setPriceUnit(offersBean.getPriceUnit());
                    recentlyOffersBean.setProjectNo(offersBean.getProjectNo());
                    recentlyOffersBean.setRemark(offersBean.getRemark());
                    recentlyOffersBean.setScale(offersBean.getScale());
                    recentlyOffersBean.setScaleUnit(offersBean.getScaleUnit());
                    recentlyOffersBean.setSettleType(offersBean.getSettleType());
                    recentlyOffersBean.setStartTime(offersBean.getStartTime());
                    recentlyOffersBean.setSysNo(offersBean.getSysNo());
                    recentlyOffersBean.setTitle(offersBean.getTitle());
                    recentlyOffersBean.setTypeWorkNo(offersBean.getTypeWorkNo());
                    recentlyOffersBean.setUserNo(offersBean.getUserNo());
                    recentlyOffersBean.setWorkAgeRange(offersBean.getWorkAgeRange());

                    recentlyOffersBean.setProjectName(offersBean.getProjectName());
                    recentlyOffersBean.setTypeWorkName(offersBean.getTypeWorkName());
                    recentlyOffersBean.setAreaSortCode(offersBean.getAreaSortCode());
                    recentlyOffersBean.setParentTypeWorkNo(offersBean.getParentTypeWorkNo());
                    recentlyOffersBean.setLiveType(offersBean.getLiveType());
                    recentlyOffersBean.setAuditFailRemark(offersBean.getAuditFailRemark());
                    Intent intent2=new Intent(mContext, PostRecruitmentActivity.class);
                    // statusFlag 2 goes with a full offer bean, whereas releaseProject sends
                    // statusFlag 1 with only project fields.
                    int statusFlag=2;
                    intent2.putExtra("statusFlag", statusFlag);
                    intent2.putExtra("offerBean",recentlyOffersBean);
                    mContext.startActivity(intent2);

                    break;
            }
        }
    };


    //发布项目
    private void releaseProject() {
        // Without a project bean, this only shows a toast saying there is no data to post from.
        Intent intent = new Intent(LeaderProjectDetailActivity.this, PostRecruitmentActivity.class);
        if (null != mProTitleBean) {
            int statusFlag = 1;
            intent.putExtra("statusFlag", statusFlag);
            intent.putExtra("projectName", mProTitleBean.getName());
            intent.putExtra("projectId", mProTitleBean.getSysNo());
            intent.putExtra("projectPhone", mProTitleBean.getPhone());
            intent.putExtra("liveType", mProTitleBean.getLiveType());
            String areaSortCode = mProTitleBean.getAreaSortCode();
            String province = "";
            int provinceInt = 0;
            // The province is the first two characters of the area code as an int, e.g. "123456"
            // gives 12. A code of two characters or fewer, or no code, sends 0.
            if (areaSortCode != null && areaSortCode.length() > 2) {
                province = areaSortCode.substring(0, 2);
                provinceInt = Integer.parseInt(province);
            }
            intent.putExtra("projectArea", provinceInt);
            startActivity(intent);

        } else {
            ToastUtil.toastShort("页面暂无数据，不能发起招聘");
        }
    }

    private CommonDialog mtipsDialog;

    //删除弹窗
    private void initTipsDialog() {
        // Returns early while the dialog is already showing, so repeated taps do not stack
        // dialogs.
        if (mtipsDialog != null && mtipsDialog.isShowing()) {
            return;
        }
        mtipsDialog = new CommonDialog(this);
        mtipsDialog.setMessage("是否删除此项目?").setImageResId(-1).setTitle("提示").setPositive("确定")
                .setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Dismisses first, so the dialog is gone before the loading indicator from
                // detlePost appears.
                mtipsDialog.dismiss();
                detlePost();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }

    /**
     * 删除项目
     */
    private void detlePost() {
        showLoading();
        // Sends only the project number. Loading is hidden on both outcomes, and only the result
        // "true" counts as deleted. On success the refresh event goes out to other listeners and
        // the activity closes.
        FindWorkSubscribe.deletePost(new EncodeJsonBean<>(mProTitleBean.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                if (result.equals("true")) {
                    ToastUtil.toastShort("删除成功");
                    EventBus.getDefault().post(new RefreshPostListEvent());
                    finish();
                } else {
                    ToastUtil.toastShort("删除失败，请重试");
                }
            }
            @Override
            public void onFault(int errorType, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshPostListEvent event) {
        getOffice();
    }

    /**
     * Called on every onResume and on every RefreshPostListEvent, including ones this activity
     * posts itself. An empty result clears the list and shows the empty text.
     */
    private void getOffice() {
        MineSubscribe.GetOfferListByProjectNo(new EncodeJsonBean<>(mProTitleBean.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Writing the fetched list back into mProTitleBean before updating the adapter
                // keeps the Handler's position lookups on the rows the user sees. The two branches
                // differ only in which of the list and its empty text is visible.
                List<MyProjectEntity.ProjectsBean.OffersBean> offersBeans= JSONUtils.fromJsonList(result, MyProjectEntity.ProjectsBean.OffersBean.class);
                if (offersBeans.size()>0){
                    mProTitleBean.setOffers(offersBeans);
                    rlst_other_pro.setVisibility(View.VISIBLE);
                    tv_other_pro_no.setVisibility(View.GONE);
                    mOtherOfferListAdapter.updatalist(mProTitleBean.getOffers());
                    mOtherOfferListAdapter.notifyDataSetChanged();
                }else {
                    mProTitleBean.setOffers(offersBeans);
                    rlst_other_pro.setVisibility(View.GONE);
                    tv_other_pro_no.setVisibility(View.VISIBLE);
                    mOtherOfferListAdapter.updatalist(mProTitleBean.getOffers());
                    mOtherOfferListAdapter.notifyDataSetChanged();
                }

            }
            @Override
            public void onFault(int errorType, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }
}
