// Stand-in for the Hyphenate UI kit (EaseUI, not served): the chat screen's title bar, a back
// button on the left, the title, and a button on the right that is shown once it has a listener.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {
    private final TextView leftLayout;
    private final TextView titleView;
    private final TextView rightLayout;

    public EaseTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        leftLayout = text(context, "返回");
        titleView = text(context, null);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        rightLayout = text(context, "详情");
        rightLayout.setVisibility(GONE);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        addView(titleView, new LayoutParams(0, height, 1));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 0, 24, 0);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
        rightLayout.setVisibility(View.VISIBLE);
    }
}
