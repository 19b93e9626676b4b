/*
 * Static helpers for the checkout screen: they build payment-method rows inside a LinearLayout and
 * expand or collapse them, render amounts, order details and COD information into given views,
 * assemble signed payment page URLs, and send navigation, broadcast and analytics events. A
 * payment row is a ViewGroup whose String tag is the pay name, whose first child is the title and
 * whose second child is the content; the finder, toggle, tip and URL-loading methods all depend on
 * that shape. The web flow has three steps. addPayModeViews creates the rows with empty hidden
 * WebViews, getPageUrlMap builds one URL per pay name through getPayPageUrl and generatePayParams,
 * and loadPayModeWebViewUrl loads and reveals each URL. COD gets its own row from addPayModeCOD
 * instead of a WebView. Amounts are shown converted with a symbol when the price helper reports
 * currency support, and in USD otherwise.
 */
package com.selritix.jollychic.presentation.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.common.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.common.tool.desencryption.MD5;
import com.selritix.jollychic.data.entity.serial.CodInfoEntity;
import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.data.entity.serial.OrderUserInfoEntity;
import com.selritix.jollychic.data.entity.serial.PaymentModeEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.adapter.AdapterPaymentGoods;
import com.selritix.jollychic.ui.fragment.FragmentMyAccount;
import com.selritix.jollychic.ui.fragment.FragmentPay;
import com.selritix.jollychic.ui.fragment.FragmentPaymentResult;
import com.selritix.jollychic.ui.fragment.FragmentPaymentResultCod;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.payment.FragmentPayNative;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.HorizontalListView;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.ToolLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Description：支付业务类
 */
public class BusinessPayment {

    /**
     * Sent as orderTerminal both in the query string and in the signed string built by
     * generatePayParams, so changing it changes the signature too.
     */
    private static final String PAY_PARAM_PAY_TERMINAL_TYPE = "01";//支付终端分类
    /**
     * Sent as siteType in both the query string and the signed string of generatePayParams.
     */
    private static final int PAY_PARAM_SITE_TYPE = 90;//站点类型
    /**
     * Appears URL-encoded in the query string but raw in the signed string, so the digest is
     * computed over the unencoded value.
     */
    private static final String PAY_PARAM_SITE_URL = "http://www.shop.example";//站点网址

    /**
     * Server pay names are compared with these case-insensitively; getPayModeTitleImgResId pairs
     * the Visa, Mastercard and Paypal names with their title icons by array index.
     */
    public static final String PAY_MODE_VISA = "Visa";
    public static final String PAY_MODE_MASTER = "Mastercard";
    /**
     * This is the only name that makes getPayPageUrl ask the price helper for the Paypal-specific
     * currency.
     */
    public static final String PAY_MODE_PAYPAL = "Paypal";
    //支付方式：Cash on Delivery
    public static final String PAY_MODE_COD = "COD";

    /**
     * Row kind returned by getPayModeViewType for every name other than COD, including unknown or
     * null names; loadPayModeWebViewUrl loads URLs only into rows of this kind.
     */
    private static final byte PAY_MODE_VIEW_WEB_VIEW = 0X01;
    /**
     * Row kind for COD, which addPayModeViewBase hands to addPayModeCOD instead of building a
     * WebView row.
     */
    private static final byte PAY_MODE_VIEW_COD = 0X03;

    /**
     * 获取下一个结算界面
     */
    public static BaseFragment getPayFragment(OrderPaymentEntity orderPaymentEntity) {
        // A settings flag picks the next screen: the web-based FragmentPay receives the whole
        // payment entity, while the native screen receives only the order id.
        return !SettingsManager.getSettingsManager(ApplicationMain.instance).isNativePayMode() ?
                FragmentPay.getInstance(orderPaymentEntity) : FragmentPayNative.getInstance(orderPaymentEntity.getOrderId());
    }

    /**
     * 判断当前的支付信息是否有效
     */
    public static boolean isPayModeTagOk(View payModeView) {
        // True exactly when getPayModeTag finds a String tag; a null view or a tag of another type
        // yields false.
        return BusinessPayment.getPayModeTag(payModeView) != null;
    }

    /**
     * 获取View中的支付标签
     */
    @Nullable
    public static String getPayModeTag(View payModeView) {
        // Stays null unless the view exists and carries a String tag, so callers get the same null
        // for a missing view and for a wrongly typed tag.
        String payModeTagName = null;
        if (payModeView != null && payModeView.getTag() instanceof String) {
            payModeTagName = (String) payModeView.getTag();
        } else {
            // The log text tells the two failure cases apart: a null view logs the default text,
            // and a view with a missing or non-String tag logs " is " followed by that tag.
            String viewTagLog = " view is null";
            if (payModeView != null) {
                viewTagLog = " is " + payModeView.getTag();
            }
            ToolLog.e(BusinessPayment.class, "=====getPayModeTag(View)  return view:" + payModeView + ", tag:" + viewTagLog);
        }

        return payModeTagName;
    }

    /**
     * 判断是不是支付结果码
     * @param code 页面请求码
     */
    public static boolean isPayResultCode(short code) {
        //普通支付结果、COD支付结果
        return code == 52
                || code == 53;
    }

    /**
     * 判断是否有使用了Balance
     */
    public static boolean hasBalance(double balance) {
        // Strict comparison: a balance of exactly 0, or a negative one, counts as not used.
        return ToolsMath.greatThan(balance, 0);
    }

    /**
     * 获取应支付的金额（对于COD支付）
     * @param codInfoEntity COD信息
     * @param orderPayAmount 应支付的金额
     */
    public static double getPayAmountForCod(CodInfoEntity codInfoEntity, double orderPayAmount) {
        // Defaults to 0, so a null COD entity yields 0 rather than the order amount on its own.
        double payAmount = 0;
        if (codInfoEntity != null) {
            // COD shipping fee plus the order amount, added through ToolsMath.doubleAdd; for
            // example, a fee of 5.0 and an order amount of 20.0 give 25.0.
            payAmount = ToolsMath.doubleAdd(codInfoEntity.getCodShippingPrice(), orderPayAmount);
        }

        return payAmount;
    }

    /**
     * 设置渲染Cod支付应付的金额
     * @param textViewCodPayAmount 显示Cod支付复合类型应付金额控件
     * @param orderPricePHelper 订单价格辅助类
     * @param codInfoEntity cod支付信息
     * @param orderPayAmount 应支付的金额
     */
    public static void setTextViewCodPayAmountCount(TextView textViewCodPayAmount, Resources resources,
                                                    @NonNull OrderPricePHelper orderPricePHelper,
                                                    CodInfoEntity codInfoEntity, double orderPayAmount) {
        // Returns before rendering when resources is null, although nothing below reads resources.
        // Without currency support the amount is appended to the USD symbol as Java's default
        // double text, so 25.0 keeps its trailing ".0" instead of being formatted as a price.
        if (resources == null) {
            return;
        }

        //结质费
        double payAmount = getPayAmountForCod(codInfoEntity, orderPayAmount);
        //换汇时转换及携带符号，否则则当前显示
        ToolView.setText(textViewCodPayAmount, orderPricePHelper.isServerSupportCurrency4QianHui() ?
                PriceManager.getInstance().getPriceUpWithSymbol(payAmount) :
                        ExchangeRateManager.getInstance().getUSDSymbol() + payAmount);
    }

    /**
     * 设置渲染COD订单应付的金额
     */
    public static void setTextViewCodOrderPayAmountText(TextView textViewCodPayAmount, Resources resources,
                                                        @NonNull OrderPricePHelper orderPricePHelper, double payAmount) {
        // resources is used here without a null check, so callers must pass one. The template's
        // placeholder receives either the converted, rounded-up price with its symbol or the USD
        // symbol joined to the raw double.
        String payAmountStr = resources.getString(R.string.payment_order_total,
                //换汇时转换及携带符号，否则则当前显示
                orderPricePHelper.isServerSupportCurrency4QianHui() ?
                        PriceManager.getInstance().getPriceUpWithSymbol(payAmount) :
                        ExchangeRateManager.getInstance().getUSDSymbol() + payAmount);
        // Html.fromHtml lets the string resource wrap the amount in markup.
        ToolView.setText(textViewCodPayAmount, Html.fromHtml(payAmountStr));
    }

    /**
     * 设置渲染Cod邮费（结质费）
     * @param textViewCODCost 显示COD邮费（结质费）控件
     * @param orderPricePHelper 订单价格辅助类
     * @param codInfoEntity cod支付信息
     */
    public static void setTextViewCodCostText(TextView textViewCODCost, Resources resources,
                                              @NonNull OrderPricePHelper orderPricePHelper,
                                              CodInfoEntity codInfoEntity) {
        // Only the COD shipping fee is rendered. When the COD info or resources is missing,
        // nothing is written and the view keeps its previous text.
        if (codInfoEntity != null && resources != null) {
            //换汇时转换及携带符号，否则则当前显示
            ToolView.setText(textViewCODCost, orderPricePHelper.isServerSupportCurrency4QianHui() ?
                    PriceManager.getInstance().getPriceUpWithSymbol(codInfoEntity.getCodShippingPrice()) :
                            ExchangeRateManager.getInstance().getUSDSymbol() + codInfoEntity.getCodShippingPrice());
        }
    }

    /**
     * 判断支付方式是否有COD
     */
    public static boolean isPayModeHasCod(PayInfoEntity payInfoEntity) {
        // COD counts as offered here only when COD info exists and has a non-empty currency.
        // isSupportPayModeCOD checks differently: it looks for a COD entry in the payment list.
        return payInfoEntity != null && payInfoEntity.getCodInfo() != null
                && !TextUtils.isEmpty(payInfoEntity.getCodInfo().getCodCurrency());
    }

    /**
     * 前往支付结果(Cod)
     * @param currFragment 当前类
     * @param orderPayEntity 订单支付信息实体类
     * @param orderSn 订单号
     * @param orderPayAmount 订单支付金额
     * @param orderId 订单id
     * @param preRequestPageCode 前页面请请求码
     */
    public static void gotoPayResultCod(BaseFragment currFragment, PayInfoEntity orderPayEntity, String orderSn,
                                        double orderPayAmount, int orderId, short preRequestPageCode) {
        if (null != currFragment) {
            // The first argument is passed as null; the payment info, order id, order number,
            // amount and previous request code go to the COD result screen.
            BaseFragment fragment = FragmentPaymentResultCod.getInstance(null, orderPayEntity, orderId, orderSn,
                    orderPayAmount, preRequestPageCode);
            // The result screen is opened through the current fragment's addBackFragmentForResult,
            // with the current fragment as its first argument; a null current fragment opens
            // nothing.
            currFragment.addBackFragmentForResult(currFragment, fragment);
        }
    }

    /**
     * 判断支付结算页面传递数据是否有效
     */
    public static boolean isPayModeDataOk(Bundle bundle) {
        boolean isPayModeDataOk = false;
        // The key must match the one under which the caller stored the PayInfoEntity in the
        // bundle; a missing value short-circuits to false.
        if (bundle != null && bundle.getSerializable("key_pay_info") != null) {
            // If the stored Serializable is of another type, the cast fails inside this try, so
            // the method returns false instead of crashing.
            try {
                PayInfoEntity payInfoEntity = (PayInfoEntity) bundle.getSerializable("key_pay_info");
                //只要支付方式结合不为空，则支付方式数据有效
                isPayModeDataOk = ToolList.isNotEmpty(payInfoEntity.getPaymentList());
            } catch (Exception e) {
                ToolException.printStackTrace(BusinessPayment.class, "== isPayModeDataOk() ==", e);
            }
        }

        // True only for a PayInfoEntity with a non-empty payment list; the COD info is not
        // consulted.
        return isPayModeDataOk;
    }

    /**
     * 是否支持COD支付方式
     */
    public static boolean isSupportPayModeCOD(PayInfoEntity payModeContainerEntity) {
        boolean isSupport = false;
        // A null entity or an empty list means COD is not supported.
        if (payModeContainerEntity == null || ToolList.isEmpty(payModeContainerEntity.getPaymentList())) {
            return false;
        }

        for (int i = 0; i < payModeContainerEntity.getPaymentList().size(); i++) {
            PaymentModeEntity paymentModeEntity = payModeContainerEntity.getPaymentList().get(i);
            // Server pay names are matched case-insensitively, so "cod" or "Cod" also count; the
            // loop returns true at the first match.
            if (PAY_MODE_COD.equalsIgnoreCase(paymentModeEntity.getPayName())) {
                return true;
            }
        }

        // Reached only when no entry matched, and the flag is still false at this point.
        return isSupport;
    }

    /**
     * 创建支付信息实体(我的账号-支付成功)
     */
    public static OrderPayEntity createOrderPayEntity(int orderId, double orderAmount, String orderSn,
                                                      int payStatus, OrderUserInfoEntity orderUserInfoEntity) {
        // Plain assembly: each argument goes to its setter as given, with no validation, and
        // orderUserInfoEntity may be null.
        OrderPayEntity orderPayEntity = new OrderPayEntity();
        orderPayEntity.setOrderId(orderId);
        orderPayEntity.setOrderAmount(orderAmount);
        orderPayEntity.setOrderSn(orderSn);
        orderPayEntity.setPayStatus(payStatus);
        orderPayEntity.setOrderUserInfoEntity(orderUserInfoEntity);

        return orderPayEntity;
    }

    /**
     * 支付有结果
     * @param mainFragmentActivity 主体Activity
     * @param payFragment 当前Fragment
     * @param orderPayEntity 支付信息实体类
     * @param preRequestCode 请求码
     * @param prePageCode 页面码
     */
    public static void doPayResult(MainFragmentActivity mainFragmentActivity, FragmentPay payFragment,
                                   OrderPayEntity orderPayEntity, short preRequestCode, short prePageCode) {
        //取消计时
        TickerManager.removeAction(payFragment.getTagClassName());
        //我的账号-支付状态通知
        noticeMyProfile(mainFragmentActivity, true);
        //支付结果
        gotoPayResult(payFragment, orderPayEntity, preRequestCode, prePageCode);
    }

    /**
     * 支付成功进入支付结果界面
     */
    private static void gotoPayResult(FragmentPay payFragment, OrderPayEntity orderPayEntity,
                                      short preRequestCode, short prePageCode) {
        // Called by doPayResult after the countdown action is removed and the profile is notified.
        // payFragment is used without a null check and passed as both arguments of
        // addBackFragmentForResult.
        payFragment.addBackFragmentForResult(payFragment,
                FragmentPaymentResult.getInstance(orderPayEntity, preRequestCode, prePageCode));
    }

    /**
     * 我的账号---支付状态通知
     * @param mainFragmentActivity 主体Activity
     * @param isPay 是否支付（True：支付，False：未支付）
     */
    public static void noticeMyProfile(MainFragmentActivity mainFragmentActivity, boolean isPay) {
        // Without the activity there is no fragment stack to search, so nothing is sent.
        if (mainFragmentActivity == null) {
            return;
        }

        // The broadcast goes out only when the activity's fragment stack holds the tag made of
        // this prefix and FragmentMyAccount's simple class name; otherwise the call does nothing.
        if (BusinessMainActivity.hasTagNameClsInFragmentStack(mainFragmentActivity.getStackFragments(),
                "Jollychic:" + FragmentMyAccount.class.getSimpleName())) {
            // The map carries two booleans: key_order_is_goto_payment is always true, and
            // key_order_is_pay copies isPay. doPayResult passes true for isPay.
            HashMap<String, Object> hashMap = new HashMap<>();
            //是否去支付页面
            hashMap.put("key_order_is_goto_payment", true);
            //是否支付
            hashMap.put("key_order_is_pay", isPay);
            // The final byte argument goes unchanged to ToolBroadcast; noticeOrderCanceled passes
            // the same value.
            ToolBroadcast.sendBroadcast(mainFragmentActivity, "action_update_profile", hashMap,
                    (byte) 2);
        }
    }

    /**
     * 订单被取消了--我的订单通知
     * @param context 上下文
     * @param orderId 订单id
     */
    public static void noticeOrderCanceled(Context context, int orderId) {
        // Unlike noticeMyProfile, this broadcast is sent without checking the fragment stack or a
        // null context, and the map carries only the order id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("key_order_id", orderId);
        ToolBroadcast.sendBroadcast(context, "action_update_my_order_cancel", hashMap,
                (byte) 2);
    }

    /**
     * 显示订单状态错误信息
     */
    public static void showOrderStatusError(Context context, String errorMsg) {
        // A null context suppresses both the toast and the report email.
        if (context != null) {
            // The user sees a fixed string resource; errorMsg goes only into the report sent
            // through ToolLog.
            CustomToast.showToast(context, R.string.payment_order_status_error, Toast.LENGTH_LONG);
            //发送邮件到研发邮箱
            ToolLog.sendEmail4Research(BusinessPayment.class, "showOrderStatusError() errMsg:" + errorMsg);
        }
    }

    /**
     * 支付方式点击BI方式
     * @param viewPayMode 当前试图
     * @param biParamPvid BI serverCallKey
     * @param isOpenPayMode 是被打开
     */
    public static void doBi4PayMode(View viewPayMode, String biParamPvid, boolean isOpenPayMode, int orderId,
                                    String screeName) {
        // Analytics fire only when the click opened a method, which is the boolean returned by
        // togglePayMode(LinearLayout, View), and only for a view that has a parent.
        if (!isOpenPayMode || viewPayMode == null || viewPayMode.getParent() == null) {
            return;
        }

        // For a title view, the parent is the row that addPayModeViewBase or addPayModeCOD tagged
        // with the pay name; a parent without a String tag sends nothing.
        View parentView = (View) viewPayMode.getParent();
        if (!(parentView.getTag() instanceof String)) {
            return;
        }

        String payModeName = (String) parentView.getTag();
        // The same pay name goes to three analytics sinks: a LittleCube event under the given page
        // id, a GA event, and a Countly event whose segments are oid = order id and res = pay
        // name.
        LittleCubeEvt.sendEvent(biParamPvid,
                "Payment", "Click", payModeName);

        ToolsGA.sendEvent("Payment", "Change_payment_method", payModeName);
        //countly
        CountlyManager.getInstance().sendEvent("payment_paymentmethod_select", screeName,
                new String[]{"oid", "res"}, new String[]{orderId + "", payModeName});
    }

    /**
     * 显示订单总额及用户余额信息
     * @param textViewUseBalance 用户余额
     * @param textViewPayAmount 支付金额(显示)
     * @param textViewPayAmountRef 支付金额(参考)
     * @param textViewPayPriceRefTip 支付金额参考提示文本
     * @param resources Resources
     * @param orderPricePHelper 订单支付价格辅助类
     * @param totalBalance 总的余额
     * @param orderPayAmount 订单支付总金额
     */
    public static void showOrderAmount(TextView textViewUseBalance, TextView textViewPayAmount, TextView textViewPayAmountRef,
                                       TextView textViewPayPriceRefTip, Resources resources, @NonNull OrderPricePHelper orderPricePHelper,
                                       double totalBalance, double orderPayAmount, boolean isBalancePayAll) {
        //应付金额
        double payAmountTemp = orderPayAmount;
        //位使用余额状态下，使用金额显示为0
        double useBalanceAmount = 0;
        // Example: with a total balance of 30 and an order amount of 100, isBalancePayAll false
        // uses 30 and leaves 70 to pay, while isBalancePayAll true uses 100 and leaves 0. With no
        // positive balance, the balance row is not touched and the full 100 is shown.
        if (hasBalance(totalBalance)) {
            // When the balance covers the whole order, the amount shown as used is the order
            // amount, not the larger balance.
            useBalanceAmount = isBalancePayAll ? orderPayAmount : totalBalance;
            //订单已被余额当额付清，则使用全额付款
            payAmountTemp = isBalancePayAll ? 0 : ToolsMath.doubleSutract(orderPayAmount, totalBalance);

            //已使用值
            BusinessPayment.showUseBalance(textViewUseBalance, resources, orderPricePHelper, useBalanceAmount);
        }

        //设置支付显示金额
        BusinessPayment.showPayAmountInfo(textViewPayAmount, textViewPayAmountRef, textViewPayPriceRefTip,
                orderPricePHelper, payAmountTemp);
    }

    /**
     * 已使用余额
     * @param textViewUseBalance 使用余额控件
     */
    private static void showUseBalance(TextView textViewUseBalance, Resources resources,
                                       @NonNull OrderPricePHelper orderPricePHelper, double useBalanceAmount) {

        // Needs both the view and resources. The used amount is shown as a deduction, and the
        // parent row is made visible only here, when a balance is applied.
        if (textViewUseBalance != null && resources != null) {
            //使用余额
            String balanceResult = orderPricePHelper.getPriceWithSymbol4QianHuiSupportCurrency(useBalanceAmount);
            textViewUseBalance.setText("-" + balanceResult);
            //显示父视图
            ((ViewGroup)textViewUseBalance.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用Credit付款显示
     * @param textViewPayCreditDiscount 使用Credit文本显示控件
     * @param resources Resources
     * @param orderPricePHelper 订单支付价格辅助类
     * @param paymentModeEntity 支付方式Entity
     * @param creditDiscount 当前应该加上的抵扣值
     */
    public static void showCreditDiscount(TextView textViewPayCreditDiscount, Resources resources,
                                          @NonNull OrderPricePHelper orderPricePHelper, PaymentModeEntity paymentModeEntity, double creditDiscount) {

        // paymentModeEntity is only null-checked; none of its fields are read, and the amount
        // shown comes from creditDiscount.
        if (textViewPayCreditDiscount != null && resources != null && paymentModeEntity != null) {
            PriceManager priceManager = PriceManager.getInstance();
            String priceCreditDiscountStr;
            // With currency support the discount is converted with getPriceDown and labelled with
            // the current currency symbol. Otherwise it stays in USD and is truncated to two
            // decimals; for example, 3.459 becomes 3.45.
            if (orderPricePHelper.isServerSupportCurrency4QianHui()) {
                priceCreditDiscountStr = priceManager.getPriceWithSymbol(ExchangeRateManager.getInstance().getCurrentSymbol(),
                        priceManager.getPriceDown(creditDiscount));
            } else {
                //美元保留2位小数，向下取整
                priceCreditDiscountStr = priceManager.getPriceWithSymbol(ExchangeRateManager.getInstance().getUSDSymbol(),
                        ToolsMath.doubleRoundDown(creditDiscount, 2));
            }
            // Shown with a leading minus as a deduction, and the parent row is revealed so the
            // line appears.
            textViewPayCreditDiscount.setText("-" + priceCreditDiscountStr);
            //显示父视图
            ((ViewGroup)textViewPayCreditDiscount.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示支付金额信息
     */
    public static void showPayAmountInfo(TextView textViewPayAmount, TextView textViewPayAmountRef,
                                         TextView textViewPayPriceRefTip, @NonNull OrderPricePHelper orderPricePHelper,
                                         double payAmount) {
        //显示支付金额
        if (orderPricePHelper.isServerSupportCurrency4QianHui()) {
            // With currency support a single converted, rounded-up price is shown and the
            // reference views are left as they are. Otherwise the main view shows the USD price,
            // the reference view shows the converted price, and the main view, the reference
            // view's parent and the tip are all made visible.
            textViewPayAmount.setText(PriceManager.getInstance().getPriceUpWithSymbol(payAmount));
            textViewPayAmount.setVisibility(View.VISIBLE);
        } else {
            //美元支付金额
            textViewPayAmount.setText(PriceManager.getInstance().getPriceWithSymbol(ExchangeRateManager.getInstance().getUSDSymbol(), payAmount));
            //换汇参考金额
            textViewPayAmountRef.setText(PriceManager.getInstance().getPriceUpWithSymbol(payAmount));
            //显示参考视图
            ToolView.showOrHideView(View.VISIBLE, textViewPayAmount, (ViewGroup)textViewPayAmountRef.getParent(), textViewPayPriceRefTip);
        }
    }

    /**
     * 显示支付总额
     */
    public static void showOrderTotal(TextView textViewOrderTotal, Resources resources,
                                      @NonNull OrderPricePHelper orderPricePHelper, double orderTotal) {
        // Nothing is rendered when the view or resources is missing; the helper decides between
        // converted and USD display.
        if (textViewOrderTotal != null && resources != null) {
            textViewOrderTotal.setText(orderPricePHelper.getPriceWithSymbol4QianHuiSupportCurrency(orderTotal));
        }
    }

    /**
     * 显示订单详情
     */
    @SuppressLint("StringFormatMatches")
    public static void showOrderDetail(Context context, TextView textViewOrderNo, TextView textViewOrderDetail,
                                       OrderDetailEntityNew orderDetailEntity) {
        // textViewOrderNo is outside this guard and is written unconditionally below, so callers
        // must pass a non-null view.
        if (textViewOrderDetail == null || orderDetailEntity == null || orderDetailEntity.getOrderUserInfo() == null
                || context == null) {
            return;
        }

        //文本方向
        textViewOrderDetail.setGravity(BusinessLanguage.isLanguageNeedRTL() ? Gravity.RIGHT : Gravity.START);

        //订单号
        textViewOrderNo.setText(orderDetailEntity.getOrderSn());

        //收件人地址
        String address = orderDetailEntity.getOrderUserInfo().getConsignee()
                + "<br/>"
                + orderDetailEntity.getOrderUserInfo().getAddress()
                + (TextUtils.isEmpty(orderDetailEntity.getOrderUserInfo().getDistrictName()) ? "" : ", " + orderDetailEntity.getOrderUserInfo().getDistrictName())
                + ", "
                + orderDetailEntity.getOrderUserInfo().getCityName()
                + ", "
                + orderDetailEntity.getOrderUserInfo().getProvinceName()
                + (TextUtils.isEmpty(orderDetailEntity.getOrderUserInfo().getPost()) ? "" : ", " + orderDetailEntity.getOrderUserInfo().getPost())
                + ", "
                + orderDetailEntity.getOrderUserInfo().getCountryName();

        // The address above is HTML with a line break after the consignee, and an empty district
        // or post code drops out together with its comma. For example, consignee A, address B,
        // city C, province D and country E give "A<br/>B, C, D, E".
        boolean isEmptyMarks = TextUtils.isEmpty(orderDetailEntity.getOrderUserInfo().getMarks());
        // Tariff counts as present only when both its value and its type are non-empty; either one
        // alone selects a template without tariff.
        boolean isEmptyTariff = TextUtils.isEmpty(orderDetailEntity.getOrderUserInfo().getTariff())
                || TextUtils.isEmpty(orderDetailEntity.getOrderUserInfo().getTariffType());
        // Four templates cover the combinations: both extras, tariff only, marks only, or neither.
        // Each one receives the formatted add time, address, mobile and email first, then its
        // extras.
        if (!isEmptyMarks && !isEmptyTariff) {
            tvOrderDetailWithMarksTariff(context, textViewOrderDetail, address, orderDetailEntity);
        } else if (!isEmptyTariff) {
            tvOrderDetailWithTariff(context, textViewOrderDetail, address, orderDetailEntity);
        } else if (!isEmptyMarks) {
            tvOrderDetailWithMarks(context, textViewOrderDetail, address, orderDetailEntity);
        } else {
            tvOrderDetailWithoutMark(context, textViewOrderDetail, address, orderDetailEntity);
        }
    }

    /**
     * TextView，显示没有Marks和Tariff的订单详情
     */
    private static void tvOrderDetailWithoutMark(Context context, TextView textViewOrderDetail, String address,
                                                 OrderDetailEntityNew orderDetailEntity) {
        // The string resource is parsed as HTML, which turns the address's <br/> into a real line
        // break.
        textViewOrderDetail.setText(Html.fromHtml(context.getResources().getString(R.string.payment_order_detail,
                        ToolDate.getFormatDate(context, orderDetailEntity.getAddTime()),
                        address,
                        orderDetailEntity.getOrderUserInfo().getMobile(),
                        orderDetailEntity.getOrderUserInfo().getEmail()
                )));
    }

    /**
     * TextView，显示有Marks的订单详情
     */
    private static void tvOrderDetailWithMarks(Context context, TextView textViewOrderDetail, String address,
                                                 OrderDetailEntityNew orderDetailEntity) {
        // Same arguments as the plain template, plus marks as the fifth.
        textViewOrderDetail.setText(Html.fromHtml(context.getResources().getString(R.string.payment_order_detail_marks,
                        ToolDate.getFormatDate(context, orderDetailEntity.getAddTime()),
                        address,
                        orderDetailEntity.getOrderUserInfo().getMobile(),
                        orderDetailEntity.getOrderUserInfo().getEmail(),
                        orderDetailEntity.getOrderUserInfo().getMarks()
                )));
    }

    /**
     * TextView，显示有Tariff的订单详情
     */
    private static void tvOrderDetailWithTariff(Context context, TextView textViewOrderDetail, String address,
                                                 OrderDetailEntityNew orderDetailEntity) {
        // The tariff type comes before the tariff value, matching the order of the template's
        // placeholders.
        textViewOrderDetail.setText(Html.fromHtml(context.getResources().getString(R.string.payment_order_detail_tariff,
                        ToolDate.getFormatDate(context, orderDetailEntity.getAddTime()),
                        address,
                        orderDetailEntity.getOrderUserInfo().getMobile(),
                        orderDetailEntity.getOrderUserInfo().getEmail(),
                        orderDetailEntity.getOrderUserInfo().getTariffType(),
                        orderDetailEntity.getOrderUserInfo().getTariff()
                )));
    }

    /**
     * TextView，显示有Tariff和Marks的订单详情
     */
    private static void tvOrderDetailWithMarksTariff(Context context, TextView textViewOrderDetail, String address,
                                                OrderDetailEntityNew orderDetailEntity) {
        // The arguments run tariff type, tariff, then marks; this order must match the
        // placeholders of the combined template.
        textViewOrderDetail.setText(Html.fromHtml(context.getResources().getString(R.string.payment_order_detail_tariff_marks,
                        ToolDate.getFormatDate(context, orderDetailEntity.getAddTime()),
                        address,
                        orderDetailEntity.getOrderUserInfo().getMobile(),
                        orderDetailEntity.getOrderUserInfo().getEmail(),
                        orderDetailEntity.getOrderUserInfo().getTariffType(),
                        orderDetailEntity.getOrderUserInfo().getTariff(),
                        orderDetailEntity.getOrderUserInfo().getMarks()
                )));
    }

    /**
     * 显示商品图片列表
     */
    public static void showOrderGoodsImg(Context context, HorizontalListView horizontalListView,
                                         OrderDetailEntityNew orderDetailEntity) {
        // Returns without touching the list view when any input is missing or the order has no
        // goods, so a previous adapter stays.
        if (context == null || horizontalListView == null || orderDetailEntity == null
                || ToolList.isEmpty(orderDetailEntity.getOrderGoodsList())) {
            return;
        }

        //切换成支付最大的显示的图片
        ArrayList<ShoppingBag> orderGoodses = BusinessOrderDetail.switchGoodsList(SettingsManager.getSettingsManager(context),
                orderDetailEntity.getOrderGoodsList());
        // The goods go through BusinessOrderDetail.switchGoodsList with the current settings, and
        // a new adapter then replaces whatever the list showed before.
        AdapterPaymentGoods paymentGoodsAdapter = new AdapterPaymentGoods(context, orderGoodses);
        horizontalListView.setAdapter(paymentGoodsAdapter);
    }


    /**
     * 解析并返回支付方式列表
     */
    public static ArrayList<PaymentModeEntity> parsePayModeList(SettingsManager settingsManager) {
        try {
            // An empty config string yields null.
            if (!TextUtils.isEmpty(settingsManager.getCfgPayId())) {
                return (ArrayList<PaymentModeEntity>) JSON.parseArray(settingsManager.getCfgPayId(), PaymentModeEntity.class);
            }
        } catch (Exception e) {
            // Any parse failure, including a failed cast of the parsed list, is caught here and
            // also ends in a null return.
            ToolException.printStackTrace(BusinessPayment.class, "parsePayModeList()", e);
        }

        return null;
    }

    /**
     * 加载支付方式对应的URL
     */
    public static void loadPayModeWebViewUrl(LinearLayout llPayMode, HashMap<String, String> payPageUrlMap) {
        // Both the container and the URL map must exist; nothing is loaded otherwise.
        if (llPayMode == null || payPageUrlMap == null) {
            return;
        }

        ViewGroup parentView;
        String currPayModeName;
        //支付方式URL
        String payUrlStr;
        // Children are cast to ViewGroup, so llPayMode is expected to hold only payment rows.
        for (int i = 0; i < llPayMode.getChildCount(); i ++) {
            //每个子布局对应一种支付方式
            parentView = (ViewGroup) llPayMode.getChildAt(i);
            // A child without a String tag ends the whole loop through return, so the rows after
            // it are not loaded.
            if (!(parentView.getTag() instanceof String)) {
                return;
            }

            //支付方式名称
            currPayModeName = (String) parentView.getTag();
            //支付地址
            payUrlStr = payPageUrlMap.get(currPayModeName);
            //WebView类型的支付布局
            if (BusinessPayment.PAY_MODE_VIEW_WEB_VIEW == getPayModeViewType(currPayModeName)
                    && !TextUtils.isEmpty(payUrlStr) && parentView.getChildCount() > 1) {
                //获取payModeMsgContainer
                LinearLayout llPayModeContent = (LinearLayout) parentView.getChildAt(1);
                //获取WebView
                if (llPayModeContent != null && llPayModeContent.getChildCount() > 0
                        && llPayModeContent.getChildAt(0) instanceof WebView) {
                    // A WebView is loaded only when all of these hold: the row is of the WebView
                    // kind, its URL is non-empty (null entries from getPayPageUrl are skipped),
                    // its second child is a LinearLayout, and that layout's first child is a
                    // WebView. The WebView was created GONE by createPayModeWebView and becomes
                    // visible only here.
                    WebView webView = (WebView) llPayModeContent.getChildAt(0);
                    webView.loadUrl(payUrlStr);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 添加支付方式到布局中
     */
    public static void addPayModeViews(Context context, FragmentPay.WebViewWithProgressBarCallBack webViewWithProgressBarCallBack,
                                       FragmentPay.JSToVisible jsToVisible, LinearLayout llPayMode,
                                       View.OnClickListener onClickListener, PayInfoEntity payInfoEntity) {
        // Nothing is built for a missing entity, an empty list or a missing container, and any
        // existing rows then stay in place.
        if (payInfoEntity == null || ToolList.isEmpty(payInfoEntity.getPaymentList())
                || llPayMode == null) {
            return;
        }

        // Clearing first makes each call rebuild from scratch; without it, a second call would
        // append a second set of rows.
        if (llPayMode.getChildCount() > 0) {
            llPayMode.removeAllViews();
        }

        // Rows are appended in list order. COD entries branch to addPayModeCOD inside
        // addPayModeViewBase, so the COD row sits at the position of its entry.
        for (int i = 0; i < payInfoEntity.getPaymentList().size(); i ++) {
            //支付方式实体
            PaymentModeEntity currPaymentModeEntity = payInfoEntity.getPaymentList().get(i);
            BusinessPayment.addPayModeViewBase(context, webViewWithProgressBarCallBack, jsToVisible,
                    llPayMode, onClickListener, currPaymentModeEntity, payInfoEntity);
        }
    }

    /**
     * 添加一种支付方式布局
     */
    private static void addPayModeViewBase(Context context, FragmentPay.WebViewWithProgressBarCallBack webViewWithProgressBarCallBack,
                                           FragmentPay.JSToVisible jsToVisible, LinearLayout llPayMode,
                                           View.OnClickListener onClickListener, PaymentModeEntity paymentModeEntity,
                                           PayInfoEntity payInfoEntity) {
        // A null entry or context adds no row for that entry; the loop in addPayModeViews
        // continues with the next one.
        if (paymentModeEntity == null || context == null) {
            return;
        }

        // Names equal to COD in any case take the COD layout; every other name, including unknown
        // ones, gets a generic row with a WebView.
        if (getPayModeViewType(paymentModeEntity.getPayName()) == BusinessPayment.PAY_MODE_VIEW_COD) {
            BusinessPayment.addPayModeCOD(context, llPayMode, onClickListener, payInfoEntity);
        } else {
            //创建根布局
            View layoutPayModeViewBorder = LayoutInflater.from(context).inflate(R.layout.layout_pay_mode, null);

            //标题部分
            RelativeLayout rlPayModeTitle = (RelativeLayout)layoutPayModeViewBorder.findViewById(R.id.rlPayModeTitle);
            //图标
            ImageView ivPayMode = (ImageView)layoutPayModeViewBorder.findViewById(R.id.ivPayMode);
            //支付方式容器
            LinearLayout llPayModeContent = (LinearLayout)layoutPayModeViewBorder.findViewById(R.id.llPayModeContent);

            //标题设置点击事件
            rlPayModeTitle.setOnClickListener(onClickListener);
            //支付标签名
            layoutPayModeViewBorder.setTag(paymentModeEntity.getPayName());
            //图标
            ToolView.setBackgroundResource(ivPayMode, getPayModeTitleImgResId(paymentModeEntity.getPayName()));
            //设置支付方式提示语
            setPayModeTip(rlPayModeTitle, context, paymentModeEntity.getDiscount());

            //WebView
            llPayModeContent.addView(BusinessPayment.createPayModeWebView(context, webViewWithProgressBarCallBack, jsToVisible));
            // Inside the row, the title gets the click listener, the root gets the pay-name tag
            // that the other methods match against, and the icon is set (resource 0 for names
            // other than Visa, Mastercard and Paypal). The discount tip follows, and the empty
            // WebView becomes the content's first child, which is where loadPayModeWebViewUrl
            // looks for it.
            llPayMode.addView(layoutPayModeViewBorder);
        }
    }

    /**
     * 判断支付父布局中是否含有对应支付方式的布局
     * @param llPayMode 支付父布局，稍后会遍历
     * @param payModeName 支付代号名
     * @return 是否包含对应支付代号名的显示的布局
     */
    public static boolean hasPayMode(LinearLayout llPayMode, String payModeName) {
        // A missing container or an empty name counts as not found.
        if (llPayMode == null || TextUtils.isEmpty(payModeName)) {
            return false;
        }

        ViewGroup parentView;
        //遍历支付方式，判断是否存在对应的支付方式
        for (int i = 0; i < llPayMode.getChildCount(); i ++) {
            // Rows without both title and content, or without a String tag, are ignored.
            parentView = (ViewGroup) llPayMode.getChildAt(i);
            //确认是本支付布局
            if (parentView.getChildCount() < 2 || !(parentView.getTag() instanceof String)) {
                continue;
            }

            //存在对应的支付模式，则返回
            if (payModeName.equals(parentView.getTag())) {
                // The tag match is case-sensitive, unlike the case-insensitive name checks
                // elsewhere, so "cod" would not find the row that addPayModeCOD tags "COD".
                return true;
            }
        }

        return false;
    }

    /**
     * 根据信息，显示各个支付方式提示
     * @param context 上下文
     * @param llPayMode 支付父布局，稍后会遍历
     * @param payInfoEntity 支付信息Entity
     */
    public static void showPayModesTip(Context context, LinearLayout llPayMode, PayInfoEntity payInfoEntity) {
        // Without a container or payment entries no tips are changed.
        if (llPayMode == null || payInfoEntity == null || ToolList.isEmpty(payInfoEntity.getPaymentList())) {
            return;
        }

        //遍历支付方式，设置支持的提示
        ViewGroup parentView;
        for (int i = 0; i < llPayMode.getChildCount(); i ++) {
            // For each valid row, the first payment entry with an equal pay name sets the tip;
            // rows with no matching entry keep their current tip.
            parentView = (ViewGroup) llPayMode.getChildAt(i);
            //确认是本支付布局
            if (parentView.getChildCount() < 2 || !(parentView.getTag() instanceof String)) {
                continue;
            }

            for (PaymentModeEntity paymentModeEntity : payInfoEntity.getPaymentList()) {
                // Entries that are null or have a null name cannot match and are passed over.
                if (paymentModeEntity == null || paymentModeEntity.getPayName() == null) {
                    //跳过
                    continue;
                }

                //当前支付方式Tag相同，则设置提示
                if (paymentModeEntity.getPayName().equals(parentView.getTag())) {
                    // The whole row is passed in; findViewById searches its subtree, so the tip
                    // view inside the title is still found.
                    setPayModeTip(parentView, context, paymentModeEntity.getDiscount());
                    break;
                }
            }

        }
    }

    /**
     * 切换支付方式显示
     * @param llPayMode 支付父布局，稍后会遍历
     * @param payModeName 支付代号名
     * @param visibilityFlag 显示的标识
     */
    public static void togglePayMode(LinearLayout llPayMode, String payModeName, int visibilityFlag) {
        // A missing container or an empty name changes nothing.
        if (llPayMode == null || TextUtils.isEmpty(payModeName)) {
            return;
        }

        ViewGroup parentView;
        //遍历支付方式
        for (int i = 0; i < llPayMode.getChildCount(); i ++) {
            // Only the named row's content takes visibilityFlag, and every other valid row is
            // collapsed. Its arrow follows the flag: down arrow when the flag is VISIBLE, right
            // arrow for any other value.
            parentView = (ViewGroup) llPayMode.getChildAt(i);
            //标题和内容两个子视图
            if (parentView.getChildCount() < 2 || !(parentView.getTag() instanceof String)) {
                continue;
            }

            //存在对应的支付是，打开支付方式操作
            if (payModeName.equals(parentView.getTag())) {
                //设置内容视图的显示状态
                parentView.getChildAt(1).setVisibility(visibilityFlag);
                //切换小箭头
                changePayModeArrow(parentView, visibilityFlag == View.VISIBLE ?
                        R.drawable.btn_down_arrow : R.drawable.iv_right_arrow);
            } else {
                //只隐藏内容
                parentView.getChildAt(1).setVisibility(View.GONE);
                //切换小箭头
                changePayModeArrow(parentView, R.drawable.iv_right_arrow);
            }
        }
    }
    /**
     * 当点击的上标题的时候，进行简单的显示，隐藏操作
     * @param llPayMode 支付装载容器视图
     * @param clickView 当前点击的视图
     * @return 点击的支付方式是否被打开
     */
    public static boolean togglePayMode(LinearLayout llPayMode, View clickView) {
        // True only when this click opened a row. Closing a row, or clicking a view that is no
        // row's first child, returns false.
        boolean isOpenPayMode = false;

        if (llPayMode == null ) {
            return isOpenPayMode;
        }

        ViewGroup parentView;
        View payModeContent;
        boolean isToToggle;
        //遍历支付方式
        for (int i = 0; i < llPayMode.getChildCount(); i ++) {
            // Unlike the name-based methods, rows here need only two children, and no tag check is
            // made.
            parentView = (ViewGroup) llPayMode.getChildAt(i);
            //标题和内容两个子视图
            if (parentView.getChildCount() < 2) {
                continue;
            }

            payModeContent = parentView.getChildAt(1);
            //点击的是当前支付方式的标题，则切换显示
            if (parentView.getChildAt(0) == clickView) {
                // The clicked view is compared by identity with each row's first child. An open
                // row closes with the down arrow and returns false; a closed row opens with the up
                // arrow and returns true.
                isToToggle = payModeContent.getVisibility() == View.VISIBLE;
                payModeContent.setVisibility(isToToggle ? View.GONE : View.VISIBLE);
                changePayModeArrow(parentView, isToToggle ?
                        R.drawable.iv_expand_down : R.drawable.iv_expand_up);

                isOpenPayMode = !isToToggle;
            } else {
                //只隐藏内容
                if (View.GONE != payModeContent.getVisibility()) {
                    // Other open rows collapse, so at most one row stays open. Rows that are
                    // already GONE are skipped, so their arrow is not reset.
                    payModeContent.setVisibility(View.GONE);
                    changePayModeArrow(parentView, R.drawable.iv_expand_down);
                }
            }
        }

        return isOpenPayMode;
    }

    /**
     * Flips the order detail panel between shown and hidden, swaps the arrow and the label to
     * match the new state, and sends a LittleCube click event labelled "collapse" or "expand".
     */
    public static void toggleOrderDetail(Context context, TextView textViewOrderDetailSwitch, LinearLayout llOrderDetail,
                                         String screenCode, String biParamPvid) {

        if (context == null || textViewOrderDetailSwitch == null || llOrderDetail == null) {
            return;
        }

        // isToToggle is true when the panel was visible, meaning this call hides it and shows the
        // down arrow and the "show" label.
        boolean isToToggle = llOrderDetail.getVisibility() == View.VISIBLE;
        llOrderDetail.setVisibility(isToToggle ? View.GONE : View.VISIBLE);

        //切换展开、收起箭头
        Drawable drawable = isToToggle ? context.getResources().getDrawable(R.drawable.iv_expand_down) :
                context.getResources().getDrawable(R.drawable.iv_expand_up);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size; without bounds the arrow would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //RTL时图片位于文本左侧，否则位于右侧
        if (BusinessLanguage.isLanguageNeedRTL()) {
            // In RTL the arrow goes into the left slot and otherwise into the right, and the other
            // slots are cleared each time.
            textViewOrderDetailSwitch.setCompoundDrawables(drawable, null, null, null);
        } else {
            textViewOrderDetailSwitch.setCompoundDrawables(null, null, drawable, null);
        }

        //提示文本是隐藏还是显示
        textViewOrderDetailSwitch.setText(isToToggle ? R.string.payment_order_info_switch_show : R.string.payment_order_info_switch_hide);

        //点击BI事件，点击折叠展开
        LittleCubeEvt.sendEvent(biParamPvid, screenCode, "Click",
                isToToggle ? "collapse" : "expand");
    }

    /**
     * 获取支付地址列表
     * @param settingsManager 配置信息
     * @param payInfoEntity 支付信息实体类
     * @param orderPricePHelper 订单价格辅助类
     * @param cookieId cookieId
     * @param orderId 当前订单id
     * @param biParamPvid 页面id
     * @return 支付地址列表
     */
    public static HashMap<String, String> getPageUrlMap(SettingsManager settingsManager, PayInfoEntity payInfoEntity,
                                                        @NonNull OrderPricePHelper orderPricePHelper, String cookieId,
                                                        int orderId, String biParamPvid) {
        // One entry per payment method, keyed by pay name; a repeated name overwrites the earlier
        // URL, and a null URL from getPayPageUrl is stored as null. payInfoEntity must be non-null
        // because its list is read directly.
        HashMap<String, String> pageUrlMap = new HashMap<>();
        //支付页面地址
        if (ToolList.isNotEmpty(payInfoEntity.getPaymentList())) {
            PaymentModeEntity paymentModeEntity;
            for (int i = 0; i < payInfoEntity.getPaymentList().size(); i ++) {
                paymentModeEntity = payInfoEntity.getPaymentList().get(i);
                //支付方式名，URL地址
                pageUrlMap.put(paymentModeEntity.getPayName(), getPayPageUrl(settingsManager, paymentModeEntity,
                        orderPricePHelper, orderId, cookieId, biParamPvid));
            }
        }
        return pageUrlMap;
    }

    /**
     * 添加COD支付方式到布局中
     */
    public static void addPayModeCOD(Context context, LinearLayout llPayMode, View.OnClickListener onClickListener,
                                     PayInfoEntity payInfoEntity) {
        // Skipped when there is no COD info or a COD row already exists, so duplicate COD entries
        // in the list still yield one row.
        if (payInfoEntity == null || payInfoEntity.getCodInfo() == null || hasPayMode(llPayMode, PAY_MODE_COD)) {
            return;
        }

        //Cash on Delivery是否可用
        boolean isEnableCod = payInfoEntity.getCodInfo().getCodEnabled() == 1;
        //当前布局
        int currLayoutId = isEnableCod ? R.layout.layout_pay_mode_cod : R.layout.layout_pay_mode_cod_unenable;
        //创建根布局
        View viewPayModeMsgContainerBorder = LayoutInflater.from(context).inflate(currLayoutId, null);

        //图标，阿拉伯语(语言id为1)使用单独的图标
        ImageView ivPayMode = (ImageView)viewPayModeMsgContainerBorder.findViewById(R.id.ivPayMode);
        // The icon depends on the app language id. COD counts as enabled only when getCodEnabled
        // returns exactly 1; any other value selects the disabled layout and texts.
        int payModeResId = UserConfig.getInstance(context).getAppLanguageID() == 1 ?
                R.drawable.payment_paypal_arab : R.drawable.iv_pay_mode_cod;
        ToolView.setImageResource(ivPayMode, payModeResId);

        // The COD tag goes on the title's parent, so hasPayMode, togglePayMode and doBi4PayMode
        // find COD the same way they find the other rows.
        View viewPayModeTitle = viewPayModeMsgContainerBorder.findViewById(R.id.rlPayModeTitle);
        //支付方式
        ToolView.setTag((View) viewPayModeTitle.getParent(), PAY_MODE_COD);

        //COD 图片点击、文本点击
        String codTipText;//当前提示文本
        // Enabled COD listens for clicks on both the title and the tvPayCOD text and lists
        // numbered notes; disabled COD listens only on the title and shows the unavailable text.
        if (isEnableCod) {
            ToolView.setViewsOnClickListener(onClickListener, viewPayModeTitle, viewPayModeMsgContainerBorder.findViewById(R.id.tvPayCOD));
            //Cash on Delivery可用时显示内容
            addPayModeCODNote(context, viewPayModeMsgContainerBorder, payInfoEntity.getCodInfo().getCodEnabledNoteTextArray());
            codTipText = payInfoEntity.getCodInfo().getCodEnabledText();
        } else {
            ToolView.setViewsOnClickListener(onClickListener, viewPayModeTitle);
            codTipText = payInfoEntity.getCodInfo().getCodUnabledText();
        }

        //显示提示语
        ToolView.setText((TextView) viewPayModeMsgContainerBorder.findViewById(R.id.tvPayCodTip), codTipText);
        // Added only after it is fully built; unlike the WebView rows, no WebView is attached.
        llPayMode.addView(viewPayModeMsgContainerBorder);
    }

//***********************************支付水印Start************************************************//
    /**
     * 设置支付方式提示
     * @param rlPayModeTitle 父视图
     * @param context 上下文
     * @param discount 折扣
     */
    private static void setPayModeTip(ViewGroup rlPayModeTitle, Context context, double discount) {
        // No tip is written for a discount of zero or less, and the view's existing text is not
        // cleared.
        if (!ToolsMath.greatThan(discount, 0) || rlPayModeTitle == null || context == null) {
            return;
        }

        TextView textViewTip = (TextView) rlPayModeTitle.findViewById(R.id.tvPayPayModeTip);
        if (textViewTip != null) {
            //折扣转换为百分比
            int offValue = (int) ToolsMath.doubleRound(ToolsMath.doubleMul(discount, 100), 0);
            // The discount fraction is scaled to a whole percent before filling the template: for
            // example, 0.05 × 100 gives "5" and 0.15 gives "15".
            textViewTip.setText(context.getResources().getString(R.string.payment_pay_mode_tip, offValue + ""));
        }
    }
//***********************************支付水印End************************************************//
//***********************************私有逻辑部分Start************************************************//
    /**
     * 改变支付方式的arrow向上、向下
     * @param rlPayMode 父布局
     * @param arrowResId 图片ID
     */
    private static void changePayModeArrow(ViewGroup rlPayMode, int arrowResId) {
        // Searches the row's subtree for the arrow view; rows without one are left unchanged.
        View viewArrow = rlPayMode.findViewById(R.id.ivArrow);
        if (viewArrow != null) {
            viewArrow.setBackgroundResource(arrowResId);
        }
    }

//***********************************URL部分Start************************************************//
    /**
     * 支付方式对应的支付地址
     * @param paymentModeEntity 支付方式实体
     * @param orderPricePHelper 订单价格辅助类
     * @param orderId 当前订单ID
     * @param biParamPvid 页面ID
     */
    private static String getPayPageUrl(SettingsManager settingsManager, PaymentModeEntity paymentModeEntity,
                                        @NonNull OrderPricePHelper orderPricePHelper, int orderId,
                                        String cookieId, String biParamPvid) {
        String payPageUrl = null;
        // Returns null when the entity or the settings are missing, and getPageUrlMap stores that
        // null for the pay name.
        if (paymentModeEntity != null && settingsManager != null) {
            //是否有支付折扣
            boolean hasPayDiscount = ToolsMath.greatThan(paymentModeEntity.getDiscount(), 0.0);
            //支付地址使用的货币（区分是否Paypal）
            String currency = orderPricePHelper.getCurrency4PayUrl(PAY_MODE_PAYPAL.equalsIgnoreCase(paymentModeEntity.getPayName()));
            // Some inputs are fixed: balance flag 1, sign type MD5 and domain "android". The rest
            // come from settings, the entity, the LittleCube session id and the caller, and the
            // discount check becomes payDiscountType 1 or 0.
            String payParamStr = generatePayParams(currency,
                    settingsManager.getCfgExternalIp(), 1,
                    settingsManager.getCfgPayKey(), orderId, paymentModeEntity.getPayId(),
                    settingsManager.getCfgPayBgUrl(), "MD5",
                    LittleCubeEvt.getSessionId(), cookieId, biParamPvid, "android", hasPayDiscount);

            // No separator is inserted between the configured base URL and the parameters, which
            // start with "charset=".
            payPageUrl = settingsManager.getCfgPayUrl() + payParamStr;
        }

        return payPageUrl;
    }

    /**
     * 创建对应的WebView。此步骤先创建空的WebView，在所有的View创建完毕后，再加载对应地址
     */
    private static WebViewWithProgressBar createPayModeWebView(Context context, FragmentPay.WebViewWithProgressBarCallBack webViewWithProgressBarCallBack,
                                                               FragmentPay.JSToVisible jsToVisible) {
        //当前的WebView
        WebViewWithProgressBar currWebViewWithProgressBar = new WebViewWithProgressBar(context);
        //固定大小，可滑动
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int)ToolDisplay.dip2Px(context, 350));

        // Fixed 350dp height inside the content row, starting GONE until loadPayModeWebViewUrl
        // loads a URL and shows it.
        currWebViewWithProgressBar.setLayoutParams(layoutParams);
        currWebViewWithProgressBar.setVisibility(View.GONE);

        // The fragment's callback and JS interface are attached before the WebView is returned to
        // addPayModeViewBase.
        currWebViewWithProgressBar.initCallback(webViewWithProgressBarCallBack);
        currWebViewWithProgressBar.setInterceptGoBack(false);
        //禁止越界滚动
        currWebViewWithProgressBar.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        //关联WebView和对应js接口
        setJsCallback(currWebViewWithProgressBar, jsToVisible);

        return currWebViewWithProgressBar;
    }

    /**
     * 给WebView绑定js接口
     */
    private static void setJsCallback(WebView webView, FragmentPay.JSToVisible jsCallback) {
        if (webView != null && jsCallback != null) {
            // Exposes jsCallback to page scripts as the global object "visible"; without a
            // callback no interface is added.
            webView.addJavascriptInterface(jsCallback, "visible");
        }
    }

    /**
     * 获取支付按钮图标
     */
    private static int getPayModeTitleImgResId(String payModeName) {
        int payModeTitleImgResId = 0;

        // The two arrays are paired by index, so adding a method means adding its name and its
        // icon at the same position.
        String[] payModeStrArray = {PAY_MODE_VISA, PAY_MODE_MASTER, PAY_MODE_PAYPAL};
        int[] payModeImgResIdArray = {R.drawable.payment_visa, R.drawable.payment_mastercard, R.drawable.payment_paypal};

        // An empty name returns 0 at once; a name outside the three constants also ends with 0,
        // since the loop only replaces the default on a case-insensitive match.
        if (TextUtils.isEmpty(payModeName)) {
            return payModeTitleImgResId;
        }

        for (int i = 0; i < payModeStrArray.length; i ++) {
            if (payModeStrArray[i].equalsIgnoreCase(payModeName)) {
                payModeTitleImgResId = payModeImgResIdArray[i];
                break;
            }
        }

        return payModeTitleImgResId;
    }

    /**
     * 支付模式 的 View的类型：WebView、COD
     */
    private static byte getPayModeViewType(String payModeName) {
        // Anything other than COD, including null, counts as a WebView row, because
        // equalsIgnoreCase returns false for null.
        byte payModeViewType = BusinessPayment.PAY_MODE_VIEW_WEB_VIEW;
        if (PAY_MODE_COD.equalsIgnoreCase(payModeName)) {
            payModeViewType = BusinessPayment.PAY_MODE_VIEW_COD;
        }

        return payModeViewType;
    }

    /**
     * 生成支付参数
     * @param currency 货币名
     * @param ipAddr ip地址
     * @param isUseBalance 是否使用balance
     * @param key 商店密匙
     * @param orderId 订单id
     * @param payId 当前支付方式id
     * @param returnUrl 回调地址
     * @param signType 签名类型
     * @param cookieId 用户id
     * @param pvId 页面id
     * @param domain 域名
     * @param hasPayDiscount 是否有支付折扣
     */
    public static String generatePayParams(String currency, String ipAddr, int isUseBalance, String key, long orderId,
                                     int payId, String returnUrl, String signType, String sessionId,
                                     String cookieId, String pvId, String domain, boolean hasPayDiscount) {
        // 请求地址
        StringBuilder payUrlSb = new StringBuilder();
        // Query fields are in alphabetical order by name, with returnUrl and siteUrl URL-encoded
        // and the currency upper-cased ("usd" becomes "USD"). language and payDiscountType follow
        // and lie outside the signed set.
        payUrlSb.append("charset=")
                .append("UTF-8")
                .append("&currency=")
                .append(currency.toUpperCase(Locale.CHINA))
                .append("&ip=")
                .append(ipAddr)
                .append("&isBalance=")
                .append(isUseBalance)
                .append("&orderId=")
                .append(orderId)
                .append("&orderTerminal=")
                .append(PAY_PARAM_PAY_TERMINAL_TYPE)
                .append("&payId=")
                .append(payId)
                .append("&returnUrl=")
                .append(ToolsEncrypt.urlEncode(returnUrl))
                .append("&signType=")
                .append(signType)
                .append("&siteType=")
                .append(PAY_PARAM_SITE_TYPE)
                .append("&siteUrl=")
                .append(ToolsEncrypt.urlEncode(PAY_PARAM_SITE_URL))
                .append("&version=").append("2.0")
                //语言版本
                .append("&language=" + BusinessLanguage.getCountryCode4Pay())
                .append("&payDiscountType=" + (!hasPayDiscount ? (byte) 0 : 1));

        // 签名
        StringBuilder signSb = new StringBuilder();
        // The signed string repeats the query fields in the same order, but inserts the store key
        // between isBalance and orderId and leaves returnUrl and siteUrl unencoded. language,
        // payDiscountType and the four fields appended after the sign are not covered by the
        // digest.
        signSb.append("charset=")
                .append("UTF-8")
                .append("&currency=")
                .append(currency.toUpperCase(Locale.CHINA))
                .append("&ip=")
                .append(ipAddr)
                .append("&isBalance=")
                .append(isUseBalance)
                .append("&key=")
                .append(key)
                .append("&orderId=")
                .append(orderId)
                .append("&orderTerminal=")
                .append(PAY_PARAM_PAY_TERMINAL_TYPE)
                .append("&payId=")
                .append(payId)
                .append("&returnUrl=")
                .append(returnUrl)
                .append("&signType=")
                .append(signType)
                .append("&siteType=")
                .append(PAY_PARAM_SITE_TYPE)
                .append("&siteUrl=")
                .append(PAY_PARAM_SITE_URL)
                .append("&version=").append("2.0");
        String sign = null;
        // The digest is MD5 or SHA-256 depending on signType; getPayPageUrl always passes "MD5".
        if ("MD5".equals(signType)) {
            // 如果是md5加密
            sign = MD5.getMD5Code(signSb.toString());
        } else if ("SHA-256".equals(signType)) {
            // 如果是sha256加密
            sign = ToolsEncrypt.getEncrypt(signSb.toString(), "SHA-256");
        }
        
        try {
            // The digest text is URL-encoded before it joins the query.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If the encoding throws, the unencoded sign is kept; the log entry is tagged with
            // ProtocolOrder's class.
            ToolException.printStackTrace(ProtocolOrder.class, "generatePayParam()", e);
        }
        // The sign sits after payDiscountType and before the session, cookie, page-view and domain
        // fields, each of which is URL-encoded as it is appended.
        payUrlSb.append("&sign=").append(sign);

        //网站用户id(session_id)
        payUrlSb.append("&sessionId=" + ToolsEncrypt.urlEncode(sessionId));
        //网站用户id(cookie_id)
        payUrlSb.append("&cookieId=" + ToolsEncrypt.urlEncode(cookieId));
        //网站页面ID(page_view_id)
        payUrlSb.append("&pageViewId=" + ToolsEncrypt.urlEncode(pvId));
        //网站域名(domain)
        payUrlSb.append("&domain=" + ToolsEncrypt.urlEncode(domain));

        return payUrlSb.toString();
    }

//***********************************URL部分End************************************************//

//*********************************COD公用部分Start****************************************//
    /**
     * 添加COD支付描述
     */
    private static void addPayModeCODNote(Context context, View containView, ArrayList<String> noteStrList) {
        // An empty or missing note list leaves the COD content area without notes and logs an
        // error instead.
        if (ToolList.isEmpty(noteStrList)) {
            ToolLog.e("BusinessPayment", "BusinessPayment -> addPayModeCODNote()方法中 Note文本集合为空，请查看后台");
            return;
        }

        String strTxt;
        TextView textView;

        // Notes go into the layout's llPayModeContent, each with a 1-based number: notes "A" and
        // "B" become "1.A" and "2.B".
        LinearLayout llPayModeContent = (LinearLayout)containView.findViewById(R.id.llPayModeContent);
        for (int i = 0; i < noteStrList.size(); i ++) {
            strTxt = noteStrList.get(i);

            //加上序号
            StringBuilder sb = new StringBuilder();
            sb.append(i + 1).append(".").append(strTxt);
            strTxt = sb.toString();

            // Each note gets its own TextView, appended below the previous one in list order.
            textView = BusinessPayment.createCODTipTextView(context, strTxt);
            llPayModeContent.addView(textView);
        }
    }

    /**
     * 创建COD支付提示文本框
     */
    private static TextView createCODTipTextView(Context context, String strTxt) {
        TextView textView = new TextView(context);

        // setTextSize(float) uses scaled pixels, so 13 follows the user's font scale. The colour
        // comes from a resource, and each tip sits 5dp below the view before it.
        textView.setTextSize(13);
        textView.setTextColor(context.getResources().getColor(R.color.gray_checkout_font1));
        textView.setText(strTxt);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //topMargin
        layoutParams.topMargin = (int) ToolDisplay.dip2Px(context, 5);
        textView.setLayoutParams(layoutParams);

        return textView;
    }
//*********************************COD公用部分end****************************************//

//***********************************私有逻辑部分End************************************************//

}
