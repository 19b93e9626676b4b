/*
 * Holds a title name, a group id, a feature code and a goods id alongside the data of
 * BaseViewParamsModel, and travels between components as a Parcelable. An instance can be created
 * empty and filled through setters, or built with the three-argument constructor, which leaves
 * goodsId at 0. writeToParcel appends the four values after the parent's data. The Parcel
 * constructor, used by CREATOR, reads them back in that order.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SpecialFlashViewParam extends BaseViewParamsModel {

    private int groupId;
    private String featureCode;
    private String titleName;
    private int goodsId;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.titleName);
        dest.writeInt(this.groupId);
        dest.writeString(this.featureCode);
        dest.writeInt(this.goodsId);
    }

    /**
     * Leaves both strings null and both ids at 0 until the setters fill them.
     */
    public SpecialFlashViewParam() {
    }

    public SpecialFlashViewParam(String titleName, int groupId, String featureCode) {
        this.titleName = titleName;
        this.groupId = groupId;
        this.featureCode = featureCode;
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field.
     */
    protected SpecialFlashViewParam(Parcel in) {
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

    public static final Parcelable.Creator<SpecialFlashViewParam> CREATOR = new Parcelable.Creator<SpecialFlashViewParam>() {
        @Override
        public SpecialFlashViewParam createFromParcel(Parcel source) {
            return new SpecialFlashViewParam(source);
        }

        @Override
        public SpecialFlashViewParam[] newArray(int size) {
            return new SpecialFlashViewParam[size];
        }
    };
}
