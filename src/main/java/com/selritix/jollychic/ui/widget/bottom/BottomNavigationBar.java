package com.selritix.jollychic.ui.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of tabs at the bottom of the main page. Items are added in order (position 0 first),
 * {@link #initialise()} builds their tabs, and a click on a tab selects it and tells the
 * listener: selected for a new tab (after unselected for the old one), reselected for the
 * current one.
 */
public class BottomNavigationBar extends LinearLayout {

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<BottomNavigationTab> tabs = new ArrayList<>();
    private int currentSelectedPosition = -1;
    private int mode;
    private int backgroundStyle;
    @Nullable
    private OnTabSelectedListener tabSelectedListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Reacts to tab clicks.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * A listener that needs only some of the calls.
     */
    public static class SimpleOnTabSelectedListener implements OnTabSelectedListener {
        @Override
        public void onTabSelected(int position) {
        }

        @Override
        public void onTabUnselected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }
    }

    public BottomNavigationBar addItem(@NonNull BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    /**
     * 1 = each tab takes the same width.
     */
    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * 1 = a plain background.
     */
    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    /**
     * Builds the tabs of the items added; the first tab starts selected (without telling the
     * listener).
     */
    public void initialise() {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationTab tab = new BottomNavigationTab(getContext(), items.get(i), i);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        currentSelectedPosition = -1;
        if (!tabs.isEmpty()) {
            selectTab(0, false);
        }
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * Selects the tab at position; the listener hears of it only when callListener.
     */
    public void selectTab(int position, boolean callListener) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = currentSelectedPosition;
        if (old == position) {
            if (callListener && tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(position);
            }
            return;
        }
        if (old >= 0) {
            tabs.get(old).setSelected(false);
        }
        tabs.get(position).setSelected(true);
        currentSelectedPosition = position;
        if (callListener && tabSelectedListener != null) {
            if (old >= 0) {
                tabSelectedListener.onTabUnselected(old);
            }
            tabSelectedListener.onTabSelected(position);
        }
    }

    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }

    /**
     * The tab views, by position.
     */
    @NonNull
    public List<BottomNavigationTab> getTabList() {
        return tabs;
    }
}
