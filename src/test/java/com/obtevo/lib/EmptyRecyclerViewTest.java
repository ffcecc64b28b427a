/*
 * Checks that the order list and its empty view swap visibility as the adapter's rows change,
 * whichever of the two is set first, and that a replaced adapter no longer moves them. screen
 * inflates the order list layout, gives the list a linear layout manager and adds a hidden,
 * full-size empty view to the layout's frame. Rows reads a shared list live, so tests change the
 * list and then send the matching notify call.
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list of FightGroup (fightgroup_businessmodule_fragment_orderlist_layout) with its
 * empty view (fightgroup_commonmodule_include_emptylist), wired as FightGroup_BusinessModule_Fra_OrderList_View
 * and OilBenefit's friend list wire them.
 */
@RunWith(AppTestRunner.class)
public class EmptyRecyclerViewTest {
    private EmptyRecyclerView list;
    private View emptyView;
    /**
     * Backing list for the adapter in most tests; the RecyclerView sees a change only after a
     * notify call.
     */
    private final List<String> rows = new ArrayList<>();

    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items;

        Rows(List<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; each row is a bare
            // TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Before
    public void screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        View page = LayoutInflater.from(activity).inflate(R.layout.fightgroup_businessmodule_fragment_orderlist_layout, null);
        activity.setContentView(page);
        list = page.findViewById(R.id.orderRV);
        list.setLayoutManager(new LinearLayoutManager(activity));
        emptyView = LayoutInflater.from(activity).inflate(R.layout.fightgroup_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts gone, so emptyViewBeforeTheAdapter can check that setEmptyView alone leaves it
        // that way.
        emptyView.setVisibility(View.GONE);
        ((FrameLayout) page.findViewById(R.id.framelayout)).addView(emptyView);
    }

    /**
     * The two must be opposite: one VISIBLE and the other GONE.
     */
    private void assertShowsEmpty(boolean empty) {
        assertEquals(empty ? View.VISIBLE : View.GONE, emptyView.getVisibility());
        assertEquals(empty ? View.GONE : View.VISIBLE, list.getVisibility());
    }

    // No orders: "暂无数据" shows instead of the list; orders arriving bring the list back, and
    // removing them all shows the empty view again.
    @Test
    public void emptyViewFollowsTheRows() {
        Rows adapter = new Rows(rows);
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        // Zero rows count as empty as soon as both the adapter and the empty view are set.
        assertShowsEmpty(true);

        rows.add("订单1");
        rows.add("订单2");
        // Range insert, range remove and a full data change are each tried in turn.
        adapter.notifyItemRangeInserted(0, 2);
        assertShowsEmpty(false);

        rows.clear();
        adapter.notifyItemRangeRemoved(0, 2);
        assertShowsEmpty(true);

        rows.add("订单3");
        adapter.notifyDataSetChanged();
        assertShowsEmpty(false);
    }

    // The friend list sets the empty view first: nothing changes until its adapter comes.
    @Test
    public void emptyViewBeforeTheAdapter() {
        list.setEmptyView(emptyView);
        // With no adapter yet, both views keep their starting state.
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        list.setAdapter(new Rows(rows));
        assertShowsEmpty(true);
    }

    // A replaced adapter no longer moves the empty view.
    @Test
    public void replacedAdapterIsNoLongerWatched() {
        // old has its own empty list, separate from rows.
        Rows old = new Rows(new ArrayList<>());
        list.setEmptyView(emptyView);
        list.setAdapter(old);
        rows.add("订单1");
        list.setAdapter(new Rows(rows));
        assertShowsEmpty(false);
        // old is still empty, yet its notice after being replaced must not bring the empty view
        // back.
        old.notifyDataSetChanged();
        assertShowsEmpty(false);
    }
}
