package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The paging of the new-in goods.
 */
public class NewInPageInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int pages;

    /** The number of pages of the tab's goods. */
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
