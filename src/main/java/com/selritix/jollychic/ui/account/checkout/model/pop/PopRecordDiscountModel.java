/*
 * Records which discount a pop order uses: a type code, a bonus id and an array of coupon ids. It
 * is parcelable so it can travel with the order between Android components. Fields are written and
 * read as byte, then int, then int array, and both methods must keep that order.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

public class PopRecordDiscountModel extends BaseParcelableModel implements PopRecordModel {
    /**
     * The four TYPE_ constants are the values meant for type. TYPE_USE_DEFAULT is 0, which is also
     * what a new instance's type holds before setType is called.
     */
    public static final byte        TYPE_USE_DEFAULT = 0;

    public static final byte        TYPE_USE_COUPON = 1;

    public static final byte        TYPE_USE_BONUS = 2;

    public static final byte        TYPE_USE_NOTHING = 3;

    private byte                    type;

    private int                     bonusId;

    /**
     * Coupon ids; null until setCoupons is called.
     */
    private int[]                   coupons;

    public int[] getCoupons() {
        return coupons;
    }

    public void setCoupons(int[] coupons) {
        this.coupons = coupons;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public byte getType() {
        return type;
    }

    /**
     * Stores any byte without checking it against the TYPE_ constants.
     */
    public void setType(byte type) {
        this.type = type;
    }

    public PopRecordDiscountModel() {
        super();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.type);
        parcel.writeInt(this.bonusId);
        // A null coupons array is written as a marker, and createIntArray returns null for it, so
        // null survives the round trip. An empty array comes back empty.
        parcel.writeIntArray(this.coupons);
    }

    protected PopRecordDiscountModel(Parcel parcel) {
        this.type = parcel.readByte();
        this.bonusId = parcel.readInt();
        this.coupons = parcel.createIntArray();
    }

    public static final Parcelable.Creator<PopRecordDiscountModel> CREATOR = new Parcelable.Creator<PopRecordDiscountModel>() {
        @Override
        public PopRecordDiscountModel createFromParcel(Parcel source) {
            return new PopRecordDiscountModel(source);
        }

        @Override
        public PopRecordDiscountModel[] newArray(int size) {
            return new PopRecordDiscountModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
