package com.selritix.jollychic.ui.goods.detail.model.entity;

/**
 * Parameters of the category recommendation request: the goods, its category and the page.
 */
public class RecommendCategoryGoodsParams {

    private int goodsId;
    private int catId;
    private int pageNum;

    public RecommendCategoryGoodsParams(int goodsId, int catId) {
        this.goodsId = goodsId;
        this.catId = catId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getCatId() {
        return catId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
