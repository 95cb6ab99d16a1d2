/*
 * Shows the current leader's projects on a two-page pager, with a tab header and pull-to-refresh.
 * All data comes from one network call in getData. It reads the leader's sysNo from stored user
 * info and pushes the parsed MyProjectEntity into both fragments at once. getData runs on every
 * onResume, on each pull-to-refresh and on each RefreshPostListEvent. Those calls share the
 * isLoadMore and isHaveLoad flags, and tab taps and page swipes keep each other in sync.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;
import com.cydabex.luping.mode2_im_news.view.CustomViewPager;
import com.cydabex.luping.mode2_im_news.view.MFragmentPagerAdapter;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.NewsOfferFragment;
import com.cydabex.luping.mode5_my.ProjectFragment;
import com.cydabex.luping.mode5_my.View.ProjectTitleHolder;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.eventbus.RefreshPostListEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaderProjectActivity extends BaseActivity {
    /**
     * Filled in by LeaderProjectActivity_ViewBinding.
     */
    @BindView(R.id.bar_leader_project_title)
    TitleBar bar_leader_project_title;

    @BindView(R.id.refresh_worker_list)
    SmartRefreshLayout refresh_worker_list;

    private Context mContext;
    private CustomViewPager vp_project_page;

    private NewsOfferFragment mNewsOfferFragment;
    private ProjectFragment mProjectFragment;
    private ProjectTitleHolder mProjectTitleHolder;

    /**
     * Leader id sent with the request; it stays 0 until stored user info holds a leader, and keeps
     * its last value if a later read finds none.
     */
    int sysNo=0;
    /**
     * Becomes true only after the first successful response; until then each getData shows the
     * loading indicator, so a failed first load shows it again on the next try.
     */
    private boolean isHaveLoad=false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_project);
        mContext=this;

        setPageTitle();

        mProjectTitleHolder = new ProjectTitleHolder(mContext);
        mProjectTitleHolder.InitVeiw(this);
        // Tab taps switch pages without animation; vp_project_page is only assigned later in
        // initView, but taps cannot arrive before onCreate returns.
        mProjectTitleHolder.SetmTitleListener(new TitleListener() {
            @Override
            public void onTabSelected(int position) {
                vp_project_page.setCurrentItem(position,false);
            }
        });

        initView();

    }

    private void setPageTitle() {
        bar_leader_project_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because getData updates fragments and views; events arrive only
     * while this activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshPostListEvent event)
    {
        mRefreshData();
    }

    private void mRefreshData() {
        getData();
    }
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private void initView() {
        refresh_worker_list.setEnableRefresh(true);
        refresh_worker_list.setEnableLoadMore(false);
        refresh_worker_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Skips a new request while one is still in flight; the refresh spinner is closed
                // straight away either way rather than waiting for the response.
                if (!isLoadMore) {
                    mRefreshData();
                }
                refreshlayout.finishRefresh();
            }
        });

        if (mNewsOfferFragment == null){
            mNewsOfferFragment = new NewsOfferFragment();
        }
        if (mProjectFragment== null){
            mProjectFragment = new ProjectFragment();
        }

        // The add order sets the page indices used by setCurrentItem and ChangeTitle: 0 for
        // mNewsOfferFragment, 1 for mProjectFragment.
        mFragmentList.add(mNewsOfferFragment);
        mFragmentList.add(mProjectFragment);
        vp_project_page = (CustomViewPager) findViewById(R.id.vp_project_page);
        vp_project_page.setOnPageChangeListener(new MyOnPageChange());
        MFragmentPagerAdapter simpleAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(),mFragmentList);
        vp_project_page.setAdapter(simpleAdapter);
        vp_project_page.setCurrentItem(0,false);
    }

    /**
     * True from the start of getData until its callback runs; only the refresh listener checks it,
     * while onResume and events call getData regardless.
     */
    private boolean isLoadMore = false;
    private void getData() {
        isLoadMore = true;
        if (!isHaveLoad)
        {
            showLoading();
        }
        UserInfoEntity userInfoEntity = PreferencesUtil.getObject(UserInfoEntity.class);
        UserInfoEntity.LeaderInfoBean leaderInfo = userInfoEntity.getLeaderInfo();
        if(leaderInfo!=null)
        {
            sysNo = leaderInfo.getSysNo();
        }

        MineSubscribe.GetListLeaderProjectDetail(new EncodeJsonBean<>(sysNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {

                if (!isHaveLoad)
                {
                    hideLoading();
                    isHaveLoad = true;
                }
                // A body of the literal text null is treated as no data: both fragments are
                // cleared and parsing is skipped.
                if (result.equals("null")) {
                    mNewsOfferFragment.setEmpty();
                    mProjectFragment.setEmpty();
                    isLoadMore = false;
                    return;
                }
                // A parse failure is only logged; the fragments keep what they showed before, and
                // isLoadMore is still reset below.
                try {
                    MyProjectEntity myProjectEntity = JSONUtils.fromJson(result, MyProjectEntity.class);
                    mNewsOfferFragment.setData(myProjectEntity);
                    mProjectFragment.setData(myProjectEntity);


                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.e("",String.valueOf(message));
                }

                isLoadMore = false;
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                // The error text goes to the user, and isLoadMore is cleared so a later pull can
                // retry.
                ToastUtil.toastShort(errorMsg);
                if (!isHaveLoad)
                {
                    hideLoading();
                }
                isLoadMore = false;
            }
        }));
    }


    /**
     * Keeps the tab header in step when the user swipes; the scroll callbacks are not needed and
     * stay empty.
     */
    private class MyOnPageChange implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mProjectTitleHolder.ChangeTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load, right after onCreate, since onCreate itself fetches
        // nothing.
        getData();

    }
}
