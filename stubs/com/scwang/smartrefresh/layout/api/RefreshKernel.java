/*
 * Small working replacement for SmartRefreshLayout's RefreshKernel: what a header or footer may
 * ask of the layout that holds it.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    /** Moves the layout to a state (and tells the listeners). */
    RefreshKernel setState(@NonNull RefreshState state);

    /** Moves the content by spinner pixels (positive: pulled down). */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);

    /** Animates the content to spinner pixels. */
    RefreshKernel animSpinner(int endSpinner);

    /** Measures the header or footer again (after it changed its height). */
    RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal);
}
