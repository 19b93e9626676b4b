/*
 * Holds goods IDs as a single string on the parent remote model and round-trips that string
 * through a Parcel after the parent's state.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：添加/删除心愿单 返回的商品信息
 */
public class GoodsCollectModel extends BaseRemoteModel {

    //商品ID列表
    private String goodsIdList;

    public GoodsCollectModel() {
    }

    public GoodsCollectModel(Parcel in) {
        super(in);
        // Read right after super(in), because writeToParcel writes this string directly after the
        // parent's state.
        goodsIdList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(goodsIdList);
    }

    /**
     * Returns the string exactly as stored; nothing in this class splits it into separate IDs.
     */
    public String getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(String goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public static final Parcelable.Creator<GoodsCollectModel> CREATOR = new Parcelable.Creator<GoodsCollectModel>() {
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
