/*
 * A full-screen popup that offers five fixed work-experience ranges in a three-column grid. The
 * constructor builds the list first and then creates the adapter over it. It restores the
 * highlight and scroll position from the static AppConfig.WORKER_WORK_YEAR_POSITION. A tap saves
 * the new index back to that field, notifies WorkYearsListener and closes the popup; the cancel
 * button only closes it.
 */
package com.cydabex.luping.mode3_find_work.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.adapter.WorkYearsAdapter;
import com.cydabex.luping.mode3_find_work.entity.WorkYearsEntity;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkYearsFilterPop extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;

    private View popupView;
    private RecyclerView rl_work_years_list;
    private TextView tv_bottom_smectite;

    private WrapContentGridLayoutManager mManager;
    private List<WorkYearsEntity> mWorkYearsList = new ArrayList<>();
    private WorkYearsAdapter mWorkYearsAdapter;
    private WorkYearsListener mWorkYearsListener;

    public WorkYearsFilterPop(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        popupView = mInflater.inflate(R.layout.filter_work_years, null);

        //设置View
        this.setContentView(popupView);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // InitData has to come first, since initPopView hands the already-filled list to the
        // adapter.
        InitData();
        initPopView();

        //设置可以获取焦点
        this.setFocusable(true);
        //设置弹窗外可点击
        this.setTouchable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());

        update();
    }

    private void initPopView() {
        //工龄列表
        rl_work_years_list = popupView.findViewById(R.id.rl_work_years_list);
        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_work_years_list.setLayoutManager(mManager);
        //设置适配器
        mWorkYearsAdapter = new WorkYearsAdapter(mContext, mWorkYearsList);
        rl_work_years_list.setAdapter(mWorkYearsAdapter);
        rl_work_years_list.setHasFixedSize(true);

        mWorkYearsAdapter.SetWorkYearsItemListener(new WorkYearsAdapter.WorkYearsItemListener() {
            @Override
            public void OnItem(WorkYearsEntity entity, int postion) {
                // The stored index is the position in mWorkYearsList, so 0 means "不限" and 4 means
                // "10年以上".
                AppConfig.WORKER_WORK_YEAR_POSITION = postion;
                if (mWorkYearsListener != null) {
                    mWorkYearsListener.getWorkYearsCode(entity);
                }
                // The listener runs first, so the caller has the choice before the popup closes.
                dismiss();
            }
        });

        //设置数据
        mWorkYearsAdapter.notifyDataSetChanged();
        //取消
        tv_bottom_smectite = popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The saved index is both scrolled to and highlighted; with only five entries it is always
        // within range once set from a tap.
        rl_work_years_list.smoothScrollToPosition(AppConfig.WORKER_WORK_YEAR_POSITION);
        mWorkYearsAdapter.SelectPostion(AppConfig.WORKER_WORK_YEAR_POSITION);

    }

    private void InitData() {
        // The order of these entries fixes the meaning of the saved positions 0–4. Only the name
        // is set on each, so listeners can tell the entries apart by name or by position only.
        WorkYearsEntity entity1 = new WorkYearsEntity();
        entity1.setName("不限");
        mWorkYearsList.add(entity1);

        WorkYearsEntity entity2 = new WorkYearsEntity();
        entity2.setName("1年以上");
        mWorkYearsList.add(entity2);

        WorkYearsEntity entity3 = new WorkYearsEntity();
        entity3.setName("3年以上");
        mWorkYearsList.add(entity3);

        WorkYearsEntity entity4 = new WorkYearsEntity();
        entity4.setName("5年以上");
        mWorkYearsList.add(entity4);

        WorkYearsEntity entity5 = new WorkYearsEntity();
        entity5.setName("10年以上");
        mWorkYearsList.add(entity5);
    }

    public interface WorkYearsListener {
        void getWorkYearsCode(WorkYearsEntity workYearsEntity);
    }

    public void setWorkYearsListener(WorkYearsListener workYearsListener) {
        this.mWorkYearsListener = workYearsListener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and above, the height is set to the space below the anchor. For example, a
        // 2400 px screen with an anchor bottom at 500 gives 1900 px.
        if (Build.VERSION.SDK_INT >= 24) {
            //7.0 兼容
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

}
