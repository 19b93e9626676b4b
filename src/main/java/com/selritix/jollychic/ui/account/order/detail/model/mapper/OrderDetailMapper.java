/*
 * Assembles an order detail model from the server bean: plain fields are copied directly and each
 * nested part goes to its own mapper. The nested mappers treat missing input differently: cancel
 * status, COD info and discount info come back null, and the fee list mapper has its own path for
 * a null or empty list. The return allowance is mapped only when present. User info becomes an
 * AddressModel through OrderUserInfoMapper.transform4OrderDetail, which also writes several fields
 * on the bean itself.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.OrderDetailBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsMapper;
import com.selritix.jollychic.ui.pay.result.model.ReturnAllowanceMapper;

/**
 * 转换成订单信息Model
 */
public class OrderDetailMapper {
	
	public OrderDetailModel transform(OrderDetailBean orderDetail){
		// A null bean yields a null model, so callers must handle null.
		if(orderDetail == null){
			return null;
		}

		OrderDetailModel orderDetailModel = new OrderDetailModel();
		orderDetailModel.setShippingStatus(orderDetail.getShippingStatus());
		orderDetailModel.setOrderId(orderDetail.getOrderId());
		orderDetailModel.setOrderSn(orderDetail.getOrderSn());
		orderDetailModel.setOrderStatus(orderDetail.getOrderStatus());
		orderDetailModel.setPayStatus(orderDetail.getPayStatus());
		orderDetailModel.setIsShiped(orderDetail.getIsShiped());
		orderDetailModel.setPayTime(orderDetail.getPayTime());
		orderDetailModel.setAddTime(orderDetail.getAddTime());
		orderDetailModel.setIsFlashsale(orderDetail.getIsFlashsale());
		orderDetailModel.setReason(orderDetail.getReason());
		orderDetailModel.setWholeImgUrl(orderDetail.getWholeImgUrl());

		orderDetailModel.setOrderCountdown(orderDetail.getOrderCountdown());
		orderDetailModel.setPaymentTip(orderDetail.getPaymentTip());

		orderDetailModel.setPopId(orderDetail.getPopId());
		orderDetailModel.setSallerName(orderDetail.getSallerName());

		orderDetailModel.setActionSwitch(orderDetail.getActionSwitch());
		orderDetailModel.setCodOrder(orderDetail.isCodOrder());
		orderDetailModel.setIsComment(orderDetail.getIsComment());

		// OrderFeeInfoMapper takes a non-null bean and reads from it right away, so the order fee
		// info must be present at this point.
		orderDetailModel.setOrderFeeInfo(new OrderFeeInfoMapper().transform(orderDetail.getOrderFeeInfo()));
		orderDetailModel.setOrderDiscountInfo(new OrderDiscountInfoMapper().transform(orderDetail.getOrderDiscountInfo()));
		orderDetailModel.setOrderGoodsList(new OrderGoodsMapper().transformGoodsList(orderDetail.getOrderGoodsList()));
		orderDetailModel.setCodInfo(new CodInfoMapper().transform(orderDetail.getCodInfo()));

		orderDetailModel.setOrderFeeList(new OrderFeeMapper().transformEntities(orderDetail.getOrderFeeList()));
		orderDetailModel.setCancelStatus(new CancelStatusMapper().transform(orderDetail.getCancelStatus()));
		orderDetailModel.setGroupOrderStatus(orderDetail.getGroupOrderStatus());
		orderDetailModel.setRefundStatus(orderDetail.getRefundStatus());
		orderDetailModel.setRefundStatusCode(orderDetail.getRefundStatusCode());
		// The guard means the return allowance field is set only when the bean carries one;
		// otherwise the model keeps its default.
		if(orderDetail.getReturnAllowance() != null){
			orderDetailModel.setReturnAllowance(new ReturnAllowanceMapper().transform(orderDetail.getReturnAllowance()));
		}

		orderDetailModel.setCurrency(orderDetail.getCurrency());

		orderDetailModel.setCompensateForDelay(orderDetail.getCompensateForDelay());
		orderDetailModel.setCoinMsg(orderDetail.getCoinMsg());
		orderDetailModel.setStoreId(orderDetail.getStoreId());
		orderDetailModel.setModifyAddress(orderDetail.getModifyAddress());

		// transform4OrderDetail reads from its argument directly, so the bean must carry user info
		// here. Before returning the bean, it also copies district, unit number, post and tel onto
		// other fields of that same bean.
		orderDetailModel.setOrderUserInfo(new OrderUserInfoMapper().transform4OrderDetail(orderDetail.getOrderUserInfo()));

		orderDetailModel.setHighValueStatus(orderDetail.getHighValueStatus());
		orderDetailModel.setNeedHighValueStatus(orderDetail.getNeedHighValueStatus());

		return orderDetailModel;
	}

}
