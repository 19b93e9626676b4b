/*
 * Extends the base remote result with a list of image strings and carries it through Android
 * Parcel serialization, writing the base fields first and then the list.
 */
package com.selritix.jollychic.ui.account.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * Results of add goods to bag
 */

public class AddToBagRemoteBean extends BaseRemoteBean {

    private List<String> recommendGoodsImgList;

    public List<String> getRecommendGoodsImgList() {
        return recommendGoodsImgList;
    }

    public void setRecommendGoodsImgList(List<String> recommendGoodsImgList) {
        this.recommendGoodsImgList = recommendGoodsImgList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written before the list, because the Parcel constructor reads
        // them back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.recommendGoodsImgList);
    }

    public AddToBagRemoteBean() {
    }

    protected AddToBagRemoteBean(Parcel in) {
        super(in);
        // Reads the list after super(in) has consumed the base fields; a null list written by
        // writeToParcel comes back as null.
        this.recommendGoodsImgList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddToBagRemoteBean> CREATOR = new Parcelable.Creator<AddToBagRemoteBean>() {
        @Override
        public AddToBagRemoteBean createFromParcel(Parcel source) {
            return new AddToBagRemoteBean(source);
        }

        @Override
        public AddToBagRemoteBean[] newArray(int size) {
            return new AddToBagRemoteBean[size];
        }
    };
}
