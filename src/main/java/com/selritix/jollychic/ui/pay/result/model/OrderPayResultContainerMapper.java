/*
 * Builds the pay result container model from its server bean. createModel supplies a fresh empty
 * model, and transformSelf fills it by handing each nested bean to its own mapper and copying
 * scalar fields directly. Optional nested objects are mapped only when present; the result list,
 * amount details and guide details are passed to their mappers whether or not they are null.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.result.AdDetailBean;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultBean;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultContainerBean;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailMapper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertMapper;

import java.util.ArrayList;

/**
 * <pre>
 *       desc    : order pay result container mapper
 * </pre>
 */
public class OrderPayResultContainerMapper extends BaseServerMapper<OrderPayResultContainerBean, OrderPayResultContainerModel> {

	@NonNull
	@Override
	protected OrderPayResultContainerModel createModel() {
		return new OrderPayResultContainerModel();
	}

	@Override
	protected void transformSelf(@NonNull OrderPayResultContainerBean source, @NonNull OrderPayResultContainerModel newModel) {
		// This check and the checks for the popup ad, allowance and member notice leave the model
		// field null when the bean lacks that value.
		AdDetailBean adDetail = source.getAdDetail();
		if (adDetail != null) {
			newModel.setAdDetail(new AdDetailMapper().transform(adDetail));
		}

		ArrayList<OrderPayResultBean> payResultList = source.getOrderPayResultList();
		// The container-level currency is handed to the result mapper when it is built, not read
		// per row.
		OrderPayResultMapper payResultMapper = new OrderPayResultMapper(source.getCurrency());
		newModel.setOrderPayResultList(payResultMapper.transform(payResultList));

		newModel.setAmountDetailList(new OrderAmountDetailMapper().transform(source.getAmountDetailList()));
		newModel.setPayResultMsg(source.getPayResultMsg());
		newModel.setEditionUrl(source.getEditionUrl());
		newModel.setEditionMsg(source.getEditionMsg());

		newModel.setIsShowAuditButton(source.getIsShowAuditButton());
		newModel.setSourceOrderId(source.getSourceOrderId());
		newModel.setIsCodOrderInReview(source.getIsCodOrderInReview());
		newModel.setDelayTimeForAuditResult(source.getDelayTimeForAuditResult());
		if (source.getPopupAdDetail() != null){
			newModel.setPopupAdDetail(new HomeAdvertMapper().transform(source.getPopupAdDetail()));
		}

		if (source.getReturnAllowance() != null){
			newModel.setReturnAllowance(new ReturnAllowanceMapper().transform(source.getReturnAllowance()));
		}

		// There is no null check here because GuideDetailMapper returns a map even for null input,
		// so guideDetails is always set to a map; writeToParcel reads its size directly.
		newModel.setGuideDetails(new GuideDetailMapper().transform(source.getGuideDetails()));
		if (source.getMemberNotice() != null){
			newModel.setMemberNotice(new MemberInfoMapper().transform(source.getMemberNotice()));
		}

		newModel.setCoinMsg(source.getCoinMsg());
	}
}
