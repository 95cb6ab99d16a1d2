/*
 * Chained setup for the time picker: each setter stores a value in a package-private field and
 * returns this, and build passes the builder itself to CustomTimePickerView. The view keeps this
 * builder and reads several fields again later: cancelable on outside taps, both listeners on
 * clicks, isCenterLabel in the wheel formatter, cyclic when the day range changes, and the start
 * and end dates on confirm. Changing those after build still alters how a built picker behaves.
 * The view also writes the current time into date when it is null.
 */
package com.cydabex.luping.mode8_record_work.view.cutomtimepicker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 自定义时间选择器的构建器（链式设置，build() 得到 CustomTimePickerView）
 * type 依次为 年、月、日、时、分、秒 是否显示。
 */
public class CustomTimePickerBuilder {

    /**
     * The view reads context for all view creation and resource lookups, so it must be non-null.
     */
    Context context;
    OnTimeSelectListener timeSelectListener;
    View.OnClickListener cancelListener;

    /**
     * Indexes 0 to 5 stand for year, month, day, hour, minute, second. The view reads all six
     * entries, so a shorter array fails there. The default shows only year, month and day.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    String textContentCancel = "取消";
    String textContentConfirm = "确定";
    /**
     * Size in sp. It sets the wheel text only on API 29 and up, and always sets the centered
     * labels.
     */
    int textSizeContent = 18;
    /**
     * ARGB colors. The view treats a value whose top byte is 0x7f as a color resource id instead,
     * so the default 0xff057dff is used as is.
     */
    int textColorConfirm = 0xff057dff;
    int textColorCancel = 0xff057dff;
    boolean cancelable = true;
    boolean cyclic = false;
    int bgColorTitle = 0xfff5f5f5;
    int bgColorWheel = 0xffffffff;
    /**
     * When left null, the view sets it to the current time and writes that back here.
     */
    Calendar date;
    /**
     * Only the years of startDate and endDate bound the year wheel. The full timestamps clamp the
     * confirmed result.
     */
    Calendar startDate;
    Calendar endDate;
    /**
     * Null entries become empty labels in the view.
     */
    String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    boolean isCenterLabel = true;
    boolean isDialog = false;

    /**
     * The listener may be null, in which case confirm only dismisses.
     */
    public CustomTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public CustomTimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * The array is stored by reference, not copied, and must hold at least six entries.
     */
    public CustomTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public CustomTimePickerBuilder setCancelText(String textCancel) {
        this.textContentCancel = textCancel;
        return this;
    }

    public CustomTimePickerBuilder setSubmitText(String textSubmit) {
        this.textContentConfirm = textSubmit;
        return this;
    }

    public CustomTimePickerBuilder setContentTextSize(int textSizeContent) {
        this.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 确定按钮文字颜色：可以是颜色值，也可以是颜色资源 id（R.color.xx）
     */
    public CustomTimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.textColorConfirm = textColorConfirm;
        return this;
    }

    public CustomTimePickerBuilder setCancelColor(int textColorCancel) {
        this.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * Applies to taps on the dim backdrop and, in dialog mode, also to back presses and taps
     * outside the dialog.
     */
    public CustomTimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Drives NumberPicker wrap-around for all six wheels, re-applied to the day wheel each time
     * its range changes.
     */
    public CustomTimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public CustomTimePickerBuilder setTitleBgColor(int bgColorTitle) {
        this.bgColorTitle = bgColorTitle;
        return this;
    }

    public CustomTimePickerBuilder setBgColor(int bgColorWheel) {
        this.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * The picker opens on this time, with the year clamped into the wheel's range.
     */
    public CustomTimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Either may be null. The year wheel then falls back to 1900 or 2100, and no clamping is done
     * on that side.
     */
    public CustomTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public CustomTimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                            String label_hours, String label_mins, String label_seconds) {
        // Builds a fresh array, so the six labels replace the defaults as a set.
        this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    /**
     * True puts one fixed label beside each visible wheel. False appends the label to every item,
     * as in "05月".
     */
    public CustomTimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Must be chosen before build, since the view decides between dialog and overlay in its
     * constructor.
     */
    public CustomTimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Each call makes a new view sharing this same builder, and with it the date written back on
     * the first build.
     */
    public CustomTimePickerView build() {
        return new CustomTimePickerView(this);
    }
}
