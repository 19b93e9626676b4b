/*
 * Declares the cashier backend endpoints for Retrofit. BaseApiRequest builds the instance, so each
 * call passes through its header interceptor and its JSON converter. Every endpoint except
 * addCashierRecord is a POST with a JSON body that returns LiveData through the LiveData call
 * adapter. addCashierRecord is a GET that sends its parameters in the query string and returns a
 * plain Call.
 */
package com.velsavik.pay.cashier.flow;

import androidx.lifecycle.LiveData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries. Bodies typed Object accept any request bean, and the
     * converter serialises whichever concrete object is passed.
     */
    @POST("/api/client/user/queryPhoneCodeList")
    LiveData<PhoneCodeListResult> queryPhoneCodeList(@Body Object phoneInfo);

    @POST("/api/client/coupon/queryCouponList")
    LiveData<CouponListResult> queryCouponList(@Body Object request);

    @POST("/api/client/user/queryPhoneNo")
    LiveData<PhoneInfo> queryPhoneNo(@Body Object phoneCodeList);

    @POST("/api/client/user/sendSms")
    LiveData<BaseResponse> sendSms(@Body Object smsRequest);

    @POST("/api/client/user/validateSmsCode")
    LiveData<BaseResponse> validateSmsCode(@Body Object smsVerifyRequest);

    @POST("/api/client/user/checkUserPaymentCode")
    LiveData<PayCodeStatus> checkUserPaymentCode(@Body Object request);

    @POST("/api/client/cashier/initCheckOut")
    LiveData<CashierInfo> initCheckOut(@Body Object request);

    @POST("/api/client/cashier/queryPayMethodList")
    LiveData<CashierInfo> queryPayMethodList(@Body Object request);

    @POST("/api/client/order/paymentStatus")
    LiveData<TradeDetail> queryPaymentStatus(@Body Object request);

    @POST("/api/client/trade/quickPayment")
    LiveData<TradeStatusQueryResult> quickPayment(@Body Object request);

    @POST("/api/client/trade/bankcardPayment")
    LiveData<TradeStatusResult> bankcardPayment(@Body Object request);

    @POST("/api/client/trade/balancePay")
    LiveData<TradeStatusQueryResult> balancePay(@Body Object request);

    @POST("/api/client/user/bindPhoneNo")
    LiveData<BaseResponse> bindPhoneNo(@Body Object request);

    @POST("/api/client/exchangeRate/exchangeCurrency")
    LiveData<AmountResult> exchangeCurrency(@Body Object exchangeRequest);

    @POST("/api/client/user/setUserPaymentCode")
    LiveData<BaseResponse> setUserPaymentCode(@Body Object request);

    @POST("/api/client/bank/getCooperationBankList")
    LiveData<BankInfoListResult> getCooperationBankList(@Body Object bankList);

    /**
     * The body type is fixed to SadadRequest, whose payMethod is set in its constructor and cannot
     * be changed.
     */
    @POST("/api/client/user/queryThirdAccount")
    LiveData<AccountNameResult> queryThirdAccount(@Body SadadRequest thirdAccountInfo);

    @POST("/api/client/bankcard/queryBankcardList")
    LiveData<BankcardListResult> queryBankcardList(@Body Object request);

    @POST("/api/client/bankcard/addBankcard")
    LiveData<BankcardResult> addBankcard(@Body AddBankcardRequest bankcardRequest);

    /**
     * Removal posts a BankcardResult as the body, so the caller sends back a card object of the
     * type that addBankcard and modifyBankcard return, not a separate request type.
     */
    @POST("/api/client/bankcard/removeBankcard")
    LiveData<BaseResponse> removeBankcard(@Body BankcardResult request);

    /**
     * Modification returns the same result type as addBankcard, so both can be handled by the same
     * code.
     */
    @POST("/api/client/bankcard/modifyBankcard")
    LiveData<BankcardResult> modifyBankcard(@Body ModifyBankcardRequest request);

    /**
     * This is the only GET here. EventReporter fills the query map and enqueues the returned Call.
     */
    @GET("/ct/observationPoint/addCashierRecode")
    Call<Object> addCashierRecord(@QueryMap Map<String, String> params);
}
