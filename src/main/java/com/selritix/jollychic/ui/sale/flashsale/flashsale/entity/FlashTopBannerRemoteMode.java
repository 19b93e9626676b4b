/*
 * Parcelable model pairing one FlashSaleSpecialListBean banner with a banner image URL string,
 * both parcelled after the BaseRemoteModel fields.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class FlashTopBannerRemoteMode extends BaseRemoteModel {

    private FlashSaleSpecialListBean topBanner;
    private String bannerImgUrl;

    public FlashTopBannerRemoteMode() {
    }

    public FlashSaleSpecialListBean getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(FlashSaleSpecialListBean topBanner) {
        this.topBanner = topBanner;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the banner's class name before its contents. That is why the
        // reading side passes a class loader that can find FlashSaleSpecialListBean. A null banner
        // is written as null and read back as null.
        dest.writeParcelable(this.topBanner, flags);
        dest.writeString(this.bannerImgUrl);
    }

    /**
     * Reads in the same order writeToParcel writes: base fields, then the banner, then the URL
     * string.
     */
    protected FlashTopBannerRemoteMode(Parcel in) {
        super(in);
        this.topBanner = in.readParcelable(FlashSaleSpecialListBean.class.getClassLoader());
        this.bannerImgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlashTopBannerRemoteMode> CREATOR = new Parcelable.Creator<FlashTopBannerRemoteMode>() {
        @Override
        public FlashTopBannerRemoteMode createFromParcel(Parcel source) {
            return new FlashTopBannerRemoteMode(source);
        }

        @Override
        public FlashTopBannerRemoteMode[] newArray(int size) {
            return new FlashTopBannerRemoteMode[size];
        }
    };
}
