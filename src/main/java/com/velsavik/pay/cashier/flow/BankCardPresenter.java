/*
 * Drives the new-bank-card payment page. It keeps the card fields the input form validates,
 * encrypts them with a fresh IV into a payment request, submits that through one shared
 * PayCodePresenter and turns the returned trade status into page results. When the user agreed to
 * binding, a pending status starts a ten-second countdown from BaseSmsPresenter, and showError
 * later re-queries the trade by the stored voucher number. A successful bind then checks the
 * pay-code state and either adds the card or loads account info. The coupon choice and the
 * BANKCARD payable amount are kept in step with PaymentHelper.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.w.BankInputView;
import com.brivanor.base.security.IvGenerator;

import java.util.ArrayList;

public class BankCardPresenter extends BaseSmsPresenter implements PaymentView {
    private PayPageView view;
    /**
     * Holds the plain card fields as last validated by the input listener. showProgress and
     * selectPayMethod read them and build separate encrypted requests, so this object is not sent
     * itself in this class.
     */
    private BankcardPaymentRequest cardRequest = new BankcardPaymentRequest();
    /**
     * True when the user accepted binding. It picks the branch in handlePaymentStatus and sets the
     * Y or N agreeBind flag sent with the payment.
     */
    private boolean agreeBind;
    /**
     * Shared by payment submission and trade-detail queries. setCallback is called right before
     * each request, so a response goes to whichever callback was set last.
     */
    private PayCodePresenter payCodePresenter;
    /**
     * Currently selected coupon, null when none. Its id, activity and amount are added to the
     * payment in showProgress.
     */
    private Coupon coupon;
    private PaymentHelper paymentHelper = new PaymentHelper();
    private FragmentActivity activity;
    private Handler handler = new Handler();
    /**
     * Voucher number from the last submit result. showError queries the trade detail with it, so
     * it is null until a submission has returned.
     */
    private String paymentVoucherNo;
    /**
     * Bank code reported when a card number is entered. It is sent in payment and add-card
     * requests and returned by getSmsCode.
     */
    private String bankCode;

    public BankCardPresenter(PayPageView bankcardView, FragmentActivity activity) {
        super(bankcardView, activity);
        this.view = bankcardView;
        this.activity = activity;
        payCodePresenter = new PayCodePresenter(activity) {
            @Override
            protected void handleError(int errorCode, @Nullable BaseResponse baseResponse) {
                // Loading is turned off before any branch, so every error ends the spinner.
                view.setLoading(false);
                // Error code 4081 is reported as pending (P) instead of going to the default error
                // handling.
                if (errorCode == 4081) {
                    handleResultStatus("P");
                } else if (baseResponse != null) {
                    String code = baseResponse.getCode();
                    // This server code is first passed on with error code 0 and then reported as
                    // success (S).
                    if ("ECA000000046".equals(code)) {
                        super.handleError(0, baseResponse);
                        handleResultStatus("S");
                    } else if ("ECA000000396".equals(code)) {
                        // Clears the coupon fields kept on cardRequest and shows the server
                        // message as a tip, replacing the default error handling.
                        cardRequest.setCouponId(null);
                        cardRequest.setCouponAmount(null);
                        cardRequest.setActivityId(null);
                        view.showTip(baseResponse.getMsg());
                    } else {
                        super.handleError(errorCode, baseResponse);
                    }
                } else {
                    super.handleError(errorCode, null);
                }
            }
        };
        // Needs the view assigned above, since it writes amounts to it.
        initAmount();
    }

    private void initAmount() {
        CashierSession session = CashierSession.getInstance();
        String orderAmount = session.orderInfo.getOrderAmt();
        String formattedAmount = AppUtils.formatAmountStringForOrder(orderAmount);
        // Shows the formatted order amount first; showPayableAmount then replaces it with the
        // amount payable by bank card.
        view.hideTip(formattedAmount);
        showPayableAmount();
    }

    /**
     * Submits the card payment with a request built anew each time. Card number, CVV, expiry and,
     * when present, the real name are each encrypted with the same freshly generated IV, which is
     * sent alongside them.
     */
    @Override
    public void showProgress() {
        view.setLoading(true);
        // Set before submitting so the result reaches onSubmitResult rather than a trade-detail
        // callback left over from showError.
        payCodePresenter.setCallback(this::onSubmitResult);
        BankcardPaymentRequest baseRequest = new BankcardPaymentRequest();
        byte[] iv = IvGenerator.newIv();
        String cvv = CryptoUtil.encryptPassword(cardRequest.getCvv(), iv);
        baseRequest.setCvv(cvv);
        String agree = agreeBind ? "Y" : "N";
        baseRequest.setAgreeBind(agree);
        String cardNumber = cardRequest.getBankCardNo();
        cardNumber = CryptoUtil.encryptPassword(cardNumber, iv);
        baseRequest.setBankCardNo(cardNumber);
        String field = CryptoUtil.encryptPassword(cardRequest.getValidDate(), iv);
        baseRequest.setValidDate(field);
        String name = cardRequest.getRealName();
        // An empty name is left unset rather than encrypted.
        if (!TextUtils.isEmpty(name)) {
            baseRequest.setRealName(CryptoUtil.encryptPassword(name, iv));
        }
        CashierSession session = CashierSession.getInstance();
        OrderInfo orderInfo = session.orderInfo;
        baseRequest.setTradeNo(CashierSession.getInstance().paymentInfo.getTradeNo());
        baseRequest.setOrderAmt(orderInfo.getOrderAmt());
        baseRequest.setOrderCurType(orderInfo.getOrderCurType());
        baseRequest.setReturnUrl("http://merchant.example");
        baseRequest.setBankCode(bankCode);
        // Coupon fields are sent only when a coupon is selected; the amount comes from
        // PaymentHelper.getCouponAmount.
        if (coupon != null) {
            baseRequest.setCouponId(coupon.getCouponId());
            baseRequest.setActivityId(coupon.getActivityId());
            baseRequest.setCouponAmount(PaymentHelper.getCouponAmount(coupon));
        }
        baseRequest.setThreeDSVerify(CashierSession.getInstance().orderInfo.getHighRisk());  //是否三D验证
        baseRequest.setIv(iv);
        payCodePresenter.submitPayment(baseRequest);
    }

    /**
     * Keeps the voucher number for later re-queries and passes the redirect URL and status on with
     * waitState true, so a pending bind can still be polled.
     */
    private void onSubmitResult(int resultCode, Object result) {
        TradeStatusResult tradeResult = (TradeStatusResult) result;
        paymentVoucherNo = tradeResult.getPaymentVoucherNo();
        handlePaymentStatus(tradeResult.getRedirectUrl(), tradeResult.getTradeStatus(), true);
    }

    /**
     * Decides what a trade status means for the page. A URL starting with http is shown to the
     * user and stops the countdown. Otherwise, with binding agreed, S loads the order data, P
     * waits ten seconds before starting the countdown (only when waitState is true), and any other
     * status is reported. Without binding, every status is reported directly. Example: status P,
     * no URL, agreeBind true and waitState false lead to no further action.
     */
    private void handlePaymentStatus(String url, String status, boolean waitState) {
        PayResultHandler resultHandler = new PayResultHandler();
        resultHandler.recordStatusCode(status);
        // 1 = success, 2 = processing, 0 = anything else
        int resultCode = 0;
        if ("S".equals(status)) {
            resultCode = 1;
        }
        if ("P".equals(status)) {
            resultCode = 2;
        }
        if (url != null && url.startsWith("http")) {
            view.showMessage(url);
            cancelCountdown();
            view.setLoading(false);
        } else if (agreeBind) {
            if (resultCode == 1) {
                cancelCountdown();
                loadOrderData();
                view.setLoading(false);
            } else if (resultCode == 0) {
                cancelCountdown();
                view.setLoading(false);
                handleResultStatus(status);
            } else {
                if (waitState) {
                    handler.postDelayed(this::startPolling, 10000L);
                }
            }
        } else {
            cancelCountdown();
            handleResultStatus(status);
        }
    }

    /**
     * Starts a ten-second countdown with a ten-second tick. When it finishes, BaseSmsPresenter
     * signals a timeout to the countdown listener.
     */
    private void startPolling() {
        updateProgress(10, 10);
    }

    /**
     * Reports a final status. When the session asks for the result type to be shown, S maps to
     * view code 1, F to 0, and anything else, including P, to 2; this numbering differs from the
     * one in handlePaymentStatus. Otherwise the raw status is posted through PayResultHandler.
     */
    private void handleResultStatus(String status) {
        CashierSession cashierSession = CashierSession.getInstance();
        if (cashierSession.paymentInfo.isShowResultType()) {
            int resultStatus = 2;
            if ("S".equals(status)) resultStatus = 1;
            if ("F".equals(status)) resultStatus = 0;
            view.showErrorCode(resultStatus);
        } else {
            PayResultHandler resultHandler = new PayResultHandler();
            resultHandler.postStatusCode(status);
        }
    }

    /**
     * Re-queries the trade by the stored voucher number. retryTimes is carried to onTradeDetail to
     * decide how a pending status is handled.
     */
    @Override
    public void showError(int retryTimes) {
        view.setLoading(true);
        payCodePresenter.setCallback((code, result) -> onTradeDetail(retryTimes, code, result));
        VoucherRequest tradeRequest = new VoucherRequest();
        tradeRequest.setPaymentVoucherNo(paymentVoucherNo);
        payCodePresenter.loadTradeDetail(tradeRequest);
    }

    /**
     * A pending status with retries left is reported as pending at once. Every other case goes
     * through handlePaymentStatus with no URL and waitState false, so a pending bind is not polled
     * again from here.
     */
    private void onTradeDetail(int retryTimes, int resultCode, Object result) {
        TradeDetail tradeResult = (TradeDetail) result;
        String status = tradeResult.getStatus();
        PayResultHandler resultHandler = new PayResultHandler();
        resultHandler.recordStatusCode(status);
        if ("P".equals(status) && retryTimes > 0) {
            handleResultStatus(status);
        } else {
            handlePaymentStatus(null, status, false);
        }
    }

    /**
     * Recomputes the payable amount for BANKCARD, so it must run after the coupon changes.
     */
    public void showPayableAmount() {
        String formattedAmount = paymentHelper.getPayableAmount("BANKCARD");
        view.hideTip(formattedAmount);
    }

    /**
     * Loads account info after a bind when no pay code is set. No response is treated as success.
     * This server code shows the failure page without phone info, and a loaded account shows it
     * with the returned PhoneInfo.
     */
    private void loadAccountInfo() {
        AccountPresenter accountPresenter = new AccountPresenter(activity) {
            @Override
            protected void handleError(int code, @Nullable BaseResponse baseResponse) {
                if (baseResponse == null) {
                    handleResultStatus("S");
                } else {
                    String code1 = baseResponse.getCode();
                    if ("ECA000000382".equals(code1)) {
                        view.showPayFailure(true, null);
                    } else {
                        super.handleError(code, baseResponse);
                    }
                }
            }
        };
        accountPresenter.setCallback((code, result) -> onAccountError(code, result));
        BaseRequest request = new BaseRequest();
        accountPresenter.loadAccount(request);
    }

    /**
     * Receives the successful account result from loadAccountInfo and passes it as PhoneInfo to
     * showPayFailure.
     */
    private void onAccountError(int code, Object result) {
        PhoneInfo phoneInfo = ((PhoneInfo) result);
        view.showPayFailure(true, phoneInfo);
    }

    private void onBankInfoList(int code, Object result) {
        BankInfoListResult bankResult = (BankInfoListResult) result;
        java.util.List<BankInfo> infoList = bankResult.getBankInfoList();
        view.showChannels(infoList);
    }

    /**
     * Loads the bank list through BankcardPresenter.loadPhoneCodes and reads the response as a
     * BankInfoListResult for the view's channels.
     */
    @Override
    public void clearInput() {
        BankcardPresenter bankcardPresenter = new BankcardPresenter(activity);//浏览银行列表
        bankcardPresenter.setCallback((code, result) -> onBankInfoList(code, result));
        bankcardPresenter.loadPhoneCodes(new BaseRequest());
    }

    /**
     * Loads the coupons for a bank-card payment of the session's order. In mode 0 a null error
     * response just clears the coupon; other cases go to the default handler.
     */
    @Override
    public void setCountdown(int mode) {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setPayMethod("BANKCARD");
        paymentRequest.setTradeNo(CashierSession.getInstance().getNotifyUrl());
        paymentRequest.setOrderAmt(CashierSession.getInstance().orderInfo.getOrderAmt());
        paymentRequest.setOrderCurType(CashierSession.getInstance().orderInfo.getOrderCurType());
        BankcardPresenter bankPresenter = new BankcardPresenter(activity) {
            @Override
            protected void handleError(int errorCode, @Nullable BaseResponse baseResponse) {
                if (mode == 0 && baseResponse == null) {
                    showPayResult((Coupon) null);
                } else {
                    super.handleError(errorCode, baseResponse);
                }
            }
        };
        bankPresenter.setCallback((code, result) -> onCouponList(mode, code, result));
        bankPresenter.loadSecurityStatus(paymentRequest);
    }

    /**
     * With a non-empty list, mode 0 selects the first coupon. Any other mode clears every default
     * flag and marks the current coupon, found with indexOf, as default, and mode 1 also shows the
     * list. Each non-empty case then applies the current coupon. An empty or null list clears the
     * coupon and hides the coupon dialog.
     */
    private void onCouponList(int mode, int code, Object result) {
        CouponListResult listResult = (CouponListResult) result;
        ArrayList<Coupon> couponList = listResult.getCouponList();
        if (couponList != null && couponList.size() > 0) {
            if (mode == 0) {
                coupon = couponList.get(0);
                showCouponInfo(coupon);
            } else {
                // The loop variable shadows the field, so the indexOf below still searches for the
                // selected coupon.
                for (Coupon coupon : couponList) {
                    coupon.setDefault(false);
                }
                int index = couponList.indexOf(coupon);
                if (index != -1) {
                    couponList.get(index).setDefault(true);
                }
                if (mode == 1) view.showPayMethods(couponList);
           }
            showPayResult(coupon);
        } else {
            showPayResult((Coupon) null);
            view.showDialog(false, "", "");
        }
        showPayableAmount();
    }

    /**
     * Builds an add-card request from the stored card fields, encrypted with one new IV, using
     * bankCode as both code and name. Mode 1 hands the request to the view; any other mode sends
     * it and reports S right after sending.
     */
    @Override
    public void selectPayMethod(int mode) {
        AddBankcardRequest baseRequest = new AddBankcardRequest();
        baseRequest.setBankCode(bankCode);
        baseRequest.setBankName(bankCode);
        byte[] iv = IvGenerator.newIv();
        baseRequest.setIv(iv);
        String bankcardNo = cardRequest.getBankCardNo();
        bankcardNo = CryptoUtil.encryptPassword(bankcardNo, iv);
        baseRequest.setBankcardNo(bankcardNo);
        String encrypted = cardRequest.getCvv();
        encrypted = CryptoUtil.encryptPassword(encrypted, iv);
        baseRequest.setCvv(encrypted);
        String field = CryptoUtil.encryptPassword(cardRequest.getValidDate(), iv);
        baseRequest.setValidDate(field);
        if (mode == 1) {
            view.showPage(baseRequest);
        } else {
            queryAddBankcard(baseRequest);
            handleResultStatus("S");
        }
    }

     /**
      * No callback is set and handleError does nothing, so the reply is not acted on here.
      */
     private void queryAddBankcard(AddBankcardRequest baseRequest) {
         PayCodePresenter payCodePresenter = new PayCodePresenter(activity) {
             @Override
             protected void handleError(int code, @Nullable BaseResponse baseResponse) {

             }
         };
         payCodePresenter.queryPayResult(baseRequest);
     }

     /**
      * Runs after a bound payment succeeds and loads the pay-code state. No response is reported
      * as success, and other errors go to the default handler.
      */
     private void loadOrderData() {
        CashierOrderPresenter orderPresenter = new CashierOrderPresenter(activity) {
            @Override
            protected void handleError(int code, @Nullable BaseResponse baseResponse) {
                if (baseResponse == null) {
                    handleResultStatus("S");
                } else {
                    super.handleError(code, baseResponse);
                }
            }
        };
        orderPresenter.setCallback((code, result) -> onPayCodeStatus(code, result));
        orderPresenter.loadOrder(new BaseRequest());
    }


    /**
     * Y means a pay code is set, so the card is added directly via selectPayMethod(0); otherwise
     * account info is loaded.
     */
    private void onPayCodeStatus(int code, Object result) {
        PayCodeStatus paycodeResult = (PayCodeStatus) result;
        String status = paycodeResult.getPayCodeIsSet();
        if ("Y".equals(status)) {
            selectPayMethod(0);
        } else {
            loadAccountInfo();
        }
    }

    /**
     * Listener for the card input form. Inputs come in the order card number, expiry, CVV, real
     * name, and must hold at least four values when code is 1.
     */
    @Override
    public BankInputView.ValidationListener getInputView() {
        return new BankInputView.ValidationListener() {
            @Override
            public void onValidationChanged(int code, String... inputs) {
                // Code 1 means the form is valid, and any other code disables the buttons. For
                // valid input the second flag is true when the name is empty.
                boolean enabled = code == 1;
                view.setButtonsEnabled(enabled, false);
                if (code == 1) {
                    String name = inputs[3];
                    view.setButtonsEnabled(true, TextUtils.isEmpty(name));
                    // Dashes are stripped so only the digits are encrypted later.
                    cardRequest.setBankCardNo(StringUtils.stripDashes(inputs[0]));
                    cardRequest.setValidDate(inputs[1]);
                    cardRequest.setCvv(inputs[2]);
                    cardRequest.setRealName(inputs[3]);
                }
            }

            @Override
            public void onCardNumberEntered(String cardNo, String cardBankCode) {
                BankCardInfoRequest baseRequest = new BankCardInfoRequest();
                cardNo = StringUtils.stripDashes(cardNo);
                baseRequest.setBankCardNo(cardNo);
                baseRequest.setBankCode(cardBankCode);
                // Only the bank code is kept; showProgress, selectPayMethod and getSmsCode read
                // it.
                bankCode = cardBankCode;
            }
        };
    }

    /**
     * Stores the bind choice used by handlePaymentStatus and mirrors it as Y or N on cardRequest.
     */
    @Override
    public void setEnabled(boolean isAgree) {
        agreeBind = isAgree;
        cardRequest.setAgreeBind(agreeBind ? "Y" : "N");
    }

    /**
     * Registers the coupon, possibly null, for BANKCARD in PaymentHelper so the payable amount
     * reflects it. It then shows the coupon's info when one is set and refreshes the amount.
     */
    @Override
    public void showPayResult(Coupon coupon) {
        PaymentHelper.setCouponForMethod("BANKCARD", coupon);
        this.coupon = coupon;
        if (this.coupon != null) showCouponInfo(this.coupon);
        showPayableAmount();
    }

    @Override
    public String getSmsCode() {
        return bankCode;
    }

    /**
     * Coupons of type 3 are not shown in the coupon dialog; others show their amount and name.
     */
    private void showCouponInfo(Coupon coupon) {
        if (coupon != null && !"3".equals(coupon.getCouponType())) {
            String amount = PaymentHelper.getCouponAmount(coupon);
            view.showDialog(true, amount, coupon.getCouponName());
        }
    }
}
