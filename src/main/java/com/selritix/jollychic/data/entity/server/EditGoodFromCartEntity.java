/*
 * Response to editing a cart item: a message code string and a stock number. The stock number
 * defaults to 0 when the response omits it.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class EditGoodFromCartEntity extends ServerResponseEntity {
    
    
	private String messageCode;
	private int stockNum;
	
	
	
	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

}
