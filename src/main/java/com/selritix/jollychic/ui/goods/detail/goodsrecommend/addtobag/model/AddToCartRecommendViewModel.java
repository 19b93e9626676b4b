/*
 * Carries a product id and a list of image path strings as parcelable view params, written to and
 * read from a Parcel in the same field order.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend.addtobag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.List;

public class AddToCartRecommendViewModel extends BaseViewParamsModel {

    private int goodsId;
    private List<String> imgList;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show up here.
     */
    public AddToCartRecommendViewModel(int goodsId,List<String> imgList) {
        this.goodsId = goodsId;
        this.imgList = imgList;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor: base fields first, then goodsId, then the list.
        // A mismatch would shift every later read.
        dest.writeInt(this.goodsId);
        dest.writeStringList(this.imgList);
    }

    protected AddToCartRecommendViewModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        // A list written as null comes back as null; otherwise a new ArrayList is created.
        this.imgList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddToCartRecommendViewModel> CREATOR = new Parcelable.Creator<AddToCartRecommendViewModel>() {
        @Override
        public AddToCartRecommendViewModel createFromParcel(Parcel source) {
            return new AddToCartRecommendViewModel(source);
        }

        @Override
        public AddToCartRecommendViewModel[] newArray(int size) {
            return new AddToCartRecommendViewModel[size];
        }
    };
}
