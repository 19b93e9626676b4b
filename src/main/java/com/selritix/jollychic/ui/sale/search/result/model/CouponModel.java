/*
 * Extends the goods coupon model with a catInfo string. It keeps the Parcelable contract by
 * writing and reading its parent's fields first and catInfo last.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

/**
 * 优惠券模型
 */
public class CouponModel extends GoodsCouponModel {

    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
    private String catInfo;

    public CouponModel() {
    }

    public String getCatInfo() {
        return catInfo;
    }

    public void setCatInfo(String catInfo) {
        this.catInfo = catInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.catInfo);
    }

    protected CouponModel(Parcel in) {
        // The parent must take its part of the parcel before catInfo is read. Reading catInfo
        // first would give it the parent's leading value instead.
        super(in);
        this.catInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
