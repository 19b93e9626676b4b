/*
 * Declares the contract between the checkout screen's sub-presenter and sub-view. The presenter
 * side takes requests: loading checkout data for chosen cart items, submitting the order, editing
 * or fetching addresses, saving an ID number and fetching coin rule help. The view side receives
 * the outcomes as paired success and failed callbacks, tips and dialogs. It also exposes getters
 * the presenter can use to read back the current request parameters, cart IDs and checkout record.
 * Only signatures are given, so the order of calls rests with the implementations.
 */
package com.selritix.jollychic.ui.account.checkout.base;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

import java.util.ArrayList;
import java.util.List;

public interface CheckoutContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * The cart ID list has the same ArrayList type that SubView.getCartIds returns, so the
         * view's list can be passed straight in.
         */
        void requestCheckout(RequestCheckoutParamModel checkoutParam, ArrayList<String> checkedCartIdList);

        void submitOrder(SubmitOrderParamModel submitParamModel);

        void requestCoinHelpMessage(int cardId);

        void requestNewAddress(int addressId);

        void editAddress(AddressModel addressModel);

        void saveIdNumber(IdNumberParams idNumberParams);

        /**
         * Unlike the request methods, this returns a value directly and takes no argument, so it
         * hands back what the presenter already holds rather than starting a request.
         */
        SubmitOrderModel getSubmitOrder();
    }


    interface SubView extends IBaseView.ISubView {

        /**
         * Lets the presenter pull the current checkout parameters from the view instead of having
         * them passed in.
         */
        RequestCheckoutParamModel getCheckParamModel();

        /**
         * Both the success and failure callbacks receive the container model together with the
         * parameters that produced it.
         */
        void doCheckoutSuccess(CheckoutContainerModel checkoutContainerModel, RequestCheckoutParamModel checkParam);

        void doCheckoutFailed(CheckoutContainerModel checkoutContainerModel, RequestCheckoutParamModel checkParam);

        void doSubmitSuccess(SubmitOrderModel submitOrderModel);

        void doSubmitFailed(SubmitOrderModel submitOrderModel);

        /**
         * Lets the presenter switch the submit button on or off while an order request is in
         * progress or after it ends.
         */
        void setSubmitBtnEnable(boolean enable);

        void onCheckoutResultError();

        void showRuleMessageDialog(CoinDiscountRuleModel coinDiscountRuleModel);

        /**
         * Returns an ArrayList, matching the type requestCheckout expects for its checked cart
         * IDs.
         */
        ArrayList<String> getCartIds();

        CheckoutRecordModel getCheckoutRecordModel();

        void doAddressEditSuccess();

        void processIdNumSaveBack(IdNumberParams idNumberParams);

        void processPhoneRule(List<PhoneRuleModel> phoneRuleList);

        void backToCart();

        void showAddressUpdateTip(AddressRecommendBean addressRecommendBean);

        void clearIdNum();
    }
}
