/*
 * Holds the paging values and the exposure data map for a global recommendation request as plain
 * mutable fields, set through the constructor or the setters and returned unchanged by the
 * getters.
 */
package com.selritix.jollychic.ui.account.history.entity;

import java.util.Map;

public class GetGlobalRecommendParams {

    private int rowsPerpage;
    private int pageNum;
    private int fetchCount;
    private Map<String, String> exposureDataMap;

    public GetGlobalRecommendParams(int rowsPerpage, int pageNum, int fetchCount, Map<String, String> exposureDataMap) {
        this.rowsPerpage = rowsPerpage;
        this.pageNum = pageNum;
        this.fetchCount = fetchCount;
        // The map is kept by reference, so later changes the caller makes to it show up here; a
        // null map is stored as given.
        this.exposureDataMap = exposureDataMap;
    }

    public int getRowsPerpage() {
        return rowsPerpage;
    }

    public void setRowsPerpage(int rowsPerpage) {
        this.rowsPerpage = rowsPerpage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getFetchCount() {
        return fetchCount;
    }

    public void setFetchCount(int fetchCount) {
        this.fetchCount = fetchCount;
    }

    public Map<String, String> getExposureDataMap() {
        return exposureDataMap;
    }

    public void setExposureDataMap(Map<String, String> exposureDataMap) {
        this.exposureDataMap = exposureDataMap;
    }
}
