/*
 * Holds a list of recommended and flash sale goods plus the overdue, countdown, isStart and
 * last-page values. isLastPage offers a boolean view of its stored int, while the other ints are
 * passed through raw.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * <b>类描述：</b>推荐商品和flash sale商品列表
 */
public class RecommendGoodsContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private ArrayList<GoodsFlashSaleEntity> recommendGoodsEntities;

    private int overdue;

    private int countdown;

    private int isStart;

    private int isLastPage;

    /**
     * The accessors name the bean property goodsList although the field is recommendGoodsEntities,
     * so anything binding by accessor name sees goodsList.
     */
    public ArrayList<GoodsFlashSaleEntity> getGoodsList() {
        return recommendGoodsEntities;
    }

    /**
     * True only when the stored value is 1. Any other number, including the default 0, counts as
     * not the last page.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public void setGoodsList(ArrayList<GoodsFlashSaleEntity> recommendGoodsEntities) {
        this.recommendGoodsEntities = recommendGoodsEntities;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }
}
