/*
 * Rejects a missing or empty text value: a null CheckValue, or one whose string is null or "",
 * yields a CheckResult with code 1, and any other value yields code 0.
 */
package com.selritix.jollychic.ui.account.address.helper.filter;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.ui.account.address.helper.filter.base.BaseCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;

public class EmptyCheckFilter extends BaseCheckFilter<CheckResult, CheckValue> {

    public EmptyCheckFilter(String message) {
        super(message);
    }

    @Override
    public CheckResult doCheck(CheckValue checkValue) {
        // A null argument is logged and fails with a fixed diagnostic text rather than the message
        // given to the constructor.
        if (checkValue == null) {
            LogUtil.log("EmptyCheckFilter", "EmptyCheckFilter -> doCheck() param checkValue is null!");
            return new CheckResult((byte) 1, "EmptyCheckFilter -> doCheck() param checkValue is null!");
        }

        // TextUtils.isEmpty counts both null and "" as empty, so a CheckValue wrapping null fails
        // here; a string of spaces such as " " is not empty and passes.
        if (TextUtils.isEmpty(checkValue.getValue())) {
            return new CheckResult((byte) 1, errorMessage);

        } else {
            return new CheckResult((byte) 0, successMessage);
        }
    }
}
