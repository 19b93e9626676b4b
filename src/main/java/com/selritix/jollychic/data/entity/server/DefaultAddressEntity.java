/*
 * Response pairing one address with a list of phone-number rules. Both fields are null until set
 * and are stored by reference.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.List;

@SuppressWarnings("unused")
public class DefaultAddressEntity extends ServerResponseEntity {

    private AddressEntity userAddress;
    /**
     * Typed as List rather than ArrayList, unlike CountryPhoneRulesEntity, so any List
     * implementation can be stored.
     */
    private List<AddressItemRuleEntity> phoneRuleList;

    public AddressEntity getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddressEntity userAddress) {
        this.userAddress = userAddress;
    }

    public List<AddressItemRuleEntity> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<AddressItemRuleEntity> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

}
