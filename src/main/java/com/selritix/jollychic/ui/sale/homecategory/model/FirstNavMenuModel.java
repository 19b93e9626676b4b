/*
 * A plain bean for one first-level menu entry: an id, a display name and a corner mark icon. Its
 * setters do no checks, and unset fields stay 0 or null.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;


/**
 * A first level menu entry of the category navigation.
 */
public class FirstNavMenuModel {

    private int id;
    private String showName;
    private String cornerMarkIcon;

    public FirstNavMenuModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
    }
}
