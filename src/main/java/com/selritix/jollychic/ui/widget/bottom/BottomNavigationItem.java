package com.selritix.jollychic.ui.widget.bottom;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One tab of the bottom bar: its title, the icon and title colour when the tab is selected
 * (active) or not, and whether it shows a number badge (the bag count).
 */
public class BottomNavigationItem {

    private String title;
    @StringRes
    private int titleResource;
    @DrawableRes
    private int activeIcon;
    @DrawableRes
    private int inactiveIcon;
    @ColorRes
    private int activeColor;
    @ColorRes
    private int inActiveColor;
    private boolean showNumView;

    public BottomNavigationItem(String title) {
        this.title = title;
    }

    public BottomNavigationItem(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    public BottomNavigationItem(@DrawableRes int activeIcon, String title) {
        this.activeIcon = activeIcon;
        this.title = title;
    }

    public BottomNavigationItem setActiveIcon(@DrawableRes int activeIcon) {
        this.activeIcon = activeIcon;
        return this;
    }

    public BottomNavigationItem setInactiveIconResource(@DrawableRes int inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
        return this;
    }

    public BottomNavigationItem setActiveColorResource(@ColorRes int activeColor) {
        this.activeColor = activeColor;
        return this;
    }

    public BottomNavigationItem setInActiveColorResource(@ColorRes int inActiveColor) {
        this.inActiveColor = inActiveColor;
        return this;
    }

    public BottomNavigationItem setIsShowNumView(boolean showNumView) {
        this.showNumView = showNumView;
        return this;
    }

    String getTitle(android.content.Context context) {
        return title != null ? title : (titleResource != 0 ? context.getString(titleResource) : "");
    }

    int getActiveIcon() {
        return activeIcon;
    }

    /**
     * The inactive icon, or the active one when no inactive icon was set.
     */
    int getInactiveIcon() {
        return inactiveIcon != 0 ? inactiveIcon : activeIcon;
    }

    int getActiveColor() {
        return activeColor;
    }

    int getInActiveColor() {
        return inActiveColor;
    }

    boolean isShowNumView() {
        return showNumView;
    }
}
