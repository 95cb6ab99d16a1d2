/*
 * Full-screen popup that lets the user pick a work type from a three-column grid. GetWorkType
 * builds the list first: a leading unrestricted entry, two more fixed entries when mType is 2,
 * then the group-flagged work types read synchronously from AppDatabase. initPopView then binds
 * that list and restores the last selection from an AppConfig field chosen by mType. Tapping an
 * item stores its index back into that same field, passes the entity to the listener if one is
 * set, and dismisses. Tapping the bottom view only dismisses, and showAsDropDown shrinks the
 * window to the space below the anchor on newer platforms.
 */
package com.cydabex.luping.mode1_home.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.HomeWorkTypeAdapter;
import com.cydabex.luping.mode3_find_work.view.WrapContentGridLayoutManager;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkTypeFilterPop extends PopupWindow {

    private LayoutInflater mInflater;
    private Context mContext;
    private View popupView;

    private WrapContentGridLayoutManager mManager;

    private TextView tv_bottom_smectite;
    private TextView tv_submit;
    private RecyclerView rl_home_work_type_list;

    private HomeWorkTypeAdapter mHomeWorkTypeAdapter;
    private List<JobTypeEntity> mWorkTypeList = new ArrayList<>();

    private WorkTypeListener mWorkTypeListener;

    //1找工单  2找工人
    private int mType;
    /**
     * Stays 0, the unrestricted entry, when mType is neither 1 nor 2.
     */
    private int mLastPostion =0;

    public HomeWorkTypeFilterPop(Context context,int mType) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mType = mType;
        popupView = mInflater.inflate(R.layout.filter_home_work_type_popu, null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // GetWorkType must fill mWorkTypeList before initPopView creates the adapter over it.
        GetWorkType();
        initPopView();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();
    }

    private void initPopView() {
        //最后使用的工种
        if (mType==1){
            mLastPostion = AppConfig.HOME_WORKER_WORK_TYPE_POSITION;
        }else if(mType==2){
            mLastPostion = AppConfig.BIG_WORKER_WORK_TYPE_POSITION;
        }

        rl_home_work_type_list = popupView.findViewById(R.id.rl_home_work_type_list);
        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_home_work_type_list.setLayoutManager(mManager);
        mHomeWorkTypeAdapter = new HomeWorkTypeAdapter(mContext, mWorkTypeList);
        rl_home_work_type_list.setAdapter(mHomeWorkTypeAdapter);
        rl_home_work_type_list.setHasFixedSize(true);
        mHomeWorkTypeAdapter.SetOnItemListener(new HomeWorkTypeAdapter.OnItemListener() {
            @Override
            public void OnItem(JobTypeEntity jobTypeEntity,int index) {
                if (mType==1){
                    // Stored index includes the fixed leading entries: with mType 1 the first
                    // database type is index 1, with mType 2 it is index 3, so the third database
                    // type would be saved as 5.
                    AppConfig.HOME_WORKER_WORK_TYPE_POSITION = index;
                }else if(mType==2){
                    AppConfig.BIG_WORKER_WORK_TYPE_POSITION = index;
                }

                // Null-checked, so a popup with no listener still records the index and dismisses.
                if (mWorkTypeListener != null) {
                    mWorkTypeListener.getWorkTypeCode(jobTypeEntity);
                }
                dismiss();
            }
        });
        tv_bottom_smectite = (TextView) popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new MyOnClick());
        mManager.scrollToPositionWithOffset(mLastPostion, 0);
        mHomeWorkTypeAdapter.SelectPostion(mLastPostion);
        // notifyDataSetChanged comes after SelectPostion so the grid redraws with the restored
        // highlight.
        mHomeWorkTypeAdapter.notifyDataSetChanged();
    }

    private void GetWorkType() {

        JobTypeEntity entity = new JobTypeEntity();
        entity.setTypeWorkName(mContext.getString(R.string.string_buxian));
        // Fixed sysNo marks this leading entry; its name comes from the string_buxian resource and
        // it is not a group.
        entity.setSysNo(99999999);
        entity.setGroup(false);
        mWorkTypeList.add(entity);

        if(mType==2){

            // When mType is 2, two fixed entries follow the first: one with a fixed label and one
            // with an empty name, each with its own fixed sysNo and group set to false.
            JobTypeEntity entity1 = new JobTypeEntity();
            entity1.setTypeWorkName("我的工种");
            entity1.setSysNo(99999988);
            entity1.setGroup(false);
            mWorkTypeList.add(entity1);

            JobTypeEntity entity2 = new JobTypeEntity();
            entity2.setTypeWorkName("");
            entity2.setSysNo(99999977);
            entity2.setGroup(false);
            mWorkTypeList.add(entity2);

        }

        List<JobTypeEntity> typeList =
                AppDatabase.getDatabase(mContext).getWorkTypeDao().findAllTypeIsGroup(true);
        mWorkTypeList.addAll(typeList);
    }

    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Only the bottom view's id is handled, and it dismisses the popup; clicks from any
            // other view do nothing.
            switch (view.getId()) {
                case R.id.tv_bottom_smectite:
                    dismiss();
                    break;

            }
        }
    }

    public interface WorkTypeListener {
        void getWorkTypeCode(JobTypeEntity jobTypeEntity);
    }

    public void setWorkTypeListener(WorkTypeListener workTypeListener) {
        mWorkTypeListener = workTypeListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配android 7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Same sizing as the area popup: screen height minus the anchor's visible bottom, e.g.
            // 1920 - 400 = 1520 pixels.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

}
