/*
 * Carries the payment methods response: the list of payment modes, an integer usePaypalSdk value
 * and the COD info object. Values are stored exactly as set, with no conversion or checks.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.CodInfoEntity;
import com.selritix.jollychic.data.entity.serial.PaymentModeEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：支付方式接口响应接收部分
 */
@SuppressWarnings("unused")
public class PayInfoEntity extends ServerResponseEntity {

	private ArrayList<PaymentModeEntity> paymentList;
	public static final int COD_ENABLED_YES = 1;
	/**
	 * Kept as the raw int, since no boolean helper exists in this class. Callers compare the
	 * number themselves.
	 */
	private int usePaypalSdk;
	private CodInfoEntity codInfo;

	public ArrayList<PaymentModeEntity> getPaymentList() {
		return paymentList;
	}

	public void setPaymentList(ArrayList<PaymentModeEntity> paymentList) {
		this.paymentList = paymentList;
	}

	public int getUsePaypalSdk() {
		return usePaypalSdk;
	}

	public void setUsePaypalSdk(int usePaypalSdk) {
		this.usePaypalSdk = usePaypalSdk;
	}

	public CodInfoEntity getCodInfo() {
		return codInfo;
	}

	public void setCodInfo(CodInfoEntity codInfo) {
		this.codInfo = codInfo;
	}

}
