// Stand-in for SmartRefreshLayout 1.x (not served here): the load-more callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called when the content has been scrolled to its end, or pulled up past its end. */
    void onLoadMore(RefreshLayout refreshLayout);
}
