/*
 * Pairs a tab code with the title shown for it. Both strings are stored and returned unchanged and
 * stay null until set.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A tab of the trending page.
 */
public class TrendingTabEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String tabCode;
    private String tabTitle;

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
