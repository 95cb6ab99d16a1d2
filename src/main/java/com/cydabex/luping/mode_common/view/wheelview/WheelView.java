/*
 * Draws a vertical wheel with items from a WheelViewAdapter, the current item centred and
 * visibleItems rows shown. All motion goes through doScroll, which adds pixels to scrollingOffset
 * and turns whole item heights into changes of currentItem, wrapping when cyclic and pinning at
 * the ends otherwise. Touch drags call it directly, and scroll() feeds it animated deltas.
 * startScrolling and finishScrolling share the isScrollingPerformed flag, so listeners see one
 * start and one finish per scroll session. Item views come through a per-index cache that doubles
 * as convertView, and the item height is derived lazily from the view height.
 */
package com.cydabex.luping.mode_common.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮控件：竖直排列适配器提供的 item，当前项显示在中间。可以手指拖动（setEnabled(false) 时不响应触摸），
 * 也可以用 scroll(items, time) 在指定时间内滚动若干项（先快后慢）。setCyclic(true) 时首尾相接循环滚动。
 */
public class WheelView extends View {

    /**
     * Both shadows use these colors from their outer edge inward: the top one runs top to bottom
     * and the bottom one bottom to top, so each starts with the first color at the border.
     */
    private static final int[] SHADOWS_COLORS = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private boolean isCyclic = false;
    private boolean drawShadows = true;
    private int currentItem = 0;
    /**
     * 0 means not yet known; setViewAdapter and setVisibleItems reset it, and getItemHeight and
     * onSizeChanged fill it.
     */
    private int itemHeight = 0;
    //当前项相对中间位置向上滚动的距离（0 到 itemHeight 之间）
    private float scrollingOffset = 0;

    /**
     * Guards the listener calls, so a drag followed by its snap animation reports one start, and a
     * finish is reported only once.
     */
    private boolean isScrollingPerformed;
    private ValueAnimator scrollAnimator;
    private float lastTouchY;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    //按 item 下标缓存的视图，作为下次获取时的 convertView
    private final SparseArray<View> itemCache = new SparseArray<>();
    //测量和绘制 item 视图时的父布局（不显示）
    private final FrameLayout itemParent;

    /**
     * Any data change drops the cached views, so the next draw asks the adapter again instead of
     * reusing old convertViews.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemCache.clear();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            itemCache.clear();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Never attached to the window; it only gives adapters a parent for inflating and
        // measuring item views.
        itemParent = new FrameLayout(context);
    }

    /**
     * Moves the observer from the old adapter to the new one, and clears the cached views and the
     * item height so the new items are measured again.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemCache.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Clamping to 1 keeps the h / visibleItems divisions in getItemHeight and onSizeChanged
        // from dividing by zero.
        visibleItems = Math.max(1, count);
        itemHeight = 0;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接跳到某一项（停止正在进行的滚动）
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Cancelling sets the animator's cancelled flag, which skips its end handling, so
        // finishScrolling is called here to close the scroll for listeners.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
            finishScrolling();
        }
        // Cyclic wheels wrap and non-cyclic ones clamp: with 5 items, -1 becomes 4 or 0, and 7
        // becomes 2 or 4.
        if (index < 0 || index >= count) {
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * 在 time 毫秒内向后滚动 itemsToScroll 项（负数向前）
     */
    public void scroll(int itemsToScroll, int time) {
        if (getItemsCount() == 0) {
            return;
        }
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        // Subtracting the current offset makes the animation end on an item boundary: with height
        // 100 and offset 70, one item needs 30 px and zero items need -70 px.
        final float distance = itemsToScroll * (float) getItemHeight() - scrollingOffset;
        // During a drag the session has already started, so listeners are not notified again.
        startScrolling();
        scrollAnimator = ValueAnimator.ofFloat(0f, distance);
        scrollAnimator.setDuration(time);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the previous animated value, so doScroll receives per-frame deltas rather than
            // the running total.
            float last = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                doScroll(value - last);
                last = value;
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                //被新的滚动或 setCurrentItem 打断，不算滚动结束
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run leaves finishing to whoever cancelled it: setCurrentItem, or the
                // next animation such as the snap after a drag.
                if (cancelled) {
                    return;
                }
                // Clears any float remainder left from summing the per-frame deltas.
                scrollingOffset = 0;
                invalidate();
                finishScrolling();
            }
        });
        scrollAnimator.start();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * 滚动 delta 像素（正数向后），越过一整项时切换当前项
     */
    private void doScroll(float delta) {
        int count = getItemsCount();
        int height = getItemHeight();
        // Returns before changing state when there are no items or the height is unknown, since
        // subtracting a zero height would never move the offset.
        if (count == 0 || height == 0) {
            return;
        }
        scrollingOffset += delta;
        // Each full item height moves one item forward; e.g. height 100, offset 80 and delta 150
        // give 230, then two steps leave 30 with currentItem up by 2. A non-cyclic wheel at its
        // last item drops the offset to 0 and stops.
        while (scrollingOffset >= height) {
            if (!isCyclic && currentItem >= count - 1) {
                scrollingOffset = 0;
                break;
            }
            scrollingOffset -= height;
            currentItem = (currentItem + 1) % count;
        }
        // A negative offset borrows a height from the previous item, e.g. -20 becomes 80 with
        // currentItem down by one; the + count makes a cyclic wheel wrap from 0 to count - 1.
        while (scrollingOffset < 0) {
            if (!isCyclic && currentItem <= 0) {
                scrollingOffset = 0;
                break;
            }
            scrollingOffset += height;
            currentItem = (currentItem - 1 + count) % count;
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            // Once laid out, the height is split evenly, e.g. 500 / 5 = 100; before layout, the
            // current item's own unconstrained height is measured. The value stays 0 while there
            // is neither a height nor an item, and callers treat 0 as nothing to draw.
            if (getHeight() > 0) {
                itemHeight = getHeight() / visibleItems;
            } else {
                View item = getItemView(currentItem);
                if (item != null) {
                    item.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    itemHeight = item.getMeasuredHeight();
                }
            }
        }
        return itemHeight;
    }

    private View getItemView(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        // Out-of-range positions in a non-cyclic wheel get the adapter's empty item, which is not
        // cached.
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return viewAdapter.getEmptyItem(null, itemParent);
            }
            index = ((index % count) + count) % count;
        }
        // The view last returned for this index is offered back as convertView, and whatever the
        // adapter returns replaces it in the cache.
        View view = viewAdapter.getItem(index, itemCache.get(index), itemParent);
        itemCache.put(index, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height, the wheel asks for visibleItems rows of the current item's
        // height, capped under AT_MOST: a 48 px item and 5 rows want 240, limited to 200 if that
        // is the maximum. The width is always the spec's size.
        if (heightMode != MeasureSpec.EXACTLY) {
            View item = getItemView(currentItem);
            int wanted = 0;
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                wanted = item.getMeasuredHeight() * visibleItems;
            }
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replaces any estimate from getItemHeight with the real size, using integer division.
        itemHeight = h / visibleItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        if (getItemsCount() == 0 || height == 0) {
            return;
        }
        // The number of rows above and below the current item; 5 visible items give 2 on each
        // side.
        int half = visibleItems / 2;
        //当前项的顶部位置
        float centerTop = half * height - scrollingOffset;
        // One extra row is drawn on each side, so rows sliding in at the edges appear while the
        // offset is non-zero; with height 100, 5 rows and offset 30, the row tops run from -130 to
        // 470.
        for (int i = -half - 1; i <= half + 1; i++) {
            View item = getItemView(currentItem + i);
            if (item == null) {
                continue;
            }
            // Each view is re-measured at the exact row size before drawing, because the same
            // cached view may have been measured unconstrained by getItemHeight or onMeasure.
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), height);
            canvas.save();
            canvas.translate(0, centerTop + i * height);
            item.draw(canvas);
            canvas.restore();
        }
        if (drawShadows) {
            drawShadows(canvas, height);
        }
    }

    private void drawShadows(Canvas canvas, int height) {
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        //只显示一项时阴影为项高的一半
        int shadowHeight = visibleItems == 1 ? height / 2 : height * (visibleItems / 2);
        // Each shadow gets half of shadowHeight: 5 rows of 100 px give 200, so two 100 px shadows;
        // a single row gives quarter-height shadows.
        topShadow.setBounds(0, 0, getWidth(), shadowHeight / 2);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight / 2, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass touches on to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Catching a running animation stops the wheel where it is; its cancelled flag
                // skips the finish callback, so the drag continues the same scroll session.
                if (scrollAnimator != null && scrollAnimator.isRunning()) {
                    scrollAnimator.cancel();
                }
                lastTouchY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the first move starts the session; later moves hit the isScrollingPerformed
                // guard.
                startScrolling();
                //手指向上拖动时滚到后面的项
                doScroll(lastTouchY - event.getY());
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //停在最近的一项上
                int height = getItemHeight();
                // Snaps to the nearer item: with height 100, an offset of 60 scrolls 40 px on to
                // the next item, and 40 scrolls 40 px back. scroll reports the finish when its
                // animation ends.
                int items = scrollingOffset > height / 2f ? 1 : 0;
                scroll(items, 200);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
