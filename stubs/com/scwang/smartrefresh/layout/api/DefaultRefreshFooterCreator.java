/*
 * Small working replacement for SmartRefreshLayout's DefaultRefreshFooterCreator: makes the footer
 * of every layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
