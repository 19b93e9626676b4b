/*
 * Parcelable entry of the galleryImg array, holding an image id and a link string.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : galleryImg array
 * </pre>
 */
public class GoodsDetailMainGalleryModel extends BaseParcelableModel {

    private int imgId;
    private String wholeImgLink;

    public GoodsDetailMainGalleryModel() {
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * The fields are written as imgId and then wholeImgLink, and the Parcel constructor reads them
     * back in that order. A null link stays null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imgId);
        dest.writeString(this.wholeImgLink);
    }

    protected GoodsDetailMainGalleryModel(Parcel in) {
        this.imgId = in.readInt();
        this.wholeImgLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray lets Android build typed arrays of this model when it reads parcelled arrays.
     */
    public static final Parcelable.Creator<GoodsDetailMainGalleryModel> CREATOR = new Parcelable.Creator<GoodsDetailMainGalleryModel>() {
        @Override
        public GoodsDetailMainGalleryModel createFromParcel(Parcel source) {
            return new GoodsDetailMainGalleryModel(source);
        }

        @Override
        public GoodsDetailMainGalleryModel[] newArray(int size) {
            return new GoodsDetailMainGalleryModel[size];
        }
    };
}
