/*
 * Builds its child views in code: a frame holding the icon, with the badge pinned to the frame's
 * top-end corner, and the title below the frame. setSelected swaps the icon and the title colour
 * between the item's active and inactive values. The constructor calls setSelected(false), so a
 * new tab shows the inactive look. The badge reads the bag count from UserConfig only when
 * showNumViewContent is called, so callers must call it again whenever the count changes.
 */
package com.selritix.jollychic.ui.widget.bottom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.base.common.config.user.UserConfig;

/**
 * The view of one bottom tab: icon over title, coloured by whether the tab is selected, with a
 * number badge (the count of goods in the bag) when its item asks for one.
 */
public class BottomNavigationTab extends LinearLayout {

    private final BottomNavigationItem item;
    private final int position;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView numView;
    private boolean selected;

    public BottomNavigationTab(Context context, BottomNavigationItem item, int position) {
        super(context);
        this.item = item;
        this.position = position;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Padding is 4 dp turned into pixels by the screen density; at density 3 this is 12 px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        // The icon box is 24 dp square; at density 2 it is 48 px on each side.
        int iconSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        numView = new TextView(context);
        numView.setTextSize(9);
        numView.setTextColor(Color.WHITE);
        numView.setBackgroundColor(Color.RED);
        numView.setVisibility(GONE);
        iconFrame.addView(numView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(11);
        titleView.setText(item.getTitle(context));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    public int getPosition() {
        return position;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the view's own selected state, which drives drawable state lists, in
        // step with the field.
        super.setSelected(selected);
        this.selected = selected;
        int icon = selected ? item.getActiveIcon() : item.getInactiveIcon();
        // A zero resource id means no icon was set, so the icon already shown stays.
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        int color = selected ? item.getActiveColor() : item.getInActiveColor();
        // A zero colour id leaves the title's current text colour unchanged.
        if (color != 0) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public boolean isTabSelected() {
        return selected;
    }

    /**
     * Shows the number of goods in the bag (over 99 as "99+"), or hides the badge when the bag
     * is empty.
     */
    public void showNumViewContent() {
        // A tab whose item asks for no badge never touches the badge, whatever the count.
        if (!item.isShowNumView()) {
            return;
        }
        int count = UserConfig.getInstance().getKeySbCount();
        // A count of zero or below hides the badge.
        if (count <= 0) {
            numView.setVisibility(View.GONE);
        } else {
            // For example, a count of 120 shows "99+" and a count of 7 shows "7".
            numView.setText(count > 99 ? "99+" : String.valueOf(count));
            numView.setVisibility(View.VISIBLE);
        }
    }

    public TextView getNumView() {
        return numView;
    }
}
