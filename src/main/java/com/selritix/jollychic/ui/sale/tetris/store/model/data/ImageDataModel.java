/*
 * Carries two strings, imgUrl and adUrl, and an int type through an Android Parcel, written and
 * read after the fields of BaseParcelableModel. CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model.data;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The image data the app works with.
 */
public class ImageDataModel extends BaseParcelableModel {

    private String imgUrl;
    private String adUrl;
    private int type;

    public ImageDataModel() {
    }

    protected ImageDataModel(Parcel in) {
        // Reads in the exact order writeToParcel writes: parent fields, imgUrl, adUrl, type. A
        // mismatch would put one string into the other field or misread the int.
        super(in);
        this.imgUrl = in.readString();
        this.adUrl = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imgUrl);
        dest.writeString(this.adUrl);
        dest.writeInt(this.type);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Used by Android to rebuild ImageDataModel instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ImageDataModel> CREATOR = new Creator<ImageDataModel>() {
        @Override
        public ImageDataModel createFromParcel(Parcel source) {
            return new ImageDataModel(source);
        }

        @Override
        public ImageDataModel[] newArray(int size) {
            return new ImageDataModel[size];
        }
    };

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
