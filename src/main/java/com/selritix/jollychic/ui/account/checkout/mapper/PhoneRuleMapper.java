/*
 * Converts phone-rule beans into PhoneRuleModel objects, one model for each non-null bean: convert
 * copies each field, and convertList applies convert across a list.
 */
package com.selritix.jollychic.ui.account.checkout.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.cart.PhoneRuleBean;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号规则mapper
 */

public class PhoneRuleMapper {
    
    /**
     * 功能：列表转换
     */
    @NonNull
    public List<PhoneRuleModel> convertList(List<PhoneRuleBean> list) {
        // An empty input yields the list from ToolListExt.createEmptyArrayList, so callers receive
        // a list rather than null.
        if (CollectionUtil.isEmpty(list)) {
            return ToolListExt.createEmptyArrayList();
        }
        
        // The capacity is the input size, but null beans are skipped, so 3 beans with one null
        // give 2 models.
        List<PhoneRuleModel> modelList = new ArrayList<>(list.size());
        for (PhoneRuleBean ruleBean : list) {
            if (ruleBean == null) {
                continue;
            }
            modelList.add(convert(ruleBean));
        }
        return modelList;
    }
    
    /**
     * 功能：转换
     */
    @NonNull
    public PhoneRuleModel convert(@NonNull PhoneRuleBean bean) {
        // Copies six fields one to one: country id, name, short name, ISO code, phone length and
        // phone lengths. A field added to both classes must be added here too.
        PhoneRuleModel model = new PhoneRuleModel();
        model.setCountryId(bean.getCountryId());
        model.setCountryName(bean.getCountryName());
        model.setIsoCode(bean.getIsoCode());
        model.setPhoneLength(bean.getPhoneLength());
        model.setShortCountryName(bean.getShortCountryName());
        model.setPhoneLengths(bean.getPhoneLengths());
        return model;
    }
    
}
