/*
 * Runs the points screen: the user's points balance, a marquee filled from an exchange-records
 * request, and a two-column staggered grid of redeemable goods. The goods are fetched 20 per page,
 * with pull-to-refresh and load-more. onResume, the refresh callbacks and InitData's response
 * handler share mPageIndex, mPersonalPointsList and isLoadMore, which keep paging in order and
 * drop stale replies. The balance is read from stored user info at start and again whenever a
 * successful ExChangeJifenEvent arrives over EventBus. The activity registers for those events in
 * onCreate and unregisters in onDestroy.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode4_activities.dialog.InvitationDialog;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.View.RecordsRuleDialog;
import com.cydabex.luping.mode5_my.adapter.PersonalPointsAdapter;
import com.cydabex.luping.mode5_my.entity.MarqueeEntity;
import com.cydabex.luping.mode5_my.entity.PersonalPointsEntity;
import com.cydabex.luping.mode5_my.event.ExChangeJifenEvent;
import com.cydabex.luping.mode5_my.holder.PropertyHolder;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPointsActivity extends BaseActivity {
    private Context mContext;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.rl_personal_points_list)
    RecyclerView rl_personal_points_list;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.refresh_points_list)
    SmartRefreshLayout refresh_points_list;

    /**
     * When paging restarts, this is replaced with a new list and never cleared. InitData compares
     * list identity to spot replies meant for an older list.
     */
    List<PersonalPointsEntity> mPersonalPointsList = new ArrayList<>();

    private PersonalPointsAdapter mPersonalPointsAdapter;
    /**
     * Comes from the "points_type" extra. A value of 1 shows the balance only after PropertyHolder
     * reports success, and 2 shows it at once. Any other value, including the default 0, leaves
     * the balance text unset.
     */
    private int mPointsType;
    private PropertyHolder mPropertyHolder;
    /**
     * One-based page number for the next goods request, advanced after each non-"null" reply.
     */
    private int mPageIndex = 1;

    List<MarqueeEntity> mMarqueeList = new ArrayList<>();

    /**
     * True while a goods request is in flight. Refresh and load-more gestures are ignored until
     * the reply or a failure clears it.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_points);
        mContext = this;

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPointsType = getIntent().getIntExtra("points_type", 0);
        if(mPointsType==1){
            mPropertyHolder = new PropertyHolder();
            mPropertyHolder.setGetDataListener(new PropertyHolder.GetDataListener() {
                @Override
                public void getDataOk() {
                    getJifen();
                }

                @Override
                public void getDataError() {

                }
            });
        }else if(mPointsType == 2){
           getJifen();
        }

        InitView();
        getMarqueeData();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the screen, such as back from
        // GoodsExChangeActivity, restarting at page 1 with a fresh list. The adapter keeps showing
        // the old rows until the reply hands it the new list.
        mPageIndex = 1;
        mPersonalPointsList = new ArrayList<>();
        InitData();
    }

    private void getJifen(){
        // Reads the balance from MultipartPreferUtil's stored user info without a request, so it
        // shows whatever value is stored at that moment.
        UserInfoEntity.UserPropertyBean userPropertyBean = MultipartPreferUtil.getUserInfo().getUserProperty();
        tv_jifen.setText(""+userPropertyBean.getIntegral());
    }

    private void InitView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // The adapter starts on the initial list. Later replacements reach it only through
        // updatalist in InitData's success handler.
        mPersonalPointsAdapter = new PersonalPointsAdapter(mContext, mPersonalPointsList);
        rl_personal_points_list.setLayoutManager(layoutManager);
        rl_personal_points_list.setAdapter(mPersonalPointsAdapter);

        mPersonalPointsAdapter.SetOnItemListener(new PersonalPointsAdapter.OnItemListener() {
            @Override
            public void OnItem(PersonalPointsEntity bean, int position) {

                // State 2 is checked before stock, so a withdrawn item with zero stock shows the
                // withdrawn message. Only items passing both checks open the exchange screen, with
                // the entity as the "INTEGRATION" extra.
                if(bean.getState() == 2){
                    ToastUtil.toastShort("已下架,不能兑换");
                }else{
                    if(bean.getNumber() == 0){
                        ToastUtil.toastShort("商品库存不足,不能兑换");
                    }else{
                        Intent mIntent = new Intent(mContext, GoodsExChangeActivity.class);
                        mIntent.putExtra("INTEGRATION", bean);
                        startActivity(mIntent);
                    }
                }
            }
        });

        refresh_points_list.setEnableRefresh(true);
        refresh_points_list.setEnableLoadMore(true);
        refresh_points_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(!isLoadMore){
                    mPersonalPointsList = new ArrayList<>();
                    mPageIndex = 1;
                    InitData();
                }

                // The spinner closes at once, not when data arrives, and it also closes when the
                // reload was skipped.
                refreshLayout.finishRefresh();
            }
        });
        refresh_points_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(!isLoadMore){
                    // Requests mPageIndex as left by the last success, so after pages 1 and 2 have
                    // loaded this asks for page 3.
                    InitData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void InitData() {
        isLoadMore = true;
        PageEntity pageEntity = new PageEntity(mPageIndex,20,0);
        // Captures the list this request belongs to. If onResume replaces mPersonalPointsList
        // before the reply arrives, the reply is discarded, and the newer request's reply clears
        // isLoadMore.
        final List<PersonalPointsEntity> requestList = mPersonalPointsList;
        MineSubscribe.GetGoodsList(new EncodeJsonBean<PageEntity>(pageEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (requestList != mPersonalPointsList) {
                    return;
                }

                // A literal "null" body adds nothing and leaves mPageIndex unchanged, but it still
                // clears isLoadMore.
                if (!"null".equals(result)) {
                    List<PersonalPointsEntity> personalPointsList = JSONUtils.fromJsonList(result, PersonalPointsEntity.class);
                    if (personalPointsList.size() > 0) {
                        mPersonalPointsList.addAll(personalPointsList);
                    }else{
                        if(mPageIndex!=1){
                            ToastUtil.toastShort("没有更多数据");
                        }
                    }
                    mPersonalPointsAdapter.updatalist(mPersonalPointsList);
                    mPersonalPointsAdapter.notifyDataSetChanged();
                    // Advances even after an empty page, so a load-more after an empty page 3
                    // requests page 4.
                    mPageIndex++;
                }
                isLoadMore = false;
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // A failure keeps mPageIndex, so once isLoadMore is cleared the next gesture
                // retries the same page.
                hideLoading();
                ToastUtil.toastShort(errMsg);
                isLoadMore = false;
            }
        }));
    }

    /**
     * PersonalPointsActivity_ViewBinding wires clicks on these three ids to this method.
     */
    @OnClick({R.id.tvbtn_jifen_guize, R.id.tvbtn_jifen_duihuan, R.id.layout_to_get_jifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvbtn_jifen_guize://规则
                new RecordsRuleDialog(mContext);
                break;
            case R.id.tvbtn_jifen_duihuan://兑换记录
                mContext.startActivity(new Intent(mContext, ExchangeRecordsActivity.class));
                break;
            case R.id.layout_to_get_jifen://如何赚积分
                new InvitationDialog(mContext,2);
                break;
        }
    }

    private void getMarqueeData(){
        MineSubscribe.GetExchangeGoodsList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {

                if (!"null".equals(result)) {
                    // Fetched once from onCreate. The list is replaced wholesale and handed to the
                    // marquee, while a "null" body leaves it empty.
                    mMarqueeList = JSONUtils.fromJsonList(result, MarqueeEntity.class);
                    marqueeView.startWithList(mMarqueeList);
                }

            }
            @Override
            public void onFault(int errCode, String errMsg) {
                hideLoading();
                ToastUtil.toastShort(errMsg);
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts and stops with onStart and onStop, so the marquee animates only while
        // the screen is visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExChangeJifenEventBus(ExChangeJifenEvent jifenEvent) {
        // Only events reporting success re-read the stored balance; others are ignored.
        if(jifenEvent.isOk()){
            //兑换成功
           getJifen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
