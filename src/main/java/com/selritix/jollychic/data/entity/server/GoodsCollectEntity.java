/*
 * Response carrying the collected goods ids as a single string, empty rather than null by default.
 * This class does not split the string.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

@SuppressWarnings("unused")
public class GoodsCollectEntity extends ServerResponseEntity{

	private static final long serialVersionUID = 1L;
	private String goodsIdList = "";

	public String getGoodsIdList() {
		return goodsIdList;
	}

	public void setGoodsIdList(String goodsIdList) {
		this.goodsIdList = goodsIdList;
	}


	
}
