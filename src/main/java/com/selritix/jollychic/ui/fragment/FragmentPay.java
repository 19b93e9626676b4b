/*
 * Runs the payment screen for one order: it reads the order id, amounts, COD flag and optional
 * pay-mode data from its arguments, shows the total, then asks the server for the order detail
 * and, for non-notification pays, the user's balance. The balance reply decides the layout: a
 * balance covering the amount shows a single balance-pay button, otherwise the pay-mode web pages
 * are loaded and the pay-mode list is fetched if the arguments lacked it. The order-detail reply
 * supplies the order number and starts a countdown hook registered with TickerManager under TAG.
 * That hook is removed on pause, stop, destroy and while the COD confirm dialog is open, and it is
 * re-added on resume or on certain returns. Payment ends by a balance-pay request answered in
 * onServerOkResponseFastJson, a JavaScript callback from a pay-mode page handled by JSToVisible,
 * or the COD dialog's result handled in onCallback.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.data.entity.serial.PaymentModeEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailContainerEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.UserBalanceEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogOrderCountDownOver;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogPayCodConfirm;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.HorizontalListView;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.ToolLog;

import java.util.HashMap;

/**
 * payment->pay page
 */
public class FragmentPay extends BaseFragment {

    /**
     * Also the TickerManager action key, so every add and remove here refers to the same single
     * countdown entry.
     */
    public static final String TAG = "Jollychic:" + FragmentPay.class.getSimpleName();

    /**
     * These fields are assigned and cleared by FragmentPay$$ViewBinder from the same package, so
     * they must stay non-private.
     */
    @BindView(R.id.hlv_order_goods_image)
    HorizontalListView hlvOrderGoodsImg;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tv_cod_cost)
    TextView tvCodCost;
    @BindView(R.id.tv_cod_pay_amount)
    TextView tvCodPayAmount;
    @BindView(R.id.tv_cod_pay_amount_ref)
    TextView tvCodPayAmountRef;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_detail_switch)
    TextView tvOrderDetailSwitch;
    @BindView(R.id.tv_pay_credit_discount)
    TextView tvPayCreditDiscount;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_amount_ref)
    TextView tvPayAmountRef;
    @BindView(R.id.tv_use_balance)
    TextView tvUseBalance;
    @BindView(R.id.tv_pay_price_ref_tip)
    TextView tvPayPriceRefTip;
    @BindView(R.id.tv_order_cancel_tip)
    TextView tvOrderCancelTip;
    @BindView(R.id.tv_payment_time_countdown)
    TextViewTime tvTimeCountdown;
    @BindView(R.id.ll_time_countdown)
    LinearLayout llTimeCountdown;

    /**
     * Found with findViewById in initView rather than bound, so they are null until initView has
     * run.
     */
    private LinearLayout llPayInfoCod;
    private LinearLayout llPayInfo;
    private LinearLayout llPayModeContainer;
    private LinearLayout llPayMode;
    private TextView tvPayOrder;
    private OrderPricePHelper mOrderPricePHelper;
    private FragmentDialogPayCodConfirm mFragmentDialogCodConfirm;
    /**
     * Pay-mode data: taken from the arguments or created empty in initPayInfo, then replaced by a
     * successful pay-info reply.
     */
    private PayInfoEntity mPayInfo;
    private OrderDetailEntityNew mOrderDetailEntity;
    private JSToVisible mJsCallback;
    private AbsTickerHook mFlashSaleTickHook;
    /**
     * Bound to the looper of the thread that creates the fragment; JavaScript interface methods
     * are called on a WebView background thread, so their work is posted here before it touches
     * views.
     */
    private Handler mJsCallBackHandler = new Handler();
    /**
     * Amount still to pay; it comes from the arguments and is overwritten from the order fee info
     * for notification pays. A value of zero or below stops bindData from requesting anything.
     */
    private double mOrderAmount;
    /**
     * Falls back to mOrderAmount when the argument is zero or below.
     */
    private double mOrderTotal;
    private double mBalance;
    private int mOrderId;
    private String mOrderSn;
    /**
     * Tag of the pay mode the user last opened, or null after a toggle closed one; used to
     * recompute the credit discount once pay info arrives.
     */
    private String mCurrOpenPayModeTagStr;
    private boolean mIsNotificationPay;
    private boolean mIsCodOrder;
    /**
     * Set whenever a balance request is actually sent, so onFragmentResult does not send a second
     * one.
     */
    private boolean mIsRequestedBalance;
    /**
     * True from doCodPay until onCallback receives 2015 or 2016; while it is true, onResume does
     * not restart the countdown.
     */
    private boolean mIsCodConfirmsDialogOpen;
    /**
     * Wall-clock epoch seconds when the countdown started; the remaining time is
     * mOrderCountdownTime minus (now minus this). For example, a start of 1000 with a length of
     * 600 leaves 350 seconds at 1250.
     */
    private long mOrderCountdownTimeSec;
    /**
     * Countdown length in seconds from the order detail; zeroed when time runs out, which blocks
     * any later restart.
     */
    private long mOrderCountdownTime;

    /**
     * Packs the payment entity under the keys that initBundleData and initPayInfo read back; the
     * COD flag is stored as an int and is treated as COD only when it equals 1.
     */
    public static FragmentPay getInstance(OrderPaymentEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", entity.getOrderId());
        bundle.putString("key_order_sn", entity.getOrderSn());
        bundle.putDouble("key_order_pay_amount", entity.getPayAmount());
        bundle.putDouble("key_order_order_total", entity.getOrderTotal());
        bundle.putString("key_order_type", entity.getOrderType());
        bundle.putInt("key_is_cod_order", entity.getIsCod());
        bundle.putBoolean("key_is_notification", entity.isNotificationPay());
        bundle.putSerializable("key_pay_info", entity.getPayInfoEntity());

        FragmentPay fragment = new FragmentPay();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.payment_title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Created before initBundleData because the later pricing and display calls all pass this
        // helper.
        mOrderPricePHelper = new OrderPricePHelper();
        initBundleData(savedInstanceState);
        initPayInfo();

        // Must exist before initView, which hands it to the pay-mode web views as their JavaScript
        // bridge.
        mJsCallback = new JSToVisible();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        llPayModeContainer = (LinearLayout) mFragmentView.findViewById(R.id.llPayModeContainer);
        llPayMode = (LinearLayout) mFragmentView.findViewById(R.id.llPayMode);
        tvPayOrder = (TextView) mFragmentView.findViewById(R.id.tvPayOrder);

        llPayInfoCod = (LinearLayout) mFragmentView.findViewById(R.id.llPayInfoCod);
        llPayInfo = (LinearLayout) mFragmentView.findViewById(R.id.llPayInfo);
        // Builds the pay-mode views inside llPayMode; later code finds them there by tag or by id,
        // for example tvPayCOD.
        BusinessPayment.addPayModeViews(mainActivity, new WebViewWithProgressBarCallBack(),
                mJsCallback, llPayMode, this, mPayInfo);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Clicks on these views arrive in onViewClick.
        setViewsOnClickListener(tvPayOrder, tvOrderDetailSwitch);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        BusinessPayment.showOrderTotal(tvOrderTotal, getResources(), mOrderPricePHelper, mOrderTotal);
        // Zero or below means the order status is unknown: the payment controls are hidden, an
        // error is reported carrying the ids and flags, and no request is sent.
        if (ToolsMath.lessEquals(mOrderAmount, 0)) {
            //order status unKnown
            ToolView.showOrHideView(View.GONE, llPayModeContainer, tvPayOrder,
                    mFragmentView.findViewById(R.id.cv_payment_trustworthy));
            BusinessPayment.showOrderStatusError(getActivity(), "bindData() -> ToolsMath.lessEquals(mOrderAmount, 0) "
                    + "orderId:" + mOrderId + ", mOrderAmount:" + mOrderAmount
                    + ", requestCode:" + getRequestPageCode() + ", isNotification:" + mIsNotificationPay);
        } else {
            // This loading indicator is cleared by the balance reply, by a request error, or by a
            // pay-mode page finishing or failing to load.
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            // Notification pays skip the balance here, because their amount comes from the order
            // detail and the balance is requested after that detail arrives.
            requestUserBanlance(!mIsNotificationPay);
            ProtocolOrder.requestOrderDetail(this.mOrderId, listener, errorListener);
            BusinessPayment.noticeMyProfile(mainActivity, false);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void onResume() {
        // Restarts only when this fragment is in front and the COD dialog is not showing, because
        // doCodPay stopped the countdown for the dialog's lifetime.
        if (mainActivity != null && this == getCurrFragment() && !mIsCodConfirmsDialogOpen) {
            restartOrderCountDownTime();
        }
        super.onResume();
    }

    @Override
    public void onPauseActive() {
        // Stops ticks while the page is inactive; restartOrderCountDownTime re-adds the same hook
        // later.
        TickerManager.removeAction(TAG);
    }

    @Override
    public void onStop() {
        TickerManager.removeAction(TAG);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        TickerManager.removeAction(TAG);

        if (mFragmentDialogCodConfirm != null && !FragmentCommon.isFragmentDeprecated(this)) {
            mFragmentDialogCodConfirm.dismissWithCallback(0, null);
            mFragmentDialogCodConfirm = null;
        }
        super.onDestroy();
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, @NonNull String url, int seqNum) {
        // Replies are routed by request URL, and each branch casts the entity to that endpoint's
        // type.
        if (Urls.URL_ORDER_PAY_INFO.equals(url)) {
            if (serverResEntity.isResponseSuccess()) {
                mPayInfo = (PayInfoEntity) serverResEntity;
                // The new pay info changes the page URLs, so the pay-mode pages are reloaded with
                // it.
                loadPayModeWebViewUrl();
                BusinessPayment.showPayModesTip(getActivity(), llPayMode, mPayInfo);
                // With COD support, the COD view and its values are added and the mode is opened
                // if the order is already COD; otherwise only the credit discount for the
                // currently opened mode is recomputed.
                if (BusinessPayment.isSupportPayModeCOD(mPayInfo)) {
                    BusinessPayment.addPayModeCOD(mainActivity, llPayMode, this, mPayInfo);
                    setCodPayUIValue(mPayInfo);
                    showCodPayMode(mIsCodOrder);
                } else {
                    toggleCreditDiscount(mCurrOpenPayModeTagStr);
                }
            }
        } else if (url.equals(Urls.URL_ORDER_GETUSERBALANCE)) {
            // Loading is cleared on both success and failure because the pay-all layout loads no
            // pages that would clear it later.
            ToolProgressDialog.dismissLoading();
            if(serverResEntity.isResponseSuccess()){
                UserBalanceEntity userBalanceEntity =(UserBalanceEntity) serverResEntity;
                mBalance = userBalanceEntity.getBalance();
                // Pays everything from the balance when hasBalance accepts it and it is at least
                // the amount. For example, a balance of 50 against 40 shows the balance-pay
                // button, while a balance of 30 loads the pay modes.
                showViewsByBalance(BusinessPayment.hasBalance(mBalance)
                        && ToolsMath.greatEquals(mBalance, mOrderAmount));
            } else {
                CustomToast.showToast(mainActivity, serverResEntity.getMessage());
            }
        } else if (url.equals(Urls.URL_ORDER_PAYBALANCE)) {
            ToolProgressDialog.dismissLoading();
            if(serverResEntity.isResponseSuccess()){
                // Passes status 1 to the pay result; createOrderPayEntity reads the order detail's
                // user info, so the detail must already have arrived.
                BusinessPayment.doPayResult(mainActivity, this, createOrderPayEntity(1),
                        getRequestPageCode(), getPageCode());
            } else {
                CustomToast.showToast(mainActivity, serverResEntity.getMessage(), Toast.LENGTH_LONG);
            }

        } else if (url.equals(Urls.URL_ORDER_DETAIL_NEW)) {

            if (serverResEntity.isResponseSuccess()) {
                OrderDetailContainerEntity orderDetailContainerEntity = (OrderDetailContainerEntity)serverResEntity;
                // The detail fixes the order number used by balance pay and the COD result, then
                // starts the countdown before rendering the order.
                this.mOrderDetailEntity = orderDetailContainerEntity.getOrderDetail();
                this.mOrderSn = this.mOrderDetailEntity.getOrderSn();

                showOrderCountDownTime();
                BusinessPayment.showOrderDetail(getActivity(), tvOrderNo, tvOrderDetail, this.mOrderDetailEntity);
                BusinessPayment.showOrderGoodsImg(getActivity(),this.hlvOrderGoodsImg, this.mOrderDetailEntity);
                doNotificationPay4OrderDetailDataBack();

            } else {
                CustomToast.showToast(mainActivity, serverResEntity.getMessage());
                // For a notification pay the balance was skipped in bindData, so a failed detail
                // still requests it to let the page continue.
                if (mIsNotificationPay) {
                    requestUserBanlance(true);
                }
            }
        }
    }

    @Override
    public void onServerJsonParseErr(int rtnCode, @NonNull String url, String msg, int seqNum) {
        if (Urls.URL_ORDER_PAY_INFO.equals(url)) {
            ToolLog.e(FragmentPay.class, msg);
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, @NonNull String url, int seqNum) {
        // Any request error clears loading; a failed detail for a notification pay still leads to
        // a balance request, as in the failure branch above.
        ToolProgressDialog.dismissLoading();
        if (mIsNotificationPay && url.equals(Urls.URL_ORDER_DETAIL_NEW)) {
            requestUserBanlance(true);
        }
        return true;
    }

    @Override
    public void onFragmentResult(short requestCode, short responseCode, short resultCode, Bundle data) {
        // restart the countdown when returning with these response page codes
        if (responseCode == 28
                || responseCode == 30) {
            restartOrderCountDownTime();
        }

        // notification pay: request the balance once when the result comes back to this page
        if (requestCode == getPageCode()) {
            if (responseCode == 30 && mIsNotificationPay) {
                if (!mIsRequestedBalance) {
                    requestUserBanlance(true);
                }
            }
        }
    }

    @Override
    public int onCallback(int requestCode, int responseCode, Intent data) {
        // Request code 3 is the one given to the countdown-over dialog. It leaves the page: back
        // past checkout and the bag when opened from page 14, to order detail from page 30,
        // otherwise a plain back.
        if (requestCode == 3) {
            if (isEqualRequestPageCode((short) 14)) {
                popBackJumpForResult(FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
            } else if (isEqualRequestPageCode((short) 30)) {
                popBackJumpForResult(FragmentOrderDetail.TAG);
            } else {
                processBack();
            }
        } else if (requestCode == getPageCode()) {
            // 2015 closes the dialog. The order becomes COD only if an SMS was sent, the COD
            // button is greyed and made unclickable if SMS sending is disabled, and the countdown
            // that doCodPay paused resumes.
            if (responseCode == 2015) {
                mIsCodConfirmsDialogOpen = false;
                if (data != null && data.getBooleanExtra("key_is_send_sms", false)) {
                    doOrderStateChange2Cod();
                }

                if (mainActivity != null && llPayMode != null && data != null && data.getBooleanExtra("key_is_send_sms_disabled", false)) {
                    TextView tvPayCod = (TextView) llPayMode.findViewById(R.id.tvPayCOD);
                    if (tvPayCod != null) {
                        tvPayCod.setOnClickListener(null);
                        tvPayCod.setTextColor(mainActivity.getResources().getColor(R.color.tv_out_of_stock_color));
                        tvPayCod.setBackgroundColor(mainActivity.getResources().getColor(R.color.grey_separator));
                    }
                }
                restartOrderCountDownTime();
                mFragmentDialogCodConfirm = null;
            } else if (responseCode == 2016) {
                doOrderStateChange2Cod();
                mIsCodConfirmsDialogOpen = false;
                mFragmentDialogCodConfirm = null;
                BusinessPayment.gotoPayResultCod(this, mPayInfo, mOrderSn, mOrderTotal,
                        mOrderId, getRequestPageCode());
            }
        }
        return 0;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlPayModeTitle:
                // togglePayMode reports whether the clicked mode is now open; the mode's tag sits
                // on the title's parent, which is the mode's container.
                boolean isOpenPayMode = BusinessPayment.togglePayMode(llPayMode, v);
                changeCurrOpenPayModeTag(isOpenPayMode, BusinessPayment.getPayModeTag((View)v.getParent()));
                changePayInfo((View)v.getParent(), isOpenPayMode);
                BusinessPayment.doBi4PayMode(v, getBiPvId(false), isOpenPayMode,
                        mOrderId, getTagGAScreenName());
                break;
            case R.id.tvPayCOD:
                doCodPay();
                break;
            case R.id.tvPayOrder: //balance pay
                // Balance pay is sent only when a balance is loaded; its reply is handled in the
                // URL_ORDER_PAYBALANCE branch.
                if(BusinessPayment.hasBalance(mBalance)){
                    ToolProgressDialog.showCustomLoading(mainActivity, true);
                    ProtocolOrder.requestPayUseBalance(mOrderId, mOrderSn, listener, errorListener);
                }
                break;
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.tv_order_detail_switch:
                BusinessPayment.toggleOrderDetail(mainActivity, tvOrderDetailSwitch,
                        llOrderDetail ,getTagGAScreenName(), getBiPvId(false));
                sendCountlyEvent("payment_showdetailedorder_click", mOrderId);
                break;
        }
    }

    private void sendCountlyEvent(String key, int orderId) {
        // Attaches the order id as the "oid" attribute.
        CountlyManager.getInstance().sendEvent(key, getTagGAScreenName(), "oid", String.valueOf(orderId));
    }

    private void doOrderStateChange2Cod() {
        // Marks the order COD locally, so doBack returns a status change to the order detail page.
        mIsCodOrder = true;
        BusinessPayment.noticeMyProfile(mainActivity, true);
    }

    private void doNotificationPay4OrderDetailDataBack() {
        // Only for notification pays with fee info: the fee info replaces the argument amount and
        // total. An order that is no longer unpaid opens order detail, otherwise the balance is
        // requested now.
        if (this.mIsNotificationPay && this.mOrderDetailEntity != null
                && this.mOrderDetailEntity.getOrderFeeInfo() != null) {
            mOrderAmount = this.mOrderDetailEntity.getOrderFeeInfo().getPaymentAmount();
            mOrderTotal = this.mOrderDetailEntity.getOrderFeeInfo().getOrderTotal();
            BusinessPayment.showOrderTotal(this.tvOrderTotal, getResources(),
                    this.mOrderPricePHelper, mOrderTotal);
            if (!this.mOrderDetailEntity.isOrderUnPay()) {
                addBackFragmentForResult(this, FragmentOrderDetail.getInstance(this.mOrderId));
            } else {
                requestUserBanlance(this.mIsNotificationPay);
            }
        }
    }

    /**
     * Opens the COD mode and shows its info only for an order already COD; it does nothing
     * otherwise.
     */
    private void showCodPayMode(boolean isCodOrder) {
        if (isCodOrder) {
            BusinessPayment.togglePayMode(llPayMode, "COD", View.VISIBLE);
            changeCurrOpenPayModeTag(true, "COD");
            changePayInfo("COD", true);
        }
    }

    private void changePayInfo(View view, boolean isOpenPayMode) {
        // Only views whose tag passes isPayModeTagOk are handled; the tag is the mode name
        // compared with "COD".
        if (BusinessPayment.isPayModeTagOk(view)) {
            changePayInfo((String)view.getTag(), isOpenPayMode);
        }
    }

    private void changePayInfo(@NonNull String payModeViewFlag, boolean isOpenPayMode) {
        // Closing a mode changes nothing. The COD and non-COD info panels are swapped only when
        // the pay info has COD, and every non-COD mode gets its credit discount recomputed.
        if (isOpenPayMode && !TextUtils.isEmpty(payModeViewFlag)) {
            if (BusinessPayment.isPayModeHasCod(mPayInfo)) {
                if ("COD".equalsIgnoreCase(payModeViewFlag)) {
                    setCodPayUIValue(mPayInfo);

                    ToolView.showOrHideView(View.VISIBLE, llPayInfoCod);
                    ToolView.showOrHideView(View.GONE, llPayInfo);
                } else {
                    ToolView.showOrHideView(View.VISIBLE, llPayInfo);
                    ToolView.showOrHideView(View.GONE, llPayInfoCod);
                }
            }
            if (!"COD".equalsIgnoreCase(payModeViewFlag)) {
                toggleCreditDiscount(payModeViewFlag);
            }
        }
    }

    private void toggleCreditDiscount(String payModeViewFlag) {
        // Returns silently before views are bound, on an empty flag, or before any pay info
        // exists.
        if (tvPayCreditDiscount == null || TextUtils.isEmpty(payModeViewFlag) || mPayInfo == null) {
            return;
        }
        for (PaymentModeEntity paymentModeEntity: mPayInfo.getPaymentList()) {
            if (payModeViewFlag.equalsIgnoreCase(paymentModeEntity.getPayName())) {
                // The amount left after the balance. For example, an amount of 100 with a balance
                // of 20 gives 80.
                double payAmountTemp = ToolsMath.doubleSutract(mOrderAmount, mBalance);
                if (ToolsMath.greatThan(paymentModeEntity.getDiscount(), 0)) {
                    // The discount is a rate: 80 × 0.05 gives 4, and the shown amount is 80 minus
                    // the discount rounded down to cents, rounded to two places, so 76.
                    double creditDiscount = ToolsMath.doubleMul(payAmountTemp, paymentModeEntity.getDiscount());

                    BusinessPayment.showCreditDiscount(tvPayCreditDiscount, getResources(),
                            mOrderPricePHelper, paymentModeEntity, creditDiscount);

                    BusinessPayment.showPayAmountInfo(tvPayAmount, tvPayAmountRef, tvPayPriceRefTip,
                            mOrderPricePHelper, ToolsMath.doubleRound(payAmountTemp - ToolsMath.doubleRoundDown(creditDiscount, 2), 2));
                } else {
                    ((ViewGroup)tvPayCreditDiscount.getParent()).setVisibility(View.GONE);
                    // With no positive rate, the discount row's parent is hidden and the full 80
                    // is shown.
                    BusinessPayment.showPayAmountInfo(tvPayAmount, tvPayAmountRef, tvPayPriceRefTip,
                            mOrderPricePHelper, payAmountTemp);
                }
            }
        }
    }

    private void doCodPay() {
        //remove countdown
        TickerManager.removeAction(TAG);
        showCodSmsConfirmDialog();
        mIsCodConfirmsDialogOpen = true;
        LittleCubeEvt.sendEvent(getBiPvId(false), "PayMyOrder", "Click", "cod");

        CountlyManager.getInstance().sendEvent("payment_paymentmethod_select", getTagGAScreenName(),
                new String[]{"oid", "res"},
                new String[]{"" + mOrderId, "COD"});
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public String getTagGAScreenName() {
        return "Payment";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 31;
    }

    private void restartOrderCountDownTime() {
        // Needs a countdown that has started and a hook that exists. Elapsed time comes from the
        // wall clock, so paused time counts: a start of 1000 with 600 seconds, resumed at 1700,
        // gives 700 > 600 and goes to time-over.
        if (mOrderCountdownTimeSec > 0 && mOrderCountdownTime > 0 && mFlashSaleTickHook != null) {
            long currTimeSubSec = System.currentTimeMillis() / 1000 - mOrderCountdownTimeSec;

            if (currTimeSubSec <= mOrderCountdownTime) {
                startOrderCountDownReceiverHook();
            } else {
                doOrderCountDownTimeOver();
            }
        }
    }

    private void showOrderCountDownTime() {
        if (mOrderDetailEntity != null) {
            // The tip is always shown, but a failed pay state shows no countdown.
            tvOrderCancelTip.setText(mOrderDetailEntity.getPaymentTip());
            if (!mOrderDetailEntity.isPayStateFailed()) {
                // Start and length are recorded together, and a length of zero or below goes
                // straight to time-over.
                mOrderCountdownTimeSec = System.currentTimeMillis() / 1000;
                mOrderCountdownTime = mOrderDetailEntity.getOrderCountdown();

                llTimeCountdown.setVisibility(View.VISIBLE);
                if (mOrderCountdownTime > 0) {
                    ToolView.showOrHideView(View.VISIBLE, tvTimeCountdown);
                    startOrderCountDownReceiverHook();
                } else {
                    doOrderCountDownTimeOver();
                }
            }
        }
    }

    private void startOrderCountDownReceiverHook() {
        // The hook is built once and reused by every add under TAG.
        if (mFlashSaleTickHook == null) {
            mFlashSaleTickHook = new AbsTickerHook() {
                @Override
                public void onTick() {
                    // Ticks can arrive after the fragment is gone, so the hook unregisters itself.
                    if (FragmentCommon.isFragmentDeprecated(FragmentPay.this)) {
                        TickerManager.removeAction(TAG);
                        return;
                    }
                    long currTimeSubSec = System.currentTimeMillis() / 1000 - mOrderCountdownTimeSec;

                    if (currTimeSubSec <= mOrderCountdownTime) {
                        // Remaining seconds are split for display; for example, 350 seconds left
                        // is passed on from 600 minus 250 elapsed.
                        int[] timeArr = ToolDate.getHourMinSecond(mOrderCountdownTime - currTimeSubSec);
                        tvTimeCountdown.refreshTime(timeArr[0], timeArr[1], timeArr[2]);
                    } else {
                        doOrderCountDownTimeOver();
                    }
                }
            };
        }

        TickerManager.addAction(TAG, mFlashSaleTickHook);
    }

    private void doOrderCountDownTimeOver() {
        // Zeroing the length stops restartOrderCountDownTime from re-adding the hook.
        mOrderCountdownTime = 0;
        TickerManager.removeAction(TAG);
        ToolView.showOrHideView(View.GONE, tvTimeCountdown);
        sendCountlyEvent("payment_pay_timeup", mOrderId);
        LittleCubeEvt.sendEvent(getBiPvId(false), "Pay", "TimeUp", null);

        // The cancel notice and the non-cancelable dialog appear only while the app is in the
        // foreground; the dialog answers onCallback with request code 3.
        if (ToolApp.isAppOnForeground(getActivity())) {
            BusinessPayment.noticeOrderCanceled(mainActivity, mOrderId);
            FragmentDialogOrderCountDownOver dialog = FragmentDialogOrderCountDownOver.getInstance(getBiPvId(false));
            dialog.setCancelable(false);
            dialog.showWithCallback(mainActivity.getSupportFragmentManager(), this, (short) 3);
        }
    }

    private void showViewsByBalance(boolean isBalancePayAll) {
        // Shows how much the balance covers and what remains.
        BusinessPayment.showOrderAmount(tvUseBalance, tvPayAmount, tvPayAmountRef,
                tvPayPriceRefTip, getResources(), mOrderPricePHelper, mBalance, mOrderAmount, isBalancePayAll);

        if (isBalancePayAll) {
            // The pay-all layout hides the pay modes and loads no pages, so loading is cleared
            // here.
            ToolView.showOrHideView(View.GONE, llPayModeContainer,
                    mFragmentView.findViewById(R.id.cv_payment_trustworthy));
            ToolView.showOrHideView(View.VISIBLE, tvPayOrder);
            ToolProgressDialog.dismissLoading();
        } else {
            // Otherwise COD is opened for COD orders, pay info is fetched if needed, and the pages
            // are loaded; their callbacks clear loading.
            showCodPayMode(mIsCodOrder);
            requestPayInfo();
            loadPayModeWebViewUrl();
        }
    }

    private void initBundleData(@NonNull Bundle savedInstanceState) {
        // Defaults are an id of 0 and an empty order number.
        mOrderId = savedInstanceState.getInt("key_order_id", 0);
        mOrderSn = savedInstanceState.getString("key_order_sn", "");
        mOrderAmount = savedInstanceState.getDouble("key_order_pay_amount", 0);
        mOrderTotal = savedInstanceState.getDouble("key_order_order_total", 0);
        mIsCodOrder = savedInstanceState.getInt("key_is_cod_order", 0) == 1;
        // For example, a total of 0 with an amount of 59.9 gives a total of 59.9.
        mOrderTotal = ToolsMath.lessEquals(mOrderTotal, 0) ? mOrderAmount : mOrderTotal;
        mIsNotificationPay = savedInstanceState.getBoolean("key_is_notification", false);
    }

    private void initPayInfo() {
        // Uses the argument pay info when isPayModeDataOk accepts the bundle, otherwise an empty
        // entity.
        mPayInfo = BusinessPayment.isPayModeDataOk(getBundle()) ?
                (PayInfoEntity) getBundle().getSerializable("key_pay_info")
                : new PayInfoEntity();
        if ((mPayInfo != null) && ToolList.isEmpty(mPayInfo.getPaymentList())) {
            // An empty payment list is filled from settings so that toggleCreditDiscount has modes
            // to match.
            mPayInfo.setPaymentList(BusinessPayment.parsePayModeList(mSettingsMgr));
        }
    }

    private void doBack() {
        // From page 14 or a notification pay, back asks whether to give up. From page 30 it
        // returns result 2000 with key_order_status_change 1 if the order turned COD, otherwise it
        // goes back plainly; the events are sent in every case.
        if (isEqualRequestPageCode((short) 14)) {
            showOrderCancelDialog();
        } else if (mIsNotificationPay) {
            showOrderCancelDialog();
        } else if (isEqualRequestPageCode((short) 30)) {
            if (mIsCodOrder) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_order_status_change", 1);
                popBackForResult((short) 2000, bundle);
            } else {
                popBackForResult((short) 2000, null);
            }
        } else {
            processBack();
        }
        sendCountlyEvent("payment_back_click", mOrderId);
        LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Back", null);
    }

    private void showOrderCancelDialog() {
        new CustomDialogVHelper(this).showDialog(null, R.string.payment_give_up, R.string.yes,
                R.string.cancel, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) { //yes
                        if (!FragmentCommon.isFragmentDeprecated(FragmentPay.this)) {
                            sendCountlyEvent("payment_cancel_yes_click", mOrderId);
                            LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Cancel_Yes",
                                    mOrderId + "");
                            // Confirming the give-up opens order detail for this order instead of
                            // going back.
                            addBackFragmentForResult(FragmentPay.this,
                                    FragmentOrderDetail.getInstance(FragmentPay.this.mOrderId));
                        }
                    }
                }, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {  //cancel
                        sendCountlyEvent("payment_cancel_no_click", mOrderId);
                        LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Cancel_No",
                                mOrderId + "");
                    }
                });
    }

    private void requestUserBanlance(boolean isRequestBalance) {
     // False sends nothing, so callers can pass a condition directly.
     if(isRequestBalance) {
       mIsRequestedBalance = true;
       ProtocolOrder.requestUserBalance(listener, errorListener);
     }
    }

    private void requestPayInfo() {
        // Fetched only when the arguments lacked usable pay-mode data; the reply is handled in the
        // URL_ORDER_PAY_INFO branch.
        if (!BusinessPayment.isPayModeDataOk(getBundle())) {
            ProtocolOrder.requestPayInfo(mOrderId, listener, errorListener);
        }
    }

    private void loadPayModeWebViewUrl() {
        // URLs are rebuilt from the current pay info, order, cookie id and page id, so this is
        // called again after pay info arrives and after a failed web pay.
        HashMap<String, String> payPageUrlMap = BusinessPayment.getPageUrlMap(mSettingsMgr, mPayInfo,
                mOrderPricePHelper, CookieManager.getInstance().getCookieId(), mOrderId, getBiPvId(false));
        BusinessPayment.loadPayModeWebViewUrl(llPayMode, payPageUrlMap);
    }

    /**
     * Exposed to the pay-mode pages; each method posts to mJsCallBackHandler so its work runs on
     * that handler's thread.
     */
    public final class JSToVisible {
        /**
         * js callback
         *
         * @param responseContent pay state code
         */
        @JavascriptInterface
        public void onPayResultBack(final String responseContent) {
            mJsCallBackHandler.post(new Runnable() {
                @Override
                public void run() {

                    boolean isFragmentDeprecated = FragmentCommon.isFragmentDeprecated(FragmentPay.this);
                    // Empty, non-digit content or a deprecated fragment is only logged.
                    if (!TextUtils.isEmpty(responseContent) && TextUtils.isDigitsOnly(responseContent) && !isFragmentDeprecated) {
                        // 4 shows the pay-failed dialog and reloads the pages so the user can
                        // retry.
                        if (Integer.parseInt(responseContent) == 4) {
                            new CustomDialogVHelper(FragmentPay.this).showDialog(R.string.error_oops, R.string.payment_pay_failed_tip, R.string.ok, null);
                            loadPayModeWebViewUrl();
                        }  else if (FragmentPay.this.mOrderDetailEntity != null){
                            OrderPayEntity entity = BusinessPayment.createOrderPayEntity(mOrderId, mOrderAmount, mOrderSn, Integer.parseInt(responseContent), mOrderDetailEntity.getOrderUserInfo());
                            BusinessPayment.doPayResult(mainActivity, FragmentPay.this, entity,
                                    getRequestPageCode(), getPageCode());
                        }
                    } else {
                        ToolLog.e(FragmentPay.class, "===onPayResultBack() responseContent:" + responseContent + ", orderId:" + mOrderId + ", isFragmentDeprecated:" + isFragmentDeprecated);
                    }
                }
            });
        }

        @JavascriptInterface
        @Deprecated
        public void clickOnAndroid() {
            mJsCallBackHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private OrderPayEntity createOrderPayEntity(int payStatus) {
        // Requires mOrderDetailEntity to be set, because it reads the user info from it.
        return BusinessPayment.createOrderPayEntity(mOrderId, mOrderAmount, mOrderSn,
                payStatus, mOrderDetailEntity.getOrderUserInfo());
    }

    private void showCodSmsConfirmDialog() {
        // The dialog reports to onCallback with this page's code; onDestroy dismisses it if it is
        // still held.
        mFragmentDialogCodConfirm = FragmentDialogPayCodConfirm.getInstance(mOrderId, getBiPvId(false));
        mFragmentDialogCodConfirm.showWithCallback(mainActivity.getSupportFragmentManager(), this, getPageCode());
    }

    public final class WebViewWithProgressBarCallBack extends WebViewWithProgressBar.WebViewCallback {
        @Override
        public void onPageFinishedCallback(WebView webView, String url) {
            // Once a page finishes or fails, the WebView is sized to its content and the loading
            // from bindData ends.
            webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ToolProgressDialog.dismissLoading();
        }

        @Override
        public void onReceivedErrorCallback(WebView webView, String url) {
            webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ToolProgressDialog.dismissLoading();
        }
    }

    private void changeCurrOpenPayModeTag(boolean isOpenPayMode, String tag) {
        // Stores null on close, so a later pay-info reply recomputes no discount.
        mCurrOpenPayModeTagStr = !isOpenPayMode ? null : tag;
    }

    private void setCodPayUIValue(PayInfoEntity payInfo) {
        // Nothing is shown without COD info.
        if (payInfo == null || payInfo.getCodInfo() == null) {
            return;
        }

        BusinessPayment.setTextViewCodCostText(tvCodCost, getResources(), mOrderPricePHelper, payInfo.getCodInfo());
        BusinessPayment.setTextViewCodPayAmountCount(tvCodPayAmount, getResources(),
                mOrderPricePHelper, payInfo.getCodInfo(), mOrderAmount);

        // When isServerSupportCurrency4QianHui is false, the COD amount is also shown with a
        // currency symbol by PriceManager, and its row is made visible.
        if (!mOrderPricePHelper.isServerSupportCurrency4QianHui()) {
            double orderAmountCod = BusinessPayment.getPayAmountForCod(payInfo.getCodInfo(), mOrderAmount);
            tvCodPayAmountRef.setText(PriceManager.getInstance().getPriceUpWithSymbol(orderAmountCod));
            ToolView.showOrHideView(View.VISIBLE, (ViewGroup) tvCodPayAmountRef.getParent());
        }
    }
}
