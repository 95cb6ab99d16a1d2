/*
 * Bottom-sheet time picker built entirely in code. A full-size FrameLayout root holds a
 * bottom-anchored container with a title bar (cancel and confirm) and a row of six NumberPickers,
 * with the columns that type switches off hidden. Construction fills in a default date, builds the
 * views, sets the wheels to that date, and only then wraps the root in a Dialog when isDialog is
 * set. show and dismiss either drive the dialog or add and remove the root on the Activity's
 * content view, with isShowing guarding against repeats. Confirm reads all six wheels into a
 * Calendar, clamps it to the start and end dates, and passes it to the listener.
 */
package com.cydabex.luping.mode8_record_work.view.cutomtimepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

/**
 * 自定义时间选择器：标题栏（取消/确定）+ 年、月、日、时、分、秒 滚轮（按 type 显示其中几列）。
 * isDialog 为 true 时显示在对话框里（getDialog()），否则盖在当前 Activity 的底部。
 * 确定时回调 OnTimeSelectListener.onTimeSelect(选中的时间, 确定按钮)，取消时回调取消监听。
 */
public class CustomTimePickerView {

    /**
     * Indexes shared by pickers, builder.type and builder.labels, in the same order.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;

    private CustomTimePickerBuilder mBuilder;
    private Context mContext;
    private FrameLayout rootView;
    private LinearLayout contentContainer;
    private Dialog mDialog;
    /**
     * All six pickers are always created. Hidden ones keep the values from setTime, which
     * getSelectedTime still reads.
     */
    private NumberPicker[] pickers = new NumberPicker[6];
    private boolean isShowing;

    CustomTimePickerView(CustomTimePickerBuilder builder) {
        this.mBuilder = builder;
        this.mContext = builder.context;
        // The default is written into the builder itself, so later builds from the same builder
        // reuse this time.
        if (mBuilder.date == null) {
            mBuilder.date = Calendar.getInstance();
        }
        initViews();
        // setTime must follow initViews because it relies on the ranges set there and calls
        // updateDayRange.
        setTime(mBuilder.date);
        // The dialog is created last because it takes the already built rootView as its content.
        if (mBuilder.isDialog) {
            createDialog();
        }
    }

    /**
     * Converts dp to pixels and truncates: at density 3.0, 16 dp gives 48 px.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 颜色可以直接给颜色值，也可以给颜色资源 id
     */
    private int resolveColor(int color) {
        // App resource ids carry 0x7f in the top byte. A color value whose alpha byte is exactly
        // 0x7f also takes the resource path.
        if ((color >>> 24) == 0x7f) {
            return ContextCompat.getColor(mContext, color);
        }
        return color;
    }

    private void initViews() {
        rootView = new FrameLayout(mContext);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The dim backdrop is drawn only in overlay mode. In dialog mode the window background is
        // made transparent instead.
        if (!mBuilder.isDialog) {
            rootView.setBackgroundColor(0x60000000);
        }
        // A tap on the root outside the content dismisses only when cancelable is true. Reading it
        // here at click time picks up later builder changes.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.cancelable) {
                    dismiss();
                }
            }
        });

        contentContainer = new LinearLayout(mContext);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Being clickable, the container consumes taps inside the sheet, so they never reach the
        // root's dismissing listener.
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, contentParams);

        // 标题栏：取消 / 确定
        LinearLayout titleBar = new LinearLayout(mContext);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(mBuilder.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = new TextView(mContext);
        btnCancel.setText(mBuilder.textContentCancel);
        btnCancel.setTextColor(resolveColor(mBuilder.textColorCancel));
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnCancel.setPadding(dp(16), dp(12), dp(16), dp(12));
        TextView btnSubmit = new TextView(mContext);
        btnSubmit.setText(mBuilder.textContentConfirm);
        btnSubmit.setTextColor(resolveColor(mBuilder.textColorConfirm));
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnSubmit.setPadding(dp(16), dp(12), dp(16), dp(12));
        View space = new View(mContext);
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes the leftover width, pushing confirm to the right
        // edge.
        titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener runs only for this button. Dismissal by backdrop tap, back
                // press or outside tap does not call it.
                if (mBuilder.cancelListener != null) {
                    mBuilder.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Date passed is already clamped to the start and end dates. The button view
                // goes as the second argument.
                if (mBuilder.timeSelectListener != null) {
                    mBuilder.timeSelectListener.onTimeSelect(getSelectedTime().getTime(), v);
                }
                dismiss();
            }
        });

        // 滚轮
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(mBuilder.bgColorWheel);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(mContext);
            // Keeps the inner text field from taking focus, so values change by scrolling, not
            // typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29 and takes pixels, hence the
            // conversion. Older devices keep the default size.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSizeContent,
                        mContext.getResources().getDisplayMetrics()));
            }
            final String label = mBuilder.labels[i] == null ? "" : mBuilder.labels[i];
            // Every column except year is zero-padded to two digits: 5 shows as "05", while years
            // show unpadded.
            final boolean twoDigits = i != YEAR;
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // In centered mode the unit appears once beside the wheel, added below, rather
                    // than in each item.
                    String text = twoDigits ? String.format("%02d", value) : String.valueOf(value);
                    // isCenterLabel 为 false 时每一项都带单位
                    return mBuilder.isCenterLabel ? text : text + label;
                }
            });
            // Hidden wheels are still added and keep their values, so they take part in the
            // confirmed time.
            picker.setVisibility(mBuilder.type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // A separate label view is added only for visible columns and only in centered mode.
            if (mBuilder.isCenterLabel && mBuilder.type[i]) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label);
                labelView.setTextColor(Color.parseColor("#333333"));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSizeContent);
                wheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without bounds the year wheel spans 1900 to 2100.
        int startYear = mBuilder.startDate != null ? mBuilder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mBuilder.endDate != null ? mBuilder.endDate.get(Calendar.YEAR) : 2100;
        pickers[YEAR].setMinValue(startYear);
        pickers[YEAR].setMaxValue(endYear);
        pickers[MONTH].setMinValue(1);
        pickers[MONTH].setMaxValue(12);
        pickers[DAY].setMinValue(1);
        pickers[DAY].setMaxValue(31);
        pickers[HOUR].setMinValue(0);
        pickers[HOUR].setMaxValue(23);
        pickers[MIN].setMinValue(0);
        pickers[MIN].setMaxValue(59);
        pickers[SECOND].setMinValue(0);
        pickers[SECOND].setMaxValue(59);
        // Applies the builder's cyclic flag to all six wheels.
        for (NumberPicker p : pickers) {
            p.setWrapSelectorWheel(mBuilder.cyclic);
        }

        // 年、月变化时，日的最大值跟着变
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        pickers[YEAR].setOnValueChangedListener(dayUpdater);
        pickers[MONTH].setOnValueChangedListener(dayUpdater);
    }

    /**
     * Sets the day wheel's maximum to the length of the chosen month: 30 for month 4, 29 for
     * February in a leap year and 28 otherwise. NumberPicker lowers a current value above the new
     * maximum, so day 31 becomes 30.
     */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // Clearing first keeps leftover time fields from the current moment out of the month
        // computed below.
        c.clear();
        c.set(pickers[YEAR].getValue(), pickers[MONTH].getValue() - 1, 1);
        pickers[DAY].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Wrap is set again because NumberPicker recalculates wrap-around whenever its range
        // changes.
        pickers[DAY].setWrapSelectorWheel(mBuilder.cyclic);
    }

    private void setTime(Calendar date) {
        int year = date.get(Calendar.YEAR);
        // Clamps the year into the wheel's range, so with the default range 2150 becomes 2100.
        year = Math.max(pickers[YEAR].getMinValue(), Math.min(pickers[YEAR].getMaxValue(), year));
        pickers[YEAR].setValue(year);
        // Calendar months are 0-based while the month wheel runs from 1 to 12.
        pickers[MONTH].setValue(date.get(Calendar.MONTH) + 1);
        // The month's day range is set before the day value, so the day is limited by this month's
        // length.
        updateDayRange();
        pickers[DAY].setValue(date.get(Calendar.DAY_OF_MONTH));
        pickers[HOUR].setValue(date.get(Calendar.HOUR_OF_DAY));
        pickers[MIN].setValue(date.get(Calendar.MINUTE));
        pickers[SECOND].setValue(date.get(Calendar.SECOND));
    }

    /**
     * 当前滚轮上的时间（不显示的列取初始时间的值），超出起止范围时取范围的边界
     */
    private Calendar getSelectedTime() {
        // Hidden columns still hold the values from setTime and feed into this result.
        Calendar c = Calendar.getInstance();
        c.clear();
        // After clear(), milliseconds are zero, and the month goes back to 0-based.
        c.set(pickers[YEAR].getValue(), pickers[MONTH].getValue() - 1, pickers[DAY].getValue(),
                pickers[HOUR].getValue(), pickers[MIN].getValue(), pickers[SECOND].getValue());
        // Because the year wheel is limited only by year, a month or day before startDate within
        // the start year can still be picked. It is then replaced by startDate here.
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) {
            c.setTimeInMillis(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) {
            c.setTimeInMillis(mBuilder.endDate.getTimeInMillis());
        }
        return c;
    }

    /**
     * The dialog shows only rootView: no title, a transparent window background, full width and
     * wrap-content height.
     */
    private void createDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(mBuilder.cancelable);
        mDialog.setCanceledOnTouchOutside(mBuilder.cancelable);
        mDialog.setContentView(rootView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Keeps isShowing in step when the dialog closes by back press or outside tap, so the next
        // show is not skipped.
        mDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                isShowing = false;
            }
        });
    }

    /**
     * 滚轮和标题栏所在的容器（父布局是 FrameLayout，可设置 FrameLayout.LayoutParams）
     */
    public ViewGroup getDialogContainerLayout() {
        // Its parent is the FrameLayout root, so callers may set FrameLayout.LayoutParams on it.
        return contentContainer;
    }

    /**
     * Null unless the builder had isDialog set.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * A call while already showing is ignored.
     */
    public void show() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (mBuilder.isDialog) {
            mDialog.show();
        } else if (mContext instanceof Activity) {
            // In overlay mode the root is added over the Activity's content view with match-parent
            // size, so its backdrop covers the screen.
            ViewGroup decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView);
        }
    }

    /**
     * A call while not showing is ignored, so cancel, confirm and the backdrop tap may all call it
     * safely.
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        // In overlay mode the root is removed from whatever parent it was added to.
        if (mBuilder.isDialog) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
