/*
 * Popup with two lists for choosing a region. The left list holds a leading string_buxian entry
 * followed by first-level areas from the database; the right list holds the second-level areas of
 * the selected province. Clicking a province reloads the city list, and clicking a city passes
 * that WorkAreaEntity to the AreaListener and closes the popup. For type 1, the chosen indexes are
 * written to the static AppConfig.WORKER_PROVINCE_POSITION and WORKER_CITY_POSITION and read back
 * on the next construction, so the selection carries over between popups. initPopView must run
 * before InitData, because InitData uses the adapters and list views it creates.
 */
package com.cydabex.luping.mode3_find_work.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.adapter.AreaCityAdapter;
import com.cydabex.luping.mode3_find_work.adapter.AreaProvinceAdapter;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterPop extends PopupWindow {
    private Context mContext;
    private View popupView;
    private LayoutInflater mInflater;

    private List<WorkAreaEntity> mProvinceList = new ArrayList<>();
    private List<WorkAreaEntity> mCityList = new ArrayList<>();

    private AreaProvinceAdapter mAreaProvinceAdapter;
    private AreaCityAdapter mAreaCityAdapter;

    private ListView lst_area_province, lst_area_city;
    private int mLastProvincePostion, mLastCityPostion;
    private TextView tv_bottom_smectite;

    /**
     * Only type 1 restores and saves positions. Any other value starts both lists at index 0 and
     * stores nothing in AppConfig.
     */
    private int mType;//1：求职、招工

    public AreaFilterPop(Context mContext, int type) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mType = type;
        popupView = mInflater.inflate(R.layout.filter_area_popu, null);
        setContentView(popupView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.initPopView();
        this.InitData();

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // With a non-null background, touches outside the window dismiss it even on older platform
        // versions, where setOutsideTouchable alone has no effect.
        this.setBackgroundDrawable(new ColorDrawable());
        this.update();
    }

    AppDatabase db;

    private void initPopView() {
        lst_area_province = (ListView) popupView.findViewById(R.id.lst_area_province);
        mAreaProvinceAdapter = new AreaProvinceAdapter(mContext, mProvinceList);
        lst_area_province.setAdapter(mAreaProvinceAdapter);
        lst_area_province.setOnItemClickListener(new OnProvince());

        lst_area_city = (ListView) popupView.findViewById(R.id.lst_area_city);
        mAreaCityAdapter = new AreaCityAdapter(mContext, mCityList);
        lst_area_city.setAdapter(mAreaCityAdapter);
        lst_area_city.setOnItemClickListener(new OnCity());

        tv_bottom_smectite = (TextView) popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void InitData() {
        db = AppDatabase.getDatabase(mContext);

        WorkAreaEntity areaEntity0 = new WorkAreaEntity();
        areaEntity0.setName(mContext.getString(R.string.string_buxian));
        // The leading entry is built here with a fixed sort code rather than loaded from the
        // database, so it always sits at index 0 ahead of the queried provinces.
        areaEntity0.setSortCode("99999999");
        mProvinceList.add(areaEntity0);

        List<WorkAreaEntity> provinceList = db.getWorkAreaDao().findFirstArea();
        mProvinceList.addAll(provinceList);
        mAreaProvinceAdapter.updateListView(mProvinceList);

        if (mType == 1) {//找工作、招工
            mLastProvincePostion = AppConfig.WORKER_PROVINCE_POSITION;
            mLastCityPostion = AppConfig.WORKER_CITY_POSITION;
        }
        lst_area_province.setSelection(mLastProvincePostion);
        mAreaProvinceAdapter.SelectPostion(mLastProvincePostion);
        // Index 0 is the leading entry, which has no second-level areas, so the city list shows
        // that same entry alone.
        if (mLastProvincePostion == 0) {//不限
            mCityList.add(areaEntity0);
            lst_area_city.setSelection(0);
            mAreaCityAdapter.SelectPostion(0);
        } else {
            // The saved city index is only meaningful within the list loaded for the saved
            // province, which is why OnProvince resets the city index to 0 whenever the province
            // changes.
            getCityData(mLastProvincePostion);
            lst_area_city.setSelection(mLastCityPostion);
            mAreaCityAdapter.SelectPostion(mLastCityPostion);
        }
        mAreaCityAdapter.updateListView(mCityList);
    }

    private void getCityData(int position) {
        WorkAreaEntity areaEntity0 = mProvinceList.get(position);
        if (mProvinceList.size() > 0) {
            String sortCode = areaEntity0.getSortCode();
            // findSecondArea's result replaces the mCityList field. The adapter only sees the new
            // list once updateListView is called with it.
            mCityList = db.getWorkAreaDao().findSecondArea(sortCode);
        }
        // When a province has no second-level areas, the province itself becomes the only city
        // row. For example, clicking such a province and then that row reports the province entity
        // to the listener.
        if (mCityList.size() == 0) {
            mCityList.add(areaEntity0);
        }
    }


    private class OnProvince implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mAreaProvinceAdapter.SelectPostion(position);
            if (mType == 1) {
                AppConfig.WORKER_PROVINCE_POSITION = position;
                // The city index resets to 0 because city indexes only apply within one province's
                // list.
                AppConfig.WORKER_CITY_POSITION = 0;
            }
            getCityData(position);

            // The city highlight is cleared until a city is clicked, while the saved city index
            // stays at 0.
            mAreaCityAdapter.ClearPostion();
            mAreaCityAdapter.updateListView(mCityList);
            lst_area_city.setSelection(0);
        }
    }

    private class OnCity implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mAreaCityAdapter.SelectPostion(position);
            if (mType == 1) {
                AppConfig.WORKER_CITY_POSITION = position;
            }

            // Only a city click reports a choice. A province click changes nothing outside the
            // popup except the saved indexes for type 1.
            mAreaListener.getAreaCode(mCityList.get(position));
            dismiss();
        }
    }

    private AreaListener mAreaListener;

    public void setAreaListener(AreaListener areaListener) {
        mAreaListener = areaListener;
    }

    public interface AreaListener {
        void getAreaCode(WorkAreaEntity areaEntity);
    }
}
