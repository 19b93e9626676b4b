/*
 * Holds one home goods tab's name and type, both Strings, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A tab of the home goods.
 */
public class HomeTabEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String tabName;
    /**
     * A String here, unlike the int tabType of NewInTabEntity.
     */
    private String tabType;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
