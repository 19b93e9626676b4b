/*
 * Response to a request to send an SMS verification code. It holds four int flags from the server,
 * and the class interprets none of them.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class CodSmsCode4SendEntity extends ServerResponseEntity{
	
	//是否可以发送验证码
	private int sendEabled;
	/**
	 * Length of the verification code. It is 0 when the response omits it, because int fields
	 * default to 0.
	 */
	private int verifyCodeLen;
	//手机号状态
	private int mobileStauts;
	//发送状态
	private int sendStatus;

	public int getSendEabled() {
		return sendEabled;
	}

	public void setSendEabled(int sendEabled) {
		this.sendEabled = sendEabled;
	}

	public int getVerifyCodeLen() {
		return verifyCodeLen;
	}

	public void setVerifyCodeLen(int verifyCodeLen) {
		this.verifyCodeLen = verifyCodeLen;
	}

	public int getMobileStauts() {
		return mobileStauts;
	}

	public void setMobileStauts(int mobileStauts) {
		this.mobileStauts = mobileStauts;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}
	
	

}
