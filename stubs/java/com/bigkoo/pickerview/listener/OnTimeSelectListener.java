// Stand-in for Android-PickerView (bigkoo, not served here): the chosen time comes back here.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** date is the chosen time; v is the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
