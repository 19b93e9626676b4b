/*
 * Checks a typed phone number against the lengths the order allows. A number is valid when it is
 * non-empty, phone info exists, and its length is one of the configured lengths or no lengths are
 * configured.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;

import java.util.List;

/**
 * 功能：验证手机号
 */

public class TelNumValidator {

    public boolean isTelNumValid(String telNum, OrderTelInfoModel orderTelInfo) {
        boolean valid = false;

        // An empty number or missing phone info is always invalid.
        if(TextUtils.isEmpty(telNum) || orderTelInfo == null){
            return valid;
        }

        List<Integer> telNumLeaveLenList = orderTelInfo.getTelNumLenValues();

        // 未配置长度列表时不限制长度
        boolean has = !CollectionUtil.isAllElementEmpty(telNumLeaveLenList) &&
                              telNumLeaveLenList.contains(telNum.length());
        // For example, allowed lengths [9, 10] reject an 8-digit number. When the list counts as
        // all empty, any length passes.
        if(has || CollectionUtil.isAllElementEmpty(telNumLeaveLenList)){
            valid = true;
        }

        return valid;
    }

}
