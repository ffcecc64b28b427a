/*
 * Small working replacement for SmartRefreshLayout's OnRefreshListener: called when a refresh
 * starts (pulled and released, or autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
