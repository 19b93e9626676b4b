/*
 * Extends the general goods bean with a star value, an extra image URL, a coupon string and a left
 * label, as delivered to a home listing. These four fields are written to the parcel after
 * everything GoodsGeneralBean writes and are read back in the same order. HomeGoodsGeneralMapper
 * copies them into a HomeGoodsGeneralModel.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeGoodsGeneralBean extends GoodsGeneralBean {

    /**
     * This class has its own CREATOR so that unparceling through it builds a HomeGoodsGeneralBean.
     * The parent's CREATOR would build only the parent type and leave these four fields unread.
     */
    public static final Parcelable.Creator<HomeGoodsGeneralBean> CREATOR = new Parcelable.Creator<HomeGoodsGeneralBean>() {

        @Override
        public HomeGoodsGeneralBean createFromParcel(Parcel source) {
            return new HomeGoodsGeneralBean(source);
        }

        @Override
        public HomeGoodsGeneralBean[] newArray(int size) {
            return new HomeGoodsGeneralBean[size];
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

    public HomeGoodsGeneralBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must go first, because the parcel constructor lets super read them
        // before reading star, fbjImgUrl, couponStr and leftLabelInfo.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.star);
        dest.writeString(this.fbjImgUrl);
        dest.writeString(this.couponStr);
        dest.writeParcelable(this.leftLabelInfo, flags);
    }

    protected HomeGoodsGeneralBean(Parcel in) {
        // After super returns, the parcel position sits just past the parent's last field,
        // bottomLabelUrl, where star begins.
        super(in);
        this.star = in.readDouble();
        this.fbjImgUrl = in.readString();
        this.couponStr = in.readString();
        this.leftLabelInfo = in.readParcelable(GoodsLabelInfoModel.class.getClassLoader());
    }
}
