/*
 * Reserves room to the right of and below each cell in getItemOffsets and paints the theme's
 * divider drawable into those strips in onDraw; if the theme gives no divider, both do nothing.
 */
package com.company.hongsheng.fxt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of every cell of a grid (or list).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Read once from the context's theme; the TypedArray is recycled right after.
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            int right = child.getRight() + params.rightMargin;
            // The bottom strip runs past the right edge by one divider width to fill the corner.
            // Example: left 0, right 100, bottom 50 with a 2 by 2 divider and no margins gives (0,
            // 50, 102, 52).
            divider.setBounds(child.getLeft() - params.leftMargin, bottom,
                    right + divider.getIntrinsicWidth(), bottom + divider.getIntrinsicHeight());
            divider.draw(c);
            // The right strip spans from the top to the bottom edge; in the same example it is
            // (100, top, 102, 50).
            divider.setBounds(right, child.getTop() - params.topMargin,
                    right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // These offsets make the space that onDraw paints into, so cells do not overlap the lines.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }
}
