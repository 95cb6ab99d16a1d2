/*
 * Hosts the group chat screen, swapping one content frame between a home fragment and a group chat
 * fragment. onCreate picks the starting fragment from whether the application holds chat group
 * info, and registers for EventBus events. Join and leave results arrive as IMChatGroupEvent on
 * the main thread and call switchContenttubind, which hides the current fragment and then adds or
 * shows the next one. mFragment records the visible fragment and is shared by all these paths.
 */
package com.cydabex.luping.mode1_home;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.eventbus.IMChatGroupEvent;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.tencent_im.chat.IMManyFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天群
 */
public class GroupChatActivity extends BaseActivity {

    @BindView(R.id.tab_main_content)
    FrameLayout tabMainContent;
    private Fragment mFragment;
    private HomeFragment mHomeFragment;
    private IMManyFragment mImManyFragment; //群聊

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Both fragments are created up front so either can later be passed to
        // switchContenttubind.
        mHomeFragment = new HomeFragment();
        mImManyFragment = new IMManyFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Without stored group info the screen opens on the home fragment, and with it the screen
        // opens straight into the group chat.
        if (LuShangApplication.getChatGroupInfo() == null) {
            ft.add(R.id.tab_main_content, mHomeFragment);
            mFragment = mHomeFragment;
        } else {
            ft.add(R.id.tab_main_content, mImManyFragment);
            mFragment = mImManyFragment;
        }
        ft.commit();

    }

    /**
     * 切换Fragment
     */
    public void switchContenttubind(Fragment to) {
        // Passing the fragment already shown does nothing, so repeated join or leave events do not
        // add it a second time.
        if (mFragment != to) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // which can happen when the delayed timer callback arrives late; the change may
                // then be lost when the state is restored.
                transaction.hide(mFragment).add(R.id.tab_main_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mFragment = to;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(IMChatGroupEvent event) {
        // Type 0 carries a join result and type 1 a leave result, and other types are ignored
        // here. A join with a non-zero flag does nothing, so the loading dialog stays up.
        if (event.getType() == 0) {
            if (event.getStatusFlag() == 0) { //加入群聊成功
                Log.i("TAG", "MainFragmentActivity MessageEventBus()加入群聊成功");
                if (mImManyFragment == null) {
                    mImManyFragment = new IMManyFragment();
                } else {
                    // If the chat fragment already exists, a type 3 event with flag 0 is posted.
                    // This handler has no branch for type 3, so only other subscribers act on it.
                    EventBus.getDefault().post(new IMChatGroupEvent(3, 0));
                }
                // The dialog is hidden and the chat is switched in 500 ms after a successful join,
                // on the main thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mainDialog != null && mainDialog.isShowing()) {
                                    hideLoading();
                                }
                                switchContenttubind(mImManyFragment);
                            }
                        });
                        // Cancelling the timer ends its background thread after this single run,
                        // and the Runnable already queued on the UI thread still executes.
                        timer.cancel();
                    }
                }, 500);
            }
        } else if (event.getType() == 1) {
            if (mainDialog != null && mainDialog.isShowing()) {
                hideLoading();
            }
            // The joined group name is cleared on every leave result, whether it succeeded or
            // failed.
            LuShangApplication.JOINED_GROUP_NAME = "";
            if (event.getStatusFlag() == 0) { //退出群聊成功
                Log.i("TAG", "MainFragmentActivity MessageEventBus()退出群聊成功");
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                switchContenttubind(mHomeFragment);
            } else {
                // A failed leave keeps the current fragment and only shows a toast.
                ToastUtil.toastShort("群聊服务器异常，请重新登录");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in onCreate, so events stop reaching the
        // activity once it is destroyed.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
