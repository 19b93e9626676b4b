/*
 * Plain holder for a list position with x and y offsets, not Parcelable; every value starts at 0
 * until it is set.
 */
package com.selritix.jollychic.ui.account.checkout.model;


/**
 * The scroll position offset the app works with.
 */
public class ScrollPositionOffsetModel {

    /**
     * Holds whatever position the caller sets; nothing here checks it against a list size or
     * rejects negative values.
     */
    private int position;
    private int offsetY;
    private int offsetX;

    public ScrollPositionOffsetModel() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
