/*
 * Builds a COD info model field by field from its bean, covering check status, currency and
 * shipping price, the enabled value with its texts, the audit fields and the source order id. A
 * null bean yields null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.order.CodInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.CodInfoModel;

/**
 * 转换成COD信息Model
 */
public class CodInfoMapper {
	
	public CodInfoModel transform(CodInfoBean codInfoBean){
		if(codInfoBean != null){
			CodInfoModel codInfoModel = new CodInfoModel();

			codInfoModel.setCodCheckStatus(codInfoBean.getCodCheckStatus());
			codInfoModel.setCodCurrency(codInfoBean.getCodCurrency());
			codInfoModel.setCodShippingPrice(codInfoBean.getCodShippingPrice());

			codInfoModel.setCodEnabled(codInfoBean.getCodEnabled());
			codInfoModel.setCodEnabledText(codInfoBean.getCodEnabledText());
			codInfoModel.setCodUnabledText(codInfoBean.getCodUnabledText());
			// The note array is copied only when it has entries, so for a null or empty array the
			// model keeps whatever value its constructor gave it.
			if(CollectionUtil.isNotEmpty(codInfoBean.getCodEnabledNoteTextArray())){
				codInfoModel.setCodEnabledNoteTextArray(codInfoBean.getCodEnabledNoteTextArray());
			}

			codInfoModel.setCodAuditTitle(codInfoBean.getCodAuditTitle());
			codInfoModel.setCodAuditContent(codInfoBean.getCodAuditContent());
			codInfoModel.setCodAuditStatus(codInfoBean.getCodAuditStatus());
			codInfoModel.setSourceOrderId(codInfoBean.getSourceOrderId());
			codInfoModel.setIsShowAuditButton(codInfoBean.getIsShowAuditButton());

			return codInfoModel;
		}
		return null;

	}

}
