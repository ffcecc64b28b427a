/*
 * Small working replacement for FlycoTabLayout's OnTabSelectListener: a tab was selected, or the
 * selected tab was tapped again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
