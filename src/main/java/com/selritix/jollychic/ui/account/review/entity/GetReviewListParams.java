/*
 * Carries the request values for fetching a page of reviews on one goods item, with a comment
 * type. Goods id, page and type are fixed at construction, and only the tag id, null by default,
 * can be set later.
 */
package com.selritix.jollychic.ui.account.review.entity;

/**
 * 获取用户评论列表参数
 *
 */

public class GetReviewListParams {

    private int goodsId;

    private int pageNum;

    private int commentType;

    private String tagId;

    public GetReviewListParams(int goodsId, int pageNum, int commentType) {
        this.goodsId = goodsId;
        this.pageNum = pageNum;
        this.commentType = commentType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
