/*
 * Builds Volley string requests for payment flows: recharge, cash-on-delivery SMS codes and
 * payment, order payment info and status, balance and credit-card payment, wallet calls, and
 * preparation and status checks for an SDK-based payment. Most methods write a key array and a
 * value array in matching order, turn them into a map through the inherited arraysToParamMap, and
 * post it with buildPostRequest. Some then add entries to that same map, either advertising info
 * through BusinessUtils or optional fields. The encrypted card-payment method does the most: it
 * builds a Card serialized with an Adyen public key, reports failures to analytics, and sets its
 * own retry policy on the built request.
 */
package com.selritix.jollychic.data.net.remote.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.tool.ToolString;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.adyencse.pojo.Card;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.api.PayRemoteApi;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.pay.cod.CodSendSmsCodeUseCase.SendSmsCodeParams;
import com.selritix.jollychic.domain.pay.cod.CodVerifySmsCodeUseCase.VerifySmsCodeParams;
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase.PayCodParams;
import com.selritix.jollychic.domain.creditpay.CreditPayInfoUseCase.CreditPayInfoParams;
import com.selritix.jollychic.domain.creditpay.FingerPrintUseCase.FingerPrintParams;
import com.selritix.jollychic.domain.paymethod.JPSdkPayStatusUseCase.JPSdkPayStatusParams;
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase.OrderPaymentInfoParams;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams;
import com.selritix.jollychic.domain.pay.wallet.GetOrderPayStatusUseCase.OrderPayStatusRequestValues;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.Date;
import java.util.HashMap;

/**
 * 交易支付、订单信息、其他流程远程API接口默认实现：
 * 创建URL、添加参数
 *
 */

public class PayRemoteApiImpl extends ApiRequestBase implements PayRemoteApi {

    /**
     * The factory must not be null; it goes straight to ApiRequestBase.
     */
    public PayRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public Request<String> requestRecharge(String props) {
        String url = NetUrls.URL_REQUEST_RECHARGE;
        // The props argument is sent under the key password.
        String[] arrayKey = asStringArray("password");
        Object[] arrayValue = asObjectArray(props);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> requestSendCodCode(SendSmsCodeParams params) {
        String url = NetUrls.URL_REQUEST_SEND_COD_CODE;
        // Keys and values are paired by position, so both arrays must keep the same length and
        // order; editing one without the other moves every later value onto a different key.
        String[] arrayKey = asStringArray("orderId", "telNum", "validType", "useBalance");
        Object[] arrayValue = asObjectArray(
                params.getMobile(), params.getCountryCode(), params.getChannel(), params.getToken()
        );
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        // Called after the map is built, so the advertising entries are added to the same map that
        // is posted.
        BusinessUtils.putAdvertisingInfo(paramMap);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> verifyCodCode(VerifySmsCodeParams params) {
        String url = NetUrls.URL_VERIFY_COD_CODE;
        String[] arrayKey = asStringArray("orderId", "verifyCode", "useBalance", "telNum", "telNumPrefix", "countryCode");
        Object[] arrayValue = asObjectArray(
                params.getMobile(), params.getCountryCode(), params.getChannel(),
                params.getSmsCode(), params.getToken(), params.getRequestId()
        );
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        // The shared parameters go into the map built above.
        BusinessUtils.putAdvertisingInfo(paramMap);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> getOrderPayResult(String orderNumber) {
        String url = NetUrls.URL_GET_ORDER_PAY_RESULT;
        String[] arrayKey = asStringArray("orderId");
        Object[] arrayValue = asObjectArray(orderNumber);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> getOrderPayInfo(OrderPaymentInfoParams params) {
        // Both device ids are read at build time from the DeviceIdStore singleton using the
        // application context, and then sent as advertisingId and deviceId.
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());
        String advertisingId = ly.count.android.sdk.DeviceIdStore.getInstance().getAdvertisingId(ToolAppExt.getAppContext());
        String url = NetUrls.URL_GET_ORDER_PAY_INFO;
        String[] arrayKey = asStringArray("orderId", "cashDeskType", "advertisingId", "deviceId");
        Object[] arrayValue = asObjectArray(params.getOrderId(), params.getStatus(), advertisingId, openUdid);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        BusinessUtils.putAdvertisingInfo(paramMap);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> payBalance(String param) {
        String url = NetUrls.URL_PAY_BALANCE;
        // The single string argument is sent as the orderId.
        HashMap<String, Object> paramMap = arraysToParamMap(url, asStringArray("orderId"), asObjectArray(param));
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> requestCreditCardPay(CreditCardPayParamModel model) {
        String url = NetUrls.URL_REQUEST_CREDIT_CARD_PAY;
        String[] arrayKey = asStringArray("cardNumber", "cardExpirationMonth", "cardExpirationYear", "cvv2",
                "name", "payId", "payCode", "orderId", "useBalance", "payCurrency");
        // Card fields come from the edit params and payment fields from the payment info; in this
        // method the card number and cvv2 are sent as plain parameters.
        Object[] arrayValue = asObjectArray(
                model.getEditParams().getCardNumber(),
                model.getEditParams().getCardValidMouth(),
                model.getEditParams().getCardValidYear(),
                model.getEditParams().getCvv2(),
                model.getEditParams().getCardHolderName(),
                model.getPaymentInfo().getPayId(),
                model.getPaymentInfo().getPayCode(),
                model.getOrderId(),
                model.getPaymentInfo().getUseBalance(),
                model.getPayCurrency()
        );
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> getPayStatus(String param) {
        String url = NetUrls.URL_GET_PAY_STATUS;
        String[] arrayKey = asStringArray("transNumber");
        Object[] arrayValue = asObjectArray(param);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> requestCreditCardPayEncrypted(CreditCardPayParamModel model) {
        // The key is read before the try so that the catch block can report whether it was
        // present.
        String adyenPublicKey = PaymentHelper.getAdyenPublicKey();
        // Stays empty if building or serializing the card throws; the request is still built and
        // returned with that value.
        String encryptedJson = "";
        try {
            // The holder name falls back to "not provided" when it is null or empty. The expiry
            // year is prefixed with "20", so a stored year of 27 becomes 2027, and the generation
            // time is the current moment. The result of serialize with the public key becomes the
            // encryptedCard value.
            encryptedJson = new Card.Builder()
                    .setHolderName(TextUtils.isEmpty(model.getEditParams().getCardHolderName())
                            ? "not provided" : model.getEditParams().getCardHolderName())
                    .setCvc(model.getEditParams().getCvv2())
                    .setExpiryMonth(model.getEditParams().getCardValidMouth())
                    .setExpiryYear("20" + model.getEditParams().getCardValidYear())
                    .setGenerationTime(new Date())
                    .setNumber(model.getEditParams().getCardNumber())
                    .build()
                    .serialize(adyenPublicKey);
        } catch (Exception e) {
            // Any exception lands here. cardCipher is 0 when the public key is null or empty and 1
            // otherwise, so user id 42 with a key present gives the event text "userId:42,
            // label:1".
            String cardCipher = (TextUtils.isEmpty(adyenPublicKey) ? "0" : "1");
            String event = "label:" + cardCipher;
            String label = "userId:" + UserSecurityManager.getInstance().getUserId();
            HitSender.sendEvent("Test", "adyen_encrypt_failed_result", label + ", " + event);
        }

        // normalize is applied to the possibly empty serialized string before it becomes the
        // encryptedCard value.
        String encryptedCardInfo = ToolString.normalize(encryptedJson);
        String url = NetUrls.URL_REQUEST_CREDIT_CARD_PAY_ENCRYPTED;
        // payId and payCode below come from the model itself, while useBalance comes from its
        // payment info.
        PaymentModel paymentInfo = model.getPaymentInfo();
        CreditCardPayEditParamsModel editParams = model.getEditParams();

        String[] arrayKey = asStringArray("payId", "payCode", "orderId", "useBalance", "payCurrency",
                "encryptedCard", "userAgent", "acceptHeader", "cardBin", "cardTail");

        // The accept header is a fixed browser-style Accept string; cardBin and cardTail come from
        // the edit params' getCardFront6Content and getCardLast4Content.
        Object[] arrayValue = asObjectArray(
                model.getPayId(), model.getPayCode(), model.getOrderId(), paymentInfo.getUseBalance(),
                model.getPayCurrency(), encryptedCardInfo, model.getUserAgent(),
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8",
                editParams.getCardFront6Content(), editParams.getCardLast4Content()
        );

        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        // The retry policy is set on the already built request, replacing any policy it carried.
        Request<String> request = buildPostRequest(url, paramMap);
        // 20s timeout, one retry
        request.setRetryPolicy(new com.android.volley.retry.DefaultRetryPolicy(20000, 1, 1f));

        return request;
    }

    @Override
    public Request<String> getPaymentFingerprint(FingerPrintParams params) {
        String url = NetUrls.URL_GET_PAYMENT_FINGERPRINT;
        String[] arrayKey = asStringArray("orderId", "orderType");
        Object[] arrayValue = asObjectArray(params.getToken(), params.getType());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> payCod(PayCodParams params) {
        // Same device-id lookup as in getOrderPayInfo, sent as advertisingId and deviceId.
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());
        String advertisingId = ly.count.android.sdk.DeviceIdStore.getInstance().getAdvertisingId(ToolAppExt.getAppContext());
        String url = NetUrls.URL_PAY_COD;
        String[] arrayKey = asStringArray("opType", "orderId", "useBalance", "advertisingId", "deviceId");
        Object[] arrayValue = asObjectArray(
                params.getActionType(), params.getOrderNo(), params.getPayMethod(), advertisingId, openUdid
        );
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        // Advertising info is added after the advertisingId and deviceId entries are already in
        // the map.
        BusinessUtils.putAdvertisingInfo(paramMap);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> getCreditPayInfo(CreditPayInfoParams params) {
        String url = NetUrls.URL_GET_CREDIT_PAY_INFO;

        // Needs a card number of at least six characters: substring(0, 6) throws
        // StringIndexOutOfBoundsException on shorter input, and a null number throws
        // NullPointerException. For 1234567890123456, cardBin is 123456 and cardTail is 3456.
        String cardNo = params.getEditParams().getCardNumber();
        String cardBin = cardNo.substring(0, 6);
        String cardTail = cardNo.substring(cardNo.length() - 4, cardNo.length());
        String[] arrayKey = asStringArray("cardBin", "cardTail", "payId", "orderId");
        Object[] arrayValue = asObjectArray(cardBin, cardTail, params.getMode(), params.getText());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);

        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> getOrderPayStatus(OrderPayStatusRequestValues params) {
        String url = NetUrls.URL_GET_ORDER_PAY_STATUS;
        String[] arrayKey = asStringArray("orderId");
        Object[] arrayValue = asObjectArray(params.getOrderId());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);

        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> prepareBrivaNorSdk(PrepareBrivaNorSdkParams params) {
        // The request fields come from the nested PrepareJPSDKRequestModel, not from the params
        // object itself.
        PrepareJPSDKRequestModel requestParams = params.getRequest();
        String url = NetUrls.URL_PREPARE_JOLLY_PAY_SDK;
        String[] arrayKey = asStringArray("orderId", "brivaNorCode", "orderSource", "couponId");
        Object[] arrayValue = asObjectArray(
                requestParams.getOrderId(), requestParams.getBrivaNorCode(),
                requestParams.getOrderSource(), requestParams.getCouponId()
        );
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);

        // bankcardId is optional: 0 means none and the key is left out; otherwise it is sent as
        // text, so 15 becomes "15".
        if (requestParams.getBankcardId() != 0) {
            param.put("bankcardId", requestParams.getBankcardId() + "");
        }

        // TextUtils.isEmpty treats null and "" alike, so either falls back to
        // ExchangeRateManager's current currency; the payCurrency key is always sent.
        String payCurrency = TextUtils.isEmpty(requestParams.getPayCurrency())
                ? ExchangeRateManager.getInstance().getCurrentCurrency() : requestParams.getPayCurrency();
        param.put("payCurrency", payCurrency);

        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> getJPSdkPayStatus(JPSdkPayStatusParams params) {
        String url = NetUrls.URL_GET_JP_SDK_PAY_STATUS;
        String[] arrayKey = asStringArray("orderNo");
        // The pay id from the params is sent under the key orderNo.
        Object[] arrayValue = asObjectArray(params.getPayId());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> showMyWallet() {
        // Wallet display and preparation take no parameters and use the simple builder.
        return buildSimpleRequest(NetUrls.URL_SHOW_MY_WALLET);
    }

    @Override
    public Request<String> prepareWallet() {
        return buildSimpleRequest(NetUrls.URL_PREPARE_WALLET);
    }

}
