// Stand-in for the lljjcoder CityPickerView library (not served here): the picker's settings and data.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * What the custom city picker shows: its title, how many levels, whether the columns wrap round,
 * and the caller's province list (each province holding its cities, each city its districts).
 */
public class CustomConfig {

    /** Levels shown: province only; province and city; province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private String title = "选择地区";
    private int visibleItems = 5;
    private boolean provinceCyclic = true;
    private boolean cityCyclic = true;
    private boolean districtCyclic = true;
    private boolean drawShadows = true;
    private WheelType mWheelType = WheelType.PRO_CITY_DIS;
    private List<CustomCityData> cityDataList = new ArrayList<>();

    private CustomConfig(Builder builder) {
        title = builder.title;
        visibleItems = builder.visibleItems;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        drawShadows = builder.drawShadows;
        mWheelType = builder.mWheelType;
        cityDataList = builder.cityDataList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public WheelType getWheelType() {
        return mWheelType;
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    public void setCityDataList(List<CustomCityData> cityDataList) {
        this.cityDataList = cityDataList;
    }

    public static class Builder {

        private String title = "选择地区";
        private int visibleItems = 5;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean drawShadows = true;
        private WheelType mWheelType = WheelType.PRO_CITY_DIS;
        private List<CustomCityData> cityDataList = new ArrayList<>();

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            this.drawShadows = drawShadows;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.mWheelType = wheelType;
            return this;
        }

        /** The provinces to choose from, each with its cities and their districts. */
        public Builder setCityData(List<CustomCityData> cityDataList) {
            this.cityDataList = cityDataList;
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
