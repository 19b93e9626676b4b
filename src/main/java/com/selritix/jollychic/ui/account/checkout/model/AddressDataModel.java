/*
 * Parcelable checkout address payload that holds the user's address, a list of phone rules and two
 * int flags. Boolean helpers treat each flag as set only when it equals 1. Instances are written
 * to a Parcel in a fixed field order and rebuilt through CREATOR, which reads them back in that
 * same order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class AddressDataModel extends BaseParcelableModel {

    private AddressModel userAddress;
    private List<PhoneRuleModel> phoneRuleList;
    /**
     * Compared against 1 by isPickUpLocation; any other value, including the default 0, reads as
     * false.
     */
    private int pickUpStatus;//1:自提点
    /**
     * Compared against 1 by isRequireIdNumber(), so only 1 means an ID number is required.
     */
    private int isRequireIdNumber;//身份证否


    public AddressModel getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddressModel userAddress) {
        this.userAddress = userAddress;
    }

    public List<PhoneRuleModel> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleModel> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public void setPickUpStatus(int pickUpStatus) {
        this.pickUpStatus = pickUpStatus;
    }

    public int getIsRequireIdNumber() {
        return isRequireIdNumber;
    }

    public void setIsRequireIdNumber(int isRequireIdNumber) {
        this.isRequireIdNumber = isRequireIdNumber;
    }

    public boolean isPickUpLocation() {
        return pickUpStatus == 1;
    }

    public boolean isRequireIdNumber() {
        return isRequireIdNumber == 1;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and read back in the same order by the Parcel
        // constructor, so adding or reordering a field must change both sides.
        dest.writeParcelable(this.userAddress, flags);
        dest.writeTypedList(this.phoneRuleList);
        dest.writeInt(this.pickUpStatus);
        dest.writeInt(this.isRequireIdNumber);
    }

    public AddressDataModel() {
    }

    protected AddressDataModel(Parcel in) {
        this.userAddress = in.readParcelable(AddressModel.class.getClassLoader());
        // Pairs with writeTypedList above; a null list written there comes back as null here, not
        // as an empty list.
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleModel.CREATOR);
        this.pickUpStatus = in.readInt();
        this.isRequireIdNumber = in.readInt();
    }

    public static final Parcelable.Creator<AddressDataModel> CREATOR = new Parcelable.Creator<AddressDataModel>() {
        @Override
        public AddressDataModel createFromParcel(Parcel source) {
            return new AddressDataModel(source);
        }

        @Override
        public AddressDataModel[] newArray(int size) {
            return new AddressDataModel[size];
        }
    };
}
