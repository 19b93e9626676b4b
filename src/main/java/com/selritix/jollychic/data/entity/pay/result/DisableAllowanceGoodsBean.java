/*
 * Carries one goods entry for a return-allowance list: an int id, an int count and an image link
 * string. It is parcelable so it can be nested in ReturnAllowanceBean's typed list. Write order
 * and read order must match field for field.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 支付成功页，disableReturnAllowanceGoodsList 商品部分结构
 *
 */

public class DisableAllowanceGoodsBean extends BaseParcelableBean {

    private int goodsId;
    private int goodsNumber;
    private String wholeImgLink;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * The empty constructor leaves the id and count at 0 and the link null until setters fill
     * them.
     */
    public DisableAllowanceGoodsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints then a string, and the Parcel constructor reads int, int, String in the same
        // order; swapping goodsId and goodsNumber on one side alone would silently exchange the
        // two values.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsNumber);
        dest.writeString(this.wholeImgLink);
    }

    protected DisableAllowanceGoodsBean(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsNumber = in.readInt();
        this.wholeImgLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DisableAllowanceGoodsBean> CREATOR = new Parcelable.Creator<DisableAllowanceGoodsBean>() {
        @Override
        public DisableAllowanceGoodsBean createFromParcel(Parcel source) {
            return new DisableAllowanceGoodsBean(source);
        }

        @Override
        public DisableAllowanceGoodsBean[] newArray(int size) {
            return new DisableAllowanceGoodsBean[size];
        }
    };
}
