/*
 * Converts an AddOrEditAddressBean from the server into an AddOrEditAddressModel. createModel
 * supplies a fresh target and transformSelf fills in the fields these two classes declare.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean;

/**
 * 添加/编辑收货地址实体映射类
 * Entity mapping class
 */
public class AddOrEditAddressMapper extends BaseServerMapper<AddOrEditAddressBean, AddOrEditAddressModel>{

    @NonNull
    @Override
    protected AddOrEditAddressModel createModel() {
        return new AddOrEditAddressModel();
    }

    @Override
    protected void transformSelf(@NonNull AddOrEditAddressBean from, @NonNull AddOrEditAddressModel to) {
        // The two declared fields are copied over unchanged, with no checks or conversion.
        to.setAddressId(from.getAddressId());
        to.setCountryCode(from.getCountryCode());
    }
}
