/*
 * Carries a store id, store type, tab code and goods id to a store front screen. Instances come
 * only from Builder, which requires the store id and leaves the others at 0 or null. After
 * building there are getters but no setters, although goodsId can still be written because it is a
 * public field. The Parcel form writes the base state first and then the four fields in order.
 */
package com.selritix.jollychic.ui.sale.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class StoreFrontViewParam extends BaseViewParamsModel {
    private int storeId;
    private int storeType;
    //tab标识
    private String tabCode;
    /**
     * Public, so it can be read or changed directly as well as through getGoodsId.
     */
    public int goodsId;

    public int getStoreId() {
        return storeId;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getTabCode() {
        return tabCode;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    /**
     * Copies the builder's values; later changes to the builder do not reach an instance that is
     * already built.
     */
    private StoreFrontViewParam(Builder builder) {
        this.storeId = builder.storeId;
        this.storeType = builder.storeType;
        this.tabCode = builder.tabCode;
        this.goodsId = builder.goodsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first because the Parcel constructor calls super(in) before it
        // reads storeId, storeType, tabCode and goodsId in this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.storeId);
        dest.writeInt(this.storeType);
        dest.writeString(this.tabCode);
        dest.writeInt(this.goodsId);
    }

    protected StoreFrontViewParam(Parcel in) {
        super(in);
        this.storeId = in.readInt();
        this.storeType = in.readInt();
        this.tabCode = in.readString();
        this.goodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoreFrontViewParam> CREATOR = new Parcelable.Creator<StoreFrontViewParam>() {
        @Override
        public StoreFrontViewParam createFromParcel(Parcel source) {
            return new StoreFrontViewParam(source);
        }

        @Override
        public StoreFrontViewParam[] newArray(int size) {
            return new StoreFrontViewParam[size];
        }
    };

    public static class Builder {
        private int storeId;
        private int storeType;
        //tab标识
        private String tabCode;
        private int goodsId;

        /**
         * The store id is the only value a caller must supply. Store type and goods id stay 0 and
         * the tab code stays null unless their setters are called.
         */
        public Builder(int storeId) {
            this.storeId = storeId;
        }

        public StoreFrontViewParam.Builder setStoreType(int storeType) {
            this.storeType = storeType;
            return this;
        }

        public StoreFrontViewParam.Builder setTabCode(String tabCode) {
            this.tabCode = tabCode;
            return this;
        }

        public StoreFrontViewParam.Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        /**
         * Each call builds a new instance, so one builder can produce several:
         * setGoodsId(5).build() followed by setGoodsId(6).build() gives two params with goods ids
         * 5 and 6.
         */
        public StoreFrontViewParam build() {
            return new StoreFrontViewParam(this);
        }
    }
}
