/*
 * Fails when the checked value is null or the empty string, returning an error result with the
 * configured message, and succeeds otherwise with okMsg. A null argument is reported through
 * ToolException.throwIllegalAccessError; if that call returns, an error result with a diagnostic
 * text is returned instead.
 */
package com.selritix.jollychic.common.manager.filter.address;

import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.filter.address.base.BaseCheckFilter;
import com.selritix.jollychic.common.manager.filter.address.base.CheckResult;
import com.selritix.jollychic.common.manager.filter.address.base.CheckValues;

/**
 * 空值校验的验证器，校验值不能为空
 */
public class EmptyCheckFilter extends BaseCheckFilter<CheckResult, CheckValues> {

	public EmptyCheckFilter(String errMsg) {
		super(errMsg);
	}

	@Override
	public CheckResult doCheck(CheckValues checkValue) {
		if (checkValue == null) {
			String errMsgTemp = "EmptyCheckFilter -> doCheck() param checkValue is null!";
			ToolException.throwIllegalAccessError("EmptyCheckFilter", errMsgTemp);
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsgTemp);
		}

		if (TextUtils.isEmpty(checkValue.getValue())) {
			return new CheckResult(CheckResult.CHECK_RESULT_ERROR, errMsg);
		}
		return new CheckResult(CheckResult.CHECK_RESULT_SUCCESS, okMsg);
	}

}
