/*
 * Declares the WebView screen's presenter and view interfaces as extensions of the generic
 * ProtocolWebViewContract ones. They add hooks for sharing, area selection, add-to-bag results,
 * refreshing payment results and order details, pickup time, SKU selection and the payment SDK.
 */
package com.selritix.jollychic.ui.other.func.webview;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewContract;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

/**
 * 功能描述：WebView页面的Presenter与View接口约定
 */
class WebViewContract extends ProtocolWebViewContract {


    interface SubPresent extends ProtocolWebViewContract.SubPresent {

        String getShareCallBack();

        String getSelectAreaCallBack();

        WebViewBackModel getWebViewBackModel();

        boolean shouldRefreshPaymentResult();

        boolean shouldRefreshOrderDetail();

        void click4MenuShare();

        /**
         * Add-to-bag results are reported in two ways: success passes no data, while failure
         * receives an AddBagBack4H5ParamModel.
         */
        void doAddBagSuccess();

        void doAddBagError(AddBagBack4H5ParamModel addBagParamModel);

    }


    interface SubView extends ProtocolWebViewContract.SubView {

        void doBack();

        void showShareDialog(int showAnimate, String shareUrl);

        void showSkuDialog(SkuViewParam skuViewParam);

        void showPickUpTimeView(PickupTimeModel model);

        /**
         * Takes the cashier model together with an action string, so the caller chooses the action
         * on each call.
         */
        void invokeJPSDK(BrivaNorModel brivaNorModel, String action);

        void showOrHideShareReward(int flag);

    }

}
