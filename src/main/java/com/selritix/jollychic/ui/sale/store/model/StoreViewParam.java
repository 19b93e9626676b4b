/*
 * Parcelable parameters for a store screen: store id, tab code and goods id. Instances come either
 * from Builder, which requires the store id and tab code, or from the public no-argument
 * constructor, and every field has a setter. The Parcel form writes the base state first and then
 * storeId, tabCode and goodsId in that order, and the Parcel constructor reads them back the same
 * way.
 */
package com.selritix.jollychic.ui.sale.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class StoreViewParam extends BaseViewParamsModel {
    private int storeId;
    private String tabCode;
    private int goodsId;

    /**
     * Copies the builder's values, so later builder calls do not change an instance that is
     * already built.
     */
    private StoreViewParam(Builder builder) {
        storeId = builder.storeId;
        tabCode = builder.tabCode;
        goodsId = builder.goodsId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Leaves storeId and goodsId at 0 and tabCode null until the setters are called.
     */
    public StoreViewParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must come first because the Parcel constructor calls super(in) before it
        // reads the three fields in this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.storeId);
        dest.writeString(this.tabCode);
        dest.writeInt(this.goodsId);
    }

    protected StoreViewParam(Parcel in) {
        super(in);
        this.storeId = in.readInt();
        this.tabCode = in.readString();
        this.goodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoreViewParam> CREATOR = new Parcelable.Creator<StoreViewParam>() {
        @Override
        public StoreViewParam createFromParcel(Parcel source) {
            return new StoreViewParam(source);
        }

        @Override
        public StoreViewParam[] newArray(int size) {
            return new StoreViewParam[size];
        }
    };

    public static class Builder {
        private int storeId;
        private String tabCode;
        private int goodsId;

        /**
         * Goods id is optional and stays 0 unless setGoodsId is called.
         */
        public Builder(int storeId, String tabCode) {
            this.storeId = storeId;
            this.tabCode = tabCode;
        }

        public StoreViewParam.Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        /**
         * Each call returns a new instance from the builder's current values.
         */
        public StoreViewParam build() {
            return new StoreViewParam(this);
        }
    }
}
