/*
 * Server response wrapping a single GoodsDetailEntity in goodsDetail, which is null when not set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

@SuppressWarnings("unused")
public class GoodsDetailParentEntity extends ServerResponseEntity {

	private GoodsDetailEntity goodsDetail;

	public GoodsDetailEntity getGoodsDetail() {
		return goodsDetail;
	}

	public void setGoodsDetail(GoodsDetailEntity goodsDetail) {
		this.goodsDetail = goodsDetail;
	}

}
