/*
 * Turns a single tap on a RecyclerView row into a callback. Each touch that RecyclerView offers
 * for interception is checked for a row under the touch point and then fed to a GestureDetector.
 * When the detector reports a finished tap, the callback gets the row and its adapter position and
 * the event is consumed. Every other event returns false, so RecyclerView keeps its own scrolling.
 */
package com.company.hongsheng.fxt.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a RecyclerView row with the row's view and adapter position; add it with
 * addOnItemTouchListener.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnRecyclerItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnRecyclerItemClickListener listener) {
        this.listener = listener;
        // The detector overrides only onSingleTapUp, so its onTouchEvent returns true for the up
        // event that ends a tap and false for down, move, scroll and fling events.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The checks run left to right, so the detector only sees events over a row while a
        // listener is set; findChildViewUnder gives null for touches between or past the rows.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a row that is
            // being removed or not yet laid out, so the callback may receive -1.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
