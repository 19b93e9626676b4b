/*
 * Configures the shared refund-detail views for a closed request. It shows the close header icon
 * with the server's message, hides the return-address card, shows the close-reason card with the
 * reason text, and leaves a single centered button to apply again. The hooks run from
 * StatusModeBase.initView after view binding. A center-button click calls applyAgain on the
 * callback and reports an event name.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

public class StatusClosedMode extends StatusModeBase{

    public StatusClosedMode(View containerView, CallBack callBack) {
        super(containerView, callBack);
    }


    @Override
    protected void initHeaderView(String returnMessage) {
        ivRefundHeader.setBackgroundResource(R.drawable.iv_refund_close);
        tvDetailTip.setText(returnMessage);
    }


    @Override
    protected void initReturnAddressView(RefundDetailModel detailModel) {
        //1.don't show Return Address and Return Info
        cvRefundAddress.setVisibility(View.GONE);
    }

    @Override
    protected void initCancelView(String closeReasonStr) {
        //show and set Closed Reason
        cvCloseReason.setVisibility(View.VISIBLE);
        // The reason comes from RefundDetailModel.getCloseReason, which initView passes in.
        tvClosedReason.setText(closeReasonStr);
    }


    @Override
    protected void initButtonView() {
        // All three buttons are set, so only the center one shows.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnCenter.setVisibility(View.VISIBLE);
        btnCenter.setText(R.string.refund_apply_again); //Apply Again
        btnCenter.setTextColor(mCallBack.getContext().getResources().getColor(R.color.white));
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund_detail_center: //Apply Again
                mCallBack.applyAgain();
                mCallBack.sendCountlyEvent("refunddetail_applyagain_click");
                break;
        }
    }
}
