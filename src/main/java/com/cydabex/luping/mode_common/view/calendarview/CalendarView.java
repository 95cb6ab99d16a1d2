/*
 * Month calendar widget built in code: a weekday bar above a FrameLayout that holds a custom-drawn
 * MonthView and a YearView that starts hidden. CalendarView owns the state: today, the selected
 * day, the shown year and month, and the week-mode flag. Almost every change goes through
 * selectCalendar, which stores the selection, calls changeShowMonth when the month differs (firing
 * the month and year listeners), rebuilds MonthView's cells with refresh, and then notifies the
 * select listener. MonthView turns taps, long presses and horizontal flings into onDayClick,
 * onDayLongClick and scrollToNext or scrollToPre, and YearView's month buttons call
 * onYearMonthSelected.
 */
package com.cydabex.luping.mode_common.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月历控件：上方为星期栏，下方为 6 行 7 列的月视图（周日开头），每格显示公历日、农历/节日/节气，
 * 被标记（setSchemeDate）的日子下方画一个标记色圆点。
 * 点击某天选中它；左右滑动或 scrollToPre / scrollToNext 切换月份；
 * 放在 CalendarLayout 中时可收起为只显示选中日所在一周的周视图。
 * showYearSelectLayout 打开年视图，选择月份后回到该月。
 * 可选范围为 1971-01-01 到 2055-12-31，范围外的日子不能选中。
 */
public class CalendarView extends LinearLayout {

    /**
     * Inclusive year bounds, used by isInRange, showMonthOffset, the YearView arrow buttons and
     * the clamp in showYearSelectLayout.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /**
     * Index 0 is Sunday, matching DAY_OF_WEEK minus 1, which is the column order used by the grid.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private final FrameLayout mContentLayout;
    private final YearView mYearView;

    //今天
    private final Calendar mCurrentDate;
    //当前选中的日子
    private Calendar mSelectedCalendar;
    //正在显示的年月
    private int mShowYear, mShowMonth;
    //是否为周视图（只显示选中日所在的一周）
    private boolean isWeekMode = false;

    /**
     * Keyed by yyyyMMdd; each value supplies the dot color and optional corner text, and onDraw
     * reads it on every draw.
     */
    private Map<String, Calendar> mSchemeDates = new HashMap<>();

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarLongClickListener mCalendarLongClickListener;
    /**
     * Defaults to true, so a long press does not select a day unless
     * setOnCalendarLongClickListener passes false.
     */
    private boolean mPreventLongPressedSelect = true;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnViewChangeListener mViewChangeListener;
    private OnCalendarInterceptListener mCalendarInterceptListener;
    private OnYearViewChangeListener mYearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        java.util.Calendar now = java.util.Calendar.getInstance();
        // MONTH is 0-based, so 1 is added to match this class's 1-12 months.
        mCurrentDate = createCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        // The initial selection is the same object as today.
        mSelectedCalendar = mCurrentDate;
        mShowYear = mCurrentDate.getYear();
        mShowMonth = mCurrentDate.getMonth();

        addView(createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
        mContentLayout = new FrameLayout(context);
        mMonthView = new MonthView(context);
        mContentLayout.addView(mMonthView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mYearView = new YearView(context);
        mYearView.setVisibility(GONE);
        mContentLayout.addView(mYearView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mContentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without this first refresh MonthView would have no items, and onMeasure would give it
        // zero height.
        mMonthView.refresh();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: for example, 52dp at density 1.5 gives 78 + 0.5, which
        // truncates to 78.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private View createWeekBar(Context context) {
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(13);
            // Zero width with weight 1 splits the bar into seven equal columns that line up with
            // MonthView's width / 7 cells.
            weekBar.addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return weekBar;
    }

    // ---------------------------------------------------------------- 对外方法

    public int getCurYear() {
        // Returns today's year, not the year being shown.
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /**
     * 显示下一个月（周视图时为下一周）
     */
    public void scrollToNext(boolean smoothScroll) {
        // Week mode moves the selected day by 7, which may cross into another month; month mode
        // steps the shown month.
        if (isWeekMode) {
            moveSelectedByDays(7);
        } else {
            showMonthOffset(1);
        }
    }

    /**
     * 显示上一个月（周视图时为上一周）
     */
    public void scrollToPre(boolean smoothScroll) {
        if (isWeekMode) {
            moveSelectedByDays(-7);
        } else {
            showMonthOffset(-1);
        }
    }

    /**
     * 跳到某一天并选中它
     */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = createCalendar(year, month, day);
        // Only the year is checked, and an out-of-range year is ignored without any callback.
        if (!isInRange(calendar)) {
            return;
        }
        // The selection is reported with isClick false.
        selectCalendar(calendar, false);
    }

    /**
     * 设置标记的日子，键为 Calendar.toString()（yyyyMMdd）
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Null becomes an empty map so onDraw can look up days without a null check; the given map
        // is stored as is, and invalidate only redraws because scheme data is read during drawing.
        mSchemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        mMonthView.invalidate();
    }

    public void clearSchemeDate() {
        mSchemeDates = new HashMap<>();
        mMonthView.invalidate();
    }

    /**
     * 打开年视图，显示 year 年的 12 个月
     */
    public void showYearSelectLayout(int year) {
        // The year is clamped to the range, so 2060 opens 2055.
        mYearView.setYear(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)));
        // Only the month grid is hidden; the weekday bar stays visible above the year panel. The
        // listener receives false because the panel is opening.
        mMonthView.setVisibility(GONE);
        mYearView.setVisibility(VISIBLE);
        if (mYearViewChangeListener != null) {
            mYearViewChangeListener.onYearViewChange(false);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /**
     * @param preventLongPressedSelect 为 true 时长按不选中日子
     */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        mCalendarLongClickListener = listener;
        mPreventLongPressedSelect = preventLongPressedSelect;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mCalendarInterceptListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mYearViewChangeListener = listener;
    }

    // ---------------------------------------------------------------- 月视图 / 周视图（供 CalendarLayout 使用）

    boolean isWeekMode() {
        return isWeekMode;
    }

    /**
     * 切换到月视图或周视图
     */
    void setWeekMode(boolean weekMode) {
        // An unchanged mode returns early, so no listener fires.
        if (isWeekMode == weekMode) {
            return;
        }
        isWeekMode = weekMode;
        // Before returning to the month grid, the shown month is set to the selected day's month
        // so the grid contains the selection.
        if (!weekMode && (mSelectedCalendar.getYear() != mShowYear || mSelectedCalendar.getMonth() != mShowMonth)) {
            changeShowMonth(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
        }
        // refresh switches between 7 and 42 items and requests layout, so the height changes
        // between one and six rows.
        mMonthView.refresh();
        if (mViewChangeListener != null) {
            // The listener expects true for month view, hence the negation.
            mViewChangeListener.onViewChange(!weekMode);
        }
        if (weekMode) {
            notifyWeekChange();
        }
    }

    // ---------------------------------------------------------------- 内部逻辑

    private static Calendar createCalendar(int year, int month, int day) {
        // Creates a bare date with no lunar data or flags; callers that display or select it set
        // those afterwards.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static boolean isInRange(Calendar calendar) {
        // Only the year is checked, which makes the range 1971-01-01 through 2055-12-31.
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    private static int getMonthDaysCount(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Gives the length of the month including leap years: 2024/2 gives 29 and 2023/2 gives 28.
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 月视图中显示的 42 天（含上月末和下月初），从周日开始
     */
    private List<Calendar> getMonthDays(int year, int month) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this steps back to the Sunday on or before the
        // 1st; for example, 2024-03-01 is a Friday (6), so it moves back 5 days to 2024-02-25.
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        // 42 cells (6 rows of 7) fit every month, including a 31-day month that starts on a
        // Saturday, and they keep the month-mode height constant.
        return getDays(first, 42, year, month);
    }

    /**
     * 选中日所在的一周
     */
    private List<Calendar> getWeekDays(Calendar calendar) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // Steps back to the Sunday on or before the selected day, in the same way as getMonthDays.
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return getDays(first, 7, calendar.getYear(), calendar.getMonth());
    }

    /**
     * Advances start in place, so the caller's java.util.Calendar ends count days later.
     */
    private List<Calendar> getDays(java.util.Calendar start, int count, int year, int month) {
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = createCalendar(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH) + 1,
                    start.get(java.util.Calendar.DAY_OF_MONTH));
            // Drives the greyed text for days outside the given month; in week mode onDraw ignores
            // this flag.
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.isSameDay(mCurrentDate));
            LunarCalendarUtil.setupLunarCalendar(day);
            days.add(day);
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void showMonthOffset(int offset) {
        int year = mShowYear;
        int month = mShowMonth + offset;
        // The offset is only ever plus or minus 1, so one wrap is enough: December + 1 becomes
        // January of the next year.
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        // Leaving the year range does nothing, so no selection or listener call happens.
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        //切换月份后选中该月中相同的日子（该月没有这一天时选最后一天）
        int day = Math.min(mSelectedCalendar.getDay(), getMonthDaysCount(year, month));
        selectCalendar(createCalendar(year, month, day), false);
    }

    private void moveSelectedByDays(int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth() - 1, mSelectedCalendar.getDay());
        // add rolls over month and year boundaries: 2024-12-29 + 7 gives 2025-01-05.
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar target = createCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // A target outside the range, such as 2055-12-28 + 7, is ignored and the selection stays
        // where it was.
        if (isInRange(target)) {
            selectCalendar(target, false);
            // The week listener fires after the select listener and receives the new week.
            notifyWeekChange();
        }
    }

    /**
     * 选中一天：需要时切换显示的月份，并通知选中、月份和年份变化
     */
    private void selectCalendar(Calendar calendar, boolean isClick) {
        // The calendar passed in is mutated and becomes mSelectedCalendar itself.
        LunarCalendarUtil.setupLunarCalendar(calendar);
        calendar.setCurrentDay(calendar.isSameDay(mCurrentDate));
        // Forced to true because the following steps always make the selected day's month the
        // shown month.
        calendar.setCurrentMonth(true);
        mSelectedCalendar = calendar;
        // Computed before changeShowMonth overwrites mShowYear and mShowMonth; the month and year
        // listeners therefore fire before refresh and before the select listener.
        boolean monthChanged = calendar.getYear() != mShowYear || calendar.getMonth() != mShowMonth;
        if (monthChanged) {
            changeShowMonth(calendar.getYear(), calendar.getMonth());
        }
        mMonthView.refresh();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void changeShowMonth(int year, int month) {
        // Compared before the fields are overwritten; the year listener fires only after the month
        // listener.
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void notifyWeekChange() {
        if (mWeekChangeListener != null) {
            // Builds a new seven-day list starting on the Sunday of the selected day's week.
            mWeekChangeListener.onWeekChange(getWeekDays(mSelectedCalendar));
        }
    }

    /**
     * 点击某一天
     */
    private void onDayClick(Calendar calendar) {
        // The cell may be outside the range, for example a December 1970 day shown at the start of
        // the January 1971 grid.
        if (!isInRange(calendar)) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        // The intercept listener is consulted before any selection; an intercepted tap selects
        // nothing and reports isClick true.
        if (mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        // Passing a copy keeps selectCalendar's flag changes off the grid cell object.
        selectCalendar(createCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()), true);
    }

    /**
     * 长按某一天
     */
    private void onDayLongClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mCalendarLongClickListener != null) {
                mCalendarLongClickListener.onCalendarLongClickOutOfRange(calendar);
            }
            return;
        }
        // An intercepted long press reports isClick false and skips both the long-click listener
        // and selection.
        if (mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        // The long-click listener runs before the optional selection, which is reported as a
        // click.
        if (mCalendarLongClickListener != null) {
            mCalendarLongClickListener.onCalendarLongClick(calendar);
        }
        if (!mPreventLongPressedSelect) {
            selectCalendar(createCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()), true);
        }
    }

    /**
     * 年视图中选了某个月
     */
    private void onYearMonthSelected(int year, int month) {
        // The grid is made visible again before selecting, so refresh and the listeners run with
        // month view showing.
        mYearView.setVisibility(GONE);
        mMonthView.setVisibility(VISIBLE);
        // The day of month is clamped as in showMonthOffset: 2024-05-31 with June chosen selects
        // June 30.
        int day = Math.min(mSelectedCalendar.getDay(), getMonthDaysCount(year, month));
        selectCalendar(createCalendar(year, month, day), false);
        // The listener receives true because the panel is closing, after the select and month
        // listeners have run.
        if (mYearViewChangeListener != null) {
            mYearViewChangeListener.onYearViewChange(true);
        }
    }

    // ---------------------------------------------------------------- 月视图

    /**
     * 画出当前月（或周视图时选中的一周）的日子，处理点击、长按和左右滑动
     */
    private class MonthView extends View {

        private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mItemHeight;
        private final GestureDetector mGestureDetector;
        private List<Calendar> mItems = new ArrayList<>();

        MonthView(Context context) {
            super(context);
            // One fixed row height in pixels drives measuring, hit testing and drawing.
            mItemHeight = dp(52);
            mDayPaint.setTextAlign(Paint.Align.CENTER);
            mDayPaint.setTextSize(dp(16));
            mLunarPaint.setTextAlign(Paint.Align.CENTER);
            mLunarPaint.setTextSize(dp(10));
            mSelectedPaint.setColor(Color.parseColor("#5A93E8"));
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down makes this view receive the rest of the gesture;
                    // otherwise taps, long presses and flings would never be detected.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    Calendar calendar = getItemAt(e.getX(), e.getY());
                    if (calendar != null) {
                        onDayClick(calendar);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Calendar calendar = getItemAt(e.getX(), e.getY());
                    if (calendar != null) {
                        onDayLongClick(calendar);
                    }
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // e1 can be null; flings that are more vertical than horizontal are left
                    // unhandled.
                    if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                        return false;
                    }
                    // A leftward swipe shows the next month (or week), and a rightward swipe shows
                    // the previous one.
                    if (e2.getX() - e1.getX() < 0) {
                        scrollToNext(true);
                    } else {
                        scrollToPre(true);
                    }
                    return true;
                }
            });
        }

        void refresh() {
            // Week mode gives 7 items (one row); month mode gives 42 items (six rows).
            mItems = isWeekMode ? getWeekDays(mSelectedCalendar) : getMonthDays(mShowYear, mShowMonth);
            // requestLayout is needed because the row count, and therefore the height, may have
            // changed.
            requestLayout();
            invalidate();
        }

        private int getLineCount() {
            return mItems.size() / 7;
        }

        private Calendar getItemAt(float x, float y) {
            if (getWidth() == 0) {
                return null;
            }
            // For example, with width 700 and row height 156, a tap at (250, 170) gives column 2,
            // row 1 and index 9.
            int column = (int) (x / (getWidth() / 7f));
            int row = (int) (y / mItemHeight);
            int index = row * 7 + column;
            // x at or past the right edge gives column 7, and y below the last row gives an index
            // past the list, so both return null.
            if (column < 0 || column > 6 || index < 0 || index >= mItems.size()) {
                return null;
            }
            return mItems.get(index);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width comes from the parent's spec; height is always the row count times the row
            // height, whatever height the parent asks for.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * getLineCount());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float itemWidth = getWidth() / 7f;
            for (int i = 0; i < mItems.size(); i++) {
                Calendar calendar = mItems.get(i);
                // Cell i sits in column i % 7 and row i / 7; cx is the horizontal center of that
                // cell.
                float cx = (i % 7) * itemWidth + itemWidth / 2f;
                float top = (i / 7) * mItemHeight;
                boolean selected = calendar.isSameDay(mSelectedCalendar);
                // In week mode every day is drawn in normal colors, even days from a neighbouring
                // month.
                boolean inMonth = isWeekMode || calendar.isCurrentMonth();
                if (selected) {
                    // For example, with width 700 and row height 156, the radius is min(100, 156)
                    // / 2 minus 2dp.
                    canvas.drawCircle(cx, top + mItemHeight / 2f, Math.min(itemWidth, mItemHeight) / 2f - dp(2), mSelectedPaint);
                }
                int textColor;
                // Color priority is selected, then today, then in-month, then other month.
                if (selected) {
                    textColor = Color.WHITE;
                } else if (calendar.isCurrentDay()) {
                    textColor = Color.parseColor("#5A93E8");
                } else if (inMonth) {
                    textColor = Color.parseColor("#333333");
                } else {
                    textColor = Color.parseColor("#CCCCCC");
                }
                mDayPaint.setColor(textColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mItemHeight / 2f, mDayPaint);

                // Shows the Gregorian festival first, then the traditional festival, then the
                // solar term, and otherwise the lunar text.
                String lunarText = !TextUtils.isEmpty(calendar.getGregorianFestival()) ? calendar.getGregorianFestival()
                        : !TextUtils.isEmpty(calendar.getTraditionFestival()) ? calendar.getTraditionFestival()
                        : !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : calendar.getLunar();
                mLunarPaint.setColor(selected ? Color.WHITE : inMonth ? Color.parseColor("#999999") : Color.parseColor("#DDDDDD"));
                canvas.drawText(lunarText, cx, top + mItemHeight / 2f + dp(13), mLunarPaint);

                Calendar scheme = mSchemeDates.get(calendar.toString());
                if (scheme != null) {
                    // A scheme color of 0 falls back to the fixed default color.
                    mSchemePaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : Color.parseColor("#40db25"));
                    canvas.drawCircle(cx, top + mItemHeight - dp(5), dp(2.5f), mSchemePaint);
                    if (!TextUtils.isEmpty(scheme.getScheme())) {
                        // This overwrites mLunarPaint's color, but the next cell sets it again
                        // before drawing its lunar text.
                        mLunarPaint.setColor(mSchemePaint.getColor());
                        // Drawn 8dp in from the cell's right edge with its baseline 12dp below the
                        // cell's top.
                        canvas.drawText(scheme.getScheme(), cx + itemWidth / 2f - dp(8), top + dp(12), mLunarPaint);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- 年视图

    /**
     * 一年 12 个月的选择面板，上方可切换年份
     */
    private class YearView extends LinearLayout {

        private final TextView mYearText;
        private final GridLayout mMonthGrid;
        /**
         * Year whose months the buttons select; it changes only through setYear.
         */
        private int mYear;

        YearView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            TextView pre = createButton(context, "<");
            mYearText = new TextView(context);
            mYearText.setGravity(Gravity.CENTER);
            mYearText.setTextSize(16);
            mYearText.setTextColor(Color.parseColor("#333333"));
            TextView next = createButton(context, ">");
            header.addView(pre, new LayoutParams(dp(48), dp(40)));
            header.addView(mYearText, new LayoutParams(0, dp(40), 1));
            header.addView(next, new LayoutParams(dp(48), dp(40)));
            addView(header);
            pre.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrows stop at the range limits, so the panel never shows a year outside
                    // it.
                    if (mYear > MIN_YEAR) {
                        setYear(mYear - 1);
                    }
                }
            });
            next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mYear < MAX_YEAR) {
                        setYear(mYear + 1);
                    }
                }
            });
            mMonthGrid = new GridLayout(context);
            // Twelve month buttons in four columns make three rows.
            mMonthGrid.setColumnCount(4);
            for (int i = 1; i <= 12; i++) {
                // A final copy is needed so each click listener captures its own month.
                final int month = i;
                TextView monthView = createButton(context, month + "月");
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                // Zero width combined with column weight 1 shares the grid width equally among the
                // four columns.
                params.width = 0;
                params.height = dp(56);
                mMonthGrid.addView(monthView, params);
                monthView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mYear is read at click time, so a year picked with the arrows applies.
                        onYearMonthSelected(mYear, month);
                    }
                });
            }
            addView(mMonthGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private TextView createButton(Context context, String text) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(Color.parseColor("#333333"));
            return textView;
        }

        void setYear(int year) {
            // Only the header text changes; the month buttons stay the same for every year.
            mYear = year;
            mYearText.setText(year + "年");
        }
    }

    // ---------------------------------------------------------------- 监听

    public interface OnCalendarSelectListener {
        /**
         * 点击了可选范围外的日子
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * 选中了某一天，isClick 为 true 表示由点击选中
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Long-press counterpart of the select listener's out-of-range and select callbacks.
     */
    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /**
     * month is 1-12; the callback fires whenever the shown month changes, including changes within
     * the same year.
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        /**
         * Seven days starting on Sunday, freshly built on each call.
         */
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        /**
         * isMonthView 为 true 表示切换到了月视图，false 为周视图
         */
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        /**
         * 返回 true 的日子不能选中，点击时改为回调 onCalendarInterceptClick
         */
        boolean onCalendarIntercept(Calendar calendar);

        /**
         * isClick is true for a tap and false for a long press.
         */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        /**
         * isClose 为 true 表示年视图关闭，false 为打开
         */
        void onYearViewChange(boolean isClose);
    }
}
