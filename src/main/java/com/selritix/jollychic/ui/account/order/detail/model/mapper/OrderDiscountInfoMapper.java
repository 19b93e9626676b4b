/*
 * Copies the nine discount values of an order from the bean into a new model, or returns null for
 * a null bean.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.OrderDiscountInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDiscountInfoModel;

/**
 * 转换成订单优惠信息Model
 */
class OrderDiscountInfoMapper {
	
	public OrderDiscountInfoModel transform(OrderDiscountInfoBean orderDiscountInfoBean){
		// With no bean there is no model, and OrderDetailMapper stores that null directly in the
		// detail model.
		if(orderDiscountInfoBean != null) {
			OrderDiscountInfoModel orderDiscountInfoModel = new OrderDiscountInfoModel();
			orderDiscountInfoModel.setAdditionalDiscount(orderDiscountInfoBean.getAdditionalDiscount());
			orderDiscountInfoModel.setAppOrderDiscount(orderDiscountInfoBean.getAppOrderDiscount());
			orderDiscountInfoModel.setBonus(orderDiscountInfoBean.getBonus());
			orderDiscountInfoModel.setCoupon(orderDiscountInfoBean.getCoupon());
			orderDiscountInfoModel.setCreditCardDiscountAmount(orderDiscountInfoBean.getCreditCardDiscountAmount());
			orderDiscountInfoModel.setExclusiveDiscount(orderDiscountInfoBean.getExclusiveDiscount());
			orderDiscountInfoModel.setFaceBookDiscount(orderDiscountInfoBean.getFaceBookDiscount());
			orderDiscountInfoModel.setFirstOrderDiscount(orderDiscountInfoBean.getFirstOrderDiscount());
			orderDiscountInfoModel.setShippingDiscount(orderDiscountInfoBean.getShippingDiscount());

			return orderDiscountInfoModel;
		}
		return null;
	}
    
}
