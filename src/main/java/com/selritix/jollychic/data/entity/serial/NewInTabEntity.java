/*
 * Holds one new-in page tab as an int type and a name, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A tab of the new-in page.
 */
public class NewInTabEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An int, unlike HomeTabEntity's String tabType; 0 until set.
     */
    private int tabType;
    private String tabName;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
