/*
 * Plain holder for one entry of a first-level navigation menu: an int id, a display name and a
 * corner-mark icon string. It has only accessors and a no-argument constructor, does no
 * validation, and does not implement Parcelable; FirstNavMenuListBean keeps a list of them.
 */
package com.selritix.jollychic.data.entity.sale.category;


/**
 * The first nav menu as the server answers it.
 */
public class FirstNavMenuBean {

    private String cornerMarkIcon;
    private int id;
    private String showName;

    public FirstNavMenuBean() {
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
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
}
