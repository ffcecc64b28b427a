/*
 * Linear layout manager whose layout pass catches IndexOutOfBoundsException from the superclass
 * and prints the stack trace instead of letting it propagate.
 */
package com.obtevo.lib;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException a
 * RecyclerView throws when its data changes between a notify and the next layout.
 */
public class Common_WrapContentLinearLayoutManager extends LinearLayoutManager {

    public Common_WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public Common_WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView calls this constructor when the manager is named in a layout XML attribute.
     */
    public Common_WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The rest of this layout pass is skipped, so the children shown may lag the data
            // until the next layout runs.
            e.printStackTrace();
        }
    }
}
