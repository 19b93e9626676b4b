/*
 * Immutable outcome of one check: a type byte, CHECK_RESULT_SUCCESS (0) or CHECK_RESULT_ERROR (1),
 * plus a message.
 */
package com.selritix.jollychic.common.manager.filter.address.base;

public class CheckResult {

	public static final byte CHECK_RESULT_SUCCESS = 0;
	public static final byte CHECK_RESULT_ERROR = 1;

	private byte resultType;
	private String msg;

	public CheckResult(byte resultType, String msg) {
		this.resultType = resultType;
		this.msg = msg;
	}

	public byte getResultType() {
		return resultType;
	}

	public String getMsg() {
		return msg;
	}

}
