/*
 * Holds one goods-detail analytics event as an immutable value built through the nested Builder.
 * Callers chain the setters and call build, which copies each value into a new instance that
 * exposes only getters. Fields left unset on the builder arrive as 0 for goodsId and null for all
 * the rest.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * <pre>
 *     desc   : goods detail event model
 * </pre>
 */
public class GoodsDetailEventModel {

    //data
    private int goodsId;
    private String eventName;
    private String pageName;
    private String timeStamp;

    private ViewTraceModel viewTraceModel;
    private GoodsDetailViewParams goodsDetailBundle;


    /**
     * Field references are copied from the builder, so later setter calls on the builder don't
     * change a model already built. Shared objects such as viewTraceModel and goodsDetailBundle
     * are not deep-copied.
     */
    private GoodsDetailEventModel(Builder builder) {
        goodsId = builder.goodsId;
        eventName = builder.eventName;
        pageName = builder.pageName;
        viewTraceModel = builder.viewTraceModel;
        goodsDetailBundle = builder.goodsDetailBundle;
        timeStamp = builder.timeStamp;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public GoodsDetailViewParams getGoodsDetailBundle() {
        return goodsDetailBundle;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * The builder is mutable and reusable. Each setter returns this for chaining, and build can be
     * called more than once, each time giving a new model with the builder's current values.
     */
    public static class Builder {
        //data
        private int goodsId;
        private String eventName;
        private String pageName;
        private String timeStamp;

        private ViewTraceModel viewTraceModel;
        private GoodsDetailViewParams goodsDetailBundle;

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setViewTraceModel(ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
            return this;
        }

        public Builder setGoodsDetailBundle(GoodsDetailViewParams goodsDetailBundle) {
            this.goodsDetailBundle = goodsDetailBundle;
            return this;
        }

        /**
         * The timestamp is kept as a string exactly as given; nothing here formats or checks it.
         */
        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public GoodsDetailEventModel build() {

            return new GoodsDetailEventModel(this);
        }

    }

}
