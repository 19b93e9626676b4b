package com.selritix.jollychic.ui.sale.search.result.model;

/**
 * What the search result page reports of a search: when it started, the goods found and the cue
 * word it was searched with.
 */
public class SearchResultCountlyParamModel {

    private long startSearchTime;
    private long goodsNum;
    private String cueWord;

    public void setStartSearchTime(long startSearchTime) {
        this.startSearchTime = startSearchTime;
    }

    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCueWord() {
        return cueWord;
    }
}
