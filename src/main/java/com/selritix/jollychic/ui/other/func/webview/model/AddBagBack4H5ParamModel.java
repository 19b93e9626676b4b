/*
 * An immutable value made through its Builder. The message code is fixed by the Builder's
 * constructor, the other fields are optional setters, and build copies the Builder's current
 * values into final fields.
 */
package com.selritix.jollychic.ui.other.func.webview.model;

/**
 * What the web page is told when adding to the bag failed: the server's message code and
 * message, and which goods and SKU it was.
 */
public class AddBagBack4H5ParamModel {

    private final String messageCode;
    private final String message;
    private final int skuId;
    private final int goodsId;

    private AddBagBack4H5ParamModel(Builder builder) {
        this.messageCode = builder.messageCode;
        this.message = builder.message;
        this.skuId = builder.skuId;
        this.goodsId = builder.goodsId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public static class Builder {

        private final String messageCode;
        private String message;
        private int skuId;
        private int goodsId;

        public Builder(String messageCode) {
            this.messageCode = messageCode;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSkuId(int skuId) {
            this.skuId = skuId;
            return this;
        }

        /**
         * setGoodId fills goodsId. Ids that are never set stay 0, and a message that is never set
         * stays null.
         */
        public Builder setGoodId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        /**
         * Each call takes a snapshot, so changing the Builder afterwards does not alter objects
         * already built, and one Builder can produce several of them.
         */
        public AddBagBack4H5ParamModel build() {
            return new AddBagBack4H5ParamModel(this);
        }
    }
}
