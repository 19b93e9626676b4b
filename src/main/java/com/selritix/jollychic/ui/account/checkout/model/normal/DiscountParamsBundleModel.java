/*
 * Bundles what the checkout page passes when it opens a discount-related page: a pop id, a flag
 * for applying the best discount automatically, the checkout container model, and view-tracing
 * data kept by the parent class. Callers build instances through the nested Builder, whose
 * constructor takes the pop id and trace model and whose setters chain. build() hands the builder
 * to the private constructor, which copies each value across, while the protected constructor
 * rebuilds an instance from a parcel. The bundle and the Builder are both Parcelables, each with
 * its own field order that its Parcel constructor reads back in the same sequence.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

/**
 *          结账页，启动"优惠券"/"全球配送码"/"Coin"页面所需的数据
 */
public class DiscountParamsBundleModel extends BaseViewParamsModel {

    private int popId;
    private boolean isAutoUseBestDiscount;
    private CheckoutContainerModel checkoutContainerModel;

    /**
     * Private, so outside code goes through the Builder; the trace model goes to the parent
     * constructor before the builder's other values are copied.
     */
    private DiscountParamsBundleModel(Builder builder) {
        super(builder.viewTraceModel);
        this.popId = builder.popId;
        this.checkoutContainerModel = builder.checkoutContainerModel;
        this.isAutoUseBestDiscount = builder.isAutoUseBestDiscount;
    }

    public int getPopId() {
        return popId;
    }

    public CheckoutContainerModel getCheckoutContainerModel() {
        return checkoutContainerModel;
    }

    public boolean isAutoUseBestDiscount() {
        return isAutoUseBestDiscount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.popId);
        // Parent state comes first, then popId, then the container, and the Parcel constructor
        // below reads them in that order.
        dest.writeParcelable(this.checkoutContainerModel, flags);
    }

    protected DiscountParamsBundleModel(Parcel in) {
        super(in);
        this.popId = in.readInt();
        this.checkoutContainerModel = in.readParcelable(CheckoutContainerModel.class.getClassLoader());
    }

    public static final Creator<DiscountParamsBundleModel> CREATOR = new Creator<DiscountParamsBundleModel>() {
        @Override
        public DiscountParamsBundleModel createFromParcel(Parcel source) {
            return new DiscountParamsBundleModel(source);
        }

        @Override
        public DiscountParamsBundleModel[] newArray(int size) {
            return new DiscountParamsBundleModel[size];
        }
    };

    /**
     * Mutable holder for the bundle's inputs. popId and viewTraceModel are required by the
     * constructor, while isAutoUseBestDiscount stays false and checkoutContainerModel stays null
     * until they are set.
     */
    public static class Builder implements Parcelable {

        private int popId;
        private ViewTraceModel viewTraceModel;
        private boolean isAutoUseBestDiscount;
        private CheckoutContainerModel checkoutContainerModel;

        public Builder(int popId, ViewTraceModel viewTraceModel) {
            this.popId = popId;
            this.viewTraceModel = viewTraceModel;
        }

        public Builder setAutoUseBestDiscount(boolean autoUseBestDiscount) {
            this.isAutoUseBestDiscount = autoUseBestDiscount;
            return this;
        }

        /**
         * Stores the given container model, which the built bundle exposes through
         * getCheckoutContainerModel, and returns this so calls can chain.
         */
        public Builder setCartIds(CheckoutContainerModel checkoutContainerModel) {
            this.checkoutContainerModel = checkoutContainerModel;
            return this;
        }

        /**
         * Each call creates a new bundle from the builder's current values, so one builder can
         * produce several bundles.
         */
        public DiscountParamsBundleModel build() {
            return new DiscountParamsBundleModel(this);
        }

        /**
         * The builder's own parcel order is trace model, popId, flag byte, then container; the
         * Parcel constructor below reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.viewTraceModel, flags);
            dest.writeInt(this.popId);
            dest.writeByte(this.isAutoUseBestDiscount ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.checkoutContainerModel, flags);
        }

        protected Builder(Parcel in) {
            this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
            this.popId = in.readInt();
            this.isAutoUseBestDiscount = in.readByte() != 0;
            this.checkoutContainerModel = in.readParcelable(CheckoutContainerModel.class.getClassLoader());
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
