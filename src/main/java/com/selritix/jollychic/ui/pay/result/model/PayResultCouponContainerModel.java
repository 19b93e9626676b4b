/*
 * Groups the coupons given for a paid order with a title string, a currency and an optional ad, on
 * top of the BaseRemoteModel fields. Parcelling writes the two strings, then the coupon list
 * through GoodsCouponModel's CREATOR, then the ad through AdDetailModel's CREATOR. Reading follows
 * the same order, so those two classes' parcel formats are part of this one's.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import java.util.List;

/**
 * The coupons given for a paid order, with their title, currency and the coupon ad.
 */
public class PayResultCouponContainerModel extends BaseRemoteModel {

    private String titles;
    private String currency;
    /**
     * Kept as the list that was set and not copied, so changes made to it by a caller show here.
     */
    private List<GoodsCouponModel> couponInfos;
    private AdDetailModel adDetail;

    public PayResultCouponContainerModel() {
    }

    protected PayResultCouponContainerModel(Parcel in) {
        super(in);
        this.titles = in.readString();
        this.currency = in.readString();
        // Rebuilds each coupon with GoodsCouponModel.CREATOR, the counterpart of writeTypedList
        // below; a null list is written as a length of -1 and comes back null.
        this.couponInfos = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        // Passes AdDetailModel's class loader so that the class name written by writeParcelable
        // can be resolved; a null ad comes back null.
        this.adDetail = in.readParcelable(AdDetailModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.titles);
        dest.writeString(this.currency);
        // Writes the list's length and then each coupon with no class name, which is why reading
        // needs the CREATOR passed in directly.
        dest.writeTypedList(this.couponInfos);
        // Writes the class name and then the ad's own fields, passing the same flags down.
        dest.writeParcelable(this.adDetail, flags);
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<GoodsCouponModel> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(List<GoodsCouponModel> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public AdDetailModel getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailModel adDetail) {
        this.adDetail = adDetail;
    }

    public static final Creator<PayResultCouponContainerModel> CREATOR = new Creator<PayResultCouponContainerModel>() {
        @Override
        public PayResultCouponContainerModel createFromParcel(Parcel source) {
            return new PayResultCouponContainerModel(source);
        }

        @Override
        public PayResultCouponContainerModel[] newArray(int size) {
            return new PayResultCouponContainerModel[size];
        }
    };
}
