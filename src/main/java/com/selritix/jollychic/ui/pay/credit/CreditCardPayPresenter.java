/*
 * Presenter for the credit card payment screen, which runs use cases and routes their results to
 * the sub view by use case tag. Fetching pay info stores mPayInfo and sets the mIsAdyenPay flag
 * from its pay code. After that, canRequestPay and requestCreditCardPay can run, on either the
 * encrypted or the plain pay use case. When the mIsAdyenPay path has no public key yet, server
 * properties are loaded first, and a successful load calls back into the view to pay again.
 * Fingerprint and MaSa requests are skipped on the mIsAdyenPay path. mMaSaParams is overwritten by
 * whichever of view params, the fingerprint result or the pay info result arrives last.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.config.usecase.ServerPropertiesUseCase;
import com.selritix.jollychic.domain.creditpay.CreditCardPayEncryptedUseCase;
import com.selritix.jollychic.domain.creditpay.CreditCardPayUseCase;
import com.selritix.jollychic.domain.creditpay.CreditPayInfoUseCase;
import com.selritix.jollychic.domain.creditpay.FingerPrintUseCase;
import com.selritix.jollychic.domain.creditpay.PayStatusUseCase;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.domain.pay.wallet.MaSaFingerprintUseCase;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardViewParams;
import com.selritix.jollychic.ui.pay.credit.model.CreditPayInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.FingerPrintModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

public class CreditCardPayPresenter extends BasePresenter implements CreditCardPayContract.SubPresenter {

    private CreditCardInputHelper mInputHelper = new CreditCardInputHelper();
    private CreditPayInfoModel mPayInfo;
    private MaSaParamsModel mMaSaParams;
    private String mOrderId;
    /**
     * Set from the pay code in the pay info result; it selects the encrypted pay use case and
     * turns off the fingerprint and MaSa calls.
     */
    private boolean mIsAdyenPay;

    CreditCardPayPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        int useCaseTag = model.getUseCaseTag();
        // Each case casts the result to the model type its use case returns; any tag not listed
        // returns false so that other handlers can process it.
        switch (useCaseTag) {
            case 147:
                handleServerProperties((ServerPropertiesModel) model.getResult());
                return true;
            case 152:
                FingerPrintModel fingerPrint = (FingerPrintModel) model.getResult();
                if (fingerPrint.isServerDataOk()) {
                    // Fingerprint ids replace the MaSa params only when the server reports
                    // success; otherwise the previous params stay.
                    mMaSaParams = new MaSaParamsModel(fingerPrint.getMasaFingerprintId(), fingerPrint.getMasaOrgId());
                }
                return true;
            case 154:
                getView().getMsgBox().hideLoading();
                handlePayInfoResult(model);
                return true;
            case 153:
                CreditCardPayResultModel cardInfo = (CreditCardPayResultModel) model.getResult();
                if (cardInfo.isServerDataOk()) {
                    ((CreditCardPayContract.SubView) getView().getSub()).processPayResultInfo(cardInfo);
                } else {
                    // A failed pay result asks for a new fingerprint with request type 0 before
                    // reporting the failure; on the mIsAdyenPay path that request returns at once.
                    requestPayFingerPrint((byte) 0);
                    ((CreditCardPayContract.SubView) getView().getSub()).processPayFailed(cardInfo.getMessage());
                }
                return true;
            case 155:
                PayStatusModel payStatus = (PayStatusModel) model.getResult();
                if (payStatus.isServerDataOk()) {
                    ((CreditCardPayContract.SubView) getView().getSub()).processPayStatusInfo(payStatus);
                } else {
                    ((CreditCardPayContract.SubView) getView().getSub()).processPayFailed(payStatus.getMessage());
                    ((CreditCardPayContract.SubView) getView().getSub()).processRequestFingerPrint();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        int useCaseTag = model.getUseCaseTag();
        switch (useCaseTag) {
            case 147:
                getView().getMsgBox().hideLoading();
                ((CreditCardPayContract.SubView) getView().getSub()).showGetPublicKeyFailedDialog();
                return true;
            // Clearing mPayInfo makes canRequestPay and hasRequestCardInfoSuccess report false
            // until pay info is fetched again.
            case 154:
                getView().getMsgBox().hideLoading();
                mPayInfo = null;
                ((CreditCardPayContract.SubView) getView().getSub()).focusCardNumber();
                ((CreditCardPayContract.SubView) getView().getSub()).showGetCreditCardPayInfoFailedDialog();
                return true;
            // Every unlisted tag, including the pay and pay status requests, is reported as a pay
            // failure with an empty message and counted as handled.
            default:
                ((CreditCardPayContract.SubView) getView().getSub()).processPayFailed("");
                return true;
        }
    }

    private void handlePayInfoResult(ResultOkModel model) {
        CreditPayInfoModel payInfoNew = (CreditPayInfoModel) model.getResult();
        if (payInfoNew.isServerDataOk()) {
            mPayInfo = payInfoNew;
            // The flag must be set before any later pay request, because requestCreditCardPay and
            // canRequestPay both read it.
            setIsAdyenPay(payInfoNew.getPayCode());
            mMaSaParams = new MaSaParamsModel(payInfoNew.getMasaFingerprintId(), payInfoNew.getMasaOrgId());
            ((CreditCardPayContract.SubView) getView().getSub()).showUnSupportCurrency(payInfoNew.getCurrency(), payInfoNew.getRealPaymentAmount());
        } else {
            mPayInfo = null;
            ((CreditCardPayContract.SubView) getView().getSub()).focusCardNumber();
            ((CreditCardPayContract.SubView) getView().getSub()).showErrorDialog(payInfoNew.getMessage());
        }
    }

    private void handleServerProperties(ServerPropertiesModel serverPropertiesModel) {
        getView().getMsgBox().hideLoading();
        // Pay proceeds only when the response succeeded and PaymentHelper now holds a non-empty
        // public key; either failure shows the same key dialog.
        boolean canPay = serverPropertiesModel.isServerDataOk() && !TextUtils.isEmpty(PaymentHelper.getAdyenPublicKey());
        if (canPay) {
            ((CreditCardPayContract.SubView) getView().getSub()).processPay();
        } else {
            ((CreditCardPayContract.SubView) getView().getSub()).showGetPublicKeyFailedDialog();
        }
    }

    @Override
    public void initTrustDefenderModel(CreditCardViewParams cardParams) {
        // Seeds the MaSa params and order id from the view; the order id is later sent with the
        // fingerprint and pay info requests.
        mMaSaParams = cardParams.getMaSaParamsModel();
        mOrderId = cardParams.getOrderId();
    }

    @Override
    public void requestPayFingerPrint(byte requestType) {
        if (mIsAdyenPay) {
            return;
        }
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        executeUseCase(new FingerPrintUseCase(createUseCaseBundle(), payRepository),
                new FingerPrintUseCase.FingerPrintParams(mOrderId, requestType));
    }

    @Override
    public void requestCreditCardPay(CreditCardPayParamModel cardParams) {
        // Without stored pay info there is no pay id or pay code to send, so the call does
        // nothing.
        if (mPayInfo == null) {
            return;
        }
        cardParams.setPayId(mPayInfo.getPayId());
        cardParams.setPayCode(mPayInfo.getPayCode());
        if (mIsAdyenPay) {
            PayRepository payRepository = RepositoryProvider.getPayRepository();
            executeUseCase(new CreditCardPayEncryptedUseCase(createUseCaseBundle(), payRepository),
                    new CreditCardPayEncryptedUseCase.CreditCardPayEncryptedParams(cardParams));
        } else {
            PayRepository payRepository = RepositoryProvider.getPayRepository();
            executeUseCase(new CreditCardPayUseCase(createUseCaseBundle(), payRepository),
                    new CreditCardPayUseCase.CreditCardPayParams(cardParams));
        }
    }

    @Override
    public void getPayStatus(String payId) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        executeUseCase(new PayStatusUseCase(createUseCaseBundle(), payRepository),
                new PayStatusUseCase.PayStatusParams(payId));
    }

    @Override
    public void initTrustDefenderSDK(Context context) {
        if (mIsAdyenPay) {
            return;
        }
        executeUseCase(new MaSaFingerprintUseCase(),
                new MaSaFingerprintUseCase.MaSaRequestValues(context, mMaSaParams));
    }

    @Override
    public void setIsAdyenPay(String payCode) {
        this.mIsAdyenPay = "adyencredit".equalsIgnoreCase(payCode);
    }

    @Override
    public void requestCreditCardPayInfo(CreditCardPayEditParamsModel inputParams, int scene) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        executeUseCase(new CreditPayInfoUseCase(createUseCaseBundle(), payRepository),
                new CreditPayInfoUseCase.CreditPayInfoParams(inputParams, scene, mOrderId));
    }

    @Override
    public boolean canRequestPay() {
        if (mPayInfo == null) {
            return false;
        }
        if (mIsAdyenPay && TextUtils.isEmpty(PaymentHelper.getAdyenPublicKey())) {
            getView().getMsgBox().showLoading(false);
            loadPublicKey();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean hasRequestCardInfoSuccess() {
        return mPayInfo != null;
    }

    @Override
    public void changeRtlFlags() {
        mInputHelper.applyRtlAndLanguage(getApplicationCtx());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base teardown and reapplies the language and RTL configuration to the
        // application context.
        changeRtlFlags();
    }

    private void loadPublicKey() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        // The request carries whether the user has seen the guide, as read from UserConfig.
        ServerPropertiesUseCase.ServerPropertiesRequest request = new ServerPropertiesUseCase.ServerPropertiesRequest(UserConfig.getInstance().isSeenGuide());
        executeUseCase(new ServerPropertiesUseCase(createUseCaseBundle(), otherRepository), request);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public CreditCardPayContract.SubPresenter asSubPresenter() {
        return this;
    }

}
