// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to OnRefreshListener and OnLoadMoreListener. The listener ends the refresh or
 * the load with these calls once it has its data.
 */
public interface RefreshLayout {

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load of the next page. */
    RefreshLayout finishLoadMore();
}
