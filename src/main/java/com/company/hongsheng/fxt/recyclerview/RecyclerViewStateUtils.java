package com.company.hongsheng.fxt.recyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;

/**
 * Reads and sets the LoadingFooter of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewStateUtils {

    /**
     * Shows the footer in the given state, adding it first if the list has none, and scrolls to
     * it. A list with fewer rows than one page (pageSize) gets no footer: it has no further
     * pages. On NetWorkError a tap on the footer calls errorListener.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooterState state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footerView;
        if (adapter.getFooterViewsCount() > 0) {
            footerView = (LoadingFooter) adapter.getFooterView();
        } else {
            footerView = new LoadingFooter(instance);
            adapter.addFooterView(footerView);
        }
        footerView.setState(state);
        if (state == LoadingFooterState.NetWorkError) {
            footerView.setOnClickListener(errorListener);
        }
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Sets the state of the footer the list already has; a list without one stays as it is.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooterState state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount() > 0) {
            ((LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterView()).setState(state);
        }
    }

    /**
     * The footer's state, Normal when the list has no footer.
     */
    public static LoadingFooterState getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount() > 0) {
            return ((LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterView()).getState();
        }
        return LoadingFooterState.Normal;
    }
}
