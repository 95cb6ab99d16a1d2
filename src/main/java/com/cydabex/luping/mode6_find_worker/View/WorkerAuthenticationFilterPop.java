/*
 * Shows a screen-wide popup with a three-column grid of the three authentication choices. Tapping
 * one stores its index in AppConfig.WORKER_WORK_AUTHENTICATION_POSITION, hands the entity to the
 * registered listener and closes the popup. The constructor has to run InitData before
 * initPopView, because the adapter is built over the list and is then told to select the stored
 * index. The cancel text only closes the popup and leaves the stored choice untouched.
 */
package com.cydabex.luping.mode6_find_worker.View;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.adapter.WorkerAuthenticationAdapter;
import com.cydabex.luping.mode6_find_worker.entity.WorkerAuthenticationEntity;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证筛选弹窗：不限(-1)、已认证(1)、未认证(2)，单选。
 * The choice is remembered in AppConfig.WORKER_WORK_AUTHENTICATION_POSITION across instances.
 */
public class WorkerAuthenticationFilterPop extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;

    private View popupView;
    private RecyclerView rl_worker_authentication_list;
    private TextView tv_bottom_smectite;

    private List<WorkerAuthenticationEntity> mAuthenticationList = new ArrayList<>();
    private WorkerAuthenticationAdapter mWorkerAuthenticationAdapter;
    private WorkerAuthenticationListener mWorkerAuthenticationListener;

    public WorkerAuthenticationFilterPop(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        popupView = mInflater.inflate(R.layout.filter_worker_authentication, null);

        //设置View
        this.setContentView(popupView);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // This MATCH_PARENT height is narrowed to the space below the anchor in showAsDropDown on
        // API 24 and later.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // The list is filled before the adapter is built over it and before the stored index is
        // selected in it.
        InitData();
        initPopView();

        //设置可以获取焦点
        this.setFocusable(true);
        //设置弹窗外可点击
        this.setTouchable(true);
        // Together with focusable, this lets a touch outside the content dismiss the popup; the
        // non-null background set next is what older platform versions need for that to work.
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());

        update();
    }

    private void initPopView() {
        //认证列表
        rl_worker_authentication_list = popupView.findViewById(R.id.rl_worker_authentication_list);
        // Three columns put the three choices in a single row.
        rl_worker_authentication_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        //设置适配器
        mWorkerAuthenticationAdapter = new WorkerAuthenticationAdapter(mContext, mAuthenticationList);
        rl_worker_authentication_list.setAdapter(mWorkerAuthenticationAdapter);

        mWorkerAuthenticationAdapter.SetWorkerWorkerAuthenticationListener(new WorkerAuthenticationAdapter.WorkerWorkerAuthenticationListener() {
            @Override
            public void OnItem(WorkerAuthenticationEntity entity, int position) {
                // This is a static shared by every instance, so the next popup opens with this
                // choice selected; it is written before the listener runs, so the listener already
                // sees the new index.
                AppConfig.WORKER_WORK_AUTHENTICATION_POSITION = position;
                if (mWorkerAuthenticationListener != null) {
                    // With no listener set, the pick is only stored and the popup still closes.
                    mWorkerAuthenticationListener.getWorkerAuthenticationCode(entity);
                }
                dismiss();
            }
        });

        //取消
        tv_bottom_smectite = popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Restores the last pick, an index into the list built by InitData.
        mWorkerAuthenticationAdapter.SelectPostion(AppConfig.WORKER_WORK_AUTHENTICATION_POSITION);
    }

    private void InitData() {
        // The order is fixed: the stored position is an index into it.
        mAuthenticationList.add(new WorkerAuthenticationEntity(mContext.getString(R.string.string_buxian), -1));
        mAuthenticationList.add(new WorkerAuthenticationEntity("已认证", 1));
        mAuthenticationList.add(new WorkerAuthenticationEntity("未认证", 2));
    }

    public interface WorkerAuthenticationListener {
        void getWorkerAuthenticationCode(WorkerAuthenticationEntity workerAuthenticationEntity);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the callback.
     */
    public void setWorkerAuthenticationListener(WorkerAuthenticationListener workerAuthenticationListener) {
        this.mWorkerAuthenticationListener = workerAuthenticationListener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24 a MATCH_PARENT dropdown covers the whole screen, so the height is limited to
        // what lies below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 300
            // gives a popup height of 1620.
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // Below API 24 the MATCH_PARENT height is used unchanged.
        super.showAsDropDown(parent);
    }
}
