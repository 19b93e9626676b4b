/*
 * Defines the calls between the goods coupon dialog and its presenter. The presenter loads or
 * receives the coupon list and drives the view through SubView. The view passes the selected
 * coupon and analytics page names back through SubPresenter.
 */
package com.selritix.jollychic.ui.goods.coupon;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Function：Goods coupon dialog contract
 */
public interface GoodsCouponDialogContract {

    interface SubView extends IBaseView.ISubView {

        /**
         * The presenter passes 1 for a successful receive and 0 for a failed one, along with the
         * coupon's promote sn.
         */
        void sendReceiveResultEvent(String couponSn, int result);

        /**
         * Called with the coupon whose status the presenter has just updated after a successful
         * receive.
         */
        void refreshCouponList(GoodsCouponModel couponModel);

        void showCouponList(ArrayList<GoodsCouponModel> couponList);

        void hideCustomLoading();

        void showEmpty();

        void showReceiveSuccessToast();

    }

    //@formatter:off
    interface SubPresenter extends IBasePresenter.ISubPresenter{
        void processCouponList();

        void initVariable();

        void initVariable4New();

        void setSelectCoupon(GoodsCouponModel couponModel);

        void receiveCoupon(String couponSn);

        /**
         * The map carries the "sou" entry only when isReceiveable is true.
         */
        HashMap<String, String> createParams4ReceiveClick(String pagName, boolean isReceiveable);

        HashMap<String, String> createParams4ReceiveResult(String pageName, int receiveTag);

        void setCouponListModel(GoodsCouponListModel couponListModel);
    }
    //@formatter:on

}
