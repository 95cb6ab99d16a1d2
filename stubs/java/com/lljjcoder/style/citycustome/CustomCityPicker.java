// Stand-in for the lljjcoder CityPickerView library (not served here): a working province / city /
// district picker over the data the caller hands in through CustomConfig.
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one column per level the config shows. The province column lists the
 * config's data, the city column the chosen province's list, the district column the chosen
 * city's list. Confirm hands the three chosen places to the listener.
 */
public class CustomCityPicker {

    private final Context mContext;
    private CustomConfig mConfig;
    private OnCustomCityPickerItemClickListener mListener;

    private Dialog mDialog;
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mDistrictWheel;
    private List<CustomCityData> mProvinces = new ArrayList<>();
    private List<CustomCityData> mCities = new ArrayList<>();
    private List<CustomCityData> mDistricts = new ArrayList<>();

    public CustomCityPicker(Context context) {
        mContext = context;
    }

    public void setCustomConfig(CustomConfig config) {
        mConfig = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        CustomConfig config = mConfig != null ? mConfig : new CustomConfig.Builder().build();
        CustomConfig.WheelType wheelType = config.getWheelType();
        mProvinces = config.getCityDataList() != null ? config.getCityDataList() : new ArrayList<CustomCityData>();

        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(mContext);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消", pad);
        TextView title = new TextView(mContext);
        title.setText(config.getTitle());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView confirm = button("确定", pad);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(confirm);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = wheel(wheels, config.isProvinceCyclic());
        mCityWheel = wheelType != CustomConfig.WheelType.PRO ? wheel(wheels, config.isCityCyclic()) : null;
        mDistrictWheel = wheelType == CustomConfig.WheelType.PRO_CITY_DIS ? wheel(wheels, config.isDistrictCyclic()) : null;
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setItems(mProvinceWheel, mProvinces, config.isProvinceCyclic());
        updateCities();

        mProvinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        if (mCityWheel != null) {
            mCityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDistricts();
                }
            });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onSelected(chosen(mProvinceWheel, mProvinces), chosen(mCityWheel, mCities),
                            chosen(mDistrictWheel, mDistricts));
                }
            }
        });

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
    }

    private TextView button(String text, int pad) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTag(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the names of items in the column; an empty list shows one blank row. */
    private static void setItems(NumberPicker wheel, List<CustomCityData> items, boolean cyclic) {
        String[] names = new String[Math.max(1, items.size())];
        for (int i = 0; i < names.length; i++) {
            names[i] = i < items.size() && items.get(i).getName() != null ? items.get(i).getName() : "";
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private void updateCities() {
        if (mCityWheel == null) {
            return;
        }
        CustomCityData province = chosen(mProvinceWheel, mProvinces);
        mCities = province.getList() != null ? province.getList() : new ArrayList<CustomCityData>();
        setItems(mCityWheel, mCities, (Boolean) mCityWheel.getTag());
        updateDistricts();
    }

    private void updateDistricts() {
        if (mDistrictWheel == null) {
            return;
        }
        CustomCityData city = chosen(mCityWheel, mCities);
        mDistricts = city.getList() != null ? city.getList() : new ArrayList<CustomCityData>();
        setItems(mDistrictWheel, mDistricts, (Boolean) mDistrictWheel.getTag());
    }

    private static CustomCityData chosen(NumberPicker wheel, List<CustomCityData> items) {
        if (wheel == null || items.isEmpty()) {
            return new CustomCityData();
        }
        return items.get(Math.min(wheel.getValue(), items.size() - 1));
    }
}
