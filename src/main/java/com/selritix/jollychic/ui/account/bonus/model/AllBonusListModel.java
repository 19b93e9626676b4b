/*
 * Holds a user's bonuses as a list of BonusModel objects and makes the list Parcelable. It writes
 * the parent's state first and then the list. BonusListMapper fills it from the server bean.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

@SuppressWarnings("unused")
public class AllBonusListModel extends BaseRemoteModel {

    private List<BonusModel> userBonus;

    public AllBonusListModel() {
    }

    public List<BonusModel> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(List<BonusModel> userBonus) {
        this.userBonus = userBonus;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, so createTypedArrayList in the constructor
        // gives back null, not an empty list.
        dest.writeTypedList(this.userBonus);
    }

    protected AllBonusListModel(Parcel in) {
        super(in);
        // Each element is rebuilt through BonusModel.CREATOR, so the list must hold BonusModel
        // instances.
        this.userBonus = in.createTypedArrayList(BonusModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AllBonusListModel> CREATOR = new Parcelable.Creator<AllBonusListModel>() {
        @Override
        public AllBonusListModel createFromParcel(Parcel source) {
            return new AllBonusListModel(source);
        }

        @Override
        public AllBonusListModel[] newArray(int size) {
            return new AllBonusListModel[size];
        }
    };
}
