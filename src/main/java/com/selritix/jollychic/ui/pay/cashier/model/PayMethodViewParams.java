/*
 * Carries the view callback, the presenter callback and a list index for one pay method view. It
 * is built through Builder, whose constructor takes both callbacks, while the index defaults to 0
 * unless setIndex is called.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.ICashierVCallback;

/**
 * 收款方式 View
 */

public class PayMethodViewParams {

    private int index;
    private ICashierVCallback vCallback;
    private ICashierPCallback pCallback;

    /**
     * The constructor is package-private, so code outside this package must go through Builder.
     */
    PayMethodViewParams(Builder builder) {
        index = builder.index;
        vCallback = builder.vCallback;
        pCallback = builder.pCallback;
    }

    public int getIndex() {
        return index;
    }

    @SuppressWarnings("unused")
    public void setIndex(int index) {
        this.index = index;
    }

    public ICashierVCallback getVCallback() {
        return vCallback;
    }

    public ICashierPCallback getPCallback() {
        return pCallback;
    }

    public static class Builder {

        private int index;
        private ICashierVCallback vCallback;
        private ICashierPCallback pCallback;

        public Builder(ICashierVCallback vCallback, ICashierPCallback pCallback) {
            this.vCallback = vCallback;
            this.pCallback = pCallback;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Each build call returns a new object with the Builder's current values.
         */
        public PayMethodViewParams build() {
            return new PayMethodViewParams(this);
        }
    }
}
