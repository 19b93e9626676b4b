/*
 * Shows the PayPal payment page for one order in a WebView, with the amount to pay above it, and
 * turns the page's JavaScript result report into a dialog or navigation. getInstance stores the
 * order id, the previous page code and the payment info in the arguments, and initVariable reads
 * them back and derives mPaymentInfo. The amount labels, the amount-detail dialog and the pay URL
 * all read mPaymentInfo, so initVariable has to run first. The page reports through the "visible"
 * JavaScript interface, whose calls are re-posted to mJsCallBackHandler before any UI work is
 * done.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCreditCardPay;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.ui.fragment.base.BaseFragmentForWebView;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.ToolLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>Description</b>: PayPal Fragment<br>
 */

public class FragmentPayPal extends BaseFragmentForWebView {
    /**
     * Returned by getTagClassName as this fragment's tag.
     */
    public static final String TAG = "Jollychic:" + FragmentPayPal.class.getSimpleName();
    //webview jsCallback
    private JSToVisible mJsCallback;
    //JSCallback handler
    private Handler mJsCallBackHandler = new Handler();
    //order id
    private long mOrderId;
    //order payment info
    private OrderPaymentInfoEntity mOrderPaymentInfo;
    //payment info
    private PaymentEntity mPaymentInfo;
    //order price helper
    private OrderPricePHelper mOrderPricePHelper;
    //pre pay page code
    private short mPayPrePageCode;
    //dialog manager
    private CustomDialogVHelper mDialogManager;

    /**
     * Filled by FragmentPayPal$$ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.rl_pay_pal_amount_info) RelativeLayout rlAmountInfo;
    @BindView(R.id.tv_pay_pal_pay_amount)  TextView tvPayAmount;
    @BindView(R.id.tv_pay_pal_pay_amount_tip) TextView tvAmountTip;
    //pay webview
    @BindView(R.id.wb_pay_pal) WebViewWithProgressBar wbPayPal;

    /**
     * js call activity method class
     */
    public final class JSToVisible {
        /**
         * activity receive payment result to jsCallBack
         * @param responseContent response content
         */
        @JavascriptInterface
        public void onPayResultBack(final String responseContent) {
            // Methods marked @JavascriptInterface are invoked on a WebView thread rather than the
            // UI thread, so the dialog and fragment navigation are posted to the handler instead
            // of running here.
            mJsCallBackHandler.post(new Runnable() {
                @Override public void run() {
                    // Checked inside the runnable rather than before posting, because the fragment
                    // may be torn down between the JavaScript call and the runnable executing.
                    boolean isFragmentDeprecated = FragmentCommon.isFragmentDeprecated(FragmentPayPal.this);
                    // Only a non-empty, all-digit string is parsed; for example "4" becomes 4,
                    // while "" or "-1" fall through to the log branch.
                    if(!TextUtils.isEmpty(responseContent) && TextUtils.isDigitsOnly(responseContent)
                            && !isFragmentDeprecated) {
                        int result = Integer.parseInt(responseContent);
                        //4: payment failed, reload the pay page
                        if(result == 4) {
                            new CustomDialogVHelper(FragmentPayPal.this).showDialog(
                                    R.string.error_oops, R.string.payment_pay_failed_tip, R.string.ok, null);
                            // Rebuilds the same URL from the current order fields, so the user can
                            // retry payment while the failure dialog is shown.
                            loadPayModeWebViewUrl();
                        } else {
                            // Any other code is handed to BusinessCreditCardPay; if it yields no
                            // entity, nothing is shown and nothing is logged.
                            OrderPayEntity orderPayEntity = BusinessCreditCardPay.getOrderPayEntity(mOrderId,
                                    result, mOrderPaymentInfo);
                            if(orderPayEntity != null) {
                                // The profile is notified before the result page opens. The result
                                // fragment receives both the page code this one was opened from
                                // and this page's own code.
                                BusinessPayment.noticeMyProfile(mainActivity, true);
                                addBackFragmentForResult(FragmentPayPal.this,
                                        FragmentPaymentResult.getInstance(orderPayEntity,
                                                mPayPrePageCode, getPageCode()));
                            }
                        }
                    } else {
                        ToolLog.e(FragmentPay.class, "===onPayResultBack() responseContent:" + responseContent
                                + ", orderId:" + mOrderId + ", isFragmentDeprecated:"
                                + isFragmentDeprecated);
                    }
                }
            });
        }

        /**
         * deprecated, does nothing
         */
        @JavascriptInterface
        @Deprecated
        public void clickOnAndroid() {
            mJsCallBackHandler.post(new Runnable() {
                @Override public void run() {
                    //no actions
                }
            });
        }
    }

    /**
     * newInstance
     */
    public static FragmentPayPal getInstance(long orderId, OrderPaymentInfoEntity orderPaymentInfoEntity,
                                             short payPrePageCode) {
        // These keys must match those read in initVariable; a missing key there gives order id 0
        // or null payment info.
        Bundle bundle = new Bundle();
        bundle.putLong("key_pay_order_id", orderId);
        bundle.putShort("key_pre_pay_page_code", payPrePageCode);
        bundle.putSerializable("key_order_payment_info", orderPaymentInfoEntity);
        FragmentPayPal fragment = new FragmentPayPal();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * show title bar view
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.pay_pal_title_name, null);
    }

    /**
     * get ga screen name
     *
     * @return ga screen name
     */
    @Override
    public String getTagGAScreenName() {
        // Also sent as the screen segment of every Countly event from sendCountlyEvent.
        return "PayPal";
    }

    /**
     * init variable
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mJsCallback = new JSToVisible();
        // When payment info is absent, getLoadUrl returns null and loadPayModeWebViewUrl loads
        // nothing.
        mOrderId = savedInstanceState.getLong("key_pay_order_id", 0);
        mPayPrePageCode = savedInstanceState.getShort("key_pre_pay_page_code");
        mOrderPaymentInfo = (OrderPaymentInfoEntity) savedInstanceState
                .getSerializable("key_order_payment_info");
        //init payment entity
        mPaymentInfo = BusinessCreditCardPay.initPaymentEntity("paypal", mOrderPaymentInfo);
    }

    /**
     * init view
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Registers the result callback and the "visible" interface. An added JavaScript interface
        // only becomes visible to pages loaded afterwards, so this must precede
        // loadPayModeWebViewUrl.
        initWebViewWithProgress();

        //show pay amount info
        showPayAmountInfo();
        //change layout
        BusinessLanguage.changeGravity4SpecialRTL(tvPayAmount, tvAmountTip);
    }

    /**
     * init listener
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the amount row gets a click listener; its clicks reach onViewClick.
        ToolView.setViewsOnClickListener(this, rlAmountInfo);
    }

    /**
     * bind data
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // First load of the pay page; a failed payment reloads it from onPayResultBack.
        loadPayModeWebViewUrl();
    }

    /**
     * get container view res id
     *
     * @return layoutResId param
     */
    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_pal;
    }

    /**
     * get page code
     *
     * @return page code
     */
    @Override
    public short getPageCode() {
        // Also passed to FragmentPaymentResult as the code of the page that opened it.
        return 45;
    }

    /**
     * get this fragment tag class name param
     *
     * @return class name
     */
    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * all views on click event will be handled in this method
     *
     * @param v the view that is clicked
     */
    @Override
    public void onViewClick(View v) {
        // Only the amount row is handled; clicks on other ids are ignored.
        switch (v.getId()) {
            case R.id.rl_pay_pal_amount_info:
                // The dialog helper is created on first click and reused for later clicks.
                if(mDialogManager == null) {
                    mDialogManager = new CustomDialogVHelper(this);
                }
                String msg = BusinessCreditCardPay.getPayAmountDialogMsg(mPaymentInfo);
                BusinessCreditCardPay.showPayAmountDialog(mDialogManager, msg);
                //send countly
                sendCountlyEvent("payment_paymentamountdetail_click", mOrderId);
                break;
        }
    }

    //------------------------------------[on server response]------------------------------------

    /**
     * on server ok response, nothing to handle here
     */
    @Override
    public void onServerOkResponse(int requestCode, String data, String dataInfo, JSONObject response,
                                   int startIndex) throws JSONException {
        //no actions
    }

    /**
     * on server error response
     *
     * @param errorMsg   error msg
     * @param error      error
     * @param url        request url
     * @return whether the error info has been handle
     */
    @Override
    public boolean onServerErrResponse(String errorMsg, VolleyError error, String url,
                                       int startIndex) {
        // Returning false reports the error as not handled by this fragment.
        return false;
    }


    //--------------------------------------------------------------------------------------------------

    /**
     * init web view with progress
     */
    private void initWebViewWithProgress() {
        // The callback resets the WebView height and dismisses the loading dialog once a page
        // finishes or fails.
        wbPayPal.initCallback(new WebViewWithProgressBarCallBack());
        wbPayPal.setInterceptGoBack(false);
        wbPayPal.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The page script reaches the callback object under the name "visible".
        setJsCallback(wbPayPal, mJsCallback);
    }

    /**
     * show payment order pay amount info
     */
    private void showPayAmountInfo() {
        // With no payment info, neither label is set and both keep their layout defaults.
        if(mPaymentInfo != null) {
            tvPayAmount.setText(PriceManager.getInstance().
                    getPriceUpWithSymbol(mPaymentInfo.getPaymentAmount()));
            // When the server cannot take PayPal payment in the current currency, the tip shows
            // the amount with the USD symbol. The raw amount is appended to the symbol as it is,
            // without the price formatting used for tvPayAmount.
            if(!getOrderPricePHelper().isServerSupportCurrency4Paypal()) {
                tvAmountTip.setVisibility(View.VISIBLE);
                String amountText = ExchangeRateManager.getInstance().getUSDSymbol()
                        + mPaymentInfo.getPaymentAmount();
                //wrapped in LTR override marks
                tvAmountTip.setText(String.format(getActivity()
                        .getResources().getString(R.string.pay_pal_amount_tip),
                        "\u202d" + amountText + "\u202c"));
            } else {
                tvAmountTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * web view : load paypal url
     */
    private void loadPayModeWebViewUrl() {
        // The URL carries the cookie id and page-view id along with the order and payment fields.
        String loadUrl = getLoadUrl(mSettingsMgr, mOrderPaymentInfo, mOrderId,
                CookieManager.getInstance().getCookieId(), getBiPvId(false));
        // If config or payment info was missing, the URL is null, and the WebView is neither
        // loaded nor made visible.
        if(!TextUtils.isEmpty(loadUrl)) {
            wbPayPal.loadUrl(loadUrl);
            wbPayPal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * get pay url
     */
    private String getLoadUrl(SettingsManager settingsMgr, OrderPaymentInfoEntity orderPaymentInfoEntity,
                              long orderId, String cookieId, String pvid) {
        String url = null;
        // All three inputs are needed because the parameters mix settings values, the order id and
        // payment-entity fields.
        if(orderPaymentInfoEntity != null && settingsMgr != null
                && mPaymentInfo != null) {
            String currency = getOrderPricePHelper().getCurrency4PayUrl(true);
            String paramsGroup = BusinessPayment.generatePayParams(
                    currency, settingsMgr.getCfgExternalIp(), mPaymentInfo.getUseBalance(), settingsMgr.getCfgPayKey(),
                    orderId, mPaymentInfo.getPayId(), settingsMgr.getCfgPayBgUrl(),
                    "MD5", LittleCubeEvt.getSessionId(), cookieId, pvid,
                    "android", false
            );
            // The configured pay URL and the parameter string are joined directly, with no
            // separator added here.
            url = settingsMgr.getCfgPayUrl() + paramsGroup;
        }
        return url;
    }

    /**
     * get order price helper
     */
    @NonNull
    public OrderPricePHelper getOrderPricePHelper() {
        // Created on first use, so the result is never null, which is what the @NonNull annotation
        // promises.
        if(mOrderPricePHelper == null) {
            mOrderPricePHelper = new OrderPricePHelper();
        }
        return mOrderPricePHelper;
    }

    /**
     * set js callback
     *
     * @param webview    webview
     * @param jsCallback js call back
     */
    private void setJsCallback(WebView webview, JSToVisible jsCallback) {
        // Does nothing if either argument is null, leaving the page without the result interface.
        if(webview != null && jsCallback != null) {
            webview.addJavascriptInterface(jsCallback, "visible");
        }
    }

    private void sendCountlyEvent(String eventName, long orderId) {
        // The order id is sent as a string under the key "oid".
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(),
                "oid", orderId + "");
    }

    /**
     * WebViewWithProgressBarCallBack
     */
    public final class WebViewWithProgressBarCallBack extends WebViewWithProgressBar.WebViewCallback {
        @Override
        public void onReceivedErrorCallback(WebView view, String failingUrl) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the WebView shrinks to its content. An
            // error and a finished load both reset the height and dismiss the loading dialog.
            view.getLayoutParams().height = -2;
            ToolProgressDialog.dismissLoading();
        }

        @Override
        public void onPageFinishedCallback(WebView view, String url) {
            view.getLayoutParams().height = -2;
            ToolProgressDialog.dismissLoading();
        }
    }
}
