/*
 * A RecyclerView that asks a registered listener for more items when the user scrolls down near
 * the end of a linear list, and reports when scrolling comes to rest. The scroll listener
 * installed by the constructor tracks a pending load using isLoadingMore and the item count
 * recorded when loadMore fired. The flag clears only after the adapter's count differs from that
 * recorded count, so no second request is made while one is outstanding. An adapter is expected to
 * be set before scrolling, because its count is read on every scroll.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private boolean isLoadingMore = false;
    /**
     * This is the adapter item count captured when loadMore fired, and later scrolls compare
     * against it to detect that the load has delivered items.
     */
    private int loadingItemCount;
    private onLoadMoreListener loadMoreListener;
    private RecyclerViewScrollStateChangedListener mRecyclerViewScrollStateChangedListener;
    private Context mContext;

    public CustomRecyclerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // setOnScrollListener replaces any scroll listener set earlier through the same method.
        setOnScrollListener(new AutoLoadScrollListener(true, true));
    }

    public void setLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRecyclerViewScrollStateChangedListener(RecyclerViewScrollStateChangedListener recyclerViewScrollStateChangedListener) {
        mRecyclerViewScrollStateChangedListener = recyclerViewScrollStateChangedListener;
    }

    public interface onLoadMoreListener {
        void loadMore();
    }

    public interface RecyclerViewScrollStateChangedListener {
        void scrollStateIdel();
    }


    private class AutoLoadScrollListener extends RecyclerView.OnScrollListener {

        private final boolean pauseOnScroll;
        private final boolean pauseOnFling;

        public AutoLoadScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
            this.pauseOnScroll = pauseOnScroll;
            this.pauseOnFling = pauseOnFling;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Bottom means the last visible position is within the final two items; with 20 items,
            // position 18 or 19 qualifies. A layout manager that is not a LinearLayoutManager (or
            // subclass such as GridLayoutManager) never counts as bottom.
            boolean isBottom =
                    CustomRecyclerView.this.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) CustomRecyclerView.this.getLayoutManager()).findLastVisibleItemPosition() >= CustomRecyclerView.this.getAdapter().getItemCount() - 2;
            // A load counts as finished once the adapter's item count has changed.
            if (isLoadingMore && CustomRecyclerView.this.getAdapter().getItemCount() != loadingItemCount) {
                isLoadingMore = false;
            }
            if (CustomRecyclerView.this.loadMoreListener != null && !isLoadingMore) {
                // The check dy > 0 limits triggering to downward scrolls, so upward scrolling or a
                // zero-distance callback at the bottom does not request more.
                if (isBottom && dy > 0) {
                    CustomRecyclerView.this.loadMoreListener.loadMore();
                    isLoadingMore = true;
                    // The count is captured after loadMore returns, so the flag stays set until
                    // the item count next differs from this value.
                    loadingItemCount = CustomRecyclerView.this.getAdapter().getItemCount();
                }
            }
        }


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the idle state is forwarded; dragging and settling are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mRecyclerViewScrollStateChangedListener != null) {
                    mRecyclerViewScrollStateChangedListener.scrollStateIdel();
                }
            }
        }


    }

}
