package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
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

/**
 * Payment and wallet calls, inherited by RemoteApi.
 */
public interface PayRemoteApi {

    a<String> payCod(PayCodUseCase.PayCodParams payParams);

    a<String> requestSendCodCode(CodSendSmsCodeUseCase.SendSmsCodeParams requestParams);

    a<String> verifyCodCode(CodVerifySmsCodeUseCase.VerifySmsCodeParams requestValues);

    a<String> getOrderPayResult(String orderId);

    a<String> getJPSdkPayStatus(JPSdkPayStatusUseCase.JPSdkPayStatusParams requestValues);

    a<String> prepareBrivaNorSdk(PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams requestValues);

    a<String> getPaymentFingerprint(FingerPrintUseCase.FingerPrintParams requestParams);

    /**
     * requestCreditCardPayEncrypted and requestCreditCardPay take the same model type. The method
     * chosen, not the argument, decides which call is made.
     */
    a<String> requestCreditCardPayEncrypted(CreditCardPayParamModel requestData);

    a<String> requestCreditCardPay(CreditCardPayParamModel requestParams);

    /*钱包支付相关接口*/
    a<String> showMyWallet();

    /**
     * The amount is passed as a String.
     */
    a<String> requestRecharge(String amount);

    a<String> payBalance(String path);

    a<String> prepareWallet();

    a<String> getOrderPayStatus(GetOrderPayStatusUseCase.OrderPayStatusRequestValues requestValues);

    a<String> getPayStatus(String payId);

    a<String> getOrderPayInfo(OrderPaymentInfoUseCase.OrderPaymentInfoParams requestValues);

    a<String> getCreditPayInfo(CreditPayInfoUseCase.CreditPayInfoParams requestValues);
}
