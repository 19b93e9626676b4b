/*
 * Builds the payment requests: an order's payment info, a credit card payment, the card's
 * instalment options, a payment's status by transaction number, sending and checking
 * cash-on-delivery SMS codes, paying from the wallet balance and redeeming a recharge code. Each
 * static method pairs a key array with a value array by position through the inherited
 * changeCustomParamsArr2Map. It then hands the resulting map to an inherited POST helper, along
 * with the URL, the two listeners and the entity class the reply is parsed into. The methods share
 * no state, need no call order and each returns the Request the helper built.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.entity.serial.InstalmentOptionEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4SendEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4VerifyEntity;
import com.selritix.jollychic.data.entity.server.CreditCardPayResultEntity;
import com.selritix.jollychic.data.entity.server.InstalmentInfoEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PayStatusEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.data.entity.server.ReloadCardInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.model.normal.CreditCardPayPostParamsModel;

import java.util.HashMap;

public class ProtocolPay extends ProtocolBase{
    //1.获取支付信息
    public static Request<String> requestOrderPayInfo(long orderId, Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_GET_ORDER_PAY_INFO,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));
        return sendJsonByPost4FastJson(Urls.URL_GET_ORDER_PAY_INFO, responseListener, errorListener, OrderPaymentInfoEntity.class, hashMapParams);
    }

    //2.信用卡支付
    public static Request<String> requestCreditCardPay(long orderId, String payCurrency, CreditCardPayPostParamsModel cardPostParamsModel,
                                                       PaymentEntity payInfoEntity, InstalmentOptionEntity instalmentOptionEntity,
                                                       Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // The twelve keys and twelve values pair by position, so both lists must be edited
        // together. Card fields come from cardPostParamsModel, while payId, payCode, the
        // instalment flag and useBalance come from payInfoEntity, so neither may be null. A null
        // instalmentOptionEntity sends installment=1. Unlike its neighbours, this call uses
        // sendJsonByPost, passing a byte 3, a retry policy built from 18 and
        // CreditCardPayResultEntity.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_CREDIT_CARD_PAY,
                getParamsKeyArr("cardNumber", "cardExpirationMonth", "cardExpirationYear", "cvv2", "name", "payId", "payCode", "orderId", "fromInstallment",
                        "useBalance", "installment", "payCurrency"),
                getParamsValueArr(cardPostParamsModel.getCardNumber(), cardPostParamsModel.getCardValidMouth(),
                        cardPostParamsModel.getCardValidYear(), cardPostParamsModel.getCvv2(), cardPostParamsModel.getCardHolderName(),
                        payInfoEntity.getPayId(), payInfoEntity.getPayCode(), orderId, payInfoEntity.getIsTRYInstallment(),
                        payInfoEntity.getUseBalance(), instalmentOptionEntity == null ? 1: instalmentOptionEntity.getInstallmentNumber(), payCurrency));
        //支付接口耗时长，使用慢请求重试策略
        return sendJsonByPost(Urls.URL_CREDIT_CARD_PAY, responseListener, errorListener, (byte) 3,
                CreditCardPayResultEntity.class, createSlowRequestRetryPolicy(18), hashMapParams);
    }

    //3.获取信用卡分期信息
    public static Request<String> getInstalmentInfo(SettingsManager settingsManager, long orderId, String cardNumber, Response.JListener<String> responseListener,
                                                    Response.ErrorListener errorListener){
        // Hyphens are stripped only when the separator setting is on; for example "1234-5678"
        // becomes "12345678". Otherwise the number goes out as passed. In that branch cardNumber
        // must not be null, because replaceAll is called on it.
        if(settingsManager.isUseSeparator()){
            cardNumber = cardNumber.replaceAll("-", "");//处理删除-
        }
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_GET_INSTALLMENT_INFO,
                getParamsKeyArr("orderId", "cardNumber"), getParamsValueArr(orderId, cardNumber));
        return sendJsonByPost4FastJson(Urls.URL_GET_INSTALLMENT_INFO, responseListener, errorListener, InstalmentInfoEntity.class, hashMapParams);
    }

    //4.查询支付结果
    public static Request<String> getPayStatus(String transNumber, Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // Makes one status lookup per call, parsed as PayStatusEntity; nothing here repeats it, so
        // any polling is left to the caller.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_GET_PAY_STATUS,
                getParamsKeyArr("transNumber"), getParamsValueArr(transNumber));
        return sendJsonByPost4FastJson(Urls.URL_GET_PAY_STATUS, responseListener, errorListener, PayStatusEntity.class, hashMapParams);
    }

    //5.发送货到付款短信验证码
    public static Request<String> sendCodSmsCode(int payId, String phoneNumber, String isUseBalance, Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // The payId argument goes out under the key "orderId" and the phone number under "telNum".
        // isUseBalance is passed as a String here, while verifyCodSmsCode takes it as an int.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PAYMENT_SEND_COD_SMS_CODE,
                getParamsKeyArr("orderId", "telNum", "useBalance"), getParamsValueArr(payId, phoneNumber, isUseBalance));
        return sendJsonByPost4FastJson(Urls.URL_PAYMENT_SEND_COD_SMS_CODE, responseListener, errorListener, CodSmsCode4SendEntity.class, hashMapParams);
    }

    //6.验证货到付款短信验证码
    public static Request<String> verifyCodSmsCode(int payId, String codeNumber, int isUseBalance, String phoneNumber, String incongruous, String areaCode,
                                                   Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // Six keys pair by position with six values: payId is sent as orderId, incongruous as
        // telNumPrefix and areaCode as countryCode. Reordering either array would send fields
        // under the wrong names.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PAYMENT_VERIFY_COD_SMS_CODE,
                getParamsKeyArr("orderId", "verifyCode", "useBalance", "telNum", "telNumPrefix", "countryCode"),
                getParamsValueArr(payId, codeNumber, isUseBalance, phoneNumber, incongruous, areaCode));
        return sendJsonByPost4FastJson(Urls.URL_PAYMENT_VERIFY_COD_SMS_CODE, responseListener, errorListener, CodSmsCode4VerifyEntity.class, hashMapParams);
    }

    //使用钱包余额支付
    public static Request<String> requestPayUseBalance(int orderId, Response.JListener<String> responseListener,
                                                       Response.ErrorListener errorListener){
        // Asks the server to settle the order from the wallet balance; the reply is parsed only as
        // the generic ServerResponseEntity.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PAYMENT_PAY_BALANCE,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));
        return sendJsonByPost4FastJson(Urls.URL_PAYMENT_PAY_BALANCE, responseListener, errorListener, ServerResponseEntity.class, hashMapParams);
    }

    //充值码充值
    public static Request<String> getRequestRechargeInfo(String password, Response.JListener<String> responseListener,
                                                         Response.ErrorListener errorListener){
        // The recharge code travels under the key "password", and the reply is parsed as
        // ReloadCardInfoEntity.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_RECHARGE,
                getParamsKeyArr("password"), getParamsValueArr(password));
        return sendJsonByPost4FastJson(Urls.URL_RECHARGE, responseListener, errorListener, ReloadCardInfoEntity.class, hashMapParams);
    }
}
