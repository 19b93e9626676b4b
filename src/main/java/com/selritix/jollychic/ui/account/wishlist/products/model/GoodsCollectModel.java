/*
 * Carries a list of goods ids, after BaseRemoteModel's fields, through an Android Parcel:
 * writeToParcel writes the base fields and then the list, and the Parcel constructor, reached
 * through CREATOR, reads both back in the same order.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import java.util.List;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The goods collect the app works with.
 */
public class GoodsCollectModel extends BaseRemoteModel {

    private List<String> goodsIdList;

    public GoodsCollectModel() {
    }

    protected GoodsCollectModel(Parcel in) {
        super(in);
        // readValue gives back what writeValue stored, so a null list is still null after the
        // round trip; the cast is unchecked, so the elements are taken as Strings without any
        // check.
        this.goodsIdList = (List<String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.goodsIdList);
    }

    public List<String> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<String> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public static final Creator<GoodsCollectModel> CREATOR = new Creator<GoodsCollectModel>() {
        @Override
        public GoodsCollectModel createFromParcel(Parcel source) {
            return new GoodsCollectModel(source);
        }

        @Override
        public GoodsCollectModel[] newArray(int size) {
            return new GoodsCollectModel[size];
        }
    };
}
