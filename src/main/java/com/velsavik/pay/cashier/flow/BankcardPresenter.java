/*
 * Starts bank, bank card and coupon network calls. Each load method shows the loading indicator,
 * observes the reply with the activity and forwards it to handleResult with a tag. Three callbacks
 * share tag 17, so the tag alone does not show which call answered. Only loadBankcardDetail sets
 * apiVersion and iv, and nothing in this class resets them.
 */
package com.velsavik.pay.cashier.flow;

import androidx.fragment.app.FragmentActivity;

public class BankcardPresenter extends BaseApiRequest {

    /**
     * Passes null as the activity; the load methods hand activity to showLoading and observe,
     * while getCashierKey does not use it.
     */
    public BankcardPresenter() {
        super(null);
    }

    public BankcardPresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Calls getCooperationBankList and reports the reply under tag 9.
     */
    public void loadPhoneCodes(Object request) {
        showLoading(activity);
        api.getCooperationBankList(request)
            .observe(activity, this::onPhoneCodes);
    }

    private void onPhoneCodes(BankInfoListResult data) {
        handleResult(9, data);
    }

    /**
     * Sends the request to queryThirdAccount and reports the AccountNameResult under tag 17.
     */
    public void loadBankInfo(SadadRequest request) {
        showLoading(activity);
        api.queryThirdAccount(request)
            .observe(activity, this::onBankInfo);
    }

    private void onBankInfo(AccountNameResult data) {
        handleResult(17, data);
    }

    /**
     * Calls modifyBankcard with version 2.6 and keeps the request IV in iv.
     */
    public void loadBankcardDetail(ModifyBankcardRequest request) {
        // apiVersion is an instance field, so the 2.6 set here also applies to later calls on this
        // presenter unless something changes it.
        apiVersion = "2.6";
        this.iv = request.getIv();
        showLoading(activity);
        api.modifyBankcard(request)
            .observe(activity, this::onBankcardDetail);
    }

    private void onBankcardDetail(BankcardResult data) {
        handleResult(17, data);
    }

    /**
     * The BankcardResult is itself the request passed to removeBankcard; its reply shares tag 17.
     */
    public void loadBankcard(BankcardResult request) {
        showLoading(activity);
        api.removeBankcard(request)
            .observe(activity, this::onBankcard);
    }

    private void onBankcard(BaseResponse data) {
        handleResult(17, data);
    }

    /**
     * Calls queryCouponList and reports the reply under tag 18.
     */
    public void loadSecurityStatus(PaymentRequest request) {
        showLoading(activity);
        api.queryCouponList(request)
            .observe(activity, this::onSecurityStatus);
    }

    private void onSecurityStatus(CouponListResult data) {
        handleResult(18, data);
    }

    /**
     * Returns the base URL of the Retrofit instance through toString, not a stored key.
     */
    public String getCashierKey() {
        return retrofit.baseUrl().toString();
    }
}
