/*
 * Pinned-header list built from an inner item decoration plus touch overrides that share its
 * state. Each frame, onDrawOver finds the header for the first visible row. It creates or rebinds
 * a detached header view, measures it, lays it out and draws it at an offset. It then records the
 * header's adapter position and on-screen rectangle. The touch methods read that record from the
 * last drawn frame: a down event inside the rectangle claims the gesture, and a release inside it
 * clicks a view in the header copy.
 */
package com.cydabex.luping.mode5_my.View.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose header rows stay pinned at the top while their rows scroll under them. When
 * the adapter is a PinnedHeaderAdapter, the header that owns the first visible row is drawn over
 * the list, and pushed up by the next header as it arrives. The header is a copy made with the
 * adapter's onCreatePinnedViewHolder/onBindPinnedViewHolder; taps on it go to its clickable views
 * rather than to the row drawn beneath it.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    /**
     * Added once in the constructor; setAdapter registers its data observer with each new adapter.
     */
    private final PinnedHeaderDecoration mPinnedHeaderDecoration = new PinnedHeaderDecoration();
    /**
     * True from a down event inside the pinned header until the gesture ends; the list does not
     * scroll or click rows meanwhile.
     */
    private boolean mPinnedHeaderTouch;

    public PinnedHeaderRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // onDrawOver of a decoration runs after the children are drawn, so the header copy lands
        // on top of the rows.
        addItemDecoration(mPinnedHeaderDecoration);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistered from the old adapter so that its later changes no longer reset the
            // binding.
            old.unregisterAdapterDataObserver(mPinnedHeaderDecoration.mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mPinnedHeaderDecoration.mDataObserver);
        }
        // Drops the cached holder, since it was created by the previous adapter.
        mPinnedHeaderDecoration.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided only on ACTION_DOWN; the result holds for the whole gesture even if the
            // finger leaves the header.
            mPinnedHeaderTouch = isInPinnedHeader(e);
        }
        // Returning true takes the gesture from the children, so rows under the header get no
        // events and onTouchEvent receives the rest.
        return mPinnedHeaderTouch || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPinnedHeaderTouch) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            mPinnedHeaderTouch = false;
            // Clicks only if the finger is lifted while still inside the header.
            if (isInPinnedHeader(e)) {
                Rect rect = mPinnedHeaderDecoration.getPinnedHeaderRect();
                // Event coordinates are in list space, and subtracting the rectangle's origin
                // makes them header-local. Example: a tap at (120, 30) with the header drawn at
                // (16, -10) becomes (104, 40).
                View target = findClickableView(mPinnedHeaderDecoration.getPinnedHeaderView(),
                        (int) e.getX() - rect.left, (int) e.getY() - rect.top);
                if (target != null) {
                    target.performClick();
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mPinnedHeaderTouch = false;
        }
        // Every event of a header gesture is consumed, moves included, so the list does not scroll
        // during it.
        return true;
    }

    private boolean isInPinnedHeader(MotionEvent e) {
        Rect rect = mPinnedHeaderDecoration.getPinnedHeaderRect();
        // Both values come from the last onDrawOver; a frame that drew no header left NO_POSITION
        // and null.
        return mPinnedHeaderDecoration.getPinnedHeaderPosition() != NO_POSITION && rect != null
                && rect.contains((int) e.getX(), (int) e.getY());
    }

    /**
     * The deepest visible, clickable view under (x, y), given relative to view.
     */
    private View findClickableView(View view, int x, int y) {
        // An invisible view, or a point outside the view's bounds, ends the search on this branch.
        if (view == null || view.getVisibility() != VISIBLE
                || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so where views overlap, the one drawn on top
            // wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View found = findClickableView(child, x - child.getLeft(), y - child.getTop());
                if (found != null) {
                    return found;
                }
            }
        }
        // A clickable group with no clickable child under the point is the target itself;
        // otherwise null is returned and the tap does nothing.
        return view.isClickable() ? view : null;
    }

    /**
     * Draws the pinned header over the rows and reports where it is.
     */
    private class PinnedHeaderDecoration extends ItemDecoration implements IPinnedHeaderDecoration {
        /**
         * Detached holder from onCreatePinnedViewHolder, reused while the header's view type stays
         * the same.
         */
        private ViewHolder mPinnedViewHolder;
        private int mPinnedViewType = -1;
        private int mPinnedHeaderPosition = NO_POSITION;
        /**
         * Adapter position the holder was last bound to; NO_POSITION forces a rebind on the next
         * draw.
         */
        private int mBoundPosition = NO_POSITION;
        private Rect mPinnedHeaderRect;

        /**
         * Any data change rebinds the header, e.g. an expand arrow that flipped.
         */
        final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                mBoundPosition = NO_POSITION;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mBoundPosition = NO_POSITION;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mBoundPosition = NO_POSITION;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mBoundPosition = NO_POSITION;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mBoundPosition = NO_POSITION;
            }
        };

        void reset() {
            mPinnedViewHolder = null;
            mPinnedViewType = -1;
            mPinnedHeaderPosition = NO_POSITION;
            mBoundPosition = NO_POSITION;
            mPinnedHeaderRect = null;
        }

        View getPinnedHeaderView() {
            return mPinnedViewHolder == null ? null : mPinnedViewHolder.itemView;
        }

        @Override
        public int getPinnedHeaderPosition() {
            return mPinnedHeaderPosition;
        }

        @Override
        public Rect getPinnedHeaderRect() {
            return mPinnedHeaderRect;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            // Cleared first so that a frame drawing no header leaves the touch code nothing to
            // hit.
            mPinnedHeaderPosition = NO_POSITION;
            mPinnedHeaderRect = null;
            Adapter adapter = parent.getAdapter();
            if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
                return;
            }
            PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
            View firstChild = parent.getChildAt(0);
            // For example, a child that is being removed has no adapter position; no header is
            // drawn that frame.
            int firstPosition = parent.getChildAdapterPosition(firstChild);
            if (firstPosition == NO_POSITION) {
                return;
            }
            // The header owning the first visible row: the nearest pinned position at or above it.
            int headerPosition = firstPosition;
            // Example: with rows 0 and 5 pinned and row 7 first visible, the loop checks 7, 6 and
            // 5, and 5 becomes the header.
            while (headerPosition >= 0 && !pinnedAdapter.isPinnedPosition(headerPosition)) {
                headerPosition--;
            }
            // No pinned row exists at or above the first visible one, so rows before the first
            // header get no copy.
            if (headerPosition < 0) {
                return;
            }
            // A header row that is itself fully in place needs no copy over it.
            if (headerPosition == firstPosition && firstChild.getTop() >= parent.getPaddingTop()) {
                return;
            }

            int viewType = pinnedAdapter.getItemViewType(headerPosition);
            // A different view type needs a new holder, and that new holder has not been bound
            // yet.
            if (mPinnedViewHolder == null || mPinnedViewType != viewType) {
                mPinnedViewHolder = pinnedAdapter.onCreatePinnedViewHolder(parent, viewType);
                mPinnedViewType = viewType;
                mBoundPosition = NO_POSITION;
            }
            View header = mPinnedViewHolder.itemView;
            // Binds only when the header or the data changed, not on every frame.
            if (mBoundPosition != headerPosition) {
                pinnedAdapter.onBindPinnedViewHolder(mPinnedViewHolder, headerPosition);
                mBoundPosition = headerPosition;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A fixed positive layout height is kept; wrap_content and match_parent (both
            // negative), or missing params, measure to the content.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            // The detached view has no parent to lay it out, so it is measured and laid out here
            // before each draw.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // The next header pushes this one up as it reaches its bottom edge.
            int top = parent.getPaddingTop();
            int headerHeight = header.getMeasuredHeight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Only the first pinned row below the current header matters; the loop stops at
                // it.
                if (position > headerPosition && position != NO_POSITION && pinnedAdapter.isPinnedPosition(position)) {
                    int childTop = child.getTop();
                    // Example: with padding 0, a header height of 40 and the next header's top at
                    // 25, 25 < 40, so top becomes -15 and the header rises 15 pixels.
                    if (childTop < top + headerHeight) {
                        top = Math.min(top, childTop - headerHeight);
                    }
                    break;
                }
            }

            int left = parent.getPaddingLeft();
            c.save();
            c.translate(left, top);
            // Clipped to the header's own size so that nothing it draws spills over the rows.
            c.clipRect(0, 0, header.getMeasuredWidth(), headerHeight);
            header.draw(c);
            c.restore();

            mPinnedHeaderPosition = headerPosition;
            // Recorded after drawing for the touch code; the rectangle uses the pushed-up top.
            mPinnedHeaderRect = new Rect(left, top, left + header.getMeasuredWidth(), top + headerHeight);
        }
    }
}
