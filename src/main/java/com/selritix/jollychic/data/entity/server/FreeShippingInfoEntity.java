/*
 * Response carrying one free-shipping text, bound by fastjson under a fixed JSON key.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

@SuppressWarnings("unused")
public class FreeShippingInfoEntity extends ServerResponseEntity{

	private static final long serialVersionUID = 1L;
	private String freeShippingInfo;
	
    public FreeShippingInfoEntity(){}
	
	/**
	 * The JSON key is spelled freeShipingInfo with one p. Both accessors must keep this spelling
	 * or the field will not bind.
	 */
	@JSONField(name="freeShipingInfo")
	public String getFreeShippingInfo() {
		return freeShippingInfo;
	}
	@JSONField(name="freeShipingInfo")
	public void setFreeShippingInfo(String freeShippingInfo) {
		this.freeShippingInfo = freeShippingInfo;
	}
	
}
