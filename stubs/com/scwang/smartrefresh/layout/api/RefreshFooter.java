/*
 * Small working replacement for SmartRefreshLayout's RefreshFooter: a RefreshInternal shown below
 * the content while loading more; it also shows when there is no more data.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (true) or clears (false) the "no more data" state; returns whether it handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
