/*
 * Submits a reload card code through RechargeCardUseCase and turns the result into view calls.
 * Results tagged 195 arrive in onResultOk or onResultError, which hide the loading box the
 * activity showed. On server-ok data, a recharge status of 0 shows the message and calls doBack.
 * Any other status shows the message as an error tip, and error code 4 also sets riskFlag and
 * refreshes the button. This class only ever sets riskFlag and never clears it, so it lasts as
 * long as the presenter.
 */
package com.selritix.jollychic.ui.account.other.reload;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.usecase.pay.RechargeCardUseCase;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoModel;

/**
 * <pre>
 *     desc   : 充值卡充值Presenter
 * </pre>
 */
public class ReloadCardPresenter extends BasePresenter implements ReloadCardContract.SubPresenter {

    /**
     * Read by the activity through isRisk to disable the apply button and to keep the error
     * visible.
     */
    private boolean riskFlag;  //风控

    public ReloadCardPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    public ReloadCardContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // Tags other than 195 return false and are not handled here.
        switch (resultModel.getUseCaseTag()) {
            case 195:
                getView().getMsgBox().hideLoading();
                handleReloadResult(resultModel);
                return true;
            default:
                return false;
        }
    }

    private void handleReloadResult(ResultOkModel resultModel) {
        // The cast expects results tagged 195 to carry a ReloadCardInfoModel.
        ReloadCardInfoModel infoModel = (ReloadCardInfoModel) resultModel.getResult();
        if (infoModel.isServerDataOk()) {
            // The status is converted to int before it is compared with 0, which means success.
            if (ConvertUtils.toInt((Object) infoModel.getRechargeStatus()) == 0) {
                getView().getMsgBox().showMsg(infoModel.getMessage());
                ((ReloadCardContract.SubView) getView().getSub()).doBack();
            } else {
                if(infoModel.getRechargeErrorCode() == 4){  //被风控，界面下表不让点击
                    // Set before changeApplyBtnStyle so the refresh sees the flag and disables the
                    // button.
                    riskFlag = true;
                    ((ReloadCardContract.SubView) getView().getSub()).changeApplyBtnStyle();
                }
                ((ReloadCardContract.SubView) getView().getSub()).setErrorTip(infoModel.getMessage());
            }
        } else {
            // When the server data is not ok, a general error message is shown instead of the
            // field tip.
            getView().getMsgBox().showErrorMsg(infoModel.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Loading is hidden for every tag. Every tag returns true, but only 195 shows the network
        // error tip.
        getView().getMsgBox().hideLoading();
        switch (errorModel.getUseCaseTag()) {
            case 195:
                getView().getMsgBox().showErrorMsg(getActivityCtx().getString(R.string.m_base_net_error_tip));
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestReload(String code) {
        // The raw, untrimmed text from the activity goes into RechargeValues.
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        executeUseCase(new RechargeCardUseCase(createUseCaseBundle(), payRepository),
                new RechargeCardUseCase.RechargeValues(code));
    }

    @Override
    public boolean isRisk(){
        return riskFlag;
    }

}
