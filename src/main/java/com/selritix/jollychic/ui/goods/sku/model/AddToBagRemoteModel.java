/*
 * Carries a list of image strings on top of what BaseRemoteModel holds and makes the whole object
 * Parcelable so it can be passed inside an Android Parcel.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Description: 远程数据层-加购返回数据 Model
 */
public class AddToBagRemoteModel extends BaseRemoteModel {

    private List<String> recommendGoodsImgList;

    public List<String> getRecommendGoodsImgList() {
        return recommendGoodsImgList;
    }

    public void setRecommendGoodsImgList(List<String> recommendGoodsImgList) {
        this.recommendGoodsImgList = recommendGoodsImgList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first and the Parcel constructor lets super(in) read
        // them first, so the list must stay last on both sides.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.recommendGoodsImgList);
    }

    public AddToBagRemoteModel() {
    }

    protected AddToBagRemoteModel(Parcel in) {
        super(in);
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.recommendGoodsImgList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddToBagRemoteModel> CREATOR = new Parcelable.Creator<AddToBagRemoteModel>() {
        @Override
        public AddToBagRemoteModel createFromParcel(Parcel source) {
            return new AddToBagRemoteModel(source);
        }

        @Override
        public AddToBagRemoteModel[] newArray(int size) {
            return new AddToBagRemoteModel[size];
        }
    };

}
