/*
 * Drives the cash-on-delivery code step on a FrontCodView: it takes the order's COD payment data,
 * lets the user request an SMS or voice code for a phone number, verifies the entered code, and
 * can request the order's pay status, sending each outcome to the view. setPaymentInfo must run
 * first to fill payment, codConfig and the phone parts, and loadConfirmPageInfo must run next,
 * because only it creates confirmPageInfo, which sendCode and the send-code result write to.
 * Requests run as use cases through executeUseCase, and their results come back by tag to
 * handleResultOk or handleResultError. confirmPageInfo is saved as JSON in UserConfig, so a
 * reopened page for the same order resumes its countdown and phone number.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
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
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cod.TelNumValidator;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfirmPageInfo;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtils;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.List;

public class CodPayMethod extends PayMethodController {

    /**
     * Set only in setPaymentInfo, from the order's payment named "COD"; the payment given to the
     * constructor goes to the superclass and is not stored in this field, so price text, requests
     * and status matching need setPaymentInfo to have run.
     */
    private PaymentModel payment;
    /**
     * Both this and orderTelInfo are assigned only when checkOrderTelInfo passes; getCodTexts and
     * shouldShowAid read codConfig directly.
     */
    private CodConfigModel codConfig;
    private OrderTelInfoModel orderTelInfo;
    private OrderPaymentInfoModel orderPaymentInfo;

    /**
     * Number the code is sent to and verified with; it starts from orderTelInfo, may be replaced
     * by the number saved in confirmPageInfo, and is overwritten by every sendCode call.
     */
    private String telNum;
    private String orderId;
    private String telNumPrefix;
    private String countryCode;
    /**
     * Set by applyCodConfig; while true, isVerifyPending returns false and saveConfirmPageInfo
     * stores nothing.
     */
    private boolean codDisabled;

    /**
     * Created or restored only in loadConfirmPageInfo; sendCode, showVoiceCall and the send-code
     * result write to it, so that method must run before them.
     */
    private CodConfirmPageInfo confirmPageInfo;
    private boolean voiceCallSupported;
    /**
     * Counts successful send-code results in this instance only; it is not saved in
     * confirmPageInfo, so a new controller starts at zero.
     */
    private int sendCount;
    /**
     * Read once when the instance is built: the SMS countdown in seconds is used when validType
     * equals defaultValidType, and the voice countdown below for any other validType.
     */
    private final int resendIntervalSec = ServerConfigPrefs.getInstance().getSmsCountdown();
    private final int resendIntervalVoiceSec = ServerConfigPrefs.getInstance().getVoiceCountdown();

    private final int defaultValidType = 0;
    /**
     * Set by a successful verify result or by pay status 1 or 2 and never cleared here; once true,
     * isVerifyPending returns false.
     */
    private boolean verifySucceeded = false;

    private TelNumValidator phoneValidator ;

    @NonNull
    @Override
    public IPayMethodView getView() {
        // getCodView reads super.getView() rather than this override, so the call does not
        // recurse.
        return getCodView();
    }

    CodPayMethod(@NonNull ICashierPCallback callback, @NonNull IPayMethodView controller, PaymentModel payment, int paymentIndex) {
        super(callback, controller, payment, paymentIndex);
        phoneValidator = new TelNumValidator();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel event) {
        // Dispatches on the use-case tag of the finished request and returns true for every tag,
        // including ones not handled below.
        switch (event.getUseCaseTag()) {
            // send code result
            case 164:
                CodCode4SendModel codCode4SendModel = (CodCode4SendModel) event.getResult();
                // On success the code input is reset and the number actually sent to is recorded,
                // so a restored page shows it again.
                if (codCode4SendModel.isSendStatusSuccess()) {
                    getCodView().resetVerifyCode();
                    getCodView().showMsg(codCode4SendModel.getMessage());
                    confirmPageInfo.setPhoneNum(telNum);
                    confirmPageInfo.setHasReceivedCode(true);
                    sendCount++;
                } else {
                    // Zeroing the send time makes the elapsed period in loadConfirmPageInfo far
                    // larger than any interval, so a reopened page starts no leftover countdown
                    // for this failed send.
                    confirmPageInfo.setLastClickSendCodeTime(0);
                    getCodView().handleApplyResult(codCode4SendModel.isSendEnable(), codCode4SendModel.getMessage());
                }
                // Reported for both outcomes, with the mobile status from the response.
                getCodView().sendApplyResultEvent(codCode4SendModel.getMobileStatus());
                break;

            // verify code result
            case 163:
                // verifyCode showed loading before the request, so it is dismissed before
                // branching and every path clears it.
                getCodView().dismissLoading();
                CodCode4VerifyModel codCode4VerifyModel = (CodCode4VerifyModel) event.getResult();
                // Only a response flagged server-ok reaches the success, too-many-tries or
                // wrong-code handling; otherwise its message is shown as an error.
                if (codCode4VerifyModel.isServerDataOk()) {
                    handleVerifyResult(codCode4VerifyModel);
                } else {
                    getCodView().showErrorMsg(codCode4VerifyModel.getMessage());
                }
                break;

            // order pay status result
            case 161:
                getCodView().hideLoading();
                OrderPayStatusModel statusModel = (OrderPayStatusModel) event.getResult();
                // Status results for any other pay name are ignored and change nothing.
                if (TextUtils.equals(payment.getPayName(), statusModel.getPayName())){
                    // Status 1 shows the verify-success view with no message and status 2 goes
                    // back to order detail; both mark verification done, and any other status
                    // leaves the state untouched.
                    if (statusModel.getStatus() == 1) {
                        showVerifyMsg(null);
                        verifySucceeded = true;
                    } else if (statusModel.getStatus() == 2) {
                        showPayFailed();
                        verifySucceeded = true;
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }

    @NonNull
    public FrontCodView getCodView() {
        // Casts the view held by the superclass; it must be a FrontCodView or this throws
        // ClassCastException.
        return (FrontCodView) super.getView();
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel event) {
        // Only the send-code and order-status tags get handling, and every tag returns true.
        switch (event.getUseCaseTag()) {
            case 164:
                // sendCode started the countdown before the request, so a failed request stops it
                // and re-enables both the SMS and voice buttons for an immediate retry.
                getCodView().cancelResendTimer();
                getCodView().setSendSmsEnabled(true);
                getCodView().setVoiceCallEnabled(true);
                break;
            
            case 161:
                // Clears loading for a failed status request; verifySucceeded stays unchanged, so
                // the step remains pending.
                getCodView().hideLoading();
                break;
                
            default:
                break;
        }
        return true;
    }

    public void setPaymentInfo(String orderId, OrderPaymentInfoModel orderPaymentInfo) {
        this.orderPaymentInfo = orderPaymentInfo;
        this.orderId = orderId;
        // A null lookup result is caught by checkOrderTelInfo below, which then shows the data
        // error dialog.
        payment = CreditPayUtils.getPaymentByName("COD", this.orderPaymentInfo);
        // Read on every call, so voice support follows the current server config.
        voiceCallSupported = ServerConfigPrefs.getInstance().getVoiceEnabled();

        // If any required piece is missing, the data error dialog is shown and codConfig and
        // orderTelInfo keep their earlier values, which are null on a first call.
        if (checkOrderTelInfo()) {
            codConfig = payment.getCodConfig();
            orderTelInfo = codConfig.getOrderTelInfo();
            applyCodConfig();
        }

        // Without orderTelInfo the phone parts become empty strings, not null, so the prefix built
        // in loadConfirmPageInfo is then just " ".
        telNum = orderTelInfo == null ? "" : orderTelInfo.getTelNum();
        telNumPrefix = orderTelInfo == null ? "" : orderTelInfo.getTelNumPrefix();
        countryCode = orderTelInfo == null ? "" : orderTelInfo.getCountryCode();
    }

    private boolean isCodEnabled() {
        return !codDisabled;
    }

    void showVoiceCall() {
        // Only sets the flag; saveConfirmPageInfo persists it, and loadConfirmPageInfo reads it
        // back to keep the voice option visible.
        confirmPageInfo.setVoiceCallVisible(true);
    }

    void saveConfirmPageInfo() {
        // Skipped when COD is disabled or before loadConfirmPageInfo has created the info; the
        // order id is stamped on so the saved state is restored only for the same order.
        if (isCodEnabled() && confirmPageInfo != null) {
            confirmPageInfo.setOrderId(orderId);
            String confirmPageInfoJson = JSONObject.toJSONString(confirmPageInfo);
            UserConfig.getInstance().setCodConfirmPageInfo(confirmPageInfoJson).commit();
        }
    }

    String getPriceText() {
        // Formats the payment's real amount with the symbol of its real currency through
        // PriceManager.
        return PriceManager.getInstance().getShowPriceWithSymbol(payment.getRealCurrency(), payment.getRealPaymentAmount());
    }

    boolean isVoiceCallSupported() {
        return voiceCallSupported;
    }

    void loadConfirmPageInfo() {
        String confirmPageInfoJson = UserConfig.getInstance().getCodConfirmPageInfo();
        confirmPageInfo = JSONObject.parseObject(confirmPageInfoJson, CodConfirmPageInfo.class);
        // Stored state for another order, or none at all, is replaced by a fresh
        // CodConfirmPageInfo; only a matching order id resumes earlier state.
        if (confirmPageInfo != null && TextUtils.equals(confirmPageInfo.getOrderId(), orderId)) {
            // Whole seconds since the last send click; e.g. saved at 1,000,000 ms with now at
            // 1,045,000 ms gives 45.
            long period = (System.currentTimeMillis() - confirmPageInfo.getLastClickSendCodeTime()) / 1000;

            // The voice option is shown if it was visible before, or if a code was received and
            // more than the SMS interval has passed; e.g. with a 60 s interval and 45 s elapsed it
            // stays hidden unless already visible.
            if (voiceCallSupported
                    && (confirmPageInfo.isVoiceCallVisible() || (confirmPageInfo.isHasReceivedCode() && period > resendIntervalSec))
                    ) {
                showVoiceCall();
                getCodView().showVoiceCallTip();
            }

            int validType = confirmPageInfo.getValidType();
            // The saved validType picks the interval; e.g. validType 0 with a 60 s interval and 45
            // s elapsed resumes the countdown at 15 s, while 70 s elapsed gives -10 and no
            // countdown.
            int countdownSec = validType == defaultValidType ? resendIntervalSec : resendIntervalVoiceSec;
            long remainingTime = countdownSec - period;
            if (remainingTime > 0) {
                getCodView().startResendCountdown(remainingTime, validType);
            }
            // A number saved after a successful send replaces the one from order data.
            if (!TextUtils.isEmpty(confirmPageInfo.getPhoneNum())) {
                telNum = confirmPageInfo.getPhoneNum();
            }
        } else {
            confirmPageInfo = new CodConfirmPageInfo();
        }

        FrontCodView codView = getCodView();
        // Country code and prefix are joined by a space; the last argument is the largest allowed
        // number length from orderTelInfo, or is computed from null when there is none.
        String phonePrefix = countryCode + " " + telNumPrefix;
        codView.setPhoneInfo(phonePrefix, telNum,
                ToolMathExt.getMaxNumberForList(orderTelInfo == null ? null : orderTelInfo.getTelNumLenValues()));
    }

    void sendCode(int validType, String phoneNum) {
        // Kept even when validation fails, so a later verify request sends the latest entered
        // number.
        telNum = phoneNum;
        if (phoneValidator.isTelNumValid(telNum, orderTelInfo)) {
            // Send time and type are recorded before the request so a reopened page can resume the
            // countdown; the countdown starts at once, not when the response arrives.
            confirmPageInfo.setLastClickSendCodeTime(System.currentTimeMillis());
            confirmPageInfo.setValidType(validType);
            requestSendCode(telNum, validType);
            int countdownSec = validType == defaultValidType ? resendIntervalSec : resendIntervalVoiceSec;
            getCodView().startResendCountdown(countdownSec, validType);
        } else {
            getCodView().showTipError();
        }
    }

    void verifyCode(String code) {
        // Accepts only a non-empty code of at least 4 characters; e.g. "123", an empty string or
        // null shows the length error and sends no request.
        if (!TextUtils.isEmpty(code) && (TextUtils.isEmpty(code) || code.length() >= 4)) {
            getCodView().showLoading(true);
            requestVerifyCode(code);
        } else {
            getCodView().showCodeLengthError();
        }
    }

    String getPaymentDesc() {
        // Builds the amount detail text for the payment in its real currency, with false as the
        // last flag.
        return PaymentHelper.buildAmountDetailText(payment, payment.getRealCurrency(), false);
    }

    String[] getCodTexts() {
        // Copies codConfig's first text list into a new array of the same size; codConfig is only
        // set once checkOrderTelInfo has passed.
        List<String> codText1 = codConfig.getCodText1();
        String[] contentArray = new String[codText1.size()];
        codText1.toArray(contentArray);
        return contentArray;
    }

    private boolean checkOrderTelInfo() {
        // The checks run left to right, so payment and its COD config are tested for null before
        // their getters are called.
        if (orderPaymentInfo == null
                || StringUtils.isEmpty(orderId)
                || payment == null
                || payment.getCodConfig() == null
                || payment.getCodConfig().getOrderTelInfo() == null) {
            getCodView().showDataErrorDialog();
            return false;
        }
        return true;
    }

    private void applyCodConfig() {
        // An enabled value of 0 marks COD disabled and shows the config's reject message; any
        // other value enables it.
        if (payment.getEnabled() == 0) {
            codDisabled = true;
            getCodView().showRejectDialog(codConfig.getRejectMsg());
        } else {
            codDisabled = false;
        }
    }

    private void handleVerifyResult(CodCode4VerifyModel event) {
        // Success marks verification done; too many tries disables the verify button and shows a
        // dialog; any other failure shows the message inline.
        if (event.isVerifySuccess()) {
            verifySucceeded = true;
            showVerifyMsg(event.getMessage());
        } else if (event.isVerifyTimesOver()) {
            getCodView().disableVerifyButton();
            getCodView().showErrorDialog(event.getMessage());
        } else {
            getCodView().showErrorMsg(event.getMessage());
        }
    }

    private void requestSendCode(String phoneNum, int validType) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        CodSendSmsCodeUseCase.SendSmsCodeParams params =
                new CodSendSmsCodeUseCase.SendSmsCodeParams(orderId, phoneNum, validType, String.valueOf(payment.getUseBalance()));
        CodSendSmsCodeUseCase useCase = new CodSendSmsCodeUseCase(createUseCaseBundle(), payRepository);
        useCase.setRequestValues(params);
        executeUseCase(useCase);
    }

    private void requestVerifyCode(String code) {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        // Sends telNum with its prefix and country code, so the code is checked against the number
        // last entered or restored.
        CodVerifySmsCodeUseCase.VerifySmsCodeParams params = new CodVerifySmsCodeUseCase.VerifySmsCodeParams(orderId, code,
                payment.getUseBalance(), telNum, telNumPrefix, countryCode);
        CodVerifySmsCodeUseCase useCase = new CodVerifySmsCodeUseCase(createUseCaseBundle(), payRepository);
        useCase.setRequestValues(params);
        executeUseCase(useCase);
    }

    /**
     * Public, unlike the other request methods; its result returns under the order-status tag to
     * handleResultOk or handleResultError.
     */
    public void requestOrderStatus() {
        PayRepository payRepository = RepositoryProvider.getPayRepository();
        GetOrderPayStatusUseCase.OrderPayStatusRequestValues params =
                new GetOrderPayStatusUseCase.OrderPayStatusRequestValues(orderId);
        GetOrderPayStatusUseCase useCase = new GetOrderPayStatusUseCase(createUseCaseBundle(), payRepository);
        useCase.setRequestValues(params);
        executeUseCase(useCase);
    }

    boolean shouldShowAid() {
        // True only when the config's showAid is 1 and exactly two successful sends are counted;
        // e.g. after a third success it is false again.
        return codConfig.getShowAid() == 1 && sendCount == 2;
    }

    boolean isVerifyPending() {
        // True until verification finishes or a status 1 or 2 arrives, and false throughout when
        // COD is disabled.
        return isCodEnabled() && !verifySucceeded;
    }

    private void showVerifyMsg(String msg) {
        getCodView().onVerifySuccess(msg);
    }

    private void showPayFailed() {
        getCodView().onBackToOrderDetail();
    }

}
