/*
 * Holds the list of phone rules from a server answer and carries it through a Parcel, after the
 * fields written by BaseRemoteBean, so it can be passed between Android components. CREATOR
 * rebuilds it with the Parcel constructor.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.cart.PhoneRuleBean;
import java.util.List;

/**
 * The phone number rules per country as the server answers them.
 */
public class PhoneRuleContainerBean extends BaseRemoteBean {

    private List<PhoneRuleBean> phoneRuleList;

    public PhoneRuleContainerBean() {
    }

    protected PhoneRuleContainerBean(Parcel in) {
        super(in);
        // Must read in the same order that writeToParcel writes, after super. readValue uses this
        // class's loader to rebuild the list's elements, and a null list comes back null.
        this.phoneRuleList = (List<PhoneRuleBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.phoneRuleList);
    }

    public List<PhoneRuleBean> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleBean> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    public static final Creator<PhoneRuleContainerBean> CREATOR = new Creator<PhoneRuleContainerBean>() {
        @Override
        public PhoneRuleContainerBean createFromParcel(Parcel source) {
            return new PhoneRuleContainerBean(source);
        }

        @Override
        public PhoneRuleContainerBean[] newArray(int size) {
            return new PhoneRuleContainerBean[size];
        }
    };
}
