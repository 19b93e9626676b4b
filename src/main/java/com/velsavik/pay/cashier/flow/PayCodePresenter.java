/*
 * Runs the payment steps: paying by code or balance, card payment, currency exchange, status
 * query, adding a card and loading the card list. Most public methods set apiVersion, which is 2.6
 * except 2.5 for the card list. Where the request has an IV they copy it into iv, then call one
 * api endpoint and observe the reply with the activity. A private callback forwards the reply to
 * handleResult with its own tag. Only refreshPayStatus and loadPayCodeSettings show the loading
 * indicator.
 */
package com.velsavik.pay.cashier.flow;

import androidx.fragment.app.FragmentActivity;

public class PayCodePresenter extends BaseApiRequest {

    public PayCodePresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The request IV is kept in iv before sending. No loading indicator is shown here,
     * unlike refreshPayStatus.
     */
    public void verifyPayCode(PaymentPasswordRequest request) {
        apiVersion = "2.6";
        this.iv = request.getIv();
        api.quickPayment(request)
            .observe(activity, this::onVerifyPayCode);
    }

    private void onVerifyPayCode(TradeStatusQueryResult data) {
        handleResult(4085, data);
    }

    /**
     * Differs from verifyPayCode only in the endpoint, balancePay, and in the tag 4086 that its
     * reply uses.
     */
    public void confirmPayCode(PaymentPasswordRequest request) {
        apiVersion = "2.6";
        this.iv = request.getIv();
        api.balancePay(request)
            .observe(activity, this::onConfirmPayCode);
    }

    private void onConfirmPayCode(TradeStatusQueryResult data) {
        handleResult(4086, data);
    }

    /**
     * Sends a card payment through bankcardPayment; the TradeStatusResult is reported under tag
     * 4080 with no loading indicator.
     */
    public void submitPayment(BankcardPaymentRequest request) {
        apiVersion = "2.6";
        this.iv = request.getIv();
        api.bankcardPayment(request)
            .observe(activity, this::onSubmitPayment);
    }

    private void onSubmitPayment(TradeStatusResult data) {
        handleResult(4080, data);
    }

    /**
     * Calls exchangeCurrency and reports the AmountResult under tag 20; it leaves iv unchanged.
     */
    public void refreshPayStatus(PayRequest request) {
        apiVersion = "2.6";
        showLoading(activity);
        api.exchangeCurrency(request)
            .observe(activity, this::onRefreshPayStatus);
    }

    private void onRefreshPayStatus(AmountResult data) {
        handleResult(20, data);
    }

    private void onTradeDetail(TradeDetail data) {
        handleResult(4081, data);
    }

    /**
     * Sets neither apiVersion nor iv and shows no loading indicator, so it runs with the values
     * the last call on this presenter left.
     */
    public void loadTradeDetail(VoucherRequest request) {
        api.queryPaymentStatus(request)
            .observe(activity, this::onTradeDetail);
    }

    /**
     * Calls addBankcard and reports the BankcardResult under tag 4083, not a trade result.
     */
    public void queryPayResult(AddBankcardRequest request) {
        apiVersion = "2.6";
        this.iv = request.getIv();
        api.addBankcard(request)
            .observe(activity, this::onPayResult);
    }

    private void onPayResult(BankcardResult data) {
        handleResult(4083, data);
    }

    /**
     * Sends a new BaseRequest, so the card list depends on no caller input. The 2.5 set here stays
     * for later calls that do not set their own version.
     */
    public void loadPayCodeSettings() {
        apiVersion = "2.5";
        showLoading(activity);
        api.queryBankcardList(new BaseRequest())
            .observe(activity, this::onPayCodeSettings);
    }

    private void onPayCodeSettings(BankcardListResult data) {
        handleResult(4084, data);
    }

}
