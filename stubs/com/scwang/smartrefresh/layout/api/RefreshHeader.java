/*
 * Small working replacement for SmartRefreshLayout's RefreshHeader: a RefreshInternal shown above
 * the content while pulling down.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
