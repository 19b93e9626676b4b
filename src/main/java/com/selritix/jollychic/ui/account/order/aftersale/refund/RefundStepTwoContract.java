/*
 * Defines the view and presenter contract for the refund step-two screen, extending the base
 * after-sale contract. The presenter gathers goods, edit info and the order container for the
 * view. It checks submit conditions and sends the application with an ExtraRefundParamsModel, such
 * as the one RefundPickUpHelper.buildExtraRefundParams builds. The view shows the goods list,
 * refund tips, rules and account dialogs.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.order.aftersale.base.BaseAfterSaleContract;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ExtraRefundParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepTwoViewParams;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;

import java.util.List;

/**
 * 退款补充信息Contract
 */
public interface RefundStepTwoContract {

    /**
     * Adds the refund-specific display calls on top of the base after-sale view.
     */
    interface SubView extends BaseAfterSaleContract.SubView {

        //刷新列表
        void refreshAdapter(List<ReturnOrderGoodsModel> returnOrderGoodsList, List<ReturnGoodsEditInfoModel> returnGoodsEditInfoList,
                                   boolean addProof, ReturnOrderContainerModel returnOrderContainerModel);

        void scrollToPosition(int position);

        /**
         * The text passed in is named as the refund type tips.
         */
        void showRefundDesc(String refundTypeTips);

        /**
         * One boolean both shows and hides the refund view, so callers pass the target state
         * rather than toggling it.
         */
        void showOrHideRefundView(boolean show);

        void showRuleMessageDialog(CoinDiscountRuleModel model);

        void showRefundAccountInvalidDialog();

        void showBindRefundAccountDialog();
    }

    /**
     * Adds the refund-specific loading, validation and submit calls on top of the base after-sale
     * presenter.
     */
    interface SubPresenter extends BaseAfterSaleContract.SubPresenter {

        /**
         * Takes the step-two view params as its input.
         */
        void initVariable(RefundStepTwoViewParams refundStepTwoViewParams);

        String[] getReturnReasonList(int listId);

        List<ReturnGoodsEditInfoModel> getEditInfoList();

        boolean isAddProof();

        /**
         * Both flags, isAgree and isCheck, are passed in by the caller, so the presenter judges
         * with values the view supplies.
         */
        boolean checkIfCanSubmit(boolean isAgree, boolean isCheck);

        int getNumCondition(int position, int type);

        /**
         * Works by list position, so it must stay in step with the order of goods given to
         * refreshAdapter.
         */
        int getMaxQty(int position);

        void bindData(String orderNumber);

        /**
         * Takes the forward type and the return-goods photo flag as inputs to the order info
         * request.
         */
        void requestRefundOrderInfo(String forwardType, int returnGoodsPhotoRequired);

        void requestReturnAmountRule();

        /**
         * The caller builds and passes the extra params, including the pick-up address and date
         * when present.
         */
        void submitReturnApplication(ExtraRefundParamsModel extraRefundParamsModel);
    }
}
