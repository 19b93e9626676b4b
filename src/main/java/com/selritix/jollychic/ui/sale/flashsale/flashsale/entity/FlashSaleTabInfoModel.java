/*
 * Parcelable set of labels and image links for two tabs, flash sale and theme sale; each has a
 * text, an unselected image link and a selected image link.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * tab logo bean
 */
public class FlashSaleTabInfoModel extends BaseParcelableModel {

    /**
     * Flash sale tab group: a label text and image links for the unselected and selected states.
     */
    private String flashSaleText;
    private String flashSaleUnselectImgLink;
    private String flashSaleSelectImgLink;
    /**
     * Theme sale tab group, with the same three values as the flash sale group.
     */
    private String themeSaleText;
    private String themeSaleUnselectImgLink;
    private String themeSaleSelectImgLink;

    public String getFlashSaleText() {
        return flashSaleText;
    }

    public void setFlashSaleText(String flashSaleText) {
        this.flashSaleText = flashSaleText;
    }

    public String getFlashSaleUnselectImgLink() {
        return flashSaleUnselectImgLink;
    }

    public void setFlashSaleUnselectImgLink(String flashSaleUnselectImgLink) {
        this.flashSaleUnselectImgLink = flashSaleUnselectImgLink;
    }

    public String getFlashSaleSelectImgLink() {
        return flashSaleSelectImgLink;
    }

    public void setFlashSaleSelectImgLink(String flashSaleSelectImgLink) {
        this.flashSaleSelectImgLink = flashSaleSelectImgLink;
    }

    public String getThemeSaleText() {
        return themeSaleText;
    }

    public void setThemeSaleText(String themeSaleText) {
        this.themeSaleText = themeSaleText;
    }

    public String getThemeSaleUnselectImgLink() {
        return themeSaleUnselectImgLink;
    }

    public void setThemeSaleUnselectImgLink(String themeSaleUnselectImgLink) {
        this.themeSaleUnselectImgLink = themeSaleUnselectImgLink;
    }

    public String getThemeSaleSelectImgLink() {
        return themeSaleSelectImgLink;
    }

    public void setThemeSaleSelectImgLink(String themeSaleSelectImgLink) {
        this.themeSaleSelectImgLink = themeSaleSelectImgLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flashSaleText);
        dest.writeString(this.flashSaleUnselectImgLink);
        dest.writeString(this.flashSaleSelectImgLink);
        dest.writeString(this.themeSaleText);
        dest.writeString(this.themeSaleUnselectImgLink);
        dest.writeString(this.themeSaleSelectImgLink);
    }

    public FlashSaleTabInfoModel() {
    }

    /**
     * Protected, so code in other packages that is not a subclass rebuilds instances through
     * CREATOR.
     */
    protected FlashSaleTabInfoModel(Parcel in) {
        // Reads in the write order; because all six values are strings and nothing checks them,
        // swapping two lines here would silently exchange their values.
        this.flashSaleText = in.readString();
        this.flashSaleUnselectImgLink = in.readString();
        this.flashSaleSelectImgLink = in.readString();
        this.themeSaleText = in.readString();
        this.themeSaleUnselectImgLink = in.readString();
        this.themeSaleSelectImgLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlashSaleTabInfoModel> CREATOR = new Parcelable.Creator<FlashSaleTabInfoModel>() {
        @Override
        public FlashSaleTabInfoModel createFromParcel(Parcel source) {
            return new FlashSaleTabInfoModel(source);
        }

        @Override
        public FlashSaleTabInfoModel[] newArray(int size) {
            return new FlashSaleTabInfoModel[size];
        }
    };
}
