package com.company.hongsheng.fxt.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.company.hongsheng.main.R;

/**
 * The last row of a paged list: nothing (Normal), a spinner while the next page loads, a line at
 * the end of the list, or a network error that the user taps to retry.
 */
public class LoadingFooter extends RelativeLayout {

    public enum LoadingFooterState {
        Normal, TheEnd, Loading, NetWorkError
    }

    private LoadingFooterState state = LoadingFooterState.Normal;
    private View loadingView;
    private View endView;
    private View networkErrorView;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_loading_footer, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // One pixel in Normal, so that a list scrolled to its end still shows its last row (the
        // footer) and the scroll listener asks for the next page.
        setMinimumHeight(1);
        loadingView = findViewById(R.id.footer_loading);
        endView = findViewById(R.id.footer_end);
        networkErrorView = findViewById(R.id.footer_network_error);
        setState(LoadingFooterState.Normal);
    }

    public LoadingFooterState getState() {
        return state;
    }

    public void setState(LoadingFooterState state) {
        this.state = state;
        loadingView.setVisibility(state == LoadingFooterState.Loading ? VISIBLE : GONE);
        endView.setVisibility(state == LoadingFooterState.TheEnd ? VISIBLE : GONE);
        networkErrorView.setVisibility(state == LoadingFooterState.NetWorkError ? VISIBLE : GONE);
    }
}
