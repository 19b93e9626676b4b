/*
 * Controls the pay-method page. It shows the order amount, switches payMode when a method is
 * picked, and for QUICK payments fetches each card's amount once and caches it by card id. The
 * cached amount and currency then replace the order values in the password payment request built
 * by the superclass. Bank-card and coupon lists are loaded on demand, and default flags are kept
 * on the chosen items.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayMethodPresenter extends PaymentPresenter implements CashierView {
    private PayDetailView detailView;
    /**
     * Converted amount and currency per bank card id, filled by onAmountResult. A card is queried
     * only while it has no entry.
     */
    private Map<String, AmountResult> amountCache = new HashMap<>();
    /**
     * Cached list of saved cards; null means onRefresh must load it.
     */
    private ArrayList<BankcardItem> bankcardList;

    public PayMethodPresenter(FragmentActivity activity, PayDetailView detailView) {
        super(activity, detailView);
        this.detailView = detailView;
        initView();
    }

    /**
     * When the first pay method is QUICK, its card's amount is fetched at once.
     */
    private void initView() {
        CashierSession cashierSession = CashierSession.getInstance();
        String orderAmount = cashierSession.orderInfo.getOrderAmt();
        orderAmount = AppUtils.formatAmountStringForOrder(orderAmount);
        detailView.showFooter(orderAmount);
        List<PayMethod> methodList = cashierSession.paymentInfo.getPayMethodList();
        if (methodList != null && methodList.size() > 0) {
            PayMethod method = methodList.get(0);
            if ("QUICK".equals(method.getPayMethod())) {
                String bankcardId = method.getBankCardId();
                queryBankcard(bankcardId);
            }
        }
    }

    @Override
    protected void applyQuickBankcard() {
        super.applyQuickBankcard();
        // Dropping the list forces the next onRefresh to load it again.
        bankcardList = null;
    }

    /**
     * Starts from the superclass request and, when the current card has a cached amount, replaces
     * the order amount and currency with it. The coupon amount is the reduce amount when the
     * coupon's reduce currency matches the cached currency, and otherwise the plain amount.
     * payMode 1 looks up the QUICK coupon; any other mode looks up the BALANCE one.
     */
    @Override
    protected PaymentPasswordRequest buildPayRequest(String password, byte[] key) {
        PaymentPasswordRequest request = super.buildPayRequest(password, key);
        AmountResult amountResult = amountCache.get(bankcardInfo.getBankcardId());
        String payMethod = payMode == 1 ? "QUICK" : "BALANCE";
        Coupon coupon = PaymentHelper.getPayMethodOrCoupon(payMethod);
        if (amountResult != null) {
            request.setOrderCurType(amountResult.getCurrency());
            request.setOrderAmt(amountResult.getAmount());
            if (coupon != null) {
                if (amountResult.getCurrency().equals(coupon.getReduceCurrency())) {
                    request.setCouponAmount(coupon.getReduceAmount());
                } else {
                    request.setCouponAmount(coupon.getAmount());
                }
            }
        }
        return request;
    }

    /**
     * A cache hit shows the amount directly. A miss requests it, and only a reply with code 20 is
     * cached and shown, so other replies leave the card uncached.
     */
    public void queryBankcard(String bankcardId) {
        if (amountCache.get(bankcardId) == null) {
            payTask.setCallback((code, result) -> onAmountResult(bankcardId, code, result));
            CashierSession cashierSession = CashierSession.getInstance();
            OrderInfo orderInfo = cashierSession.orderInfo;
            PayRequest request = new PayRequest();
            request.setAmount(orderInfo.getOrderAmt());
            request.setBankcardId(bankcardId);
            request.setPayMethod("QUICK");
            request.setCurrency(orderInfo.getOrderCurType());
            payTask.refreshPayStatus(request);
        } else {
            showMessage(bankcardId);
        }
    }

    private void onAmountResult(String bankcardId, int resultCode, Object result) {
        if (20 == resultCode) {
            AmountResult amountResult = (AmountResult) result;
            amountCache.put(bankcardId, amountResult);
            showMessage(bankcardId);
        }
    }

    /**
     * Sets payMode and the footer for the chosen method. BANKCARD and QUICK set mode 1, and
     * BALANCE sets mode 2 only if the balance suffices. SADAD, PAYPAL and MADA keep payMode. QUICK
     * and BALANCE show the payable amount, and the others show the order amount. Example: BALANCE
     * with too little balance returns early, leaving payMode and footer unchanged.
     */
    @Override
    public void showCoupon(PayMethod method) {
        String payMethod = method.getPayMethod();
        String amount = AppUtils.formatAmountStringForOrder(CashierSession.getInstance().orderInfo.getOrderAmt());
        if ("BANKCARD".equals(payMethod)) {
            detailView.showCodeMessage(1, payMethod);
            payMode = 1;
            reportEvent("payment_bankcard_pay_click");
        } else if ("QUICK".equals(payMethod)) {
            amount = new PaymentHelper().getPayableAmount(payMethod);
            payMode = 1;
        } else if ("SADAD".equals(payMethod)) {
            detailView.showCodeMessage(3, payMethod);
        } else if ("PAYPAL".equals(payMethod)) {
            detailView.showCodeMessage(4, payMethod);
        } else if ("MADA".equals(payMethod)) {
            detailView.showCodeMessage(2, payMethod);
            reportEvent("payment_mada_pay_click");
        } else if ("BALANCE".equals(payMethod)) {
            PaymentHelper paymentHelper = new PaymentHelper();
            amount = paymentHelper.getPayableAmount(payMethod);
            if (!PaymentHelper.isBalanceSufficient()) {
                return;
            }
            payMode = 2;
        } else {
            return;
        }
        detailView.showFooter(amount);

    }


    @Override
    public void onRefresh() {
        if (bankcardList == null) {
            payTask.setCallback((code, result) -> onBankcardList(code, result));
            payTask.loadPayCodeSettings();
        } else {
            detailView.showBankCards(bankcardList);
        }
    }

    /**
     * Only result code 4084 is handled. The session's QUICK method is found with indexOf on a new
     * PayMethod, and its card id marks the matching list item as default; both matches rely on
     * equals of those types.
     */
    private void onBankcardList(int resultCode, Object result) {
        if (4084 == resultCode) {
            BankcardListResult listResult = (BankcardListResult) result;
            bankcardList = listResult.getBankcardList();
            PayMethod method = new PayMethod("QUICK");
            int index = CashierSession.getInstance().paymentInfo.getPayMethodList().indexOf(method);
            if (index != -1) {
                String bankcardId = CashierSession.getInstance().paymentInfo.getPayMethodList().get(index).getBankCardId();
                BankcardItem item = new BankcardItem(bankcardId);
                index = bankcardList.indexOf(item);
                if (index != -1) bankcardList.get(index).setDefault(true);
            }
            detailView.showBankCards(bankcardList);
        }
    }

    /**
     * Makes the given card the payment card and, when isSmall is set, looks up its amount.
     * Defaults are compared by reference, so only that same instance from the list is marked.
     */
    @Override
    public void showBankCards(BankcardItem bankcardItem, boolean isSmall) {
        bankcardInfo = bankcardItem;
        if (isSmall) queryBankcard(bankcardItem.getBankcardId());
        if (bankcardList != null) {
            for (BankcardItem item : bankcardList) {
                item.setDefault(item == bankcardItem);
            }
        }
    }

    @Override
    public void hideCoupon(PayMethod method) {
        PaymentRequest request = new PaymentRequest();
        request.setPayMethod(method.getPayMethod());
        request.setTradeNo(CashierSession.getInstance().getNotifyUrl());
        request.setOrderAmt(CashierSession.getInstance().orderInfo.getOrderAmt());
        request.setOrderCurType(CashierSession.getInstance().orderInfo.getOrderCurType());
        BankcardPresenter bankcardPresenter = new BankcardPresenter(activity);
        bankcardPresenter.setCallback((code, result) -> onCouponResult(method, code, result));
        bankcardPresenter.loadSecurityStatus(request);
    }

    private void onCouponResult(PayMethod method, int code, Object result) {
        CouponListResult listResult = (CouponListResult) result;
        ArrayList<Coupon> couponList = listResult.getCouponList();
        // A null list shows nothing.
        if (couponList == null) return;
        int index = couponList.indexOf(method);
        if (index != -1) couponList.get(index).setDefault(true);
        detailView.showMethodDetail(method, couponList);
    }

    /**
     * For a cached, non-empty amount in the order currency, the footer shows the QUICK payable
     * amount. In another currency, that currency's decimal places are cached, the converted amount
     * becomes the title and the footer keeps the order amount. No cache entry triggers a query,
     * which calls back here when it succeeds.
     */
    @Override
    public void showMessage(String bankcardId) {
        AmountResult amountResult = amountCache.get(bankcardId);
        OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
        String orderCurrency = orderInfo.getOrderCurType();
        if (amountResult !=null) {
            String amount = amountResult.getAmount();
            if (!TextUtils.isEmpty(amount)) {
                if (orderCurrency.equals(amountResult.getCurrency())) {
                    showToast("QUICK");
                } else {
                    AppUtils.cacheDecimalPlaces(amountResult.getCurrency(), amount);
                    amount = new PaymentHelper().getQuickPayAmount(amount, amountResult.getCurrency());
                    detailView.showTitle(amount);
                    amount = AppUtils.formatAmountStringForOrder(orderInfo.getOrderAmt());
                    detailView.showFooter(amount);
                }
            }
        } else {
            queryBankcard(bankcardId);
        }
    }

    /**
     * BANKCARD and MADA show the formatted order amount instead of the payable amount; the title
     * is cleared in every case.
     */
    @Override
    public void showToast(String payMethod) {
        PaymentHelper paymentHelper = new PaymentHelper();
        String amount = paymentHelper.getPayableAmount(payMethod);
        if ("BANKCARD".equals(payMethod)||
                "MADA".equals(payMethod)) {
            amount = paymentHelper.getFormattedOrderAmount();
        }
        detailView.showFooter(amount);
        detailView.showTitle("");
    }

    /**
     * Reports a click event with a fixed category and page name.
     */
    private void reportEvent(String event) {
        EventReporter eventReporter = EventReporter.create();
        eventReporter.reportSuccess("Payment", event, "Payment_home");
    }
}
