/*
 * Vertical LinearLayout that finds the first CalendarView among its descendants and switches it
 * between month and week mode with vertical drags that begin on the calendar.
 * onInterceptTouchEvent records where each gesture starts; once a move passes the distance
 * threshold, an upward drag calls shrink and a downward drag calls expand. The event is
 * intercepted only when one of these actually changes the mode. From then on this layout's
 * onTouchEvent receives and consumes the rest of the gesture.
 */
package com.cydabex.luping.mode_common.view.calendarview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 包住 CalendarView 和下方内容的竖直布局：在日历上向上滑动收起为周视图，向下滑动展开为月视图。
 */
public class CalendarLayout extends LinearLayout {

    /**
     * System touch slop in pixels; a vertical drag must travel more than three times this before
     * it switches modes.
     */
    private final int mTouchSlop;
    private CalendarView mCalendarView;
    private float mDownX, mDownY;
    /**
     * Whether the current gesture started inside the CalendarView's bounds; it is reset after one
     * switch, so a single drag changes the mode at most once.
     */
    private boolean mDownOnCalendar;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CalendarView getCalendarView() {
        // The search is deferred to first use and then cached; it is repeated only while nothing
        // has been found.
        if (mCalendarView == null) {
            mCalendarView = findCalendarView(this);
        }
        return mCalendarView;
    }

    /**
     * Depth-first search in child order that also matches the view passed in, returning the first
     * CalendarView found or null.
     */
    private CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) {
            return (CalendarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 是否为展开的月视图
     */
    public boolean isExpand() {
        CalendarView calendarView = getCalendarView();
        // With no CalendarView present the layout reports itself as expanded.
        return calendarView == null || !calendarView.isWeekMode();
    }

    /**
     * 展开为月视图
     */
    public boolean expand() {
        CalendarView calendarView = getCalendarView();
        // Returns false when there is no calendar or it is already in month mode, so callers can
        // tell whether anything changed.
        if (calendarView == null || !calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(false);
        return true;
    }

    /**
     * 收起为周视图
     */
    public boolean shrink() {
        CalendarView calendarView = getCalendarView();
        if (calendarView == null || calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                CalendarView calendarView = getCalendarView();
                if (calendarView != null) {
                    Rect rect = new Rect();
                    // getHitRect gives the bounds in the parent's coordinates, which are the same
                    // as the event's coordinates when the CalendarView is a direct child of this
                    // layout.
                    calendarView.getHitRect(rect);
                    mDownOnCalendar = rect.contains((int) ev.getX(), (int) ev.getY());
                } else {
                    mDownOnCalendar = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // With a touch slop of 8px, the drag needs more than 24px of vertical travel and
                // must move more vertically than horizontally.
                if (mDownOnCalendar && Math.abs(dy) > mTouchSlop * 3 && Math.abs(dy) > Math.abs(dx)) {
                    // A negative dy means the finger moved up, which collapses the calendar to
                    // week mode.
                    boolean changed = dy < 0 ? shrink() : expand();
                    mDownOnCalendar = false;
                    // Returning true only when the mode changed lets children keep drags that
                    // switch nothing, for example an upward drag that is already in week mode.
                    return changed;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //手势已处理，吃掉剩余的事件
        return true;
    }
}
