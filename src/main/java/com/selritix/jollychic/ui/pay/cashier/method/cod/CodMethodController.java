/*
 * Runs the cash-on-delivery validation request for the cashier's COD option and turns each outcome
 * into an action on CodMethodView. The view calls requestCodValidate with mode 1 when the option
 * is tapped, or with mode 2 after the user confirms the dialog. The mode is stored in
 * isConfirmMode and the use case runs. Its result comes back through handleResultOk or
 * handleResultError, which handle only results tagged 162. In mode 1, success opens the confirm
 * dialog and failure falls back to the confirm page; in mode 2, success goes to the pay result and
 * failure shows a message.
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
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CodMethodController extends PayMethodController {

    /**
     * Written on every request and read when its result arrives, so it always holds the mode of
     * the most recent request.
     */
    private boolean isConfirmMode;

    CodMethodController(@NonNull ICashierPCallback callback, @NonNull CodMethodView view, PaymentModel model, int index) {
        super(callback, view, model, index);
    }

    @NonNull
    @Override
    public IPayMethodView getView() {
        return getCodView();
    }

    @NonNull
    public CodMethodView getCodView() {
        // The cast relies on the base returning the view given to the constructor, and the
        // constructor only accepts a CodMethodView.
        return (CodMethodView) super.getView();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel resultModel) {
        // 162: cod 验证请求的 use case tag
        if (resultModel.getUseCaseTag() != 162) {
            // Returning false leaves results from other use cases to the other handlers.
            return false;
        }

        getCodView().dismissLoading();
        handleValidateSuccess(resultModel);
        return true;
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel resultModel) {
        if (resultModel.getUseCaseTag() != 162) {
            return false;
        }

        getCodView().dismissLoading();
        // In confirm mode a network error shows a generic tip, skipped when the view has no
        // context; in check mode the user goes to the confirm page, so a failed pre-check does not
        // block COD.
        if (isConfirmMode) {
            if (getCodView().getContext() != null) {
                getCodView().showMsg(getCodView().getContext().getString(R.string.m_base_net_error_tip));
            }
        } else {
            getCodView().gotoConfirmPage();
        }
        return true;
    }

    /**
     * 请求cod验证
     *
     * @param mode      请求模式, 2 为确认
     * @param codModel  支付model
     */
    void requestCodValidate(int mode, PaymentModel codModel) {
        // Any mode other than 2, such as the 1 sent on selection, is treated as the pre-check.
        this.isConfirmMode = mode == 2;
        PayRepository repository = RepositoryProvider.getPayRepository();
        PayCodUseCase useCase = new PayCodUseCase(createUseCaseBundle(), repository);
        // The order id comes from the cashier callback and the balance flag from the given model;
        // mode is passed through unchanged.
        PayCodUseCase.PayCodParams params = new PayCodUseCase.PayCodParams(callback.getOrderId(),
                codModel.getUseBalance(), mode);
        useCase.setRequestValues(params);
        executeUseCase(useCase);
    }

    private void handleValidateSuccess(ResultOkModel resultModel) {
        // The cast assumes results tagged 162 carry a PayCodModel.
        PayCodModel model = (PayCodModel) resultModel.getResult();
        // Both conditions are needed: server data that is OK but has status 0 takes the failure
        // branch.
        if (model.isServerDataOk() && model.getStatus() == 1) {
            boolean isConfirm = isConfirmMode;
            if (isConfirm) {
                getCodView().gotoPayResult(1, isConfirm);
            } else {
                getCodView().showConfirmDialog();
            }
        } else {
            if (isConfirmMode) {
                getCodView().showErrorMsg(model.getMessage());
            } else {
                getCodView().gotoConfirmPage();
            }
        }
    }

    /**
     * 获取cod验证提示
     * @return 验证提示
     */
    public String getValidateTip() {
        OrderPaymentInfoModel model = callback.getOrderPayInfo();
        // Falls back to an empty string when order payment info is absent, so the confirm dialog
        // shows no text instead of failing.
        return model != null ? model.getCodValidateTip() : "";
    }
}
