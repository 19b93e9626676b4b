/*
 * Requests COD payment for the current order without a code step and routes the reply: success
 * opens the pay result, anything else sets the model's validate type to 11 and switches pay
 * method. requestValidateCode starts the use case, and its response comes back under tag 162 to
 * handleResultOk or handleResultError, both of which dismiss loading first.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cod.model.PayCodModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * Pay method controller for COD orders that skip code verification.
 */

public class CodValidateMethod extends PayMethodController {

    public CodValidateMethod(@NonNull ICashierPCallback payCallback, @NonNull IPayMethodView paymentView, PaymentModel payment, int paymentIndex) {
        super(payCallback, paymentView, payment, paymentIndex);
    }

    @NonNull
    @Override
    public IPayMethodView getView() {
        // The view given to the constructor must be a FrontFreeValidateCodView, or the cast in
        // getValidateController throws ClassCastException.
        return getValidateController();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel event) {
        // COD pay request result
        if (event.getUseCaseTag() == 162) {
            // Any other tag returns false here.
            getValidateController().dismissLoading();
            handleValidateResult(event);
            return true;
        }
        return false;
    }

    @Override
    protected boolean handleResultError(@NonNull ResultErrorModel event) {
        if (event.getUseCaseTag() == 162) {
            getValidateController().dismissLoading();
            // The network error text needs a Context to load the string resource, so it is skipped
            // when the view has none.
            if (getValidateController().getContext() != null) {
                getValidateController().showMsg(getValidateController().getContext().getString(R.string.m_base_net_error_tip));
            }
            return true;
        }
        return false;
    }

    @NonNull
    public FrontFreeValidateCodView getValidateController() {
        return (FrontFreeValidateCodView) super.getView();
    }

    void requestValidateCode(PaymentModel payment) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        PayCodUseCase useCase = new PayCodUseCase(createUseCaseBundle(), payRepository);
        // The order id comes from the callback, not from the payment passed in, which supplies
        // only the balance use.
        useCase.setRequestValues(new PayCodUseCase.PayCodParams(callback.getOrderId(), payment.getUseBalance(), 2));
        executeUseCase(useCase);
    }

    private void handleValidateResult(ResultOkModel event) {
        PayCodModel payCodModel = (PayCodModel) event.getResult();
        // Success needs both the server-ok flag and status 1; e.g. status 1 without the flag still
        // takes the switch branch.
        if (payCodModel.isServerDataOk() && payCodModel.getStatus() == 1) {
            getValidateController().gotoPayResult(1, true);
        } else {
            model.setValidateType(11);
            getValidateController().switchPayMethod();
        }
    }

}
