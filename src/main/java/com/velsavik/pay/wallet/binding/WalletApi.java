/*
 * Retrofit description of the wallet endpoints. Each method is a POST whose relative path resolves
 * against the base URL chosen in ApiClient. It sends its argument as the body and returns LiveData
 * through the LiveDataCallAdapterFactory that ApiClient registers. Methods declared with
 * BaseRequest accept any subclass, such as BankcardIdRequest. Headers such as the token come from
 * ApiClient's interceptor, not from these declarations.
 */
package com.velsavik.pay.wallet.binding;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WalletApi {

    @POST("api/client/wallet/user/bindPhoneNo")
    LiveData<BaseResponse> bindPhoneNo(@Body SmsRequest request);
    @POST("api/client/wallet/user/queryPhoneCodeList")
    LiveData<PhoneCodeListResponse> queryPhoneCodeList(@Body BaseRequest request);
    /**
     * 设置用户支付密码
     */
    @POST("api/client/wallet/user/setUserPaymentCode")
    LiveData<BaseResponse> setUserPaymentCode(@Body BaseRequest request);

    /**
     * 添加银行卡
     */
    @POST("api/client/wallet/bankcard/addBankcard")
    LiveData<BaseResponse> addBankcard(@Body BankcardAddRequest request);

    /**
     * 银行卡列表
     */
    @POST("api/client/wallet/bankcard/queryBankcardList")
    LiveData<BankcardListResponse> queryBankcardList(@Body BaseRequest request);

    /**
     * 移除银行卡
     */
    @POST("api/client/wallet/bankcard/removeBankcard")
    LiveData<BaseResponse> removeBankcard(@Body BaseRequest request);

    /**
     * 修改默认银行卡
     */
    @POST("api/client/wallet/bankcard/updateDefaultBankcard")
    LiveData<BaseResponse> updateDefaultBankcard(@Body BaseRequest request);

    /**
     * The one endpoint here answered with LoginResult2; InitPaymentClient calls it.
     */
    @POST("api/client/wallet/initRequest")
    LiveData<LoginResult2> initRequest(@Body InitRequest request);

    @POST("api/client/wallet/user/sendSms")
    LiveData<BaseResponse> sendSms(@Body SmsRequest request);

    @POST("api/client/wallet/user/validateSmsCode")
    LiveData<BaseResponse> validateSmsCode(@Body SmsRequest request);

    @POST("api/client/wallet/user/checkUserPaymentCode")
    LiveData<SecurityStatus> checkUserPaymentCode(@Body BaseRequest request);

    @POST("api/client/wallet/user/validateUserPaymentCode")
    LiveData<BaseResponse> validateUserPaymentCode(@Body BaseRequest request);
}
