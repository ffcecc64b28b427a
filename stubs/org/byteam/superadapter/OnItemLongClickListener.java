/*
 * Small working replacement for superadapter's OnItemLongClickListener: a long click on a whole row.
 */
package org.byteam.superadapter;

import android.view.View;

import java.util.List;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View itemView, int viewType, int position, List<T> data);
}
