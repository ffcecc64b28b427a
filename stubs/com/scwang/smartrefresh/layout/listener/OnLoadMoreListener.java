/*
 * Small working replacement for SmartRefreshLayout's OnLoadMoreListener: called when loading more
 * starts (pulled up and released, scrolled to the end, or autoLoadMore()).
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
