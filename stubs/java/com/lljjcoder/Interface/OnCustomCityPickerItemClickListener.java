// Stand-in for the lljjcoder CityPickerView library (not served here): the chosen places come back here.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {

    /**
     * The chosen province, city and district. None is null: a level the picker does not show, or
     * one that has no entries under the level above, comes as an empty CustomCityData (null id
     * and name).
     */
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
