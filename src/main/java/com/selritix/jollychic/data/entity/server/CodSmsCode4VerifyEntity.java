/*
 * Result of checking an SMS code. The single int verifyResult is tested by two predicates against
 * the byte constants 0, 1 and 2.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class CodSmsCode4VerifyEntity extends ServerResponseEntity{
    
	//验证结果
	public final static byte VERIFY_RESULT_ERROR	 	= 0;
	public final static byte VERIFY_RESULT_SUCCESS  	= 1;
	public final static byte VERIFY_RESULT_TIMES_OVER 	= 2;
	/**
	 * Any value other than 1 or 2, including the default 0 or an unknown code, makes both
	 * isVerifySuccess and isVerifyTimesOver false.
	 */
	private int verifyResult;
	
	public boolean isVerifySuccess(){
		return verifyResult == VERIFY_RESULT_SUCCESS;
	}
	
	public boolean isVerifyTimesOver(){
		return verifyResult == VERIFY_RESULT_TIMES_OVER;
	}

	public int getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(int verifyResult) {
		this.verifyResult = verifyResult;
	}
	
	
}
