/*
 * Shows a user's short-video profile. It reads the account from the intent, builds the tab
 * fragments, and keeps the tab bar and the ViewPager in step in both directions. It fades the
 * toolbar in as the app bar collapses. An asynchronous request fills in the avatar, background and
 * nickname, and EventBus events update the count shown on each tab. onCreate runs InitView before
 * it registers for events, so the title holder exists before any count event arrives.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;
import com.cydabex.luping.mode2_im_news.view.CustomViewPager;
import com.cydabex.luping.mode2_im_news.view.MFragmentPagerAdapter;
import com.cydabex.luping.mode5_my.activity.ImageEnlargeActivity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.SetAvatarHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_shortvideo.MyFollowLiveFrament;
import com.cydabex.luping.mode_shortvideo.UserLikeFragment;
import com.cydabex.luping.mode_shortvideo.UserVideoFragment;
import com.cydabex.luping.mode_shortvideo.event.VideoNumEvent;
import com.cydabex.luping.mode_shortvideo.holder.VideoTitleHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ImUserInfoEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page for the account passed as "video_user_account". The videos tab is always shown. The
 * followed-hosts and likes tabs are added only when that account is the logged-in user.
 */
public class ShortVideoUserActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.appBar_layout)
    AppBarLayout appBar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;    //标题布局main
    @BindView(R.id.tablayout_title_btn)
    TabLayout tablayout_title_btn;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    /**
     * Looked up with findViewById in InitView rather than bound; the tab listener reads it only
     * when a tab is clicked, after the assignment has run.
     */
    private CustomViewPager vp_video_page;
    /**
     * The order of this list sets the tab index used by the pager, the title holder and
     * VideoNumEventBus.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private Context mContext;
    private UserVideoFragment mUserVideoFragment;
    private UserLikeFragment mUserLikeFragment;
    private String mUserAccount;
    private ImUserInfoEntity mImUserInfoEntity;
    /**
     * Set once in InitView and passed to the title holder, so the tab bar shows only as many tabs
     * as there are fragments.
     */
    private boolean mIsMy = false;
    VideoTitleHolder mVideoTitleHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_user);
        mContext = this;
        // Read before InitView because both the fragments and the ownership check depend on it; a
        // missing extra is null, so the page shows only the videos tab.
        mUserAccount = getIntent().getStringExtra("video_user_account");
        InitView();
        InitData();
        EventBus.getDefault().register(this);
    }

    private void InitView() {
        //初始化Fragment
        if (mUserVideoFragment == null) {
            mUserVideoFragment = new UserVideoFragment();
            mUserVideoFragment.setParameter(mUserAccount);
        }
        // The videos fragment is always at index 0. The followed-hosts and likes fragments, when
        // present, are at index 1 and 2.
        mFragmentList.add(mUserVideoFragment);

        // Compares against the logged-in account; String.equals returns false for a null argument,
        // so a missing account is treated as another user.
        if (MultipartPreferUtil.getUserInfo().getUserAccount().equals(mUserAccount)) {  //用户本人
            mIsMy = true;
            mFragmentList.add(new MyFollowLiveFrament());
            if (mUserLikeFragment == null) {
                mUserLikeFragment = new UserLikeFragment();
                mUserLikeFragment.setParameter(mUserAccount);
            }
            mFragmentList.add(mUserLikeFragment);
        }

        //初始化标题
        mVideoTitleHolder = new VideoTitleHolder(mContext);
        mVideoTitleHolder.InitVeiw(this, mIsMy, tablayout_title_btn);

        //Tablayout类型点击
        mVideoTitleHolder.SetmTitleListener(new TitleListener() {
            @Override
            public void onTabSelected(int position) {
                // Passing false switches pages without the smooth-scroll animation.
                vp_video_page.setCurrentItem(position, false);
            }
        });
        //初始化VideoPage
        vp_video_page = (CustomViewPager) findViewById(R.id.vp_video_page);
        // Swipes report back to the title holder here, while the tab listener above handles the
        // other direction; together they keep the tab and the page the same.
        vp_video_page.setOnPageChangeListener(new ShortVideoUserActivity.MyOnPageChange());
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vp_video_page.setAdapter(adapter);
        vp_video_page.setCurrentItem(0, false);
        //开启预加载
        vp_video_page.setOffscreenPageLimit(2);

        // 标题栏随滚动渐变显示
        appBar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            Log.e("TAG", "=====verticalOffset===" + verticalOffset);
            Rect outRect1 = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            // The top of the visible display frame is taken as the status bar height.
            int statusBarHeight = outRect1.top;
            int top = 0; // 滑动到什么位置开始渐变
            // bottom is the collapse distance over which the fade runs: the app bar's height minus
            // the toolbar, the tabs and the status bar, i.e. the part that scrolls away.
            int bottom = appBarLayout.getHeight() - toolbar.getHeight() - tablayout_title_btn.getHeight() - statusBarHeight; // 滑动到什么位置渐变结束
            Log.e("TAG", "=====height===" + bottom);
            int scrollY = Math.abs(verticalOffset);
            // Fully expanded: the toolbar is transparent and the title is hidden, so only the
            // header nickname shows.
            if (scrollY <= 0) {
                toolbar.getBackground().setAlpha(0);
                toolbar_title.setVisibility(View.GONE);
                Log.e("TAG", "=====setAlpha===" + 0);
            } else if (scrollY > 0 && scrollY < bottom) {
                // Alpha scales linearly with scroll; e.g. bottom = 400 and scrollY = 100 gives
                // 0.25, and 0.25 * 255 = 63.75 rounds to 64.
                float precent = (float) (scrollY - top) / bottom;
                int i = Math.round(precent * 255);
                toolbar.getBackground().setAlpha(i);
                toolbar_title.setVisibility(View.GONE);
                if (i <= 126) {
                    toolbar_back.setImageResource(R.drawable.imgbg_page_break);
                } else {
                    toolbar_back.setImageResource(R.drawable.imgbg_page_break);
                }
                Log.e("TAG", "=====setAlpha===" + "precent" + i);
            } else if (scrollY >= bottom) {
                toolbar.getBackground().setAlpha(255);
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_back.setImageResource(R.drawable.imgbg_page_break);
                Log.e("TAG", "=====setAlpha===" + 255);
            }
        });
    }

    /**
     * Asynchronous; the header views stay empty until onSuccess runs.
     */
    private void InitData() {
        //获取用户信息

        EncodeJsonBean<String> encodeJsonBean = new EncodeJsonBean<>(mUserAccount);
        HomeSubscribe.getUserInfoByUserAccount(encodeJsonBean,
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        //获取用户信息
                        mImUserInfoEntity = JSONUtils.fromJson(result, ImUserInfoEntity.class);
                        // The full avatar URL is the public URL prefix followed by the stored head
                        // picture path, built the same way as in onViewClicked.
                        String avatar = URLConstant.QINIU_PUBLIC_URL + mImUserInfoEntity.getHeadPicture();
                        SetAvatarHolder.getCircleAvatar(avatar, mContext, iv_head);
                        SetAvatarHolder.getAvatar(avatar, mContext, iv_bg);
                        tv_nickname.setText(mImUserInfoEntity.getNickName());
                        toolbar_title.setText(mImUserInfoEntity.getNickName());
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        // A 404 whose message contains this specific text is ignored without a
                        // toast; any other failure shows the generic error toast.
                        if (errCode == 404 && errMsg.contains("未找到该用户信息")) {

                        } else {
                            ToastUtil.toastLong("获取用户资料失败");
                        }
                    }
                }));
    }

    /**
     * Only onPageSelected does any work; it moves the title holder's selection to the swiped-to
     * page.
     */
    private class MyOnPageChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //切换选择
            mVideoTitleHolder.ChangeTitle(position, tablayout_title_btn);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @OnClick({R.id.iv_head, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // 用户资料未加载时不处理
                if (mImUserInfoEntity == null) {
                    // Taps that land before the user info has loaded do nothing, because the
                    // avatar URL cannot be built yet.
                    break;
                }
                //放大头像
                String avatar = URLConstant.QINIU_PUBLIC_URL + mImUserInfoEntity.getHeadPicture();
                Intent intent = new Intent(mContext, ImageEnlargeActivity.class);
                intent.putExtra("image_enlarge", avatar);
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VideoNumEventBus(VideoNumEvent event) {
        // Events that are not ok are ignored. Types 1, 2 and 3 update the counts on tabs 0, 1 and
        // 2, and any other type is ignored.
        if (event.isOk()) {
            int mType = event.getmType();
            int mNum = event.getmNum();
            switch (mType) {
                case 1:
                    mVideoTitleHolder.SetTitleName(0, tablayout_title_btn, mNum);
                    break;
                case 2:
                    mVideoTitleHolder.SetTitleName(1, tablayout_title_btn, mNum);
                    break;
                case 3:
                    mVideoTitleHolder.SetTitleName(2, tablayout_title_btn, mNum);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving count
        // events.
        EventBus.getDefault().unregister(this);
    }
}
