/*
 * Describes one tab of a bottom bar: its position, the position it had before, a non-null view
 * path, the fragment attached to it, and whether that fragment is rebuilt when the tab is clicked.
 * It is a plain holder with no logic, so callers keep these fields consistent with each other.
 */
package com.selritix.jollychic.ui.sale.home.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;

public class BottomBarFragmentModel {

    private int tabPosition;
    private int previousTabPosition;
    @NonNull
    private String viewPath;

    private boolean isReCreateFragmentWhenTabClick;

    /**
     * This stays null until setFragment is called, because the constructor never creates a
     * fragment.
     */
    private FragmentAnalyticsBase fragment;


    public BottomBarFragmentModel(int tabPosition, @NonNull String viewPath) {
        this.tabPosition = tabPosition;
        this.viewPath = viewPath;
    }


    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @NonNull
    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(@NonNull String viewPath) {
        this.viewPath = viewPath;
    }

    public FragmentAnalyticsBase getFragment() {
        return fragment;
    }

    public void setFragment(FragmentAnalyticsBase fragment) {
        this.fragment = fragment;
    }

    public boolean isReCreateFragmentWhenTabClick() {
        return isReCreateFragmentWhenTabClick;
    }

    public void setReCreateFragmentWhenTabClick(boolean reCreateFragmentWhenTabClick) {
        isReCreateFragmentWhenTabClick = reCreateFragmentWhenTabClick;
    }

    public int getPreviousTabPosition() {
        return previousTabPosition;
    }

    public void setPreviousTabPosition(int previousTabPosition) {
        this.previousTabPosition = previousTabPosition;
    }

}
