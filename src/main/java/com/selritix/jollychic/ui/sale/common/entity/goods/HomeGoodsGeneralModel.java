/*
 * Extends the general goods model with the four home fields copied by HomeGoodsGeneralMapper:
 * star, fbjImgUrl, couponStr and leftLabelInfo. These are parcelled after all of
 * GoodsGeneralModel's fields and read back in the same order through the subclass's own CREATOR.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeGoodsGeneralModel extends GoodsGeneralModel {

    /**
     * With its own CREATOR, unparceling through this class yields a HomeGoodsGeneralModel with the
     * four extra fields filled in.
     */
    public static final Parcelable.Creator<HomeGoodsGeneralModel> CREATOR = new Parcelable.Creator<HomeGoodsGeneralModel>() {

        @Override
        public HomeGoodsGeneralModel createFromParcel(Parcel source) {
            return new HomeGoodsGeneralModel(source);
        }

        @Override
        public HomeGoodsGeneralModel[] newArray(int size) {
            return new HomeGoodsGeneralModel[size];
        }
    };

    private double star;
    private String fbjImgUrl;
    private String couponStr;
    private GoodsLabelInfoModel leftLabelInfo;

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getFbjImgUrl() {
        return fbjImgUrl;
    }

    public void setFbjImgUrl(String fbjImgUrl) {
        this.fbjImgUrl = fbjImgUrl;
    }

    public String getCouponStr() {
        return couponStr;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public GoodsLabelInfoModel getLeftLabelInfo() {
        return leftLabelInfo;
    }

    public void setLeftLabelInfo(GoodsLabelInfoModel leftLabelInfo) {
        this.leftLabelInfo = leftLabelInfo;
    }

    public HomeGoodsGeneralModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, so the four fields below follow the parent's last field,
        // bottomLabelUrl. The parcel constructor depends on that position.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.star);
        dest.writeString(this.fbjImgUrl);
        dest.writeString(this.couponStr);
        dest.writeParcelable(this.leftLabelInfo, flags);
    }

    protected HomeGoodsGeneralModel(Parcel in) {
        // Once super has consumed every parent field, the next value in the parcel is the double
        // written for star.
        super(in);
        this.star = in.readDouble();
        this.fbjImgUrl = in.readString();
        this.couponStr = in.readString();
        this.leftLabelInfo = in.readParcelable(GoodsLabelInfoModel.class.getClassLoader());
    }
}
