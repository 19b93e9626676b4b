/*
 * Carries the store id plus optional category id, category name, tab code and spm strings for a
 * store goods list screen, and is passed between components as a Parcelable. Instances are built
 * through the nested Builder, whose constructor requires the store id. Any string left unset stays
 * null in the built object. writeToParcel and the Parcel constructor handle the fields in the same
 * order, each after the base class's own fields.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class StoreGoodsListViewParam extends BaseViewParamsModel {

    private int storeId;
    private String catId;
    private String catName;
    private String tabCode;
    private String spm;

    /**
     * Private, so instances come only from Builder.build() or the Parcel constructor. It copies
     * the builder's values, so later setter calls on the same builder do not change a param that
     * is already built.
     */
    private StoreGoodsListViewParam(Builder builder) {
        storeId = builder.storeId;
        catId = builder.catId;
        catName = builder.catName;
        tabCode = builder.tabCode;
        spm = builder.spm;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getTabCode() {
        return tabCode;
    }

    public String getSpm() {
        return spm;
    }

    public static class Builder{

        private int storeId;
        private String catId;
        private String catName;
        private String tabCode;
        private String spm;

        /**
         * The store id is the one value the builder demands; every setter returns this so calls
         * chain, e.g. new Builder(5).setCatId("a").setTabCode("b").build().
         */
        public Builder(int storeId) {
            this.storeId = storeId;
        }

        public Builder setCatId(String catId) {
            this.catId = catId;
            return this;
        }

        public Builder setCatName(String catName) {
            this.catName = catName;
            return this;
        }

        public Builder setTabCode(String tabCode) {
            this.tabCode = tabCode;
            return this;
        }

        public Builder setSpm(String spm) {
            this.spm = spm;
            return this;
        }

        public StoreGoodsListViewParam build(){
            return new StoreGoodsListViewParam(this);
        }
    }

    public static final Parcelable.Creator<StoreGoodsListViewParam> CREATOR = new Parcelable.Creator<StoreGoodsListViewParam>() {
        @Override
        public StoreGoodsListViewParam createFromParcel(Parcel parcel) {
            return new StoreGoodsListViewParam(parcel);
        }

        @Override
        public StoreGoodsListViewParam[] newArray(int size) {
            return new StoreGoodsListViewParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(src) before reading
        // storeId; reordering either side misaligns every later field.
        super.writeToParcel(dest, flags);
        dest.writeInt(storeId);
        dest.writeString(catId);
        dest.writeString(catName);
        dest.writeString(tabCode);
        dest.writeString(spm);
    }

    protected StoreGoodsListViewParam(Parcel src){
        super(src);
        storeId = src.readInt();
        catId = src.readString();
        catName = src.readString();
        tabCode = src.readString();
        spm = src.readString();
    }
}
