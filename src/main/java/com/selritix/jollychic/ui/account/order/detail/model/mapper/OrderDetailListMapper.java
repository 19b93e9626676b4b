/*
 * Fills an order detail list model from its bean by handing the order detail to OrderDetailMapper
 * and the shipping notice to ShippingNoticeMapper. Both return null for a null part, so either
 * model field can end up null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderDetailListBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;

public class OrderDetailListMapper  extends BaseServerMapper<OrderDetailListBean, OrderDetailListModel> {
	@NonNull
	@Override
	protected OrderDetailListModel createModel() {
		return new OrderDetailListModel();
	}

	@Override
	protected void transformSelf(OrderDetailListBean entity, @NonNull OrderDetailListModel model) {
		model.setOrderDetail(new OrderDetailMapper().transform(entity.getOrderDetail()));
		model.setShippingNotice(new ShippingNoticeMapper().transform(entity.getShippingNotice()));
	}
}
