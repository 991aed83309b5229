/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served by any Maven
 * registry), with the members the app uses: a bottom tab bar of equal tabs, each an icon over a
 * title from its CustomTabEntity, the current one drawn with its selected icon and colour. A tap
 * on another tab makes it current and calls onTabSelect, a tap on the current one calls
 * onTabReselect; setCurrentTab changes the tab without calling the listener. Each tab has a
 * message badge near its icon's top right corner (showMsg: the number, "99+" above 99, a dot for
 * 0 or less; hideMsg). The tabs are the layout's children, in order; getMsgView(i) is the badge.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_SELECT_COLOR = 0xFF1E88E5;
    private static final int TEXT_UNSELECT_COLOR = 0xFF757575;
    private static final float ICON_SIZE = 24;
    private static final float MSG_TOP = 4;

    private final ArrayList<CustomTabEntity> tabEntitys = new ArrayList<CustomTabEntity>();
    private final ArrayList<ImageView> iconViews = new ArrayList<ImageView>();
    private final ArrayList<TextView> titleViews = new ArrayList<TextView>();
    private final ArrayList<TextView> msgViews = new ArrayList<TextView>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        this.tabEntitys.clear();
        this.tabEntitys.addAll(tabEntitys);
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        msgViews.clear();
        for (int i = 0; i < tabEntitys.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void showMsg(int position, int num) {
        TextView msg = msgViews.get(position);
        msg.setText(num > 99 ? "99+" : num > 0 ? String.valueOf(num) : "");
        int size = num > 0 ? dp(16) : dp(8);
        msg.setMinWidth(size);
        msg.setMinHeight(size);
        msg.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        msgViews.get(position).setVisibility(View.GONE);
    }

    /** Places a tab's badge: its centre leftPadding dp right of the icon's right edge, bottomPadding dp higher. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView msg = msgViews.get(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = dp(ICON_SIZE / 2 + leftPadding);
        lp.topMargin = Math.max(0, dp(MSG_TOP - bottomPadding));
        msg.setLayoutParams(lp);
    }

    public TextView getMsgView(int position) {
        return msgViews.get(position);
    }

    private View createTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        content.addView(icon, new LayoutParams(dp(ICON_SIZE), dp(ICON_SIZE)));
        TextView title = new TextView(context);
        title.setText(tabEntitys.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        TextView msg = new TextView(context);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF44336);
        badge.setCornerRadius(dp(8));
        msg.setBackground(badge);
        msg.setVisibility(View.GONE);
        tab.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        iconViews.add(icon);
        titleViews.add(title);
        msgViews.add(msg);
        setMsgMargin(position, 0, 0);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabEntitys.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntitys.get(i);
            iconViews.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titleViews.get(i).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
