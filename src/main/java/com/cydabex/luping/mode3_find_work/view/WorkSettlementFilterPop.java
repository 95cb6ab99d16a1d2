/*
 * Full-height popup showing settlement filters in a three-column grid: the string_buxian entry
 * with status -1, then 日结 with 0, 月结 with 1 and 其它 with 2. Tapping an item stores its index in the
 * static AppConfig.WORK_WORK_SETTLEMENT_POSITION, passes the entity to the WorkSettlementListener
 * and dismisses the popup. On the next construction, the saved index is highlighted and scrolled
 * to. InitData runs before initPopView so the adapter starts with the filled list. On API 24 and
 * later, showAsDropDown sets the height to the space below the anchor.
 */
package com.cydabex.luping.mode3_find_work.view;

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
import com.cydabex.luping.mode3_find_work.adapter.WorkSettlementAdapter;
import com.cydabex.luping.mode3_find_work.entity.WorkSettlementEntity;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WorkSettlementFilterPop extends PopupWindow {
    private Context mContext;
    private View popupView;
    private LayoutInflater mInflater;

    private WorkSettlementAdapter mWorkSortAdapter;
    /**
     * The saved index is a position in this list. Reordering the entries in InitData changes which
     * filter a previously saved index points to.
     */
    private List<WorkSettlementEntity> mWorkSortList = new ArrayList<>();
    private RecyclerView rl_work_sort_list;
    private TextView tv_bottom_smectite;
    private WrapContentGridLayoutManager mManager;

    public WorkSettlementFilterPop(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        popupView = mInflater.inflate(R.layout.filter_work_sort, null);
        setContentView(popupView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.InitData();
        this.initPopView();

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
    }

    private void initPopView() {
        rl_work_sort_list = (RecyclerView) popupView.findViewById(R.id.rl_work_sort_list);
        // With three columns, the four entries fall into a row of three followed by a row of one.
        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_work_sort_list.setLayoutManager(mManager);

        mWorkSortAdapter = new WorkSettlementAdapter(mContext, mWorkSortList);
        rl_work_sort_list.setAdapter(mWorkSortAdapter);
        // This tells the RecyclerView that changes to the items will not change its own size.
        rl_work_sort_list.setHasFixedSize(true);
        mWorkSortAdapter.SetWorkSettlementItemListener(new WorkSettlementAdapter.WorkSettlementItemListener() {
            @Override
            public void OnItem(WorkSettlementEntity entity, int position) {
                AppConfig.WORK_WORK_SETTLEMENT_POSITION = position;
                mWorkSettlementListener.getWorkSettlementCode(entity);
                dismiss();
            }
        });
        mWorkSortAdapter.notifyDataSetChanged();

        tv_bottom_smectite = (TextView) popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The saved index is applied after the item listener is attached: the adapter highlights
        // that index and the grid scrolls toward it.
        rl_work_sort_list.smoothScrollToPosition(AppConfig.WORK_WORK_SETTLEMENT_POSITION);
        mWorkSortAdapter.SelectPostion(AppConfig.WORK_WORK_SETTLEMENT_POSITION);
    }

    private void InitData() {
        WorkSettlementEntity sortEntity1 = new WorkSettlementEntity();
        sortEntity1.setName(mContext.getString(R.string.string_buxian));
        // The status is what the listener receives inside the entity. -1 marks the leading entry,
        // and 0 to 2 mark the named settlement kinds in list order.
        sortEntity1.setStatus(-1);
        mWorkSortList.add(sortEntity1);

        WorkSettlementEntity sortEntity2 = new WorkSettlementEntity();
        sortEntity2.setName("日结");
        sortEntity2.setStatus(0);
        mWorkSortList.add(sortEntity2);

        WorkSettlementEntity sortEntity3 = new WorkSettlementEntity();
        sortEntity3.setName("月结");
        sortEntity3.setStatus(1);
        mWorkSortList.add(sortEntity3);

        WorkSettlementEntity sortEntity4 = new WorkSettlementEntity();
        sortEntity4.setName("其它");
        sortEntity4.setStatus(2);
        mWorkSortList.add(sortEntity4);

    }

    private WorkSettlementListener mWorkSettlementListener;

    public void setSettlementListener(WorkSettlementListener itemListener) {
        mWorkSettlementListener = itemListener;
    }

    public interface WorkSettlementListener {
        void getWorkSettlementCode(WorkSettlementEntity item);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the display height minus the anchor's visible bottom edge. For
            // example, a 2000 px display with the anchor ending at 300 px gives 1700, so the
            // window fills exactly the space below the anchor. Below API 24, the MATCH_PARENT
            // height set in the constructor is kept.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
