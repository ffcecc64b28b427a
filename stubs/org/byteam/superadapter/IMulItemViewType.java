/*
 * Small working replacement for superadapter's IMulItemViewType: picks the view type of an item
 * and the layout of each view type, for adapters with several row layouts.
 */
package org.byteam.superadapter;

public interface IMulItemViewType<T> {
    /** How many different view types there are (used when the adapter serves a ListView/GridView). */
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
