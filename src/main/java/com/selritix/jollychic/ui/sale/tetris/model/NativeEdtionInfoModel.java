/*
 * Parcelable holder for a layout's base info: count, ad code, background color, layout id and
 * live-chat status. NativeEdtionInfoMapper fills it, and NativeEdtionContainerModel carries it and
 * writes it into its own Parcel.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 版式实体基本信息
 */

public class NativeEdtionInfoModel extends BaseParcelableModel {

    private int count;
    private String adCode;
    private String bgColor;
    private int edtionId;
    private int liveChatStatus;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public int getLiveChatStatus() {
        return liveChatStatus;
    }

    public void setLiveChatStatus(int liveChatStatus) {
        this.liveChatStatus = liveChatStatus;
    }

    public NativeEdtionInfoModel() {
    }

    /**
     * Unlike the remote models here, no superclass state is written. The int, string, string, int,
     * int order must match the Parcel constructor exactly, or every later field is read from the
     * wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.adCode);
        dest.writeString(this.bgColor);
        dest.writeInt(this.edtionId);
        dest.writeInt(this.liveChatStatus);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. Reordering either side alone shifts
     * values into the wrong fields, for example adCode receiving the bgColor string.
     */
    protected NativeEdtionInfoModel(Parcel in) {
        this.count = in.readInt();
        this.adCode = in.readString();
        this.bgColor = in.readString();
        this.edtionId = in.readInt();
        this.liveChatStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NativeEdtionInfoModel> CREATOR = new Parcelable.Creator<NativeEdtionInfoModel>() {
        @Override
        public NativeEdtionInfoModel createFromParcel(Parcel source) {
            return new NativeEdtionInfoModel(source);
        }

        @Override
        public NativeEdtionInfoModel[] newArray(int size) {
            return new NativeEdtionInfoModel[size];
        }
    };
}
