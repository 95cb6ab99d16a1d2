// Stand-in for SmartRefreshLayout 1.x (not served here): a working vertical layout around its
// content that refreshes on a pull down and loads more at the end of the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content views stacked vertically. The first scrolling view inside it (a RecyclerView,
 * a list, a ScrollView or a NestedScrollView) is the content it watches:
 * <ul>
 * <li>pulling down while the content is at its top, past a threshold, starts a refresh;</li>
 * <li>pulling up while the content is at its end, past the threshold, starts a load;</li>
 * <li>with auto load more on (the default), scrolling the content to its end starts a load.</li>
 * </ul>
 * A refresh or load runs until finishRefresh() / finishLoadMore(); while one runs no other starts.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** True once setEnableLoadMore was called, so setting a listener no longer switches it on. */
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mDisableContentWhenLoading = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshing = false;
    private boolean mLoading = false;

    /** The scrolling view the layout watches, and the direct child that holds it. */
    private View mScrollTarget;
    private View mContentChild;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    /** 0: not dragging, 1: pulling down to refresh, -1: pulling up to load more. */
    private int mDragDirection = 0;

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                onContentReachedEnd();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = mScrollTarget;
            if (target != null && !(target instanceof RecyclerView)
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                onContentReachedEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ settings

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener switches load more on, unless setEnableLoadMore decided it already. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    // ------------------------------------------------------------------ refresh / load

    /**
     * Starts a refresh as if the user had pulled. The listener runs from the message queue, so a
     * listener set right after this call is the one that runs.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        resetContentOffset();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        resetContentOffset();
        return this;
    }

    private void startRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    private void onContentReachedEnd() {
        if (mEnableAutoLoadMore) {
            startLoadMore();
        }
    }

    // ------------------------------------------------------------------ content

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findScrollTarget();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollTarget == null || mScrollTarget.getParent() == null) {
            findScrollTarget();
        }
    }

    private void findScrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            View target = findScrollable(child);
            if (target != null) {
                setScrollTarget(child, target);
                return;
            }
        }
        if (getChildCount() > 0) {
            setScrollTarget(getChildAt(0), getChildAt(0));
        }
    }

    private void setScrollTarget(View child, View target) {
        if (mScrollTarget instanceof RecyclerView && mScrollTarget != target) {
            ((RecyclerView) mScrollTarget).removeOnScrollListener(mRecyclerScrollListener);
        }
        if (target instanceof RecyclerView && mScrollTarget != target) {
            ((RecyclerView) target).addOnScrollListener(mRecyclerScrollListener);
        }
        mContentChild = child;
        mScrollTarget = target;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canContentScrollUp() {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(1);
    }

    private void resetContentOffset() {
        if (mContentChild != null) {
            mContentChild.setTranslationY(0);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLoading && mDisableContentWhenLoading) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    /** Decides from the distance moved whether a pull down or a pull up has started. */
    private void detectDrag(float dy) {
        if (mDragDirection != 0 || mRefreshing || mLoading) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canContentScrollUp()) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !canContentScrollDown()) {
            mDragDirection = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // No child took the touch: keep the gesture so a pull on an empty area still works.
            mDownY = ev.getY();
            mDragDirection = 0;
            return mEnableRefresh || mEnableLoadMore || super.onTouchEvent(ev);
        }
        if (mDragDirection == 0) {
            detectDrag(dy);
            if (mDragDirection == 0) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    return super.onTouchEvent(ev);
                }
                return true;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mContentChild != null) {
                    float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    mContentChild.setTranslationY(offset * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = mDragDirection;
                mDragDirection = 0;
                resetContentOffset();
                if (direction > 0 && dy * DRAG_RATE >= mTriggerDistance) {
                    startRefresh();
                } else if (direction < 0 && -dy * DRAG_RATE >= mTriggerDistance) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                resetContentOffset();
                return true;
        }
        return true;
    }
}
