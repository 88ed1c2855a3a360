// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the states a SmartRefreshLayout goes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's RefreshState has more states, such as ReleaseToRefresh and PullUpToLoad; this stub
 * keeps four.
 */
public enum RefreshState {
    None, PullDownToRefresh, Refreshing, Loading
}
