/*
 * Parameter holder for a home ad info request. The Builder takes a required type and optional page
 * number, rows per page, tab code, sequence and exposure map, and builder() copies them into a new
 * instance that has only getters. Fields that are never set keep Java defaults: 0 for the ints,
 * null for tabCode and the map.
 */
package com.selritix.jollychic.ui.sale.common.entity.params;

import java.util.Map;

public class GetHomeAdInfoParams {

    private int type;
    private int pageNum;
    private int rowsPerpage;
    private String tabCode;
    private Map<String, String> exposureDataMap;
    private int seq;

    /**
     * Private, so instances come only from Builder.builder(). It copies each builder field, so
     * setter calls made on the Builder afterwards don't change an instance already built.
     */
    private GetHomeAdInfoParams(Builder builder) {
        type = builder.type;
        pageNum = builder.pageNum;
        rowsPerpage = builder.rowsPerpage;
        tabCode = builder.tabCode;
        // Only the reference is stored, so the caller, the builder and this instance share one Map
        // object, and later edits to it show through getExposureDataMap().
        exposureDataMap = builder.exposureDataMap;
        seq = builder.seq;
    }

    public int getType() {
        return type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getRowsPerpage() {
        return rowsPerpage;
    }

    public int getSeq() {
        return seq;
    }

    public String getTabCode() {
        return tabCode;
    }

    public Map<String, String> getExposureDataMap() {
        return exposureDataMap;
    }

    public static class Builder {

        private int type;
        private int pageNum;
        private int rowsPerpage;
        private String tabCode;
        private int seq;
        private Map<String, String> exposureDataMap;

        /**
         * Type is the only value required up front; the setters return this so calls can be
         * chained.
         */
        public Builder(int type) {
            this.type = type;
        }

        public Builder setPageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder setRowsPerpage(int rowsPerpage) {
            this.rowsPerpage = rowsPerpage;
            return this;
        }

        public Builder setTabCode(String tabCode) {
            this.tabCode = tabCode;
            return this;
        }

        public Builder setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        public Builder setExposureDataMap(Map<String, String> exposureDataMap) {
            this.exposureDataMap = exposureDataMap;
            return this;
        }

        /**
         * Each call builds a fresh instance from the builder's current values, so one Builder can
         * produce several objects.
         */
        public GetHomeAdInfoParams builder() {
            return new GetHomeAdInfoParams(this);
        }
    }
}
