/*
 * Full-screen popup that lets the user pick an area filter from a three-column grid. InitData
 * builds the list first, a leading unrestricted entry followed by first-level areas read
 * synchronously from AppDatabase, and initPopView then binds that list, scrolls to and highlights
 * the position last saved in AppConfig for this mType. Tapping an item saves its index back to
 * AppConfig, hands the entity to the listener and dismisses; tapping the bottom view only
 * dismisses. showAsDropDown resizes the window on newer platforms so it fills the space below the
 * anchor.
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
import com.cydabex.luping.mode1_home.adapter.HomeAreaAdapter;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.view.WrapContentGridLayoutManager;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaFilterPop extends PopupWindow {

    private LayoutInflater mInflater;
    private Context mContext;
    private View popupView;
    private TextView tv_bottom_smectite;
    private RecyclerView rl_home_area_list;
    private HomeAreaAdapter mHomeAreaAdapter;
    private List<WorkAreaEntity> mProvinceList = new ArrayList<>();

    private HomeAreaListener mHomeAreaListener;

    private WrapContentGridLayoutManager mManager;

    AppDatabase db;

    //1找工单    2找工人
    private int mType;
    /**
     * Starts at 0 and stays 0 when mType is neither 1 nor 2, so the first entry is highlighted.
     */
    private int mLastProvincePostion;

    public HomeAreaFilterPop(Context context,int mType) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mType = mType;

        popupView = mInflater.inflate(R.layout.filter_home_area, null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // InitData has to run before initPopView, because the adapter is created with
        // mProvinceList and the saved position is only meaningful once the list is filled.
        InitData();
        initPopView();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        update();
    }

    private void initPopView() {
        rl_home_area_list = popupView.findViewById(R.id.rl_home_area_list);

        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_home_area_list.setLayoutManager(mManager);
        mHomeAreaAdapter = new HomeAreaAdapter(mContext, mProvinceList );
        rl_home_area_list.setAdapter(mHomeAreaAdapter);
        rl_home_area_list.setHasFixedSize(true);

        mHomeAreaAdapter.SetOnItemListener(new HomeAreaAdapter.OnItemListener() {
            @Override
            public void OnItem(WorkAreaEntity workAreaEntity,int index) {

                switch (mType){
                    case 1:
                        // Index counts the leading unrestricted entry, so index 0 is that entry
                        // and the first area from the database is index 1.
                        AppConfig.WORKER_PROVINCE_POSITION =index;
                        break;

                    case 2:
                        AppConfig.HOME_WORKER_PROVINCE_POSITION =index;
                        break;
                }

                // Called without a null check, so setHomeAreaListener must be called before the
                // user can tap an item.
                mHomeAreaListener.getHomeAreaEntity(workAreaEntity);
                dismiss();
            }
        });

        mHomeAreaAdapter.notifyDataSetChanged();

        tv_bottom_smectite = (TextView) popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        switch (mType){
            case 1:
                mLastProvincePostion =AppConfig.WORKER_PROVINCE_POSITION;
                break;
            case 2:
                mLastProvincePostion =AppConfig.HOME_WORKER_PROVINCE_POSITION;
                break;
        }

        // Scroll and highlight use the stored index directly; it is meant to be a valid position
        // in the list built by InitData.
        mManager.scrollToPositionWithOffset(mLastProvincePostion, 0);
        mHomeAreaAdapter.SelectPostion(mLastProvincePostion);
    }

    private void InitData() {
        db = AppDatabase.getDatabase(mContext);

        WorkAreaEntity workAreaEntity = new WorkAreaEntity();
        workAreaEntity.setName(mContext.getString(R.string.string_buxian));
        // This entry's name comes from the string_buxian resource and it gets a fixed sort code,
        // so a listener can tell it apart from database areas by that code.
        workAreaEntity.setSortCode("99999999");
        mProvinceList.add(workAreaEntity);

        // Runs the query on the calling thread, here the constructor's thread, before the popup is
        // shown.
        List<WorkAreaEntity> areaList = db.getWorkAreaDao().findFirstArea();
        mProvinceList.addAll(areaList);
    }


    public interface HomeAreaListener {
        void getHomeAreaEntity(WorkAreaEntity workAreaEntity);
    }

    public void setHomeAreaListener(HomeAreaListener mHomeAreaListener) {
        this.mHomeAreaListener = mHomeAreaListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配android 7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a screen 1920 pixels tall with the anchor's visible bottom at 400 gives a
            // height of 1520, so the popup covers only the area under the anchor instead of
            // MATCH_PARENT.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
