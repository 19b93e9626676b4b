/*
 * Configures the shared refund-detail views for a request whose item is being returned. It shows
 * the returning header icon and the return-address card with both the address rows and the
 * tracking section. The close-reason card and every button are hidden. The hooks run from
 * StatusModeBase.initView after view binding, and since no button is visible, onViewClick does
 * nothing.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.text.TextUtils;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.presentation.model.parce.KeyValueModel;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

import java.util.List;

public class StatusPendingMode extends StatusModeBase{


    public StatusPendingMode(View containerView, CallBack callBack) {
        super(containerView, callBack);
    }


    @Override
    protected void initHeaderView(String returnMessage) {
        ivRefundHeader.setBackgroundResource(R.drawable.iv_refund_returning);
        tvDetailTip.setText(returnMessage);
    }


    @Override
    protected void initReturnAddressView(RefundDetailModel detailModel) {
        //1.show Return Address and Return Info
        cvRefundAddress.setVisibility(View.VISIBLE);
        llReturnInfo.setVisibility(View.VISIBLE); //show Return Info
        //2.set Refund Return Address
        List<KeyValueModel> returnAddressList = detailModel.getReturnAddress();
        // Cleared before refilling so repeated calls don't stack address rows. An empty list hides
        // only the address rows, while the tracking section stays visible.
        llAddressContainer.removeAllViews();
        if (ToolList.isEmpty(returnAddressList)){
            llAddressContainer.setVisibility(View.GONE);
        }else {
            llAddressContainer.setVisibility(View.VISIBLE);
            addAddressItemView(mCallBack.getContext(), llAddressContainer, returnAddressList);
        }
        //3.set Refund Return Info
        tvTracingNumber.setText(TextUtils.isEmpty(detailModel.getReturnTrackNum()) ? "" : detailModel.getReturnTrackNum());
        // As with the tracking number above, an empty or null shipping name shows as blank text.
        tvShippingName.setText(TextUtils.isEmpty(detailModel.getReturnShippingName()) ? "" : detailModel.getReturnShippingName());
    }


    @Override
    protected void initCancelView(String closeReasonStr) {
        cvCloseReason.setVisibility(View.GONE);
    }


    @Override
    protected void initButtonView() {
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnCenter.setVisibility(View.GONE);
    }


    @Override
    public void onViewClick(View v) {

    }
}
