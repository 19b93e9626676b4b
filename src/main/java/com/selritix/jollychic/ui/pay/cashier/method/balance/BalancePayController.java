/*
 * Runs the balance payment for an order and turns its result into view calls. BalanceView calls
 * submitPayment, which checks connectivity, shows a non-cancellable loading state and executes a
 * PayBalanceUseCase through the cashier callback under this method's index. The result comes back
 * through the base class's onResultOk, which passes every tag other than 165 to handleResultOk
 * here. Tag 168 dismisses loading, then leads either to the pay-result screen or to an error
 * message.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.paymethod.PayBalanceUseCase;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class BalancePayController extends PayMethodController {

    /**
     * Returns the same object as the base getView, typed as BalanceView through getBalanceView.
     */
    @NonNull
    @Override
    public IPayMethodView getView() {
        return getBalanceView();
    }

    BalancePayController(@NonNull ICashierPCallback cashierPCallback, @NonNull IPayMethodView payMethodView, PaymentModel paymentModel, int methodIndex) {
        super(cashierPCallback, payMethodView, paymentModel, methodIndex);
    }

    /**
     * Casts the view given to the constructor, so that view must be a BalanceView or this throws
     * ClassCastException; BalanceView.createController passes itself.
     */
    @NonNull
    public BalanceView getBalanceView() {
        return (BalanceView) super.getView();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel okModel) {
        int useCaseTag = okModel.getUseCaseTag();

        switch (useCaseTag) {
            // Tag 168 is consumed here; any other tag returns false so the caller sees it as
            // unhandled.
            case 168:
                getBalanceView().dismissLoading();
                handlePayResult(okModel);
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel errorModel) {
        switch (errorModel.getUseCaseTag()) {
            // Consumes a tag-168 error by returning true; this method makes no view call for it.
            case 168:
                return true;

            default:
                return false;
        }
    }

    private void handlePayResult(ResultOkModel okModel) {
        DefaultRemoteModel baseModel = (DefaultRemoteModel) okModel.getResult();

        // Both checks must pass: the server data is marked ok and the callback has non-null order
        // pay info. Otherwise the message from the server model is shown.
        if (baseModel.isServerDataOk() && callback.getOrderPayInfo() != null) {
            getBalanceView().gotoPayResult(1, false);
        } else {
            getBalanceView().showErrorMsg(baseModel.getMessage());
        }
    }

    private void requestBalancePayment(String orderId) {
        PayRepository repository = RepositoryProvider.getPayRepository();
        // The bundle and the executeUseCase call both go through the shared cashier callback,
        // tagged with this controller's index.
        PayBalanceUseCase useCase = new PayBalanceUseCase(createUseCaseBundle(), repository);

        useCase.setRequestValues(new PayBalanceUseCase.PayBalanceParams(orderId));
        executeUseCase(useCase);
    }

    /**
     * 发起支付
     * @param orderId     orderId
     */
    void submitPayment(String orderId) {
        Context context = getBalanceView().getContext();

        if (NetworkUtil.isConnected(context)) {
            // Loading is shown before the request and is dismissed in handleResultOk when the
            // tag-168 result arrives.
            getBalanceView().showLoading(false);
            requestBalancePayment(orderId);
            getBalanceView().sendPayClickEvent();
        } else {
            getBalanceView().showMsg(getBalanceView().getContext().getString(R.string.m_base_net_error_tip));
        }
    }

}
