/*
 * Carries the request values for fetching a page of comments on one goods item: the goods id, the
 * page number and an optional tag id, which stays null until setTagId is called.
 */
package com.selritix.jollychic.ui.account.review.entity;

/**
 * 获取用户评论列表参数
 *
 */

public class GetCommentListParams {

    private int goodsId;

    private int pageNum;

    private String tagId;

    public GetCommentListParams(int goodsId, int pageNum) {
        this.goodsId = goodsId;
        this.pageNum = pageNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
