/*
 * Groups a list of AppNavMenuListEntity items under one int id and one title, as a plain bean with
 * no logic.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import java.util.ArrayList;

/**
 * A top navigation menu item.
 */
public class TopAppNavMenuList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private ArrayList<AppNavMenuListEntity> appNavMenuList;
    private String showName;
    private int id;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this menu. It
     * is null until setAppNavMenuList runs.
     */
    public ArrayList<AppNavMenuListEntity> getAppNavMenuList() {
        return appNavMenuList;
    }

    public void setAppNavMenuList(ArrayList<AppNavMenuListEntity> appNavMenuList) {
        this.appNavMenuList = appNavMenuList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The menu's title. */
    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
