/*
 * Builds the ampersand-joined query for a bank payment from CashierSession. It carries the trade
 * number, bank code, session token, a fixed return URL and, when a coupon applies, the coupon id
 * and amount, with any caller-supplied email text added at the end.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PaymentQueryBuilder {
    public static String buildPaymentQuery(@NonNull String bankId, String email) {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        //拼接下层参数
        StringBuffer buffer = new StringBuffer();
        // The tradeNo value is taken from the session's notify URL.
        buffer.append("tradeNo=" + CashierSession.getInstance().getNotifyUrl());
        buffer.append("&bankCode=" + bankId);
        buffer.append("&companyOrPersonal=C");
        buffer.append("&token=" + CashierSession.getInstance().sessionKey);
        buffer.append("&returnUrl=" + "http://cashier.example");
        //优惠券信息
        Coupon coupon = CashierSession.getInstance().paymentInfo.getCouponInfo();
        // A coupon is added only when one of its currencies matches the order currency. The reduce
        // currency is checked first and sends the reduce amount; otherwise a match on the coupon
        // currency sends the plain amount.
        if (coupon != null) {
            //若订单一致使用用抵扣后金额
            if (coupon.getReduceCurrency().equals(orderInfo.getOrderCurType())) {
                buffer.append("&couponId=" + coupon.getCouponId());
                buffer.append("&couponAmount=" + coupon.getReduceAmount());
            } else if (coupon.getCurrency().equals(orderInfo.getOrderCurType())) {
                buffer.append("&couponId=" + coupon.getCouponId());
                buffer.append("&couponAmount=" + coupon.getAmount());
            }
        }
        // The email text is appended as given, with no key or separator, so it must already carry
        // its own "&name=" prefix.
        if (!TextUtils.isEmpty(email)) {
            buffer.append(email);
        }
        return buffer.toString();
    }
}
