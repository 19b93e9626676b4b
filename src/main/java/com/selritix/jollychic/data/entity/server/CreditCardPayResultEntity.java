/*
 * Result of a card payment: a status code, a transaction number and a list of error messages.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.List;

@SuppressWarnings("unused")
public class CreditCardPayResultEntity extends ServerResponseEntity{
    
    //支付状态:0,支付成功;1,支付失败;2,支付中...
    private int payStatus;
    //交易流水号
    private String transNumber;
    //错误信息
    private List<String> errorList;
	
    public int getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	public String getTransNumber() {
		return transNumber;
	}
	public void setTransNumber(String transNumber) {
		this.transNumber = transNumber;
	}
	public List<String> getErrorList() {
		return errorList;
	}
	public void setErrorList(List<String> errorList) {
		this.errorList = errorList;
	}
    
	/**
	 * Status 0 means success and 2 means in progress. A status of 1, or any other value, makes
	 * both checks false.
	 */
	public boolean isSucess(){
		return payStatus == 0;
	}
	
	public boolean isPaying(){
		return payStatus == 2;
	}
}
