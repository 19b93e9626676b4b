/*
 * Holds a list answer's paging: the current page number, the page count and the item total.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The paging of a list answer.
 */
public class PageInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * All three are ints kept as sent, with no check that pageNum stays within pages.
     */
    private int pageNum;
    private int pages;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
