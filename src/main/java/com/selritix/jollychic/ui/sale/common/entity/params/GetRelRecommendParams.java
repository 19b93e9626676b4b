/*
 * Parameter holder for a related-recommendation request. The constructor fixes from, pageNum and
 * listShowType; goodsId and exposureDataMap are set afterwards through setters and stay 0 and null
 * until then.
 */
package com.selritix.jollychic.ui.sale.common.entity.params;

import java.util.Map;

public class GetRelRecommendParams {

    private int goodsId;
    private int from;
    private int pageNum;
    private int listShowType;
    private Map<String, String> exposureDataMap;

    /**
     * Init params
     *
     * @param from     来源
     * @param pageNum  页码
     */
    public GetRelRecommendParams(int from, int pageNum, int listShowType) {
        this.pageNum = pageNum;
        this.from = from;
        this.listShowType = listShowType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getFrom() {
        return from;
    }

    public int getPageNum() {
        return pageNum;
    }

    public Map<String, String> getExposureDataMap() {
        return exposureDataMap;
    }

    /**
     * Stores the caller's map object itself, so later edits to that map are visible through the
     * getter.
     */
    public void setExposureDataMap(Map<String, String> exposureDataMap) {
        this.exposureDataMap = exposureDataMap;
    }

    public int getListShowType() {
        return listShowType;
    }
}
