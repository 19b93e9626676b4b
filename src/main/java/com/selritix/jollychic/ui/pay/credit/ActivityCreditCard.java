/*
 * Runs a card-payment screen. The user types a card number, an expiry date and a CVV into three
 * input boxes. Each box's focus listener validates it on blur and copies accepted values into
 * editParams. Pressing pay re-checks every box, asks the presenter for permission, starts a
 * 20-second countdown on the pay button and sends the assembled payParams through the presenter.
 * The presenter answers through the SubView methods: a redirect result opens a redirect page, a
 * successful or pending result polls the pay status every second, and a failure shows errors and
 * resets the button. Once recordModel marks the result page as opened, the result, status, failure
 * and focus callbacks return early.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardRecordModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardViewParams;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayViewParams;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own sub-view: createPresenter passes this activity to the presenter, which calls
 * back through the CreditCardPayContract.SubView methods implemented below.
 */
@Route(path = "/app/ui/pay/credit/ActivityCreditCard")
public class ActivityCreditCard extends ActivityAnalyticsBase<CreditCardViewParams, CreditCardPayContract.SubPresenter,
        CreditCardPayContract.SubView> implements CreditCardPayContract.SubView {

    public static final String TAG = "ShopApp:" + ActivityCreditCard.class.getSimpleName();

    private LinearLayout rootLayout;

    private CustomEditInputBox cardNumberBox;
    private CustomEditInputBox expiryBox;
    private CustomEditInputBox cvvBox;

    private TextView amountView;
    private TextView paymentTitleView;
    private TextView payTextView;
    private TextView unSupportCurrencyTip;

    private RelativeLayout amountLayout;
    private RelativeLayout titleLeftLayout;

    private LinearLayout payButtonLayout;
    private LinearLayout discountLayout;

    private TextView discountRateView;
    private TextView discountFeeView;

    private CreditCardInputHelper formHelper;
    private CreditCardViewParams viewParams;
    private CreditCardPayEditParamsModel editParams;
    private CreditCardPayParamModel payParams;
    private CreditCardRecordModel recordModel;

    private PaymentModel paymentModel;
    private String transNumber;
    private String payCurrency;
    /**
     * Stays -1 until a pay result without a transaction number, or a successful status poll, sets
     * it; gotoPayResult uses whatever value it holds, so a timeout before either reports -1.
     */
    private int payStatus = -1;

    private DialogHelper priceDetailDialog;
    /**
     * Message 1 triggers the next status poll for the stored transNumber; processPayStatusInfo
     * posts it after one second while the payment is pending, and cancelPayStatusPolling removes
     * it.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pollPayStatus(transNumber);
            }
        }
    };
    /**
     * Created by startCountdown and set back to null by cancelCountdown; the null check inside the
     * countdown callback is what stops the tick from rescheduling itself.
     */
    private Handler countdownHandler;

    /**
     * One watcher is shared by all three boxes, and both callbacks pass every box to
     * CreditPayUtils rather than relying on which box fired.
     */
    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CreditPayUtils.setupCardInputs(ActivityCreditCard.this, s, before, getFormHelper(), cardNumberBox, expiryBox, cvvBox);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isActive()) {
                return;
            }
            CreditPayUtils.moveFocusOnInput(ActivityCreditCard.this, getFormHelper(),
                    cardNumberBox, expiryBox, cvvBox, payTextView);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    /**
     * Gaining focus only refreshes the expiry and CVV icons; losing focus validates the box that
     * was left and, when valid, stores its value in editParams.
     */
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!isActive()) {
                return;
            }
            // Once the result page has been opened, focus being cleared must not revalidate fields
            // or request card info again.
            if (recordModel.isGotoPayResult()) {
                return;
            }

            if (hasFocus) {
                getFormHelper().setInputIcons(expiryBox, cvvBox);
                return;
            }

            switch (v.getId()) {
                case R.id.cib_credit_pay_card_number:
                    if (getFormHelper().validateCardNumber(ActivityCreditCard.this, cardNumberBox)) {
                        // Display dashes are stripped before storing, so "1234-5678" is kept as
                        // "12345678".
                        String currentCardNumber = cardNumberBox.getText().replaceAll("-", "");
                        editParams.setCardNumber(currentCardNumber);

                        String previousValidCardNumber = editParams.getPreviousValidCardNumber();
                        // A valid number that differs from the last valid one clears the expiry
                        // and CVV typed for the old card; the first valid number, with an empty
                        // previous value, clears nothing.
                        if (!TextUtils.isEmpty(previousValidCardNumber) && !previousValidCardNumber.equals(currentCardNumber)) {
                            getFormHelper().clearText(expiryBox);
                            getFormHelper().clearText(cvvBox);
                        }

                        // Runs before previousValidCardNumber is updated, so requestCardInfo
                        // compares the new number with the last valid one; leaving the box again
                        // with the same number skips the request once card info has loaded.
                        requestCardInfo();

                        editParams.setPreviousValidCardNumber(currentCardNumber);
                    } else {
                        trackEvent("payment_cardnumber_wrong");
                    }
                    break;

                case R.id.cib_credit_pay_data:
                    // The icon is cleared first, so the expiry box shows no icon even when
                    // validation fails.
                    getFormHelper().clearCardIcon(expiryBox);
                    if (getFormHelper().validateExpiry(ActivityCreditCard.this, expiryBox)) {
                        CreditPayUtils.setCardValidDate(editParams, expiryBox);
                    }
                    break;

                case R.id.cib_credit_pay_cvv:
                    getFormHelper().clearCardIcon(cvvBox);
                    if (getFormHelper().validateCvv(ActivityCreditCard.this, cvvBox, cardNumberBox)) {
                        editParams.setCvv2(cvvBox.getText());
                    } else {
                        trackEvent("payment_CVV2Code_wrong");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public CreditCardPayContract.SubView getSub() {
        return getSubView();
    }

    public CreditCardPayContract.SubView getSubView() {
        return this;
    }

    /**
     * Builds fresh edit, pay and record models, then looks up the card payment by its display name
     * in the order's payment info. When no entry matches, an empty PaymentModel replaces null so
     * later calls such as getLocalCurrency and getPayId have an object to read; its pay code goes
     * to the presenter either way.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        recordModel = new CreditCardRecordModel();
        editParams = new CreditCardPayEditParamsModel();
        payParams = new CreditCardPayParamModel();

        viewParams = getViewParams();

        String orderId = viewParams.getOrderId();
        // A missing order id is only logged; setup continues with it.
        if(StringUtils.isEmpty(orderId)){
            LogUtil.log(TAG, "CreditCardParamBundleModel = null");
        }

        paymentModel = CreditPayUtils.getPaymentByName("Credit/Debit Card", viewParams.getOrderPaymentInfo());
        if (paymentModel == null) {
            paymentModel = new PaymentModel();
            LogUtil.log(TAG, "initVariable mPaymentModel = null");
        }
        getPre().getSub().setIsAdyenPay(paymentModel.getPayCode());
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.credit_card_title_name);
    }

    /**
     * The helper-built card form is added to the root before the box lookups, so those
     * findViewById calls also search the added views.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rootLayout = (LinearLayout) findViewById(R.id.ll_credit_card_root);
        rootLayout.addView(getFormHelper().createCardView(this));
        titleLeftLayout = (RelativeLayout) findViewById(R.id.m_base_rl_title_left);

        cardNumberBox = (CustomEditInputBox) findViewById(R.id.cib_credit_pay_card_number);
        // Relative drawables in start, top, end, bottom order: the card icon at the end edge, the
        // grey rectangle at the bottom, and nothing (0) at start and top.
        cardNumberBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_number, R.drawable.div_edit_rect_grey_default);
        expiryBox = (CustomEditInputBox) findViewById(R.id.cib_credit_pay_data);
        cvvBox = (CustomEditInputBox) findViewById(R.id.cib_credit_pay_cvv);

        amountView = (TextView) findViewById(R.id.tv_credit_card_pay_amount);
        paymentTitleView = (TextView) findViewById(R.id.tv_payment_title);
        payTextView = (TextView) findViewById(R.id.tv_credit_card_pay);
        amountLayout = (RelativeLayout) findViewById(R.id.rl_credit_card_pay_amount);
        payButtonLayout = (LinearLayout) findViewById(R.id.ll_credit_card_pay_btn);
        unSupportCurrencyTip = (TextView) findViewById(R.id.tv_un_support_currency_tip);
        discountLayout = (LinearLayout) findViewById(R.id.ll_credit_card_discount);
        discountRateView = (TextView) findViewById(R.id.tv_credit_card_discount_rate);
        discountFeeView = (TextView) findViewById(R.id.tv_credit_card_discount_fee);

        ToolViewExt.changeGravity4RTL(cardNumberBox.getEditText(), cvvBox.getEditText(), expiryBox.getEditText(), paymentTitleView);
        // Discount rows are filled from the payment model in its local currency before the amount
        // is shown.
        PaymentHelper.updateDiscountViews(this, paymentModel, discountLayout, discountRateView, discountFeeView, paymentModel.getLocalCurrency());
        showPaymentAmount();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The amount row, pay button and title back area all go to onViewClick.
        setOnClickListener(amountLayout, payButtonLayout, titleLeftLayout);

        cardNumberBox.setFocusChangeListener(focusListener);
        expiryBox.setFocusChangeListener(focusListener);
        cvvBox.setFocusChangeListener(focusListener);

        cardNumberBox.setTextWatcherForInputBox(textWatcher);
        expiryBox.setTextWatcherForInputBox(textWatcher);
        cvvBox.setTextWatcherForInputBox(textWatcher);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The device-profiling model is prepared from the view params at bind time;
        // initTrustDefenderSDK runs later, only when a payment is sent.
        getPre().getSub().initTrustDefenderModel(viewParams);
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> collector) {
        collector.put(R.id.ll_credit_card_pay_btn, "payment_credit_paymyorder_click");
    }

    /**
     * The card box is read when the pay click is tracked, so the label is the card name the helper
     * derives from whatever number is typed at that moment.
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> collector) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", viewParams.getOrderId() + "");
        params.put("lbl", getFormHelper().getCardInfo(cardNumberBox.getText()).getCardName());
        collector.put("payment_credit_paymyorder_click", params);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                handleBack();
                break;

            case R.id.ll_credit_card_pay_btn:
                validateAndPay();
                break;

            case R.id.rl_credit_card_pay_amount:
                showPriceDetailDialog();
                trackEvent("payment_paymentamountdetail_click");
                break;

            default:
                break;
        }
    }

    /**
     * Removes pending poll and countdown messages so neither handler fires after teardown.
     */
    @Override
    public void onDestroyAfter() {
        cancelPayStatusPolling();
        cancelCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPre().getSub().changeRtlFlags();
    }

    @Override
    public IBasePresenter<CreditCardViewParams, CreditCardPayContract.SubPresenter, CreditCardPayContract.SubView> createPresenter() {
        return new CreditCardPayPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pay_credit_card;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "PayCreditCard";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20032;
    }

    @Override
    public void processRequestFingerPrint() {
        getPre().getSub().requestPayFingerPrint((byte) 0);
    }

    /**
     * The dialog is not cancelable, so Reload is the only way out; it reruns requestCardInfo,
     * which does nothing when offline or when info for the same number has already loaded.
     */
    @Override
    public void showGetCreditCardPayInfoFailedDialog() {
        DialogHelper helper = new DialogHelper(ActivityCreditCard.this);
        helper.setCancelable(false);

        helper.showCustomHintSimple("", R.string.credit_card_network_abnormal, R.string.reload,
                new FragmentDialogForPopUpBase.OnDialogClickListener() {
                    @Override
                    public void onClick(FragmentDialogForPopUpBase dialog, int buttonId) {
                        requestCardInfo();
                        trackEvent("paymentchannel_reload_click");
                    }
                });

        trackEvent("paymentchannel_timeout_popup_result");
    }

    /**
     * Reload reruns the whole validateAndPay path, including field checks and the presenter's
     * gate.
     */
    @Override
    public void showGetPublicKeyFailedDialog() {
        new DialogHelper(ActivityCreditCard.this).showCustomHintSimple("", R.string.credit_card_network_abnormal,
                R.string.reload, new FragmentDialogForPopUpBase.OnDialogClickListener() {
                    @Override
                    public void onClick(FragmentDialogForPopUpBase dialog, int buttonId) {
                        validateAndPay();
                    }
                });
    }

    @Override
    public void showErrorDialog(String msg) {
        DialogHelper helper = new DialogHelper(ActivityCreditCard.this);
        helper.setCancelable(false);

        helper.showCustomHintSimple("", msg, R.string.ok, null);
    }

    /**
     * Three outcomes. A redirect hides loading and opens the redirect page. Success or pending
     * with a transNumber starts polling; with an empty transNumber only the status is stored, and
     * the countdown keeps running until its timeout calls gotoPayResult. Anything else resets the
     * button and shows the joined error messages.
     */
    @Override
    public void processPayResultInfo(CreditCardPayResultModel payResultInfo) {
        if (recordModel.isGotoPayResult()) {
            return;
        }

        if (payResultInfo.isRedirect()) {
            getMsgBox().hideLoading();
            resetPayButton();
            RedirectPayViewParams params = new RedirectPayViewParams.Builder(viewParams.getOrderId())
                    .setOrderPaymentInfoModel(viewParams.getOrderPaymentInfo())
                    .setPayPrePageCode(viewParams.getPayPrePageCode())
                    .setPayName(paymentModel.getPayName())
                    .setRedirectTitle(payResultInfo.getRedirectTitle())
                    .setIs3dSecure(true)
                    .setPayCurrency(payCurrency)
                    .build();
            // The redirect URL is stored on paymentModel rather than in the built params.
            paymentModel.setRedirectPayUrl(payResultInfo.getRedirectUrl());
            getNavi().go("/app/ui/pay/other/ActivityRedirectPay", params);
        } else if (payResultInfo.isSuccess() || payResultInfo.isPaying()) {
            transNumber = payResultInfo.getTransNumber();
            if (TextUtils.isEmpty(transNumber)) {
                payStatus = payResultInfo.getPayStatus();
            } else {
                pollPayStatus(transNumber);
            }
        } else {
            getMsgBox().hideLoading();
            resetPayButton();

            // The error dialog appears only while the app is in the foreground, but the button
            // reset and the new fingerprint request happen either way.
            if (AppUtils.isAppForeground(this)) {
                String errorMessage = getFormHelper().joinErrorMessages(payResultInfo);
                getFormHelper().showErrorDialog(this, errorMessage);
            }

            processRequestFingerPrint();
        }
    }

    /**
     * A pending status posts message 1 again after 1000 ms. The loop ends on success, failure,
     * countdown timeout (which removes the message) or destroy.
     */
    @Override
    public void processPayStatusInfo(PayStatusModel payStatusDataInfo) {
        if (recordModel.isGotoPayResult()) {
            return;
        }

        if (payStatusDataInfo.isSuccess()) {
            payStatus = payStatusDataInfo.getPayStatus();
            gotoPayResult();
        } else if (payStatusDataInfo.isPaying()) {
            statusHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            processPayFailed(payStatusDataInfo.getMessage());
            processRequestFingerPrint();
        }
    }

    @Override
    public void processPayFailed(String msg) {
        if (recordModel.isGotoPayResult()) {
            return;
        }
        CustomToast.showToast(msg);
        getMsgBox().hideLoading();
        resetPayButton();
    }

    /**
     * This is the only place payCurrency is set; requestPay and the redirect params read it later.
     */
    @Override
    public void showUnSupportCurrency(String payCurrency, double payAmount) {
        this.payCurrency = PaymentHelper.getCurrencyOrUsd(payCurrency);
        PaymentHelper.setPayPalAmountTip(this, unSupportCurrencyTip, paymentModel.getLocalCurrency(),
                payAmount, payCurrency);
    }

    private void showPaymentAmount() {
        paymentTitleView.setText(R.string.payment_pay_amount_label);
        amountView.setText(PriceManager.getInstance().getShowPriceWithSymbol(paymentModel.getLocalCurrency(), paymentModel.getPaymentAmount()));
    }

    /**
     * The dialog helper is created on first use and reused, while the detail text is rebuilt each
     * time from the current payment model.
     */
    private void showPriceDetailDialog() {
        if (!AppUtils.isAppForeground(this)) {
            return;
        }

        if (priceDetailDialog == null) {
            priceDetailDialog = new DialogHelper(this);
        }

        String showOrderInfo = PaymentHelper.buildAmountDetailText(paymentModel, paymentModel.getLocalCurrency(), true);
        PaymentHelper.showOrderInfoDialog(priceDetailDialog, showOrderInfo);
    }

    /**
     * Check whether the network is abnormal.
     *
     * @return result
     */
    private boolean checkNetworkError() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CustomToast.showToast(R.string.m_base_net_error_tip);
            return true;
        }

        return false;
    }

    /**
     * Moving focus to the pay text makes the box that still had focus run its blur validation and
     * store its value before the payment request is built.
     */
    private void validateAndPay() {
        if (getFormHelper().checkAllValid(this, cardNumberBox, expiryBox, cvvBox)) {
            clearInputFocus();

            if (getPre().getSub().canRequestPay()) {
                processPay();
            }
        }
    }

    /**
     * When offline, only the network toast shows: no countdown, no request. Otherwise the
     * countdown starts before the request so the button shows seconds while it is pending.
     */
    @Override
    public void processPay() {
        if (checkNetworkError()) {
            return;
        }
        startCountdown();
        KeyboardUtil.hideKeyboard(this);
        requestPay();
        getPre().getSub().initTrustDefenderSDK(this);
    }

    /**
     * The cursor goes to the end of any existing number instead of the start.
     */
    @Override
    public void focusCardNumber() {
        cardNumberBox.requestFocus();
        if (!TextUtils.isEmpty(cardNumberBox.getText())) {
            cardNumberBox.getEditText().setSelection(cardNumberBox.getText().length());
        }
    }

    private void clearInputFocus() {
        payTextView.requestFocus();
        cardNumberBox.clearFocus();
        expiryBox.clearFocus();
        cvvBox.clearFocus();
    }

    /**
     * Loading and the countdown are cleared even when buildOrderPayModel returns null; only a
     * non-null model sets the record flag and navigates, so in the null case the screen stays and
     * its callbacks keep working.
     */
    private void gotoPayResult() {
        KeyboardUtil.hideKeyboard(this);
        getMsgBox().hideLoading();

        resetPayButton();

        OrderPayModel orderPayResultInfo = CreditPayUtils.buildOrderPayModel(viewParams.getOrderId(),
                payStatus, viewParams.getOrderPaymentInfo());

        if (orderPayResultInfo != null) {
            recordModel.setGotoPayResult(true);
            PaymentHelper.notifyProfileUpdate(this, true);

            PaymentResultViewParams params = new PaymentResultViewParams.Builder(orderPayResultInfo).build();
            PaymentHelper.navigateToPaymentResult(this, getNavi(), params);
        }
    }

    private void handleBack() {
        KeyboardUtil.hideKeyboard(this);
        processBack();
    }

    private void cancelPayStatusPolling() {
        if (statusHandler.hasMessages(1)) {
            statusHandler.removeMessages(1);
        }
    }

    private void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(0);
            countdownHandler = null;
        }
    }

    /**
     * The first message is sent at once. Tick 1 shows "19s" and tick 20 shows "0s". Tick 21, about
     * 20 s in, finds time at 0, stops polling and calls onPayTimeout, which runs gotoPayResult.
     * That calls resetPayButton and cancelCountdown, which nulls the handler, so the reschedule
     * check after it sends nothing.
     */
    private void startCountdown() {
        Handler.Callback callback = new Handler.Callback() {
            int time = 20;

            @Override
            public boolean handleMessage(Message message) {
                // An inactive screen ends the chain, since returning here skips the reschedule.
                if (!isActive()) {
                    return true;
                }

                if (time > 0) {
                    time -= 1;
                    showCountdown(time);
                } else {
                    cancelPayStatusPolling();
                    onPayTimeout();
                }

                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }

                return true;
            }
        };

        countdownHandler = new Handler(callback);
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * Restores the pay label and stops the countdown; every path that ends a payment attempt goes
     * through here.
     */
    private void resetPayButton() {
        payTextView.setText(getString(R.string.pay));
        cancelCountdown();
    }

    private void onPayTimeout() {
        gotoPayResult();
    }

    private void showCountdown(int time) {
        payTextView.setText(time + "s");
    }

    /**
     * Skipped when offline, or when the number equals the last valid one and the presenter already
     * has card info for it; otherwise it shows non-cancelable loading while the presenter fetches
     * it.
     */
    private void requestCardInfo() {
        if (checkNetworkError()) {
            return;
        }

        if (TextUtils.equals(editParams.getCardNumber(), editParams.getPreviousValidCardNumber())
                && getPre().getSub().hasRequestCardInfoSuccess()) {
            return;
        }

        getMsgBox().showLoading(false);
        getPre().getSub().requestCreditCardPayInfo(editParams, paymentModel.getPayId());
    }

    /**
     * The user agent is taken from a new WebView's default settings so the pay request carries the
     * device's web user agent; order id, currency, edited card fields and payment model are
     * gathered into the shared payParams first.
     */
    private void requestPay() {
        if (paymentModel == null) {
            return;
        }

        getMsgBox().showLoading(R.layout.m_base_dialog_loading_top, null, false);
        WebSettings settings = new WebView(ToolAppExt.getAppContext()).getSettings();
        payParams.setOrderId(viewParams.getOrderId());
        payParams.setPayCurrency(payCurrency);
        payParams.setEditParams(editParams);
        payParams.setPaymentInfo(paymentModel);
        payParams.setUserAgent(settings.getUserAgentString());

        getPre().getSub().requestCreditCardPay(payParams);
    }

    private void pollPayStatus(String transNumber) {
        getPre().getSub().getPayStatus(transNumber);
    }

    /**
     * Every event carries the order id under the key "oid".
     */
    private void trackEvent(String name) {
        getAnaly().sendEvent(name,
                new String[]{"oid"},
                new String[]{String.valueOf(viewParams.getOrderId())});
    }

    @Override
    public void onKeyBack() {
        KeyboardUtil.hideKeyboard(this);
        processBack();
    }

    /**
     * Created lazily, so the field watchers, initView and the click tracking all share one helper
     * instance.
     */
    @NonNull
    private CreditCardInputHelper getFormHelper() {
        if (formHelper == null) {
            formHelper = new CreditCardInputHelper();
        }
        return formHelper;
    }
}
