/*
 * Copies the description and title of a cancel-status bean into a new model. A null bean returns
 * null, so callers can pass an absent status straight through.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.CancelStatusBean;
import com.selritix.jollychic.ui.account.order.detail.model.CancelStatusModel;

/**
 * 转换成取消状态Model
 */
class CancelStatusMapper {
	
	public CancelStatusModel transform(CancelStatusBean cancelStatusBean){
		if(cancelStatusBean != null){
			CancelStatusModel cancelStatusModel = new CancelStatusModel();
			cancelStatusModel.setDesc(cancelStatusBean.getDesc());
			cancelStatusModel.setTitle(cancelStatusBean.getTitle());
			return cancelStatusModel;
		}
		return null;

	}

}
