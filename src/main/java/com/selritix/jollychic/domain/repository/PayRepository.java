package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.pay.cod.CodSendSmsCodeUseCase.SendSmsCodeParams;
import com.selritix.jollychic.domain.pay.cod.CodVerifySmsCodeUseCase.VerifySmsCodeParams;
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase.PayCodParams;
import com.selritix.jollychic.domain.creditpay.CreditPayInfoUseCase.CreditPayInfoParams;
import com.selritix.jollychic.domain.creditpay.FingerPrintUseCase.FingerPrintParams;
import com.selritix.jollychic.domain.paymethod.JPSdkPayStatusUseCase.JPSdkPayStatusParams;
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase.OrderPaymentInfoParams;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams;
import com.selritix.jollychic.domain.pay.wallet.GetOrderPayStatusUseCase.OrderPayStatusRequestValues;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

/**
 * <br> pay repo
 * <br>
 */
public interface PayRepository {


    /**
     * cod 付款
     */
    Repo<Request<String>> payCod(PayCodParams params);


    /**
     * cod 发送验证码
     */
    Repo<Request<String>> requestSendCodCode(SendSmsCodeParams params);


    /**
     * 验证cod 验证码
     */
    Repo<Request<String>> verifyCodCode(VerifySmsCodeParams params);


    /**
     * 余额支付
     */
    Repo<Request<String>> payBalance(String requestParam);


    /**
     * <>钱包充值
     */
    Repo<Request<String>> requestRecharge(String requestParam);


    /**
     * <>信用卡支付
     */
    Repo<Request<String>> requestCreditCardPay(CreditCardPayParamModel creditCardParamModel);


    /**
     * <>信用卡加密支付
     */
    Repo<Request<String>> requestCreditCardPayEncrypted(CreditCardPayParamModel creditCardParamModel);


    /**
     * <>查询支付状态
     */
    Repo<Request<String>> getPayStatus(String param);


    /**
     * <>余额页提示
     */
    Repo<Request<String>> showMyWallet();


    /**
     * <>用户余额
     */
    Repo<Request<String>> prepareWallet();


    /**
     * <>查询订单是否支付成功
     */
    Repo<Request<String>> getOrderPayResult(String requestParam);


    /**
     * <>支付查询JollyPay支付方式
     */
    Repo<Request<String>> getOrderPayInfo(OrderPaymentInfoParams params);


    /**
     * <>请求jollyPay SDK支付调起接口
     */
    Repo<Request<String>> prepareBrivaNorSdk(PrepareBrivaNorSdkParams params);


    /**
     * <>查询JollyPay支付结果
     */
    Repo<Request<String>> getJPSdkPayStatus(JPSdkPayStatusParams params);


    /**
     * <>获取信用卡预校验信息
     */
    Repo<Request<String>> getCreditPayInfo(CreditPayInfoParams params);


    /**
     * <>获取指纹信息
     */
    Repo<Request<String>> getPaymentFingerprint(FingerPrintParams params);


    /**
     * <>余额支付结果查询
     */
    Repo<Request<String>> getOrderPayStatus(OrderPayStatusRequestValues requestValues);

}
