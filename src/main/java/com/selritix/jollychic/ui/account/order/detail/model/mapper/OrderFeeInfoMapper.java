/*
 * Copies an order's seven fee amounts (order total, payment, paid, additional fee, product total,
 * shipping fee and COD payment) from bean to model. Unlike the sibling mappers it has no null
 * path: it always returns a model and needs a bean.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.order.OrderFeeInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeInfoModel;

/**
 * 转换成订单费用信息Model
 */
class OrderFeeInfoMapper {

	@NonNull
	public OrderFeeInfoModel transform(@NonNull OrderFeeInfoBean orderFeeInfoBean){
		OrderFeeInfoModel orderFeeInfoModel = new OrderFeeInfoModel();
		orderFeeInfoModel.setOrderTotal(orderFeeInfoBean.getOrderTotal());
		orderFeeInfoModel.setPaymentAmount(orderFeeInfoBean.getPaymentAmount());
		orderFeeInfoModel.setPaidAmount(orderFeeInfoBean.getPaidAmount());
		orderFeeInfoModel.setAdditionalFee(orderFeeInfoBean.getAdditionalFee());
		orderFeeInfoModel.setProductTotal(orderFeeInfoBean.getProductTotal());
		orderFeeInfoModel.setShippingFee(orderFeeInfoBean.getShippingFee());
		orderFeeInfoModel.setCodPaymentAmount(orderFeeInfoBean.getCodPaymentAmount());
		return orderFeeInfoModel;
	}
    
}
