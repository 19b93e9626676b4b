/*
 * Works out coupons, payment methods and payable amounts from the order and payment info in
 * CashierSession. Most methods run in one of two modes. When the order names no payment method,
 * discounts sit on each PayMethod in the payment-method list; when it does, one global coupon on
 * paymentInfo applies. PayMethod is usable as a Coupon, so a list entry can serve as the discount
 * source. The instance fields record whether getPayableAmount subtracted a reduction.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付相关处理，包括金额计算、优惠券处理、支付方式查找等功能
 */
public class PaymentHelper {

    /**
     * getPayableAmount sets this to true when it subtracts a non-empty reduction; nothing here
     * sets it back to false, so it stays true for later calls on the same instance.
     */
    public boolean couponApplied;
    // 优惠券减少的金额
    public String reducedAmount;

    /**
     * 获取支付方式或优惠券信息, 如果订单没有指定支付方式，返回与payMethod匹配的支付方式，否则返回全局优惠券
     *
     * @param payMethod 支付方式
     * @return 支付方式或优惠券信息
     */
    public static Coupon getPayMethodOrCoupon(String payMethod) {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        Coupon couponInfo = CashierSession.getInstance().paymentInfo.getCouponInfo();
        // 如果订单没有指定支付方式，在支付方式列表中查找匹配项
        if (TextUtils.isEmpty(orderInfo.getPayMethod())) {
            PayMethod match = new PayMethod(payMethod);
            List<PayMethod> payMethods = CashierSession.getInstance().paymentInfo.getPayMethodList();
            // indexOf looks for an entry equal to a PayMethod built from the code, and -1 gives
            // null. When the order does name a method, the global coupon is returned whatever code
            // is passed.
            int i = payMethods.indexOf(match);
            return i != -1 ? payMethods.get(i) : null;
        } else {
            return couponInfo;
        }
    }

    /**
     * 根据支付方式代码查找支付方式
     *
     * @param payMethodCode 支付方式代码
     * @return 找到的支付方式，如果未找到则返回null
     */
    public static PayMethod findPayMethod(String payMethodCode) {
        // A null or empty code returns null without reading the list.
        if (!TextUtils.isEmpty(payMethodCode)) {
            PayMethod match = new PayMethod(payMethodCode);
            List<PayMethod> payMethods = CashierSession.getInstance().paymentInfo.getPayMethodList();
            int i = payMethods.indexOf(match);
            return i != -1 ? payMethods.get(i) : null;
        }
        return null;
    }

    /**
     * 获取默认支付方式，如果没有指定支付方式，则返回CashierInfo.payMethods中选中状态为1的支付方式
     *
     * @return 默认选择的支付方式，如果未找到则返回null
     */
    public static PayMethod getDefaultPayMethod() {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        // Used only when the order names no method, and the first entry with chosedStatus 1 wins.
        // Null means either a fixed order method or no chosen entry.
        if (TextUtils.isEmpty(orderInfo.getPayMethod())) {
            List<PayMethod> payMethods = CashierSession.getInstance().paymentInfo.getPayMethodList();
            for (PayMethod payment : payMethods) {
                if (payment.getChosedStatus() == 1) {
                    return payment;
                }
            }
        }
        return null;
    }

    /**
     * 设置支付方式的优惠券信息
     *
     * @param payMethod 支付方式代码
     * @param couponInfo 优惠券信息
     */
    public static void setCouponForMethod(String payMethod, Coupon couponInfo) {
        PayMethod match = new PayMethod(payMethod);
        List<PayMethod> payments = CashierSession.getInstance().paymentInfo.getPayMethodList();
        // 如果订单信息中没有指定支付方式，在所有支付方式中查找并设置优惠券
        if (TextUtils.isEmpty(CashierSession.getInstance().orderInfo.getPayMethod())) {
            // A null list or an unknown code leaves everything unchanged; a match gets the
            // coupon's data copied in through copyCouponFrom.
            if (payments == null) return;
            int i = payments.indexOf(match);
            if (i != -1) {
                payments.get(i).copyCouponFrom(couponInfo);
            }
        } else {
            // 如果已指定支付方式，设置到CashierInfo中
            CashierSession.getInstance().paymentInfo.setCouponInfo(couponInfo);
        }
    }

    public static Coupon asCouponInfo(PayMethod payMethod) {
        // Works because PayMethod is a Coupon; the same object is returned.
        return payMethod;
    }

    public static boolean isBalanceSufficient() {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        CashierInfo cashierInfo = CashierSession.getInstance().paymentInfo;
        // Both conditions must hold: the available balance must pass AppUtils.isAmountAtLeast
        // against the order amount, and the balance currency must equal the order currency.
        return AppUtils.isAmountAtLeast(cashierInfo.getAvailableBalance(), orderInfo.getOrderAmt())
                && orderInfo.getOrderCurType().equals(cashierInfo.getBalanceCurrency());
    }

    public String getFormattedOrderAmount() {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        String amount = orderInfo.getOrderAmt();
        String currency = orderInfo.getOrderCurType();
        return AppUtils.formatAmountStringWithCurrency(amount, currency);
    }

    public static String getCouponAmount(@NonNull Coupon coupon) {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        // If the coupon's reduce currency matches the order currency, its reduce amount is
        // returned; otherwise its plain amount is.
        if (orderInfo.getOrderCurType().equals(coupon.getReduceCurrency())) {
            return coupon.getReduceAmount();
        } else {
            return coupon.getAmount();
        }
    }

    /**
     * 获取待支付金额(直接根据订单金额减去优惠金额)
     */
    public String getPayableAmount(String payMethodCode) {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        Coupon stateRef = CashierSession.getInstance().paymentInfo.getCouponInfo();
        // 如果未指定支付方式，则找到指定支付方式对应的优惠信息
        if (TextUtils.isEmpty(orderInfo.getPayMethod())) {
            List<PayMethod> payMethods = CashierSession.getInstance().paymentInfo.getPayMethodList();
            if (payMethods != null) {
                for (PayMethod item : payMethods) {
                    if (payMethodCode.equals(item.getPayMethod())) {
                        // A local-pay method gets no discount. If no entry matches the code, the
                        // global coupon picked above stays the source.
                        stateRef = item.isLocalPay() ? null : item;
                        break;
                    }
                }
            }
        }
        // An order of 100.00 with a reduce amount of 15.50 gives 84.50 before formatting. An empty
        // reduce amount leaves the order amount as is, but reducedAmount is still overwritten with
        // it.
        BigDecimal bigDecimalRef = new BigDecimal(orderInfo.getOrderAmt());
        if (stateRef != null) {
            reducedAmount = stateRef.getReduceAmount();
            if (!TextUtils.isEmpty(reducedAmount)) {
                bigDecimalRef = bigDecimalRef.subtract(new BigDecimal(reducedAmount));
                couponApplied = true;
            }
        }
        return formatAmount(bigDecimalRef);
    }

    public String formatAmount(BigDecimal amount) {
        return AppUtils.formatAmountForOrder(amount);
    }

    public String getQuickPayAmount(String orderAmount, String orderCurrency) {
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        Coupon stateRef = CashierSession.getInstance().paymentInfo.getCouponInfo();
        // 如果未指定支付方式，则使用QUICK支付方式对应的优惠信息
        if (TextUtils.isEmpty(orderInfo.getPayMethod())) {
            List<PayMethod> payMethods = CashierSession.getInstance().paymentInfo.getPayMethodList();
            if (payMethods != null) {
                for (PayMethod item : payMethods) {
                    if ("QUICK".equals(item.getPayMethod())) {
                        stateRef = item;
                        break;
                    }
                }
            }
        }
        // An empty string means the discount source is null: the global coupon is null and, in
        // per-method mode, no QUICK entry replaced it.
        if (stateRef == null) {
            return "";
        }
        BigDecimal bigDecimalRef = new BigDecimal(orderAmount);
        String reduceAmount = stateRef.getAmount();
        // A discount is subtracted only when its currency matches, and it uses getAmount rather
        // than getReduceAmount. An order of 50 USD with a 5 USD QUICK amount gives 45, while a 5
        // EUR amount leaves 50.
        if (stateRef.getCurrency() != null
                && stateRef.getCurrency().equals(orderCurrency)
                && !TextUtils.isEmpty(reduceAmount)) {
            bigDecimalRef = bigDecimalRef.subtract(new BigDecimal(reduceAmount));
        }
        return AppUtils.formatAmountWithCurrency(bigDecimalRef, orderCurrency);
    }

    public String formatAmountOrZero(String amount) {
        // Empty input yields the fixed text 0.00 whatever the currency's scale.
        if (TextUtils.isEmpty(amount)) return "0.00";
        return AppUtils.formatAmountStringForOrder(amount);
    }
}
