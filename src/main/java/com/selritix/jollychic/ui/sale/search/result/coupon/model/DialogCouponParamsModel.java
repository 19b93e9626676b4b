/*
 * Carries what a coupon dialog opened from search results needs: the coupon, the search keyword
 * and the search id, on top of the view-trace data handled by the base class. It is built with the
 * public constructor and passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, with the base class part first.
 */
package com.selritix.jollychic.ui.sale.search.result.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;

/**
 * 弹窗优惠券入参模型
 */
public class DialogCouponParamsModel extends BaseViewParamsModel {

    /**
     * Rebuilds instances through the protected Parcel constructor, so the base class reads its
     * part before the coupon, keyword and search id.
     */
    public static final Parcelable.Creator<DialogCouponParamsModel> CREATOR = new Parcelable.Creator<DialogCouponParamsModel>() {
        @Override
        public DialogCouponParamsModel createFromParcel(Parcel source) {
            return new DialogCouponParamsModel(source);
        }

        @Override
        public DialogCouponParamsModel[] newArray(int size) {
            return new DialogCouponParamsModel[size];
        }
    };
    private CouponModel coupon;
    private String keyword;
    private String searchId;

    public DialogCouponParamsModel(ViewTraceModel viewTraceModel,
                                    CouponModel coupon, String keyword, String searchId) {
        super(viewTraceModel);
        this.coupon = coupon;
        this.keyword = keyword;
        this.searchId = searchId;
    }

    public CouponModel getCoupon() {
        return coupon;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSearchId() {
        return searchId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.searchId);
    }

    protected DialogCouponParamsModel(Parcel in) {
        super(in);
        // writeParcelable stores the concrete class name, so a CouponModel written here comes back
        // as a CouponModel even though the loader is taken from its parent class.
        this.coupon = in.readParcelable(GoodsCouponModel.class.getClassLoader());
        this.keyword = in.readString();
        this.searchId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
