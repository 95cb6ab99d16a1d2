/*
 * Gates a subclass's data load on three checks held together: the view exists, the fragment is not
 * hidden and its user-visible hint is true. onViewCreated, setUserVisibleHint and onHiddenChanged
 * all route through lazyLoad, which runs initData once, while the same two visibility hooks call
 * onInvisible only while a view exists.
 */
package com.cydabex.luping.mode_Splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cydabex.luping.mode_common.view.MainDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载 Fragment 的基类。
 * 视图创建后（onViewCreated）调用 initPrepare() 初始化界面；Fragment 第一次对用户可见时
 * （没有被 hide，且在 ViewPager 中是当前页）调用一次 initData() 加载数据；变为不可见时调用 onInvisible()。
 * isRegisterEventBus() 返回 true 时在视图创建后注册 EventBus（已注册过的不再注册，子类自己注册的也不会重复），
 * 在 onDestroy 时注销。
 */
public abstract class BaseLazyFragment extends Fragment {

    //视图已创建，initPrepare 已执行
    private boolean isPrepared = false;
    //还没有加载过数据
    private boolean isFirstLoad = true;
    private MainDialog mainDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check avoids a second register call when a subclass has already
        // registered itself or the view is recreated.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before lazyLoad, which returns early while it is false; a visible hint that arrived
        // before the view existed is honoured by the call below.
        isPrepared = true;
        initPrepare();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    /**
     * 视图已准备好、对用户可见且还没加载过时，加载一次数据
     */
    private void lazyLoad() {
        if (!isPrepared || !isFirstLoad || isHidden() || !getUserVisibleHint()) {
            return;
        }
        // Cleared before initData and never reset, so a recreated view runs initPrepare again but
        // not initData.
        isFirstLoad = false;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, not onDestroyView, so events still arrive while only the view
        // is gone.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 视图创建后初始化界面
     */
    protected abstract void initPrepare();

    /**
     * 第一次可见时加载数据
     */
    protected abstract void initData();

    /**
     * 变为不可见时
     */
    protected abstract void onInvisible();

    /**
     * 是否需要由基类注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // Created once with the activity current at that time and reused by later calls.
        if (mainDialog == null) {
            mainDialog = new MainDialog(getActivity());
        }
        mainDialog.show();
    }

    /**
     * 隐藏加载框，没有显示时什么也不做
     */
    public void hideLoading() {
        if (mainDialog != null && mainDialog.isShowing()) {
            mainDialog.dismiss();
        }
    }
}
