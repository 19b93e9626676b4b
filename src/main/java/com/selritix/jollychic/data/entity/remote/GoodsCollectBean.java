/*
 * Carries the ids of goods the user has already collected as one comma-separated string, such as
 * 1,2,3,4, and parcels that string after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class GoodsCollectBean extends BaseRemoteBean {
    /**
     * 已收藏过的商品id，多个用,隔开，例：1,2,3,4
     */
    private String goodsIdList;

    public GoodsCollectBean() {
    }

    /**
     * Unlike most beans here this constructor is public; it reads the parent's fields first, then
     * the id string, matching writeToParcel.
     */
    public GoodsCollectBean(Parcel in) {
        super(in);
        this.goodsIdList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsIdList);
    }

    /**
     * Returned unsplit; callers must split on commas themselves.
     */
    public String getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(String goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public static final Parcelable.Creator<GoodsCollectBean> CREATOR = new Parcelable.Creator<GoodsCollectBean>() {
        @Override
        public GoodsCollectBean createFromParcel(Parcel source) {
            return new GoodsCollectBean(source);
        }

        @Override
        public GoodsCollectBean[] newArray(int size) {
            return new GoodsCollectBean[size];
        }
    };
}
