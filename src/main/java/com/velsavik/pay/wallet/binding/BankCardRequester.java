/*
 * Wraps the card endpoints: each public method starts an api call observed on the activity's
 * lifecycle and forwards the response to onResult, tagged with its RequestCodes value. Listing,
 * setting the default and deleting show the loading view first. submitCard does not; it sets
 * apiVersion to 2.6 and takes the IV from the request, so the caller must set the IV beforehand.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

/**
 * 银行卡信息请求
 */
public class BankCardRequester extends ApiClient {
    public BankCardRequester(FragmentActivity activity) {
        super(activity);
    }

    public void loadCards() {
        showLoading(activity);
        api.queryBankcardList(new BaseRequest()).observe(activity, r->onCardsLoaded(r));
    }

    private void onCardsLoaded(BankcardListResponse r) {
        onResult(RequestCodes.BANKCARD_LIST,r);
    }

    public void setDefaultCard(BankcardIdRequest request) {
        showLoading(activity);
        api.updateDefaultBankcard(request).observe(activity, r->onDefaultCardResult(r));
    }

    private void onDefaultCardResult(BaseResponse r) {
        onResult(RequestCodes.SET_DEFAULT_BANKCARD,r);
    }

    public void submitCard(BankcardAddRequest request) {
        apiVersion = "2.6";
        iv = request.getIv();
        api.addBankcard(request).observe(activity, r->onCardSubmitResult(r));
    }

    private void onCardSubmitResult(BaseResponse r) {
        onResult(RequestCodes.ADD_BANKCARD,r);

    }

    public void deleteCard(BankcardIdRequest request) {
        showLoading(activity);
        api.removeBankcard(request).observe(activity, r->onDeleteCardResult(r));
    }

    private void onDeleteCardResult(BaseResponse r) {
        onResult(RequestCodes.DELETE_BANKCARD,r);
    }
}
