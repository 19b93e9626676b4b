/*
 * Holds a list of goods ids and moves it through a Parcel; the list goes as one tagged value after
 * the base answer fields, so the writer and the Parcel constructor must keep that order.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import java.util.List;

/**
 * The goods collect as the server answers it.
 */
public class GoodsCollectBean extends BaseRemoteBean {

    private List<String> goodsIdList;

    public GoodsCollectBean() {
    }

    protected GoodsCollectBean(Parcel in) {
        super(in);
        // readValue returns what writeValue stored, a null list included; the cast to a list of
        // strings is unchecked, so the items are not tested as strings here.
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

    public static final Creator<GoodsCollectBean> CREATOR = new Creator<GoodsCollectBean>() {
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
