/*
 * Checks a text value against a regular expression and returns code 0 on a match, 1 otherwise.
 * Because empty input passes, this filter on its own does not make a field required;
 * EmptyCheckFilter covers that case.
 */
package com.selritix.jollychic.ui.account.address.helper.filter;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.ui.account.address.helper.filter.base.BaseCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;

public class RegexCheckFilter extends BaseCheckFilter<CheckResult, CheckValue> {

    /**
     * Used with String.matches, so the pattern must cover the whole value: with \d+ the value
     * "123" passes but "12a" fails.
     */
    private String regex;

    public RegexCheckFilter(String regex, String message) {
        super(message);

        this.regex = regex;
    }

    @Override
    public CheckResult doCheck(CheckValue checkValue) {
        // A null argument is logged and fails with a fixed diagnostic text instead of the
        // configured error message.
        if (checkValue == null) {
            LogUtil.log(RegexCheckFilter.class.getSimpleName(), "RegexCheckFilter -> doCheck() param checkValue is null!");
            return new CheckResult((byte) 1, "RegexCheckFilter -> doCheck() param checkValue is null!");
        }

        // an empty value passes; only a non-empty value must match the pattern
        if (TextUtils.isEmpty(checkValue.getValue())
            || checkValue.getValue().matches(regex)) {
            return new CheckResult((byte) 0, successMessage);

        } else {
            return new CheckResult((byte) 1, errorMessage);
        }
    }
}
