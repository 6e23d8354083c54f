// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh after delayMs milliseconds. */
    RefreshLayout finishRefresh(int delayMs);

    /** Ends the load-more after delayMs milliseconds. */
    RefreshLayout finishLoadMore(int delayMs);
}
