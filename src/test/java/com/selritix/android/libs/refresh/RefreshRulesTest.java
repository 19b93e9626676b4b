/*
 * Tests two parts of the refresh library. The first is RecyclerViewLoadMore, which wraps the
 * adapter it is given and adds a load-more footer row. The second is SmartRefreshLayout's
 * autoRefresh, which runs a refresh while the header records its states. Items lets the test
 * change the item count the wrapper sees, and Header records every new RefreshState it is told
 * about. The refresh test advances the main looper so the finished state can settle.
 */
package com.selritix.android.libs.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.refresh.api.RefreshHeader;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.constant.RefreshState;
import com.selritix.android.libs.refresh.internal.AbstractInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshRulesTest {

    /**
     * An adapter whose item count the test sets directly; its rows are plain TextViews.
     */
    private static final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static final class Header extends AbstractInternal implements RefreshHeader {
        /**
         * Every new state, in the order the layout reports it.
         */
        final List<RefreshState> states = new ArrayList<>();

        Header(Activity activity) {
            super(activity);
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState,
                                   @NonNull RefreshState newState) {
            states.add(newState);
        }
    }

    @Test
    public void footerRowFollowsLoadMoreAndNoMoreData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewLoadMore list = new RecyclerViewLoadMore(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Items items = new Items();
        list.setAdapter(items);
        // The list replaces the adapter with its wrapper, so counts and view types are read from
        // getAdapter(), not from items.
        RecyclerView.Adapter<?> wrapper = list.getAdapter();

        // With no items, no footer is added. With 3 items the wrapper reports 4 rows, with the
        // footer at position 3 and view type 2000.
        assertEquals("no items, no footer", 0, wrapper.getItemCount());
        items.count = 3;
        assertEquals(4, wrapper.getItemCount());
        assertEquals(2000, wrapper.getItemViewType(3));

        list.setNoMoreData();
        assertEquals(4, wrapper.getItemCount());
        // No more data keeps the footer row but switches its view type to 2001.
        assertEquals(2001, wrapper.getItemViewType(3));

        // With no listener set, triggerLoadMore leaves the footer at the no-more-data type.
        list.finishLoadMore(false);
        list.triggerLoadMore();
        assertEquals("load-more needs a listener to reopen", 2001, wrapper.getItemViewType(3));
        List<String> loads = new ArrayList<>();
        list.setOnLoadMoreListener(() -> loads.add("load"));
        list.triggerLoadMore();
        assertEquals(1, loads.size());
        // Once a listener exists, triggerLoadMore calls it once and the footer goes back to type
        // 2000.
        assertEquals(2000, wrapper.getItemViewType(3));
    }

    @Test
    public void autoRefreshRunsOnceUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        Header header = new Header(activity);
        layout.setRefreshHeader(header);
        // A content view for the layout to hold below the header.
        layout.addView(new View(activity));
        List<RefreshLayout> refreshes = new ArrayList<>();
        layout.setOnRefreshListener(refreshes::add);

        assertTrue(layout.autoRefresh());
        assertFalse("a running refresh is not started again", layout.autoRefresh());
        // The listener has already run once without the looper being idled, and the header passed
        // through RefreshReleased on the way to Refreshing.
        assertEquals(1, refreshes.size());
        assertEquals(RefreshState.Refreshing, layout.getState());
        assertTrue(header.states.contains(RefreshState.RefreshReleased));

        layout.finishRefresh();
        assertEquals(RefreshState.RefreshFinish, layout.getState());
        // One second of looper time lets the finished state settle back to None.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(RefreshState.None, layout.getState());

        layout.setEnabled(false);
        // A disabled layout refuses autoRefresh.
        assertFalse(layout.autoRefresh());
    }
}
