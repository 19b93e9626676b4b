/*
 * Configures the shared refund-detail views for a request at the refund stage. It shows the
 * applied header icon with the server's message and hides the return-address card, the
 * close-reason card and all three buttons. StatusModeBase.initView calls these hooks after binding
 * the views. With no visible buttons, onViewClick ignores every click.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

public class StatusRefundMode extends StatusModeBase{

    public StatusRefundMode(View containerView, CallBack callBack) {
        super(containerView, callBack);
    }


    @Override
    protected void initHeaderView(String returnMessage) {
        ivRefundHeader.setBackgroundResource(R.drawable.iv_refund_applied);
        tvDetailTip.setText(returnMessage);
    }


    @Override
    protected void initReturnAddressView(RefundDetailModel detailModel) {
        //1.don't show Return Address and Return Info
        cvRefundAddress.setVisibility(View.GONE);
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
