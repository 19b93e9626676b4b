/*
 * Checks a non-empty value against a regular expression; an empty or null value always passes.
 */
package com.selritix.jollychic.common.manager.filter.address;

import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.filter.address.base.BaseCheckFilter;
import com.selritix.jollychic.common.manager.filter.address.base.CheckResult;
import com.selritix.jollychic.common.manager.filter.address.base.CheckValues;

/**
 * 正则表达式的验证器
 */
public class RegexCheckFilter extends BaseCheckFilter<CheckResult, CheckValues> {

	/**
	 * Pattern text, compiled anew by String.matches on each check.
	 */
	private String mRegexSecurityStr;

	public RegexCheckFilter(String regexStr, String errMsg) {
		super(errMsg);

		mRegexSecurityStr = regexStr;
	}

	@Override
	public CheckResult doCheck(CheckValues checkValue) {
		if (checkValue == null) {
			String errMsgTemp = "RegexCheckFilter -> doCheck() param checkValue is null!";
			ToolException.throwIllegalAccessError(RegexCheckFilter.class.getSimpleName(), errMsgTemp);
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsgTemp);
		}

		// String.matches requires the whole value to match, not just a substring.
		if (!TextUtils.isEmpty(checkValue.getValue()) && !checkValue.getValue().matches(mRegexSecurityStr)) {
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsg);
		}
		return new CheckResult(CheckResult.CHECK_RESULT_SUCCESS, okMsg);
	}

}
