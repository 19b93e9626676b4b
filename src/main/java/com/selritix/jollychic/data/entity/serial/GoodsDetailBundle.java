/*
 * Packs the arguments passed to a goods detail page. Instances can only be made through the nested
 * Builder: its constructor takes the preScreen value, its chained setters fill the rest, and build
 * copies them all into a new bundle.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Class is used to receive incoming parameters between pages
 */
public class GoodsDetailBundle extends BaseEntity {

    /**
     * goods id
     */
    private int goodsId;

    /**
     * pre page name and button name
     */
    private String preScreen;

    /**
     * tracing code
     */
    private String tracingCode;

    /**
     * lc id
     */
    private String lcId;

    /**
     * list page tile show tag
     */
    private boolean isFlashSale;

    /**
     * Copies every builder field, so later builder changes don't reach a bundle that is already
     * built. Fields never set on the builder stay 0, null or false.
     */
    private GoodsDetailBundle(Builder aBuilder){
        this.goodsId = aBuilder.goodsId;
        this.preScreen = aBuilder.preScreen;
        this.tracingCode = aBuilder.tracingCode;
        this.lcId = aBuilder.lcId;
        this.isFlashSale = aBuilder.isFlashSale;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * goodsId is the only field with a setter, so it alone can change after build.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getPreScreen() {
        return preScreen;
    }

    public String getTracingCode() {
        return tracingCode;
    }

    public String getLcId() {
        return lcId;
    }

    public boolean isFlashSale() {
        return isFlashSale;
    }

    public static class Builder {

        private int goodsId;
        private String preScreen;
        private String tracingCode;
        private String lcId;
        private boolean isFlashSale;

        public Builder(String aPreScreen) {
            this.preScreen = aPreScreen;
        }

        public Builder setGoodsId(int aGoodsId) {
            this.goodsId = aGoodsId;
            return this;
        }

        public Builder setTracingCode(String aTracingCode) {
            this.tracingCode = aTracingCode;
            return this;
        }

        public Builder setLcId(String aLcId) {
            this.lcId = aLcId;
            return this;
        }

        /**
         * Despite its getter-like name, this sets the flag and returns the builder for chaining.
         */
        public Builder isFlashSale(boolean aFlashSale) {
            this.isFlashSale = aFlashSale;
            return this;
        }

        /**
         * Each call makes a fresh bundle, so one builder can produce several bundles with
         * different goods ids.
         */
        public GoodsDetailBundle build() {
            return new GoodsDetailBundle(this);
        }
    }
}
