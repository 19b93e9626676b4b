/*
 * Presenter for the COD SMS confirmation page. initVariable extracts the COD payment, its config
 * and the phone info from the order; processCodPageInfo restores persisted per-order state (last
 * send time, countdown type, phone number, voice-call visibility) and resumes countdowns. Clicks
 * start send-code or verify use cases, and results come back through onResultOk/onResultError
 * keyed by use-case tag. savePageInfo writes the state back as JSON so reopening the page for the
 * same order keeps the countdown running.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.pay.cod.model.CodViewParams;

import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.pay.cod.CodSendSmsCodeUseCase;
import com.selritix.jollychic.domain.pay.cod.CodVerifySmsCodeUseCase;
import com.selritix.jollychic.domain.pay.wallet.GetOrderPayStatusUseCase;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfirmPageInfo;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtils;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;

import java.util.List;

/**
 * 功能：COD Code 确认页面业务逻辑
 */

public class PayCodConfirmPresenter
            extends BasePresenter<CodViewParams, PayCodConfirmContract.SubPresenter, PayCodConfirmContract.SubView>
            implements PayCodConfirmContract.SubPresenter {
    /**
     * The payment named "COD" taken from the order's payment info; most getters read it, so they
     * need initVariable to have found it.
     */
    private PaymentModel paymentModel;

    private String orderId;
    private OrderPaymentInfoModel orderPaymentInfo;
    private CodConfigModel codConfigModel;
    private OrderTelInfoModel orderTelInfo;
    private String telNumPrefix;
    private String countryCode;
    private String telNum;
    /**
     * Set by checkCodEnabled when the payment's enabled flag is 0. It turns off saving page state
     * and status polling.
     */
    private boolean codRejected;
    /**
     * Persisted page state. It is null until processCodPageInfo runs, and the click and result
     * handlers write into it.
     */
    private CodConfirmPageInfo codPageInfo;
    private boolean voiceEnable;
    /**
     * Counts successful code sends in this presenter instance only; it is not part of the
     * persisted state.
     */
    private int sendCodeCount;
    /**
     * Countdown seconds for send type 0. It is read once when the presenter is built.
     */
    private final int resendIntervalSeconds = ServerConfigPrefs.getInstance().getSmsCountdown();
    /**
     * Countdown seconds for any non-zero send type.
     */
    private final int validSeconds = ServerConfigPrefs.getInstance().getVoiceCountdown();
    private final int initialType = 0;
    private TelNumValidator telNumValidator;
    /**
     * Set once a verify response or status poll reports success, which stops further status
     * polling.
     */
    private boolean verifySuccess = false;

    public PayCodConfirmPresenter(IBaseView baseView) {
        super(baseView);
        telNumValidator = new TelNumValidator();
    }

    @Override
    public PayCodConfirmContract.SubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Tags 161, 163 and 164 are the cases handled here, going by the result each case casts
        // to: order pay status, verify result and send result.
        switch (result.getUseCaseTag()) {
            case 161:
                ((PayCodConfirmContract.SubView) getView().getSub()).hideLoadingAfterGetOrderPayStatus();
                OrderPayStatusModel orderPayStatusInfo = (OrderPayStatusModel) result.getResult();
                // The status only counts when it refers to the COD payment; a status for another
                // payment name is ignored.
                if (TextUtils.equals(paymentModel.getPayName(), orderPayStatusInfo.getPayName())) {
                    if (orderPayStatusInfo.getStatus() == 1) {
                        notifyVerifySuccess(null);
                        verifySuccess = true;
                    } else if (orderPayStatusInfo.getStatus() == 2) {
                        goBackToOrderDetail();
                        verifySuccess = true;
                    }
                }
                break;
            case 164:
                CodCode4SendModel code4SendModel = (CodCode4SendModel) result.getResult();
                if (code4SendModel.isSendStatusSuccess()) {
                    ((PayCodConfirmContract.SubView) getView().getSub()).requestFocusForVerifyEdit();
                    getView().getMsgBox().showMsg(code4SendModel.getMessage());
                    codPageInfo.setPhoneNum(telNum);
                    codPageInfo.setHasReceivedCode(true);
                    sendCodeCount++;
                } else {
                    // Resetting the send time to 0 makes the restored elapsed time huge, so
                    // processCodPageInfo will not resume a countdown for a send that failed.
                    codPageInfo.setLastClickSendCodeTime(0);
                    ((PayCodConfirmContract.SubView) getView().getSub()).whenSendCodeError(code4SendModel.isSendEnable(), code4SendModel.getMessage());
                }
                // The send result event is logged whether the send succeeded or not.
                getView().getAnaly().sendEvent("payment_codcheck_apply_result", new String[]{"res"}, new String[]{String.valueOf(code4SendModel.getMobileStatus())});
                break;
            case 163:
                // Closes the loading shown by doClickVerifyCodSend before the verify response is
                // examined.
                getView().getMsgBox().hideLoading();
                CodCode4VerifyModel code4VerifyModel = (CodCode4VerifyModel) result.getResult();
                if (code4VerifyModel.isServerDataOk()) {
                    handleVerifyResult(code4VerifyModel);
                }else {
                    getView().getMsgBox().showErrorMsg(code4VerifyModel.getMessage());
                }
                break;
            default:
                break;
        }
        // Returns true in every case, including unknown tags.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        switch (result.getUseCaseTag()) {
            case 161:
                ((PayCodConfirmContract.SubView) getView().getSub()).hideLoadingAfterGetOrderPayStatus();
                break;
            case 164:
                ((PayCodConfirmContract.SubView) getView().getSub()).cancelCountDown();
                ((PayCodConfirmContract.SubView) getView().getSub()).resetSendSmsBtnState(true);
                ((PayCodConfirmContract.SubView) getView().getSub()).resetCallTextViewState(true);
                break;
        }
        return true;
    }

    @Override
    public void initVariable(String orderId, OrderPaymentInfoModel orderInfo) {
        this.orderPaymentInfo = orderInfo;
        this.orderId = orderId;
        // Picks the COD entry out of the order's payment list; checkDataValid rejects the page if
        // none is found.
        this.paymentModel = CreditPayUtils.getPaymentByName("COD", orderPaymentInfo);
        voiceEnable = ServerConfigPrefs.getInstance().getVoiceEnabled();

        // COD config and phone info are read only when all required data exists; otherwise the
        // data-error dialog has already been shown.
        if (checkDataValid()) {
            codConfigModel = paymentModel.getCodConfig();
            orderTelInfo = codConfigModel.getOrderTelInfo();
            checkCodEnabled();
        }

        // A missing phone info falls back to empty strings, so later string building and requests
        // do not deal with null.
        telNum = orderTelInfo == null ? "" : orderTelInfo.getTelNum();
        telNumPrefix = orderTelInfo == null ? "" : orderTelInfo.getTelNumPrefix();
        countryCode = orderTelInfo == null ? "" : orderTelInfo.getCountryCode();
    }

    @Override
    public boolean isCodEnabled() {
        return !codRejected;
    }

    @Override
    public void setVoiceCallAvailable() {
        codPageInfo.setVoiceCallVisible(true);
    }

    @Override
    public void savePageInfo() {
        // Saving is skipped for rejected COD and before page info exists; the order id is stored
        // so a later restore can match it.
        if (isCodEnabled() && (codPageInfo != null)) {
            codPageInfo.setOrderId(orderId);
            String pageInfoStr = JSONObject.toJSONString(codPageInfo);
            UserConfig.getInstance()
                    .setCodConfirmPageInfo(pageInfoStr)
                    .commit();
        }
    }

    @Override
    public String getAmountPriceMsg() {
        return PriceManager.getInstance().getShowPriceWithSymbol(paymentModel.getRealCurrency(), paymentModel.getRealPaymentAmount());
    }

    @Override
    public boolean isVoiceEnable() {
        return voiceEnable;
    }

    @Override
    public void processCodPageInfo() {
        // A parse failure is logged and skipped; codPageInfo then keeps its previous value, which
        // is null on first use, and the code below creates fresh state.
        String codPageInfoStr = UserConfig.getInstance().getCodConfirmPageInfo();
        try {
            codPageInfo = JSONObject.parseObject(codPageInfoStr, CodConfirmPageInfo.class);
        } catch (Exception e) {
            LogUtil.printException(getClass().getSimpleName(), e);
        }

        if (codPageInfo != null && TextUtils.equals(codPageInfo.getOrderId(), orderId)) {
            // Seconds elapsed since the last send click. For example, a click 45000 ms ago gives
            // 45.
            long baseSeconds = (System.currentTimeMillis() - codPageInfo.getLastClickSendCodeTime()) / 1000;
            // The voice-call option is shown again if it was visible before, or if a code was
            // received and more than the resend interval has passed.
            if (voiceEnable && (codPageInfo.isVoiceCallVisible()
                    || ((codPageInfo.isHasReceivedCode() && (baseSeconds > resendIntervalSeconds))))) {
                setVoiceCallAvailable();
                ((PayCodConfirmContract.SubView) getView().getSub()).setVoiceCallTipVisible();
            }

            if (!TextUtils.isEmpty(codPageInfo.getPhoneNum())) {
                telNum = codPageInfo.getPhoneNum();
            }

            // The remaining time uses the countdown length of the saved send type. With a 60 s
            // interval, type 0 and 45 s elapsed, 15 seconds are left and the countdown resumes at
            // 15.
            long leftTime = ((codPageInfo.getValidType() == 0
                                      ? resendIntervalSeconds : validSeconds) - baseSeconds);
            if (leftTime > 0) {
                ((PayCodConfirmContract.SubView) getView().getSub())
                        .startCountDown(leftTime, codPageInfo.getValidType());
            }
        } else {
            codPageInfo = new CodConfirmPageInfo();
        }

        ((PayCodConfirmContract.SubView) getView().getSub()).initTelView(
                countryCode + " " + telNumPrefix, telNum, ToolMathExt.getMaxNumberForList(orderTelInfo == null ? null : orderTelInfo.getTelNumLenValues()));
    }

    @Override
    public void doRequestSendCodeClick(int type, String inputTelNum) {
        // The typed number replaces the stored one even if it fails validation, and the click
        // event logs it before validation.
        telNum = inputTelNum;
        ((PayCodConfirmContract.SubView) getView().getSub()).sendSendSmsClickEvent(telNum);
        boolean telNumFlag = (telNumValidator.isTelNumValid(telNum, orderTelInfo));
        if (!telNumFlag) {
            ((PayCodConfirmContract.SubView) getView().getSub()).showTelNumErrorToast();
            return;
        }

        // The time and type are recorded before the request so a page restore can rebuild the
        // countdown. A failed send later resets the time to 0.
        codPageInfo.setLastClickSendCodeTime(System.currentTimeMillis());
        codPageInfo.setValidType(type);
        requestSendCode(telNum, type);
        ((PayCodConfirmContract.SubView) getView().getSub())
                .startCountDown(type == 0
                                        ? resendIntervalSeconds : validSeconds, type);
    }

    @Override
    public void doClickVerifyCodSend(String verifyCodeText) {
        // Codes shorter than 4 characters are rejected locally without a request.
        if (TextUtils.isEmpty(verifyCodeText) || verifyCodeText.length() < 4) {
            ((PayCodConfirmContract.SubView) getView().getSub()).showVerifyCodeErrorToast();
            return;
        }

        getView().getMsgBox().showLoading();
        requestVerifyCode(verifyCodeText);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getAmountDialogMsg() {
        return PaymentHelper.buildAmountDetailText(paymentModel, paymentModel.getRealCurrency(), false);
    }

    @Override
    public String[] getCODHelpText() {
        // Copies the configured help lines into an array of the same size.
        List<String> textList = codConfigModel.getCodText1();
        String[] stringArray = new String[textList.size()];
        textList.toArray(stringArray);
        return stringArray;
    }

    private boolean checkDataValid() {
        // Every link from the order to its phone info must be present. The same check shows the
        // error dialog, so callers only have to look at the result.
        boolean dataValid = !((orderPaymentInfo == null)
                                      || StringUtils.isEmpty(orderId)
                                      || (paymentModel == null)
                                      || (paymentModel.getCodConfig() == null)
                                      || (paymentModel.getCodConfig().getOrderTelInfo() == null));
        if (!dataValid) {
            ((PayCodConfirmContract.SubView) getView().getSub()).showDataErrorDialog();
        }

        return dataValid;
    }

    private void checkCodEnabled() {
        // An enabled value of 0 rejects COD and shows the config's reject message. Any other value
        // allows it.
        if (paymentModel.getEnabled() == 0) {
            codRejected = true;
            ((PayCodConfirmContract.SubView) getView().getSub()).showCodRejectDialog(codConfigModel.getRejectMsg());
        } else {
            codRejected = false;
        }
    }

    private void handleVerifyResult(CodCode4VerifyModel verifyModel) {
        if (verifyModel.isVerifySuccess()) {
            verifySuccess = true;
            notifyVerifySuccess(verifyModel.getMessage());
        } else if (verifyModel.isVerifyTimesOver()) {
            ((PayCodConfirmContract.SubView) getView().getSub()).setVerifyBtnEnable(false);
            ((PayCodConfirmContract.SubView) getView().getSub()).showMsgDialog(verifyModel.getMessage());
        } else {
            getView().getMsgBox().showErrorMsg(verifyModel.getMessage());
        }
    }

    private void requestSendCode(String phoneNum, int type) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        CodSendSmsCodeUseCase useCase =
                new CodSendSmsCodeUseCase(createUseCaseBundle(), payRepository);
        // The send request carries the order, the phone number, the send type and the balance-use
        // value as a string.
        CodSendSmsCodeUseCase.SendSmsCodeParams params = new CodSendSmsCodeUseCase.SendSmsCodeParams(orderId, phoneNum, type, String.valueOf(paymentModel.getUseBalance()));

        executeUseCase(useCase, params);
    }

    private void requestVerifyCode(String verifyCode) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        CodVerifySmsCodeUseCase useCase =
                new CodVerifySmsCodeUseCase(createUseCaseBundle(), payRepository);
        // Verification sends the current number, prefix and country code along with the code, so
        // it uses the last number typed in doRequestSendCodeClick or restored from page info.
        CodVerifySmsCodeUseCase.VerifySmsCodeParams params = new CodVerifySmsCodeUseCase.VerifySmsCodeParams(orderId, verifyCode, paymentModel.getUseBalance(), telNum, telNumPrefix, countryCode);

        executeUseCase(useCase, params);
    }

    @Override
    public void getOrderPayStatus(boolean editCod) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        GetOrderPayStatusUseCase useCase =
                new GetOrderPayStatusUseCase(createUseCaseBundle(), payRepository);
        GetOrderPayStatusUseCase.OrderPayStatusRequestValues params = new GetOrderPayStatusUseCase.OrderPayStatusRequestValues(orderId);

        executeUseCase(useCase, params);
    }

    @Override
    public boolean showShowCustomerAidDialog() {
        // The aid dialog is offered only when config allows it and exactly the second successful
        // send in this session has happened.
        return ((codConfigModel.getShowAid() == 1) && (sendCodeCount == 2));
    }

    @Override
    public CodConfigModel getCodConfigModel() {
        return codConfigModel;
    }

    @Override
    public boolean shouldRequestOrderPayStatus() {
        return isCodEnabled() && !verifySuccess;
    }

    private void notifyVerifySuccess(String message) {
        // The success model is built with status 1 for this order.
        OrderPayModel orderInfo = CreditPayUtils.buildOrderPayModel(orderId, 1, orderPaymentInfo);
        ((PayCodConfirmContract.SubView) getView().getSub()).whenVerifyCodeSuccess(orderInfo, message);
    }

    private void goBackToOrderDetail() {
        ((PayCodConfirmContract.SubView) getView().getSub()).backToOrderDetail();
    }

    /**
     * The presenter acts as its own sub-presenter.
     */
    public PayCodConfirmContract.SubPresenter getSubPresenter() {
        return this;
    }

}
