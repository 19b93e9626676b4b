/*
 * Configures the shared refund-detail views for an approved request, where the user can still
 * cancel or send the item back. The return-address card is shown with its address rows but without
 * the tracking section, and two buttons take the place of the center one. StatusModeBase.initView
 * invokes these hooks after binding the views. Clicks on the left and right buttons open the
 * matching dialog through the callback and report an event name.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.presentation.model.parce.KeyValueModel;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

import java.util.List;

public class StatusApprovedMode extends StatusModeBase{

    public StatusApprovedMode(View containerView, CallBack callBack) {
        super(containerView, callBack);
    }


    @Override
    protected void initHeaderView(String returnMessage) {
        ivRefundHeader.setBackgroundResource(R.drawable.iv_refund_applied);
        tvDetailTip.setText(returnMessage);
    }


    @Override
    protected void initReturnAddressView(RefundDetailModel detailModel) {
        //1.show Return Address and Hide Return Info
        cvRefundAddress.setVisibility(View.VISIBLE);
        llReturnInfo.setVisibility(View.GONE);
        //2.set Refund Return Address
        llAddressContainer.removeAllViews();
        // The container is cleared first so rows from an earlier call don't pile up. When
        // ToolList.isEmpty reports the list empty, the container is hidden rather than left as a
        // blank gap.
        List<KeyValueModel> returnAddressList = detailModel.getReturnAddress();
        if (ToolList.isEmpty(returnAddressList)){
            llAddressContainer.setVisibility(View.GONE);
        }else {
            llAddressContainer.setVisibility(View.VISIBLE);
            addAddressItemView(mCallBack.getContext(), llAddressContainer, returnAddressList);
        }
    }


    @Override
    protected void initCancelView(String closeReasonStr) {
        cvCloseReason.setVisibility(View.GONE);
    }


    @Override
    protected void initButtonView() {
        // Shows left and right, hides center and applies the white and black styling, so only the
        // labels are set here.
        initButton4NormalStatus();
        btnLeft.setText(R.string.refund_cancel_application); //Cancel Application
        btnRight.setText(R.string.refund_send_back); //Send Back
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund_detail_left: //Cancel Application
                mCallBack.showCancelDialog();
                mCallBack.sendCountlyEvent("refunddetail_cancelrefund_click");
                break;
            case R.id.btn_refund_detail_right: //Send Back
                mCallBack.showSendBackDialog();
                mCallBack.sendCountlyEvent("refunddetail_sendback_click");
                break;
        }
    }

}
