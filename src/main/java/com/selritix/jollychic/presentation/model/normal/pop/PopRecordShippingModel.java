/*
 * Records the shipping method id and the delivery address a user picked in a popup; shippingId
 * reads 0 and addressEntity null until their setters run.
 */
package com.selritix.jollychic.presentation.model.normal.pop;

import com.selritix.jollychic.data.entity.server.AddressEntity;

public class PopRecordShippingModel implements PopRecordModel {

    private int shippingId;

    //临时存储用户选择的收货地址
    private AddressEntity addressEntity;

    public PopRecordShippingModel() {

    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public AddressEntity getAddressEntity() {
        return addressEntity;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

}
