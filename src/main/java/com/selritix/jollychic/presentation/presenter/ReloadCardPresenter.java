/*
 * Sends a reload code as a recharge request and turns the reply into view actions. A reply the
 * server flags as failed shows its message as an error. A recharge status of 0 shows the message
 * and goes back. Any other status shows an error tip. Error code TIME_OVER_CODE also sets a risk
 * flag and restyles the apply button. Nothing in this presenter clears that flag again, so isRisk
 * keeps returning true for the rest of the presenter's life.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.domain.interactor.account.reload.RequestRecharge;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.presentation.contact.ReloadCardContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.remote.ReloadCardInfoModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

public class ReloadCardPresenter extends BasePresenter<ReloadCardContract.SubPresenter, ReloadCardContract.SubView> implements ReloadCardContract.SubPresenter {

    /**
     * The recharge error code that sets mIsRisk.
     */
    private static final int TIME_OVER_CODE = 4;
    private boolean mIsRisk;

    public ReloadCardPresenter(IBaseView<ReloadCardContract.SubPresenter, ReloadCardContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public ReloadCardContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean result = true;
        switch (resultOkModel.getUseCaseTag()) {
            case 225:
                // The loader is dismissed before the reply is read, so it closes on every outcome.
                getView().getSubView().dismissLoading();
                requestRechargeResponse(resultOkModel);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    private void requestRechargeResponse(ResultOkModel resultOkModel) {
        ReloadCardInfoModel model = (ReloadCardInfoModel) resultOkModel.getResult();

        // The server flag is checked before the status. A failed reply never reaches the status
        // parse.
        if (!model.isServerDataOk()) {
            getView().showErrorMsg(model.getMessage());
            return;
        }

        // The status arrives as a string. Integer.parseInt throws NumberFormatException if it is
        // not a plain integer.
        int statusCode = Integer.parseInt(model.getRechargeStatus());
        if (statusCode == 0) {
            getView().showMsg(model.getMessage());
            getView().getSubView().doBack();
        } else {
            if (model.getRechargeErrorCode() == TIME_OVER_CODE) {
                mIsRisk = true;
                getView().getSubView().changeApplyBtnStyle();
            }
            getView().getSubView().setErrorTip(model.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean result = true;
        // There are no cases, so every error tag returns true and is reported as handled with no
        // view action.
        switch (resultErrorModel.getUseCaseTag()) {
            default:
                break;
        }

        return result;
    }

    @Override
    public void requestReload(String code) {
        PayRepository payRepository = GlobalInjection.providePayRepository();
        RequestRecharge requestRecharge = new RequestRecharge(createUseCaseBundle(), payRepository);
        RequestRecharge.RequestValues reloadRequestValues = new RequestRecharge.RequestValues(code);
        executeUseCase(requestRecharge, reloadRequestValues);
    }

    @Override
    public boolean isRisk() {
        return mIsRisk;
    }
}
