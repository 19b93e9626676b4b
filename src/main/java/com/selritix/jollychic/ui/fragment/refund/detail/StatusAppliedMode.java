/*
 * Configures the shared refund-detail views for a request that has just been submitted. It shows
 * the applied header icon with the server's message, hides the return-address and close-reason
 * cards, and leaves one centered cancel button. StatusModeBase.initView calls these hooks in order
 * after binding the views, so the fields used here are already set. A click on the center button
 * opens the cancel dialog through the callback and reports an event name.
 */
package com.selritix.jollychic.ui.fragment.refund.detail;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

public class StatusAppliedMode extends StatusModeBase{

    public StatusAppliedMode(View containerView, CallBack callBack) {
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
        // Sets all three buttons' visibility, not just the center one, because the same button
        // views serve every mode.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        btnCenter.setVisibility(View.VISIBLE);
        btnCenter.setText(R.string.refund_cancel_application); //Cancel Application
        btnCenter.setTextColor(mCallBack.getContext().getResources().getColor(R.color.white));
    }


    @Override
    public void onViewClick(View v) {
        // Any other id is ignored, since only the center button is visible in this mode.
        switch (v.getId()) {
            case R.id.btn_refund_detail_center: //Cancel Application
                mCallBack.showCancelDialog();
                mCallBack.sendCountlyEvent("refunddetail_cancelrefund_click");
                break;
        }
    }
}
