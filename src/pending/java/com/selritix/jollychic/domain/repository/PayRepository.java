package com.selritix.jollychic.domain.repository;

import com.android.volley.b.a.a;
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
    Repo<a<String>> payCod(PayCodParams params);


    /**
     * cod 发送验证码
     */
    Repo<a<String>> requestSendCodCode(SendSmsCodeParams params);


    /**
     * 验证cod 验证码
     */
    Repo<a<String>> verifyCodCode(VerifySmsCodeParams params);


    /**
     * 余额支付
     */
    Repo<a<String>> payBalance(String requestParam);


    /**
     * <>钱包充值
     */
    Repo<a<String>> requestRecharge(String requestParam);


    /**
     * <>信用卡支付
     */
    Repo<a<String>> requestCreditCardPay(CreditCardPayParamModel creditCardParamModel);


    /**
     * <>信用卡加密支付
     */
    Repo<a<String>> requestCreditCardPayEncrypted(CreditCardPayParamModel creditCardParamModel);


    /**
     * <>查询支付状态
     */
    Repo<a<String>> getPayStatus(String param);


    /**
     * <>余额页提示
     */
    Repo<a<String>> showMyWallet();


    /**
     * <>用户余额
     */
    Repo<a<String>> prepareWallet();


    /**
     * <>查询订单是否支付成功
     */
    Repo<a<String>> getOrderPayResult(String requestParam);


    /**
     * <>支付查询JollyPay支付方式
     */
    Repo<a<String>> getOrderPayInfo(OrderPaymentInfoParams params);


    /**
     * <>请求jollyPay SDK支付调起接口
     */
    Repo<a<String>> prepareBrivaNorSdk(PrepareBrivaNorSdkParams params);


    /**
     * <>查询JollyPay支付结果
     */
    Repo<a<String>> getJPSdkPayStatus(JPSdkPayStatusParams params);


    /**
     * <>获取信用卡预校验信息
     */
    Repo<a<String>> getCreditPayInfo(CreditPayInfoParams params);


    /**
     * <>获取指纹信息
     */
    Repo<a<String>> getPaymentFingerprint(FingerPrintParams params);


    /**
     * <>余额支付结果查询
     */
    Repo<a<String>> getOrderPayStatus(OrderPayStatusRequestValues requestValues);

}
