/*
 * Carries the user's bonus list on top of the parent remote model and round-trips it through a
 * Parcel. The parent's state goes first and the typed list second, and the protected constructor
 * that CREATOR calls reads them back in that order.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 功能描述：全局优惠券实体
 */
@SuppressWarnings("unused")
public class AllBonusListModel extends BaseRemoteModel {

    private List<BonusModel> userBonus;

    public AllBonusListModel(){}

    protected AllBonusListModel(Parcel in) {
        super(in);
        userBonus = in.createTypedArrayList(BonusModel.CREATOR);
    }

    public List<BonusModel> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(List<BonusModel> userBonus) {
        this.userBonus = userBonus;
    }

    /**
     * Returns 0 to flag that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, because the Parcel constructor reads the parent's
        // data before this list.
        dest.writeTypedList(userBonus);
    }

    public static final Parcelable.Creator<AllBonusListModel> CREATOR = new Parcelable.Creator<AllBonusListModel>() {
        @Override
        public AllBonusListModel createFromParcel(Parcel in) {
            return new AllBonusListModel(in);
        }

        @Override
        public AllBonusListModel[] newArray(int size) {
            return new AllBonusListModel[size];
        }
    };

}
