/*
 * Pins views tagged "sticky" by translating them, without moving them out of the content. onLayout
 * rescans the content for tagged views in depth-first order. Every scroll change recomputes their
 * Y translation and Z order before the scroll listener is told. The push-up between neighbours
 * assumes that the list order matches their top-to-bottom position.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可吸顶的 NestedScrollView：内容中 tag 为 "sticky" 的子 View 滚动到顶部时停在顶部，
 * 直到下一个吸顶 View 把它顶上去。滚动位置变化通过 ScrollChangedListener 回调。
 */
public class StickyNestedScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    private final List<View> mStickyViews = new ArrayList<>();
    private ScrollChangedListener mScrollChangedListener;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rescanning on each layout keeps the list current when content views are added or
        // removed. Only the first child is searched, since a NestedScrollView hosts one.
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyViews();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * View 在滚动内容中的顶部位置
     */
    private int getTopInContent(View view) {
        // getTop ignores translation, so the offsets applied here never feed back into the
        // positions they are computed from.
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            if (!(parent.getParent() instanceof View)) {
                break;
            }
            parent = (View) parent.getParent();
        }
        return top;
    }

    private void updateStickyViews() {
        int scrollY = getScrollY();
        for (int i = 0; i < mStickyViews.size(); i++) {
            View sticky = mStickyViews.get(i);
            int top = getTopInContent(sticky);
            // Example: a view at 400 with scrollY 550 is translated by 150, so it sits at 550, the
            // visible top.
            float translation = Math.max(0, scrollY - top);
            if (i + 1 < mStickyViews.size()) {
                //被下一个吸顶 View 顶上去
                int nextTop = getTopInContent(mStickyViews.get(i + 1));
                // Example: with the next sticky view at 900 and this one 100 tall, the cap is 900
                // - 400 - 100 = 400. This view's bottom then stops where the next one begins, and
                // from that point this view scrolls away with the content.
                translation = Math.min(translation, Math.max(0, nextTop - top - sticky.getHeight()));
            }
            sticky.setTranslationY(translation);
            //停在顶部时画在后面的兄弟 View 之上
            sticky.setTranslationZ(translation > 0 ? 1f : 0f);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews();
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChangedListener(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangedListener {
        void onScrollChangedListener(int x, int y, int oldX, int oldY);
    }
}
