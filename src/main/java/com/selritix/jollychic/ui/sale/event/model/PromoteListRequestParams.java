/*
 * Holds the promotion serial number, page number and an optional list show type for a request for
 * a promotion goods list.
 */
package com.selritix.jollychic.ui.sale.event.model;

public class PromoteListRequestParams {

    private String promoteSn;
    private int pageNum;
    /**
     * Boxed so it can stay null; the two-argument constructor leaves it unset.
     */
    private Integer listShowType;

    public PromoteListRequestParams(String promoteSn, int pageNum) {
        this.promoteSn = promoteSn;
        this.pageNum = pageNum;
    }

    public PromoteListRequestParams(String promoteSn, int pageNum, Integer listShowType) {
        this.promoteSn = promoteSn;
        this.pageNum = pageNum;
        this.listShowType = listShowType;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getListShowType() {
        return listShowType;
    }

    public void setListShowType(Integer listShowType) {
        this.listShowType = listShowType;
    }
}
