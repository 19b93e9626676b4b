/*
 * Base controller that sits between a payment method view and the cashier presenter callback. Use
 * cases are built from the callback's bundle and executed by the callback with this controller's
 * index. Results come back to the final onResultOk and onResultError. A successful tag-165
 * preparation is converted into a BrivaNorModel and handed to the view's gotoPay, while a failed
 * one dismisses loading and shows a message.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import androidx.annotation.NonNull;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareBrivaNorSdkModel;

/**
 * Base controller. It handles the shared BrivaNor SDK preparation and passes other results to the
 * two hooks.
 */
public class PayMethodController implements IPayMethodController {

    /**
     * Cashier callback that builds use case bundles, executes use cases and supplies the order id
     * and order pay info.
     */
    protected ICashierPCallback callback;
    /**
     * Private; subclasses reach it through getView, which they may override with a narrower type.
     */
    private IPayMethodView view;
    protected PaymentModel model;
    protected int index;

    public PayMethodController(@NonNull ICashierPCallback callback, @NonNull IPayMethodView view, PaymentModel model, int index) {
        this.callback = callback;
        this.view = view;
        this.model = model;
        this.index = index;
    }

    @NonNull
    protected UseCaseBundle createUseCaseBundle() {
        return callback.createUseCaseBundle();
    }

    protected void executeUseCase(@NonNull AbsUseCase useCase) {
        // Passing index ties the run to this payment method's position in the cashier.
        callback.executeUseCase(useCase, index);
    }

    @NonNull
    @Override
    public IPayMethodView getView() {
        return view;
    }

    @Override
    public final boolean onResultOk(@NonNull ResultOkModel okModel) {
        if (165 == okModel.getUseCaseTag()) {
            // Assumes a tag-165 result is a PrepareBrivaNorSdkModel; any other type throws
            // ClassCastException.
            handlePrepareResult((PrepareBrivaNorSdkModel) okModel.getResult());
            return true;
        } else {
            return handleResultOk(okModel);
        }
    }

    @Override
    public final boolean onResultError(@NonNull ResultErrorModel errorModel) {
        if (165 == errorModel.getUseCaseTag()) {
            // Dismisses the loading shown before preparation started, then shows a fixed
            // network-error string rather than a server message.
            getView().dismissLoading();
            getView().showErrorMsg(getView().getContext().getString(R.string.credit_card_network_abnormal));
            return true;
        } else {
            return handleResultError(errorModel);
        }
    }

    private void handlePrepareResult(PrepareBrivaNorSdkModel prepareJPModel) {
        // On success, loading is left showing while the view takes over through gotoPay; only
        // failure dismisses it here.
        if (prepareJPModel.isServerDataOk()) {
            BrivaNorModel brivaNorModel = PaymentHelper.toBrivaNorModel(prepareJPModel);
            getView().gotoPay(brivaNorModel);
        } else {
            getView().dismissLoading();
            getView().showErrorMsg(prepareJPModel.getMessage());
        }
    }

    @Override
    public void prepareBrivaNorSdk() {
        PrepareBrivaNorSdkUseCase useCase = new PrepareBrivaNorSdkUseCase(createUseCaseBundle(), RepositoryProvider.getPayRepository());
        PrepareJPSDKRequestModel requestModel = new PrepareJPSDKRequestModel();

        // The order source is fixed at 0; the other fields come from the cashier's order id and
        // this method's payment model.
        requestModel.setOrderSource(0);
        requestModel.setOrderId(callback.getOrderId());
        requestModel.setBankcardId(model.getAuthCardId());
        // The currency is passed through PaymentHelper.getCurrencyOrUsd rather than used raw.
        requestModel.setPayCurrency(PaymentHelper.getCurrencyOrUsd(model.getRealCurrency()));
        requestModel.setBrivaNorCode(model.getBrivaNorCode());
        requestModel.setCouponId(model.getCouponId());

        useCase.setRequestValues(new PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams(requestModel));
        // Same effect as executeUseCase: the callback runs it with this controller's index.
        callback.executeUseCase(useCase, index);
    }

    /**
     * The default hooks report any non-165 result as unhandled; subclasses override them for their
     * own tags.
     */
    protected boolean handleResultOk(@NonNull ResultOkModel okModel) {
        return false;
    }

    protected boolean handleResultError(@NonNull ResultErrorModel errorModel) {
        return false;
    }

    @Override
    public void dispose() {

    }

}
