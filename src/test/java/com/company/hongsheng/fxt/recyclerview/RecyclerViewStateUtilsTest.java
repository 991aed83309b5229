/*
 * Tests the footer and paging helpers on a RecyclerView wrapped in
 * HeaderAndFooterRecyclerViewAdapter, with one header view and a simple row adapter. The list
 * helper builds that setup in a fresh activity, and layout measures it at a fixed 480×800 size so
 * positions can be looked up. setFooterViewState is given a page size of 10. The tests show that a
 * footer is added only when the rows fill a page, and that later state changes reuse the same
 * footer. The last test checks that EndlessRecyclerOnScrollListener asks for the next page once
 * the last row is in sight.
 */
package com.company.hongsheng.fxt.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewStateUtilsTest {

    /**
     * Row adapter whose items are bare TextViews showing their position; the footer logic only
     * needs the row count.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private Activity activity;

    private RecyclerView list(int rows) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // A one-column grid lays rows out like a plain vertical list.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(new Rows(rows));
        // The header takes adapter position 0, so content rows start at 1 and the footer comes
        // after them.
        adapter.addHeaderView(new TextView(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    /**
     * A manual measure and layout at a fixed size makes the layout manager place children, so
     * findViewByPosition and the visibility checks work.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void endOfListShowsEndFooterAsLastRow() {
        RecyclerView list = list(10);
        // 10 rows against a page size of 10 fills a page, so a footer is added.
        RecyclerViewStateUtils.setFooterViewState(activity, list, 10, LoadingFooterState.TheEnd, null);
        layout(list);

        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        // 12 = 1 header + 10 rows + 1 footer, which puts the footer at position 11.
        assertEquals(12, adapter.getItemCount());
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        assertSame(footer, list.getLayoutManager().findViewByPosition(11));
        assertEquals(LoadingFooterState.TheEnd, RecyclerViewStateUtils.getFooterViewState(list));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.footer_end).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.footer_loading).getVisibility());
    }

    @Test
    public void networkErrorFooterRetriesOnTapAndResetsToNormal() {
        RecyclerView list = list(10);
        AtomicInteger retries = new AtomicInteger();
        RecyclerViewStateUtils.setFooterViewState(activity, list, 10, LoadingFooterState.Loading, null);
        // The second call switches the existing footer's state and click listener; the count below
        // stays at 1.
        RecyclerViewStateUtils.setFooterViewState(activity, list, 10, LoadingFooterState.NetWorkError, v -> retries.incrementAndGet());
        layout(list);

        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        assertEquals(1, adapter.getFooterViewsCount());
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        assertEquals(View.VISIBLE, footer.findViewById(R.id.footer_network_error).getVisibility());
        footer.performClick();
        assertEquals(1, retries.get());

        // The two-argument overload only changes the state of the footer already in place.
        RecyclerViewStateUtils.setFooterViewState(list, LoadingFooterState.Normal);
        assertEquals(LoadingFooterState.Normal, footer.getState());
        assertEquals(View.GONE, footer.findViewById(R.id.footer_network_error).getVisibility());
    }

    @Test
    public void listShorterThanAPageGetsNoFooter() {
        RecyclerView list = list(4);
        // 4 rows is fewer than the page size of 10, so no footer is added. The later state change
        // then has no footer to act on, and the state reads as Normal.
        RecyclerViewStateUtils.setFooterViewState(activity, list, 10, LoadingFooterState.TheEnd, null);
        RecyclerViewStateUtils.setFooterViewState(list, LoadingFooterState.Loading);
        assertEquals(0, ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getFooterViewsCount());
        assertEquals(LoadingFooterState.Normal, RecyclerViewStateUtils.getFooterViewState(list));
    }

    @Test
    public void scrollListenerAsksForNextPageWhenLastRowIsInSight() {
        RecyclerView list = list(10);
        AtomicInteger pages = new AtomicInteger();
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                pages.incrementAndGet();
            }
        };
        list.addOnScrollListener(listener);
        layout(list);
        // onScrolled with zero deltas records the last visible position after layout, which the
        // idle-state call then compares with the item count.
        listener.onScrolled(list, 0, 0);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, pages.get());
    }
}
