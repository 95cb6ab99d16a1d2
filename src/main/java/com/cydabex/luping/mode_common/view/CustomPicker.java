/*
 * Feeds the area table to CustomCityPicker as a tree of provinces, cities and districts. On every
 * call, showCityPicker rebuilds that tree from the database, puts it into the caller's config or a
 * default one, and shows the picker. Selection events go straight to the listener passed to
 * setOnCustomCityPickerItemClickListener. getAreaData sorts the rows by sort code, splits them
 * into three levels by area type and links each level to its parent through sort-code prefixes.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;

import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区选择器：数据来自本地地区表（table_work_area），省、市、区按排序码的层级关系组织，
 * 返回的 id 为六位地区编码、name 为地区名。不设置配置（setCustomConfig(null)）时显示省市区三级。
 */
public class CustomPicker {

    private final Context mContext;
    private final CustomCityPicker mCityPicker;
    private CustomConfig mCustomConfig;

    public CustomPicker(Context context) {
        mContext = context;
        mCityPicker = new CustomCityPicker(context);
    }

    public void setCustomConfig(CustomConfig customConfig) {
        mCustomConfig = customConfig;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        mCityPicker.setOnCustomCityPickerItemClickListener(listener);
    }

    public void showCityPicker() {
        CustomConfig config = mCustomConfig;
        if (config == null) {
            config = new CustomConfig.Builder()
                    .title("选择地区")
                    .visibleItemsCount(7)
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .setCityWheelType(CustomConfig.WheelType.PRO_CITY_DIS)
                    .build();
        }
        // The list is set on the config object itself. A config passed to setCustomConfig is
        // therefore changed, and it gets fresh data on each show.
        config.setCityDataList(getAreaData());
        mCityPicker.setCustomConfig(config);
        mCityPicker.showCityPicker();
    }

    /**
     * 读取地区表，组织成 省 > 市 > 区 的树。市的排序码以所属省的排序码开头，区的排序码以所属市的排序码开头。
     */
    private List<CustomCityData> getAreaData() {
        List<WorkAreaEntity> areaList = AppDatabase.getDatabase(mContext).getWorkAreaDao().findAllArea();
        Map<String, CustomCityData> provinces = new LinkedHashMap<>();
        Map<String, CustomCityData> cities = new LinkedHashMap<>();
        List<WorkAreaEntity> cityAreas = new ArrayList<>();
        List<WorkAreaEntity> districtAreas = new ArrayList<>();
        // Sorting first fixes the display order, because the LinkedHashMaps keep insertion order.
        // It also makes findParent try shorter matching prefixes before longer ones.
        for (WorkAreaEntity area : sortBySortCode(areaList)) {
            // Rows whose type is not "1", "2" or "3" are ignored.
            if ("1".equals(area.getAreaType())) {
                provinces.put(area.getSortCode(), new CustomCityData(area.getCode(), area.getName()));
            } else if ("2".equals(area.getAreaType())) {
                cityAreas.add(area);
            } else if ("3".equals(area.getAreaType())) {
                districtAreas.add(area);
            }
        }
        // Cities are linked in a second pass, so every province is already in the map whatever the
        // row order. A city with no matching province is dropped along with its districts, because
        // it never enters the cities map.
        for (WorkAreaEntity area : cityAreas) {
            CustomCityData city = new CustomCityData(area.getCode(), area.getName());
            CustomCityData province = findParent(provinces, area.getSortCode());
            if (province != null) {
                province.getList().add(city);
                cities.put(area.getSortCode(), city);
            }
        }
        for (WorkAreaEntity area : districtAreas) {
            CustomCityData city = findParent(cities, area.getSortCode());
            if (city != null) {
                city.getList().add(new CustomCityData(area.getCode(), area.getName()));
            }
        }
        return new ArrayList<>(provinces.values());
    }

    private static List<WorkAreaEntity> sortBySortCode(List<WorkAreaEntity> list) {
        List<WorkAreaEntity> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<WorkAreaEntity>() {
            @Override
            public int compare(WorkAreaEntity o1, WorkAreaEntity o2) {
                // String.valueOf makes a null sort code compare as the text "null" instead of
                // throwing.
                return String.valueOf(o1.getSortCode()).compareTo(String.valueOf(o2.getSortCode()));
            }
        });
        return sorted;
    }

    /**
     * 找排序码是 sortCode 前缀的上一级
     */
    private static CustomCityData findParent(Map<String, CustomCityData> parents, String sortCode) {
        if (sortCode == null) {
            return null;
        }
        for (Map.Entry<String, CustomCityData> entry : parents.entrySet()) {
            // Example: the province key "11" matches the city sort code "1101", and the city key
            // "1101" matches the district code "110102". The first matching key in insertion order
            // wins.
            if (sortCode.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
