/*
 * Accepts an empty value; otherwise the value must be between minLength and maxLength characters
 * inclusive and accepted by ToolNumber.isNumeric. Results use byte 1 for failure and 0 for
 * success.
 */
package com.selritix.jollychic.common.manager.filter.address;

import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.ui.account.address.helper.filter.base.BaseCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.common.tool.ToolNumber;

/**
 * 长度和是否是数字校验的验证器
 */
public class LengthAndNumberCheckFilter extends BaseCheckFilter<CheckResult, CheckValue> {

	private int maxLength;
	private int minLength;

	public LengthAndNumberCheckFilter(String errMsg, int maxLength, int minLength) {
		super(errMsg);
		this.maxLength = maxLength;
		this.minLength = minLength;
	}

	@Override
	public CheckResult doCheck(CheckValue checkValue) {
		if (checkValue == null) {
			String errMsgTemp = "LengthAndNumberCheckFilter -> doCheck() param checkValue is null!";
			ToolException.throwIllegalAccessError(LengthAndNumberCheckFilter.class.getSimpleName(), errMsgTemp);
			// Reached only if throwIllegalAccessError returns normally.
			return new CheckResult((byte) 1, errMsgTemp);
		}

		//当值不为空时才考虑检测最大最小值，
		if (!TextUtils.isEmpty(checkValue.getValue()) &&
				(minLength > checkValue.getValue().length()
						|| checkValue.getValue().length() > maxLength
						|| !ToolNumber.isNumeric(checkValue.getValue()))) {
			// With min 4 and max 6: "12a45" fails the numeric test, "123" fails the length test,
			// "1234" and "" pass.
			return new CheckResult((byte) 1, errorMessage);
		}
		return new CheckResult((byte) 0, successMessage);
	}

}
