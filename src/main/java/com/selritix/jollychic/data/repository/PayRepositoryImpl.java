/*
 * Implements PayRepository as a thin layer over RemoteApi for payment flows. These include
 * recharge, COD SMS send and verify, COD payment, balance and wallet payments, plain and encrypted
 * credit-card payment, fingerprints and several payment-status queries. Each method forwards its
 * argument to the matching RemoteApi method and wraps the returned request with Repo.of. The order
 * of steps, such as sending and then verifying an SMS code, is left to callers, since nothing here
 * tracks progress.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.PayRepository;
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

public class PayRepositoryImpl implements PayRepository {

    /**
     * Set once by the constructor; every payment call goes through it.
     */
    private RemoteApi remoteApi;

    public PayRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<Request<String>> requestRecharge(String orderNo) {
        // orderNo is forwarded as given; an empty or null value is not rejected here.
        return Repo.of(remoteApi.requestRecharge(orderNo));
    }

    @Override
    public Repo<Request<String>> requestSendCodCode(CodSendSmsCodeUseCase.SendSmsCodeParams params) {
        return Repo.of(remoteApi.requestSendCodCode(params));
    }

    @Override
    public Repo<Request<String>> verifyCodCode(CodVerifySmsCodeUseCase.VerifySmsCodeParams params) {
        // Verification does not depend on any state kept from requestSendCodCode. Whatever links
        // the two calls must travel in VerifySmsCodeParams or be held by RemoteApi.
        return Repo.of(remoteApi.verifyCodCode(params));
    }
// 查询支付结果
    @Override
    public Repo<Request<String>> getOrderPayResult(String orderNo) {
        return Repo.of(remoteApi.getOrderPayResult(orderNo));
    }

    @Override
    public Repo<Request<String>> getOrderPayInfo(OrderPaymentInfoUseCase.OrderPaymentInfoParams paymentInfoParams) {
        return Repo.of(remoteApi.getOrderPayInfo(paymentInfoParams));
    }

    @Override
    public Repo<Request<String>> payBalance(String orderNo) {
        return Repo.of(remoteApi.payBalance(orderNo));
    }

    @Override
    public Repo<Request<String>> requestCreditCardPay(CreditCardPayParamModel paramModel) {
        // The plain and encrypted credit-card methods take the same CreditCardPayParamModel and
        // differ only in which RemoteApi method they call, so the caller decides which path is
        // used.
        return Repo.of(remoteApi.requestCreditCardPay(paramModel));
    }

    @Override
    public Repo<Request<String>> getPayStatus(String payId) {
        // Takes a payId string, whereas getOrderPayResult takes an order number and
        // getOrderPayStatus takes request values.
        return Repo.of(remoteApi.getPayStatus(payId));
    }

    @Override
    public Repo<Request<String>> requestCreditCardPayEncrypted(CreditCardPayParamModel paramModel) {
        return Repo.of(remoteApi.requestCreditCardPayEncrypted(paramModel));
    }

    @Override
    public Repo<Request<String>> getPaymentFingerprint(FingerPrintUseCase.FingerPrintParams params) {
        return Repo.of(remoteApi.getPaymentFingerprint(params));
    }

    @Override
    public Repo<Request<String>> payCod(PayCodUseCase.PayCodParams params) {
        return Repo.of(remoteApi.payCod(params));
    }

    @Override
    public Repo<Request<String>> getCreditPayInfo(CreditPayInfoUseCase.CreditPayInfoParams params) {
        return Repo.of(remoteApi.getCreditPayInfo(params));
    }
// 获取订单支付状态
    @Override
    public Repo<Request<String>> getOrderPayStatus(GetOrderPayStatusUseCase.OrderPayStatusRequestValues values) {
        return Repo.of(remoteApi.getOrderPayStatus(values));
    }

    @Override
    public Repo<Request<String>> prepareBrivaNorSdk(PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams params) {
        return Repo.of(remoteApi.prepareBrivaNorSdk(params));
    }

    @Override
    public Repo<Request<String>> getJPSdkPayStatus(JPSdkPayStatusUseCase.JPSdkPayStatusParams params) {
        return Repo.of(remoteApi.getJPSdkPayStatus(params));
    }

    @Override
    public Repo<Request<String>> showMyWallet() {
        // showMyWallet and prepareWallet take no arguments, so any context they need is not
        // supplied by this class.
        return Repo.of(remoteApi.showMyWallet());
    }

    @Override
    public Repo<Request<String>> prepareWallet() {
        return Repo.of(remoteApi.prepareWallet());
    }
}
