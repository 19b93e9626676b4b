/*
 * Holds what one bottom tab of the group-buy container needs: a fragment, a view path given at
 * construction, active and inactive drawable ids, and the tab's label TextView. The icon and
 * TextView setters return this, so they can be chained after the constructor. The fragment and
 * path setters return nothing.
 */
package com.selritix.jollychic.ui.sale.groupbuy.container.model;

import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;

public class GroupBuyBottomTabModel {

    private FragmentMvpBase fragment;

    private String viewPath;

    /**
     * Stays 0 until setActiveIconRes is called, and 0 is never a valid resource id.
     */
    @DrawableRes
    private int activeIconRes;

    @DrawableRes
    private int inactiveIconRes;

    /**
     * Null until setTvBarView is called; this is a live view reference, not a copy of its text.
     */
    private TextView tvBarView;

    public GroupBuyBottomTabModel(String viewPath) {
        this.viewPath = viewPath;
    }

    public FragmentMvpBase getFragment() {
        return fragment;
    }

    public void setFragment(FragmentMvpBase fragment) {
        this.fragment = fragment;
    }

    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public int getActiveIconRes() {
        return activeIconRes;
    }

    public GroupBuyBottomTabModel setActiveIconRes(int activeIconRes) {
        this.activeIconRes = activeIconRes;
        return this;
    }

    public int getInactiveIconRes() {
        return inactiveIconRes;
    }

    public GroupBuyBottomTabModel setInactiveIconRes(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
        return this;
    }

    public TextView getTvBarView() {
        return tvBarView;
    }

    public GroupBuyBottomTabModel setTvBarView(TextView tvBarView) {
        this.tvBarView = tvBarView;
        return this;
    }
}
