/*
 * Carries one page of GoodsGeneralEntity items with a count and a page count. Success follows the
 * base check result == 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import java.util.ArrayList;

/**
 * A page of the top sale goods list.
 */
public class TopSaleContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * count and pageCount are set independently of goodsList, and neither is derived from
     * goodsList.size().
     */
    private int count;
    private int pageCount;
    private ArrayList<GoodsGeneralEntity> goodsList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this entity; it is
     * null until set.
     */
    public ArrayList<GoodsGeneralEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralEntity> goodsList) {
        this.goodsList = goodsList;
    }

}
