// Stand-in for SmartRefreshLayout 1.x (not served here): the pull-to-refresh callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when the user pulls the content down far enough, or when autoRefresh() runs. */
    void onRefresh(RefreshLayout refreshLayout);
}
