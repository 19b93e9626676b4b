/*
 * Model for an image division module: a division type, a list of images and a width-to-height
 * ratio, all kept as parsed from JSON. fastjson fills it through the no-argument constructor and
 * setters. The object travels as a Parcelable with three fields written after the base data.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.List;

public class ImgDivEdtionModel extends BaseEdtionModel {

    private String divType;
    private List<ImageDataModel> dataList;
    private String whRatio;

    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

    public List<ImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ImageDataModel> dataList) {
        this.dataList = dataList;
    }

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.divType);
        // A null list is marked in the Parcel and comes back as null, not as an empty list.
        dest.writeTypedList(this.dataList);
        dest.writeString(this.whRatio);
    }

    /**
     * fastjson needs this no-argument constructor to create the object before it calls the
     * setters.
     */
    public ImgDivEdtionModel() {}

    /**
     * Reads must follow writeToParcel exactly: base data, division type, image list, ratio. The
     * two strings sit on either side of the list, so moving the list changes which string is read
     * where.
     */
    protected ImgDivEdtionModel(Parcel in) {
        super(in);
        this.divType = in.readString();
        this.dataList = in.createTypedArrayList(ImageDataModel.CREATOR);
        this.whRatio = in.readString();
    }

    public static final Parcelable.Creator<ImgDivEdtionModel> CREATOR = new Parcelable.Creator<ImgDivEdtionModel>() {
        @Override
        public ImgDivEdtionModel createFromParcel(Parcel source) {
            return new ImgDivEdtionModel(source);
        }

        @Override
        public ImgDivEdtionModel[] newArray(int size) {
            return new ImgDivEdtionModel[size];
        }
    };
}
