/*
 * Small working replacement for SmartRefreshLayout's RefreshState: where a refresh layout is in
 * its pull / refresh / load-more cycle.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    PullUpToLoad(false, true),
    PullDownCanceled(true, false),
    PullUpCanceled(false, true),
    ReleaseToRefresh(true, false),
    ReleaseToLoad(false, true),
    Refreshing(true, false),
    Loading(false, true),
    RefreshFinish(true, false),
    LoadFinish(false, true);

    public final boolean isHeader;
    public final boolean isFooter;

    RefreshState(boolean isHeader, boolean isFooter) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
    }

    /** Refreshing or Loading: the listener has been called and the layout waits for finish*. */
    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }

    /** Finishing a refresh or a load. */
    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }

    /** The user is dragging the header or the footer. */
    public boolean isDragging() {
        return this == PullDownToRefresh || this == PullUpToLoad || this == ReleaseToRefresh || this == ReleaseToLoad;
    }
}
