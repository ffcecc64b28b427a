/*
 * Small working replacement for superadapter's OnItemClickListener: a click on a whole row, with
 * the row view, its view type, its position and the adapter's data list.
 */
package org.byteam.superadapter;

import android.view.View;

import java.util.List;

public interface OnItemClickListener<T> {
    void onItemClick(View itemView, int viewType, int position, List<T> data);
}
