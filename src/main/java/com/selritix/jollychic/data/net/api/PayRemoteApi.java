/*
 * Declares payment calls: cash on delivery with SMS codes, pay status and results, SDK
 * preparation, card payment, wallet operations, and order and credit payment info. Each returns a
 * Request typed to a String response. Most take a use-case params object, while several wallet
 * calls take a plain String or nothing.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.pay.cod.CodSendSmsCodeUseCase;
import com.selritix.jollychic.domain.pay.cod.CodVerifySmsCodeUseCase;
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase;
import com.selritix.jollychic.domain.creditpay.CreditPayInfoUseCase;
import com.selritix.jollychic.domain.creditpay.FingerPrintUseCase;
import com.selritix.jollychic.domain.paymethod.JPSdkPayStatusUseCase;
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase;
import com.selritix.jollychic.domain.pay.wallet.GetOrderPayStatusUseCase;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

public interface PayRemoteApi {

    Request<String> payCod(PayCodUseCase.PayCodParams payParams);

    Request<String> requestSendCodCode(CodSendSmsCodeUseCase.SendSmsCodeParams requestParams);

    Request<String> verifyCodCode(CodVerifySmsCodeUseCase.VerifySmsCodeParams requestValues);

    Request<String> getOrderPayResult(String orderId);

    Request<String> getJPSdkPayStatus(JPSdkPayStatusUseCase.JPSdkPayStatusParams requestValues);

    Request<String> prepareBrivaNorSdk(PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams requestValues);

    Request<String> getPaymentFingerprint(FingerPrintUseCase.FingerPrintParams requestParams);

    /**
     * requestCreditCardPayEncrypted and requestCreditCardPay take the same CreditCardPayParamModel
     * type, so the caller chooses the variant by method, not by argument.
     */
    Request<String> requestCreditCardPayEncrypted(CreditCardPayParamModel requestData);

    Request<String> requestCreditCardPay(CreditCardPayParamModel requestParams);

    /*钱包支付相关接口*/
    Request<String> showMyWallet();

    /**
     * The recharge amount is passed as a String, not a numeric type.
     */
    Request<String> requestRecharge(String amount);

    Request<String> payBalance(String path);

    Request<String> prepareWallet();

    Request<String> getOrderPayStatus(GetOrderPayStatusUseCase.OrderPayStatusRequestValues requestValues);

    /**
     * Looks up status by a payment id, unlike getOrderPayResult, which takes an order id.
     */
    Request<String> getPayStatus(String payId);

    Request<String> getOrderPayInfo(OrderPaymentInfoUseCase.OrderPaymentInfoParams requestValues);

    Request<String> getCreditPayInfo(CreditPayInfoUseCase.CreditPayInfoParams requestValues);
}
