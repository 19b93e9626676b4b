/*
 * Converts a list of fee line beans into models, each carrying an English name, a fee name, a
 * value and the isMark value.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderFeeBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 转换成订单费用 Items Model
 */
class OrderFeeMapper {
	
	@NonNull
	public ArrayList<OrderFeeModel> transformEntities(List<OrderFeeBean> orders){
		// Null and empty lists both take this path and get the helper's empty list rather than
		// null.
		if(CollectionUtil.isEmpty(orders)){
			return ToolListExt.createEmptyArrayList();
		}

		// The list is sized to the input, but null entries are skipped, so the result can be
		// shorter: three beans with one null give two models.
		ArrayList<OrderFeeModel> orderFeeModels = new ArrayList<>(orders.size());
		for(OrderFeeBean order : orders){
			if(order != null) {
				orderFeeModels.add(transform(order));
			}
		}
		return orderFeeModels;
	}

	@NonNull
	private OrderFeeModel transform(@NonNull OrderFeeBean orderFeeBean){
		OrderFeeModel orderFeeModel = new OrderFeeModel();

		orderFeeModel.setEnglishName(orderFeeBean.getEnglishName());
		orderFeeModel.setFeeName(orderFeeBean.getFeeName());
		orderFeeModel.setFeeValue(orderFeeBean.getFeeValue());
		orderFeeModel.setIsMark(orderFeeBean.getIsMark());

		return orderFeeModel;
	}

}
