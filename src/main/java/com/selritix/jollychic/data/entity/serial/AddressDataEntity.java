package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;

import java.util.List;

/**
 * Encapsulation data related to the address list
 */
public class AddressDataEntity extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps stored serialized instances readable. Changing it makes
     * earlier data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Get and edit the currently selected address information
     */
    private AddressEntity userAddress;

    /**
     * List of phone number format matching rules
     */
    private List<AddressItemRuleEntity> phoneRuleList;

    public AddressEntity getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddressEntity userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Returned as stored. It is null when no rules were set.
     */
    public List<AddressItemRuleEntity> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<AddressItemRuleEntity> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }
}
