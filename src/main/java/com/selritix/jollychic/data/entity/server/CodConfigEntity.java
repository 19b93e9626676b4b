/*
 * Plain holder for a configuration payload: a list of text lines, an order telephone info object
 * and a rejection message. It extends BaseEntity rather than ServerResponseEntity.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderTelInfoNewEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.List;

@SuppressWarnings("unused")
public class CodConfigEntity extends BaseEntity{

	/**
	 * All three fields are null until set, and the setters store the given objects without
	 * copying.
	 */
	private List<String> codText1;
	private OrderTelInfoNewEntity orderTelInfo;
	private String rejectMsg;


	public List<String> getCodText1() {
		return codText1;
	}

	public void setCodText1(List<String> codText1) {
		this.codText1 = codText1;
	}

	public OrderTelInfoNewEntity getOrderTelInfo() {
		return orderTelInfo;
	}

	public void setOrderTelInfo(OrderTelInfoNewEntity orderTelInfo) {
		this.orderTelInfo = orderTelInfo;
	}

	public String getRejectMsg() {
		return rejectMsg;
	}

	public void setRejectMsg(String rejectMsg) {
		this.rejectMsg = rejectMsg;
	}

}
