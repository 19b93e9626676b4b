/*
 * Static helpers for the phone area-code UI. They build the area-code picker's view params from a
 * model that may be null, normalize a typed area code, and limit an input box to the longest
 * allowed number of digits.
 */
package com.selritix.jollychic.ui.account.login;

import android.text.InputFilter;
import android.text.TextUtils;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.Collections;
import java.util.List;

public class AreaCodeHelper {

    public static AreaCodeViewParams createAreaCodeViewParams(AllAreaCodeModel allAreaCodeModel, ViewTraceModel viewTraceModel, int phoneActionTyped) {
        AreaCodeViewParams areaCodeViewParams = new AreaCodeViewParams(
                viewTraceModel, phoneActionTyped);
        // A null model leaves both the area-code list and the first-letter list null rather than
        // empty, so readers of the params must accept null.
        areaCodeViewParams.setAreaCodeModelList(
                allAreaCodeModel == null ? null : allAreaCodeModel.getAreaCodeList());
        areaCodeViewParams.setFirstLetterList(
                allAreaCodeModel == null ? null : allAreaCodeModel.getFirstLetterList());
        return areaCodeViewParams;
    }

    public static String formatAreaCode(String areaCodeStr) {
        //将+86 转成 86
        String trimmedAreaCode = StringUtils.trim(areaCodeStr);
        // The length check above 1 means a lone "+" is returned unchanged rather than as an empty
        // string. The plus test runs on the argument as given, while the substring is cut from the
        // trimmed value.
        if (!TextUtils.isEmpty(trimmedAreaCode) && trimmedAreaCode.length() > 1 && areaCodeStr.startsWith("+")) {
            trimmedAreaCode = trimmedAreaCode.substring(1);
        }
        return trimmedAreaCode;
    }

    public static void setMaxLengthFilter(CustomEditInputBox customEditInputBox, List<Integer> digitalNumberList) {
        if (CollectionUtil.isEmpty(digitalNumberList)) {
            return;
        }
        // For example, a list of 9, 11 and 10 gives 11, so the box accepts at most 11 characters.
        // A null or empty list, or a maximum of zero or less, leaves the box's filters untouched.
        int maxLength = Collections.max(digitalNumberList);
        if (maxLength <= 0) {
            return;
        }
        // setFilters replaces the whole filter array, so any filters already on the edit text are
        // dropped in favour of this single length filter.
        customEditInputBox.getEditText().setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        });
    }
}
