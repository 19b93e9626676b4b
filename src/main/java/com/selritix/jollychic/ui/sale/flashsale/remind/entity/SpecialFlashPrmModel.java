/*
 * Carries a title name, a group id, a feature code and a goods id for a special flash-sale view,
 * on top of the data of BaseViewParamsModel. The type travels as a Parcelable. The constructor
 * sets every value except goodsId, which stays 0 until setGoodsId is called. writeToParcel writes
 * the parent's data first and then the four values. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SpecialFlashPrmModel extends BaseViewParamsModel {

    private int groupId;
    private String featureCode;
    private String titleName;
    private int goodsId;

    public SpecialFlashPrmModel(String titleName, int groupId, String featureCode) {
        this.titleName = titleName;
        this.groupId = groupId;
        this.featureCode = featureCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The order here (string, int, string, int after the parent's data) must match the Parcel
     * constructor exactly. If two lines were swapped, values would be read into the wrong fields,
     * or a string would be read where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.titleName);
        dest.writeInt(this.groupId);
        dest.writeString(this.featureCode);
        dest.writeInt(this.goodsId);
    }

    protected SpecialFlashPrmModel(Parcel in) {
        super(in);
        this.titleName = in.readString();
        this.groupId = in.readInt();
        this.featureCode = in.readString();
        this.goodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel, and newArray
     * sizes typed arrays for it.
     */
    public static final Parcelable.Creator<SpecialFlashPrmModel> CREATOR = new Parcelable.Creator<SpecialFlashPrmModel>() {
        @Override
        public SpecialFlashPrmModel createFromParcel(Parcel source) {
            return new SpecialFlashPrmModel(source);
        }

        @Override
        public SpecialFlashPrmModel[] newArray(int size) {
            return new SpecialFlashPrmModel[size];
        }
    };
}
