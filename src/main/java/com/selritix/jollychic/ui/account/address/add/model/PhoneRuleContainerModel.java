/*
 * Holds the list of phone rules for an address after mapping and passes it as a Parcelable. The
 * list is written with writeTypedList after the base fields and read back with
 * createTypedArrayList using PhoneRuleModel.CREATOR.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;

import java.util.List;

/**
 * 获取地址手机规则实体类
 * Entity class
 */
public class PhoneRuleContainerModel extends BaseRemoteModel {

    private List<PhoneRuleModel> phoneRuleList;

    public List<PhoneRuleModel> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleModel> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class names, so each element is rebuilt through
        // PhoneRuleModel.CREATOR and the elements must be PhoneRuleModel instances; a null list
        // comes back as null.
        dest.writeTypedList(this.phoneRuleList);
    }

    public PhoneRuleContainerModel() {
    }

    protected PhoneRuleContainerModel(Parcel in) {
        super(in);
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleModel.CREATOR);
    }

    public static final Parcelable.Creator<PhoneRuleContainerModel> CREATOR = new Parcelable.Creator<PhoneRuleContainerModel>() {
        @Override
        public PhoneRuleContainerModel createFromParcel(Parcel source) {
            return new PhoneRuleContainerModel(source);
        }

        @Override
        public PhoneRuleContainerModel[] newArray(int size) {
            return new PhoneRuleContainerModel[size];
        }
    };

}
