/*
 * Holds a campaign page's category tab as an int id and a name, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A category tab of a campaign page.
 */
public class EdtionCatTabEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 0 until set, since it is a primitive int.
     */
    private int catId;
    private String catName;

    /** The tab's title. */
    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
