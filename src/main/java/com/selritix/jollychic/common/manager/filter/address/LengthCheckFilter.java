/*
 * Accepts an empty value; otherwise its length must lie between minLength and maxLength, both
 * inclusive.
 */
package com.selritix.jollychic.common.manager.filter.address;

import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.filter.address.base.BaseCheckFilter;
import com.selritix.jollychic.common.manager.filter.address.base.CheckResult;
import com.selritix.jollychic.common.manager.filter.address.base.CheckValues;

/**
 * 长度校验的验证器
 */
public class LengthCheckFilter extends BaseCheckFilter<CheckResult, CheckValues> {

	private int maxLength;
	private int minLength;

	public LengthCheckFilter(String errMsg, int maxLength, int minLength) {
		super(errMsg);
		this.maxLength = maxLength;
		this.minLength = minLength;
	}

	@Override
	public CheckResult doCheck(CheckValues checkValue) {
		if (checkValue == null) {
			String errMsgTemp = "LengthCheckFilter -> doCheck() param checkValue is null!";
			ToolException.throwIllegalAccessError(LengthCheckFilter.class.getSimpleName(), errMsgTemp);
			// Reached only if throwIllegalAccessError returns normally.
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsgTemp);
		}

		//当值不为空时才考虑检测最大最小值，
		if (!TextUtils.isEmpty(checkValue.getValue()) &&
				(minLength > checkValue.getValue().length()
						|| checkValue.getValue().length() > maxLength)) {
			// With min 2 and max 4: "a" and "abcde" fail, "ab", "abcd" and "" pass.
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsg);
		}
		return new CheckResult(CheckResult.CHECK_RESULT_SUCCESS, okMsg);
	}

}
