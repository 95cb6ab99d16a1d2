/*
 * A full-screen popup that shows work types in a three-column grid and is shared by four flows,
 * chosen by the type code 1–4. The constructor picks a layout and a remembered position from a
 * static AppConfig field for that type. It then fills the list (an optional leading "不限" entry,
 * then rows from the local database) and only after that builds the grid and adapter over the same
 * list. A single tap writes the tapped index back to that type's AppConfig field, calls
 * WorkTypeListener and closes the popup. In type 3, the submit button instead passes the adapter's
 * multi-selection to WorkTypeMoreListener.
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
import com.cydabex.luping.mode3_find_work.adapter.WorkTypeAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.holder.GetWorkTypeHolder;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeFilterPop extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;

    private View popupView;
    private RecyclerView rl_work_type_list;
    private TextView tv_bottom_smectite, tv_submit;

    private WrapContentGridLayoutManager mManager;
    private List<JobTypeEntity> mWorkTypeList = new ArrayList<>();
    private WorkTypeAdapter mWorkTypeAdapter;

    /**
     * Index into mWorkTypeList, which starts with the head entry when isAddHead is true, so saved
     * positions only line up when the same isAddHead value is used each time for a given type.
     */
    private int mLastPostion = 0;  //上次选择工种后保存的position
    private WorkTypeListener mWorkTypeListener;
    private boolean isAddHead = true;  //是否要不限头部 默认加
    //工种类型 1：找工的全部工种，2：发布的全部工种，3：注册的全部工种（多选），4：证书的全部工种
    private int mType;
    //更多工种点击监听，判断是否是多选（标签）
    private WorkTypeMoreListener mWorkTypeMoreListener;
    /**
     * Passed unchanged to WorkTypeAdapter when it is built.
     */
    private boolean isMore = false;

    //构造方法
    public WorkTypeFilterPop(Context context, boolean isAddHead, int type, boolean isMore) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.isAddHead = isAddHead;
        this.mType = type;
        this.isMore = isMore;
        // Each type reads its own saved position, so the four flows remember their choices
        // separately; types 2 and 4 share a layout but not a position field.
        switch (type) {
            case 1:
                mLastPostion = AppConfig.WORKER_WORK_TYPE_POSITION;
                popupView = mInflater.inflate(R.layout.filter_work_type_popu, null);
                break;

            case 2:
                mLastPostion = AppConfig.POST_WORKER_WORK_TYPE_POSITION;
                popupView = mInflater.inflate(R.layout.filter_work_type3_popu, null);
                break;

            case 3:
                mLastPostion = AppConfig.REGIST_WORKER_WORK_TYPE_POSITION;
                popupView = mInflater.inflate(R.layout.filter_work_type2_popu, null);
                break;

            case 4:
                mLastPostion = AppConfig.ZHENGSHU_WORKER_WORK_TYPE_POSITION;
                popupView = mInflater.inflate(R.layout.filter_work_type3_popu, null);
                break;
        }

        //设置View
        this.setContentView(popupView);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //设置数据
        GetWorkType();

        initPopView();

        //设置可以获取焦点
        this.setFocusable(true);
        //设置弹窗外可点击
        this.setTouchable(true);
        // The non-null background set next is what lets outside touches and the back key dismiss
        // the popup on older platform versions.
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // Applies the focus, touch and size settings above to the popup.
        update();
    }

    private void initPopView() {
        //工种列表
        rl_work_type_list = popupView.findViewById(R.id.rl_work_type_list);
        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_work_type_list.setLayoutManager(mManager);
        //设置适配器
        mWorkTypeAdapter = new WorkTypeAdapter(mContext, mWorkTypeList, isMore);
        rl_work_type_list.setAdapter(mWorkTypeAdapter);
        rl_work_type_list.setHasFixedSize(true);

        //工种点击选择
        mWorkTypeAdapter.SetWorkTypeItemListener(new WorkTypeAdapter.WorkTypeItemListener() {
            @Override
            public void OnItem(JobTypeEntity workTypeEntity, int postion) {
                //记录点击的选择
                switch (mType) {
                    case 1:
                        AppConfig.WORKER_WORK_TYPE_POSITION = postion;
                        break;
                    case 2:
                        AppConfig.POST_WORKER_WORK_TYPE_POSITION = postion;
                        break;
                    case 3:
                        AppConfig.REGIST_WORKER_WORK_TYPE_POSITION = postion;
                        break;
                    case 4:
                        AppConfig.ZHENGSHU_WORKER_WORK_TYPE_POSITION = postion;
                        break;
                }

                // The listener runs before dismiss, so the caller gets the choice while the popup
                // is still showing.
                if (mWorkTypeListener != null) {
                    mWorkTypeListener.getWorkTypeCode(workTypeEntity);
                }
                dismiss();
            }
        });

        //取消
        tv_bottom_smectite = popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new MyOnClick());

        //注册时多选
        if (mType == 3) {
            tv_submit = popupView.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(new MyOnClick());

            // Type 3 restores the earlier multi-selection from AppConfig.mSelectedList instead of
            // a single highlighted position.
            mWorkTypeAdapter.setSelectedList(AppConfig.mSelectedList);

        } else {
            //滚动到上次选择的位置
            mManager.scrollToPositionWithOffset(mLastPostion, 0);
            mWorkTypeAdapter.SelectPostion(mLastPostion);
        }
        mWorkTypeAdapter.notifyDataSetChanged();
    }

    //设置数据
    private void GetWorkType() {
        // The head entry is a plain JobTypeEntity with only name, sysNo and group set, placed at
        // index 0 ahead of all database rows.
        if (isAddHead) {
            JobTypeEntity workAllTypeEntity = new JobTypeEntity();
            workAllTypeEntity.setTypeWorkName(mContext.getString(R.string.string_buxian));
            workAllTypeEntity.setSysNo(99999999);
            workAllTypeEntity.setGroup(false);
            mWorkTypeList.add(workAllTypeEntity);
        }

        List<JobTypeEntity> list = AppDatabase.getDatabase(mContext).getWorkTypeDao().findAllType();
        // A null or empty table triggers a network fetch; until it finishes, the grid shows only
        // the head entry, if any.
        if (list != null && list.size() > 0) {
            mWorkTypeList.addAll(list);
        } else {
            //本地没有数据时重新获取工种
            new GetWorkTypeHolder(mContext).setOnListener(new GetWorkTypeHolder.OnListener() {
                @Override
                public void onEndOk() {
                    // The table is read again after the fetch, and the rows are appended after any
                    // head entry; OnError leaves the list as it was.
                    List<JobTypeEntity> list = AppDatabase.getDatabase(mContext).getWorkTypeDao().findAllType();
                    mWorkTypeList.addAll(list);
                    mWorkTypeAdapter.updatalist(mWorkTypeList);
                }

                @Override
                public void OnError() {

                }
            });
        }
    }

    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_bottom_smectite:
                    dismiss();
                    break;

                case R.id.tv_submit:
                    if (mWorkTypeMoreListener != null) {
                        List<JobTypeEntity> mSelectedList = mWorkTypeAdapter.getSelectedList();
                        // An empty selection shows a toast and returns without dismissing, so the
                        // popup stays open for another try.
                        if (mSelectedList.size() == 0) {
                            ToastUtil.toastShort("至少选一个工种");
                            return;
                        }
                        mWorkTypeMoreListener.getWorkTypeEntity(mSelectedList);
                    }

                    // Submit closes the popup even when no WorkTypeMoreListener is set.
                    dismiss();
                    break;
            }
        }
    }

    public interface WorkTypeListener {
        void getWorkTypeCode(JobTypeEntity workTypeEntity);
    }

    public void setWorkTypeListener(WorkTypeListener workTypeListener) {
        this.mWorkTypeListener = workTypeListener;
    }

    public interface WorkTypeMoreListener {
        void getWorkTypeEntity(List<JobTypeEntity> list);
    }

    public void setWorkTypeMoreListener(WorkTypeMoreListener workTypeMoreListener) {
        this.mWorkTypeMoreListener = workTypeMoreListener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24, the height becomes the screen height minus the anchor's visible bottom
        // edge, e.g. 1920 − 300 = 1620 px, so the popup fills only the space below the anchor.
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
