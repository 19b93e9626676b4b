/*
 * Model for a slideshow module: a list of images plus a width-to-height ratio kept as text.
 * fastjson fills it through the no-argument constructor and setters, and Android moves it between
 * components as a Parcelable, with this class's data written after the base class's data.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.List;

public class CarouselEdtionModel extends BaseEdtionModel {

    private List<ImageDataModel> dataList;
    private String whRatio;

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

    public CarouselEdtionModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList marks a null list so that createTypedArrayList returns null again instead
        // of an empty list.
        dest.writeTypedList(this.dataList);
        dest.writeString(this.whRatio);
    }

    /**
     * Reads must follow writeToParcel: base data first, then the image list, then the ratio.
     */
    protected CarouselEdtionModel(Parcel in) {
        super(in);
        this.dataList = in.createTypedArrayList(ImageDataModel.CREATOR);
        this.whRatio = in.readString();
    }

    public static final Parcelable.Creator<CarouselEdtionModel> CREATOR = new Parcelable.Creator<CarouselEdtionModel>() {
        @Override
        public CarouselEdtionModel createFromParcel(Parcel source) {
            return new CarouselEdtionModel(source);
        }

        @Override
        public CarouselEdtionModel[] newArray(int size) {
            return new CarouselEdtionModel[size];
        }
    };
}
