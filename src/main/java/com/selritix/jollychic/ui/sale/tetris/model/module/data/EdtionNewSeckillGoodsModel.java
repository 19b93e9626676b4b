/*
 * Holds one goods entry with a goods id, group code, image link, promote price and tracking code,
 * and makes it Parcelable so it can be passed between Android components. Writing and reading
 * follow one fixed order: int, string, string, double, string. CREATOR calls the protected Parcel
 * constructor to rebuild each instance.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class EdtionNewSeckillGoodsModel extends BaseParcelableModel {

    private int goodsId;
    private String groupCode;
    private String wholeImgLink;
    private double promotePrice;

    private String trackCode;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    /**
     * A new field must be written here and read in the constructor at the same position; a
     * mismatch shifts every later read, e.g. the double would be read as a string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.goodsId);
        parcel.writeString(this.groupCode);
        parcel.writeString(this.wholeImgLink);
        parcel.writeDouble(this.promotePrice);
        parcel.writeString(this.trackCode);
    }

    /**
     * No-argument constructor for building instances in code; the fields keep their defaults, 0
     * and null.
     */
    public EdtionNewSeckillGoodsModel() {}

    protected EdtionNewSeckillGoodsModel(Parcel parcel) {
        this.goodsId = parcel.readInt();
        this.groupCode = parcel.readString();
        this.wholeImgLink = parcel.readString();
        this.promotePrice = parcel.readDouble();
        this.trackCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<EdtionNewSeckillGoodsModel> CREATOR = new Parcelable.Creator<EdtionNewSeckillGoodsModel>() {

        @Override
        public EdtionNewSeckillGoodsModel createFromParcel(Parcel source) {
            return new EdtionNewSeckillGoodsModel(source);
        }

        @Override
        public EdtionNewSeckillGoodsModel[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable requires for typed
            // arrays.
            return new EdtionNewSeckillGoodsModel[size];
        }

    };

}
