/*
 * Static flags, shared by every screen, record whether a refresh or load-more is pending;
 * onRefresh and onLoading set a flag and schedule an automatic finish after 10000 ms.
 */
package com.test.liushi.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PublicVariate {
    public static boolean isRefresh;//刷新和加载是否发生
    public static boolean isLoading;

    public static void initPublic(){
        isRefresh = false;
        isLoading = false;
    }
    /**
     * Finishes only the actions whose flags are set and clears each one, so a second call does
     * nothing.
     */
    public static void smartStop(SmartRefreshLayout smartRefreshLayout){
        if(isLoading) {
            smartRefreshLayout.finishLoadMore();
            isLoading = false;
        }
        if(isRefresh) {
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
    }
    public static void onRefresh(RefreshLayout refreshLayout){
        isRefresh = true;
        // The 10000 ms delay ends the refresh after 10 seconds even if smartStop is never called.
        refreshLayout.finishRefresh(10000);
    }
    public static void onLoading(RefreshLayout refreshLayout){
        isLoading = true;
        refreshLayout.finishLoadMore(10000);
    }
}
