/*
 * Holds the user's coupon list from a server answer and passes it through a Parcel. The base
 * fields are written first, then the coupons as a typed list, and CREATOR reads them back through
 * the Parcel constructor.
 */
package com.selritix.jollychic.data.entity.account.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * The user's coupons (my coupons / virtual coupons).
 */
public class AllBonusListBean extends BaseRemoteBean {

    private ArrayList<BonusBean> userBonus;

    public AllBonusListBean() {
    }

    public ArrayList<BonusBean> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(ArrayList<BonusBean> userBonus) {
        this.userBonus = userBonus;
    }

    protected AllBonusListBean(Parcel in) {
        super(in);
        // Reads each coupon with BonusBean.CREATOR in the order writeTypedList wrote them; a null
        // list is written as -1 and comes back null, not empty.
        this.userBonus = in.createTypedArrayList(BonusBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.userBonus);
    }

    public static final Parcelable.Creator<AllBonusListBean> CREATOR = new Parcelable.Creator<AllBonusListBean>() {
        @Override
        public AllBonusListBean createFromParcel(Parcel source) {
            return new AllBonusListBean(source);
        }

        @Override
        public AllBonusListBean[] newArray(int size) {
            return new AllBonusListBean[size];
        }
    };
}
