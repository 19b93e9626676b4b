/*
 * Maps a PhoneRuleContainerBean to a PhoneRuleContainerModel. It turns the bean's list of phone
 * rules into PhoneRuleModel objects through PhoneRuleMapper.convertList. createModel supplies the
 * empty target and transformSelf fills it.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.address.PhoneRuleContainerBean;
import com.selritix.jollychic.ui.account.checkout.mapper.PhoneRuleMapper;

/**
 * 获取地址手机规则实体映射类
 * Entity mapping class
 */
public class PhoneRuleContainerMapper extends BaseServerMapper<PhoneRuleContainerBean, PhoneRuleContainerModel>{

    @NonNull
    @Override
    protected PhoneRuleContainerModel createModel() {
        return new PhoneRuleContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull PhoneRuleContainerBean from, @NonNull PhoneRuleContainerModel to) {
        // A new PhoneRuleMapper is built on each call, and the converted list replaces whatever
        // list the model held before.
        to.setPhoneRuleList(new PhoneRuleMapper().convertList(from.getPhoneRuleList()));
    }

}
