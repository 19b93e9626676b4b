/*
 * Turns a cancel-reason list bean into its model. The reason list goes through
 * OrderCancelReasonMapper, and each notes text is normalised so the model holds an empty string
 * rather than null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonListBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;

public class OrderCancelReasonListMapper extends BaseServerMapper<OrderCancelReasonListBean, OrderCancelReasonListModel> {

	@NonNull
	@Override
	protected OrderCancelReasonListModel createModel() {
		return new OrderCancelReasonListModel();
	}

	@Override
	protected void transformSelf(@NonNull OrderCancelReasonListBean entity, @NonNull OrderCancelReasonListModel model) {
		model.setReasonList(new OrderCancelReasonMapper().transform(entity.getReasonList()));

		// TextUtils.isEmpty is true for both null and "", so each of the three notes fields
		// becomes "" in either case and keeps any other value unchanged.
		model.setNotes(TextUtils.isEmpty(entity.getNotes()) ? "" : entity.getNotes());
		model.setAfterPaymentNotesContent(TextUtils.isEmpty(entity.getAfterPaymentNotesContent()) ? "" : entity.getAfterPaymentNotesContent());
		model.setBeforePaymentNotesContent(TextUtils.isEmpty(entity.getBeforePaymentNotesContent()) ? "" : entity.getBeforePaymentNotesContent());
	}
}
