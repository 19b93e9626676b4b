/*
 * Defines the presenter and view for a return-detail screen, along with five int status codes that
 * both sides share. The presenter stores the order and goods ids through setters, loads the
 * detail, cancels the return, sends shipping info and returns a send-back message. The view
 * supplies its container View, builds status items from a RefundDetailModel and shows server error
 * codes.
 */
package com.selritix.jollychic.presentation.contact;

import android.view.View;

import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function：退货详情接口
 * <p>
 */
public interface RefundDetailContract {

    /**
     * The status codes are sequential ints from 2 to 6; they are interface constants, so they are
     * public, static and final.
     */
    int APPLIED     = 2; //申请退货
    int ACCEPTED    = 3; //退货已受理
    int RETURNING   = 4; //退货中
    int REFUND      = 5; //退款中
    int CLOSED      = 6; //退货关闭

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        String getSendBackMsg();

        void setOrderId(int orderId);

        void setGoodsId(int goodsId);

        void getRefundDetailInfo();

        void cancelReturn();

        /**
         * Takes a name and a flow number as Strings for the return shipment.
         */
        void sendBack(String name, String flowNumber);

    }


    interface SubView extends IBaseView.ISubView {

        /**
         * Exposes the view's container, so presenter code can reach the layout directly.
         */
        View getContainerView();

        void initStatusItemView(RefundDetailModel returnDetail);

        void showResponseErrorCodeTip(String errorCode);
    }

}
