/*
 * Runs the credit card payment screen for one order, including an optional Turkish lira (TRY)
 * instalment flow. The factory packs the order id, previous page code and order payment info into
 * a bundle, and initVariable reads them back into mPaymentInfo. Each card field is validated when
 * it loses focus, and valid values go into mEditPayParams. For instalment payments, a full card
 * number triggers a request for instalment options. Tapping pay sends the card payment, then polls
 * the pay status once a second through mHandler while a ticker counts down on the pay button. A
 * successful status or the end of the countdown opens the result page, after which
 * mIsGotoPayResult makes every later response handler do nothing.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.InstalmentOptionEntity;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.server.CreditCardPayResultEntity;
import com.selritix.jollychic.data.entity.server.InstalmentInfoEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PayStatusEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolPay;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCreditCardPay;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.contact.CreditCardPayContract;
import com.selritix.jollychic.presentation.helper.CreditCardPayPHelper;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.presentation.model.normal.CreditCardPayPostParamsModel;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用卡支付页面
 */
public class FragmentPayCreditCard extends BaseFragment<CreditCardPayContract.SubPresenter, CreditCardPayContract.SubView>{
    /**
     * Also the key under which the countdown hook is added to and removed from TickerManager.
     */
    public static final String TAG = "Jollychic:" + FragmentPayCreditCard.class.getSimpleName();

    private LinearLayout llRootView;
    private RelativeLayout rlLeftTitle;
    private RelativeLayout llOptionArrow;
    private RelativeLayout llAmountArrow;
    private LinearLayout btnPay;
    private TextView tvDefaultOptions;
    private EditText etCardNumber;
    private EditText etDate;
    private EditText etCvv2;
    private TextView tvPayAmount;
    private TextView tvPayAmountTitle;
    private TextView tvPay;
    private TextView tvOptionTitle;
    private ImageView ivCreditCardLogo;
    private ImageView ivDateIcon;
    private ImageView ivCvv2Icon;
    private TextView tvCurrencyTip;
    private ProgressBar pbCardNumberLoading;
    private ProgressBar pbInsOptionLoading;

    //service interaction.
    private List<InstalmentOptionEntity> mInsOptionList;

    //data statistics.
    private short mPayPrePageCode;
    /**
     * Sent with every instalment, pay and analytics request, and used to build the result page
     * entity.
     */
    private long mOrderId;

    //configuration information
    private int mPayStatus = -1;
    /**
     * Transaction number returned by a successful or pending pay request; each delayed handler
     * message polls the status for it.
     */
    private String mTransNumber;
    private SettingsManager mSettingManager;

    /**
     * Built for "credit" from the order payment info in initVariable and replaced by an empty
     * entity if that returns null, so later code reads it without a null check.
     */
    private PaymentEntity mPaymentInfo;
    //分期付款.
    private InstalmentOptionEntity mInsOptionEntity;
    private CustomDialogVHelper mInstallmentDialogManager;
    /**
     * Index of the chosen instalment option in mInsOptionList, preselected in the option dialog;
     * showTvDefaultOptions resets it to 0.
     */
    private int mDialogSelectPos;
    private CustomDialogVHelper mPayAmountDialogManager;
    private OrderPaymentInfoEntity mOrderPaymentInfoEntity;

    /**
     * Set when the option row is tapped after a failed instalment request, so that
     * processInstalmentInfo opens the option dialog by itself once the retried request succeeds.
     */
    private boolean isOptionDialogClick = false;
    /**
     * With state -1, tapping the option row does nothing; state 0 opens the dialog and state 1
     * sends the request again.
     */
    private int mRequestState = -1;//-1:未接受请求;0:请求正常，数据返回成功;1:请求异常
    /**
     * Set only once the result page has been added; from then on, late pay, status or instalment
     * responses and hidePbLoading leave the views alone.
     */
    private boolean mIsGotoPayResult = false;
    /**
     * Filled field by field when the fields lose focus; the card number is stored without "-"
     * separators.
     */
    private CreditCardPayPostParamsModel mEditPayParams;
    private CreditCardPayPHelper mCreditCardPayPHelper;

    private OrderPricePHelper mOrderPricePHelper;
    private static final int MSG_REQUEST_PAY_STATUS = 1;
    /**
     * Delay in milliseconds between two pay status polls.
     */
    private static final long DELAY_TIME = 1000;
    /**
     * Each MSG_REQUEST_PAY_STATUS message re-requests the status for the current mTransNumber;
     * removeHandlerMsg drops pending messages when the countdown ends and in onDestroy.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case MSG_REQUEST_PAY_STATUS:
                    getPayStatus(mTransNumber);
                    break;

            }

        }

    };

    /**
     * The bundle keys here must match the ones initVariable reads, or the order id and payment
     * info are lost.
     */
    public static FragmentPayCreditCard getInstance(long orderId,OrderPaymentInfoEntity
            paymentInfoEntity,short prePageCode){
        Bundle bundle = new Bundle();
        bundle.putLong("key_pay_order_id", orderId);
        bundle.putShort("key_pre_pay_page_code", prePageCode);
        bundle.putSerializable("key_order_payment_info",paymentInfoEntity);
        FragmentPayCreditCard payCreditCard = new FragmentPayCreditCard();
        payCreditCard.setArguments(bundle);
        return payCreditCard;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string
                .credit_card_title_name, null);
    }

    @Override
    public short getPageCode() {
        // Passed to the result page as the page it was opened from.
        return 44;
    }

    @Override
    public String getTagGAScreenName() {
        return "PayCreditCard";
    }

    /**
     * Reads the same keys that getInstance puts in the bundle; the card length must be set before
     * initView builds the length filter from it.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mEditPayParams = new CreditCardPayPostParamsModel();
        mSettingManager = SettingsManager.getSettingsManager(getActivity());
        // With separators the number reads like "1234-5678-9012-3456": 16 digits plus 3 dashes
        // make 19 characters, while without separators it is 16.
        BusinessCreditCardPay.initCardValidLength(mSettingManager.isUseSeparator() ? 19 : 16);
        mOrderId = savedInstanceState.getLong("key_pay_order_id");
        mPayPrePageCode = savedInstanceState.getShort("key_pre_pay_page_code");
        mOrderPaymentInfoEntity = (OrderPaymentInfoEntity) savedInstanceState.getSerializable("key_order_payment_info");
        mPaymentInfo = BusinessCreditCardPay.initPaymentEntity("credit", mOrderPaymentInfoEntity);
        if (mPaymentInfo == null){
            mPaymentInfo = new PaymentEntity();
            // Reports the missing payment info but keeps the empty entity, so the rest of the
            // setup can still run.
            ToolException.throwNullPointerExceptionError(TAG, "initVariable mPaymentInfo = null");
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        llRootView = (LinearLayout) mFragmentView.findViewById(R.id.ll_credit_card_root);
        // The form chosen by the instalment flag is added before the lookups below, so
        // findViewById can find the views it contains.
        llRootView.addView(BusinessCreditCardPay.initView(getActivity(), mPaymentInfo.isTRYInstallment()));
        rlLeftTitle = (RelativeLayout) mFragmentView.findViewById(R.id.rlTitleLeft);
        etCardNumber = (EditText) mFragmentView.findViewById(R.id.et_credit_card_card_number);
        etDate = (EditText) mFragmentView.findViewById(R.id.et_credit_card_date);
        etCvv2 = (EditText) mFragmentView.findViewById(R.id.et_credit_card_cvv2);
        tvDefaultOptions = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_installment_option);
        tvPayAmount = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_pay_amount);
        tvPayAmountTitle = (TextView) mFragmentView.findViewById(R.id.tv_payment_title);
        tvPay = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_pay);
        tvOptionTitle = (TextView) mFragmentView.findViewById(R.id.tv_option_title);
        llOptionArrow = (RelativeLayout) mFragmentView.findViewById(R.id.rl_credit_card_installment_option);
        llAmountArrow = (RelativeLayout) mFragmentView.findViewById(R.id.rl_credit_card_pay_amount);
        btnPay = (LinearLayout) mFragmentView.findViewById(R.id.ll_credit_card_pay_btn);
        pbCardNumberLoading = (ProgressBar) mFragmentView.findViewById(R.id.pb_credit_card_card_number_loading);
        pbInsOptionLoading = (ProgressBar) mFragmentView.findViewById(R.id.pb_credit_card_instalment_option_loading);
        tvCurrencyTip = (TextView) mFragmentView.findViewById(R.id.tv_un_support_currency_tip);
        ivCreditCardLogo = (ImageView) mFragmentView.findViewById(R.id.iv_credit_card_logo);
        ivDateIcon = (ImageView) mFragmentView.findViewById(R.id.iv_credit_card_date);
        ivCvv2Icon = (ImageView) mFragmentView.findViewById(R.id.iv_credit_card_cvv2);
        // Caps the card field at the valid length, so the exact-length check in getInstallmentInfo
        // is met only when the field is full.
        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BusinessCreditCardPay.getCardValidLength())});
        BusinessLanguage.changeGravity4RTL(etCardNumber,etCvv2,etDate,tvOptionTitle,tvDefaultOptions,tvPayAmountTitle);
        setPayAmountView();
    }

    /**
     * Instalment payments show the amount formatted in TRY; other payments use the default price
     * formatting. The USD tip is hidden when paying by instalments or when the server supports the
     * order currency.
     */
    private void setPayAmountView(){
        tvPayAmountTitle.setText(mPaymentInfo.isTRYInstallment() ? R.string.credit_card_installment_amount_title : R.string.payment_pay_amount_label);
        boolean isNotShow = mPaymentInfo.isTRYInstallment() || getOrderPricePHelper().isServerSupportCurrency4QianHui();
        tvCurrencyTip.setVisibility(isNotShow ? View.GONE : View.VISIBLE);
        // The USD symbol and amount are wrapped in Unicode left-to-right override and
        // pop-direction marks, so they stay in order inside right-to-left text.
        tvCurrencyTip.setText(String.format(getActivity().getResources().getString(R.string.pay_pal_amount_tip),"\u202d" + ExchangeRateManager.getInstance().getUSDSymbol() + mPaymentInfo.getPaymentAmount() + "\u202c"));
        // Formatted in TRY first and replaced below when the payment is not by instalments.
        String payAmount4TRL = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(mPaymentInfo.getPaymentAmount(), "TRY");
        if (!mPaymentInfo.isTRYInstallment()) {
            payAmount4TRL = PriceManager.getInstance().getPriceUpWithSymbol(mPaymentInfo.getPaymentAmount());
        }
        tvPayAmount.setText(payAmount4TRL);
        if (mPaymentInfo.isTRYInstallment()) {
            // The default option reads as one period at the full amount, with the same string
            // passed as the per-period and total price.
            tvDefaultOptions.setText(String.format(getActivity().getResources().getString(R.string.credit_card_installment_option), payAmount4TRL, "1", payAmount4TRL));
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The fields' existing focus listeners are saved before being replaced, because
        // mOnFocusChangeListener forwards every focus event to all three saved listeners.
        mTilCardNumberFocusChangeListener = etCardNumber.getOnFocusChangeListener();
        mTilDateFocusChangeListener = etDate.getOnFocusChangeListener();
        mTilCvvFocusChangeListener = etCvv2.getOnFocusChangeListener();
        setViewsOnClickListener(llAmountArrow, btnPay, rlLeftTitle,llOptionArrow);
        etCardNumber.setOnFocusChangeListener(mOnFocusChangeListener);
        etDate.setOnFocusChangeListener(mOnFocusChangeListener);
        etCvv2.setOnFocusChangeListener(mOnFocusChangeListener);
        etCardNumber.addTextChangedListener(mTextChangeListener);
        etDate.addTextChangedListener(mTextChangeListener);
        etCvv2.addTextChangedListener(mTextChangeListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {}

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_credit_card;
    }

    @Override
    public void onViewClick(View v) {

        // Dispatches the title back button, the instalment option row, the pay amount row and the
        // pay button.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doExit();
                break;
            case R.id.rl_credit_card_installment_option:
                showInstallmentOptionDialog();
                break;
            case R.id.rl_credit_card_pay_amount:
                showPayAmountDialog();
                sendCountlyEvent("payment_paymentamountdetail_click", mOrderId);
                break;
            case R.id.ll_credit_card_pay_btn:
                doBtnPay();
                break;

            default:
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onServerOkResponse(int result, String url, String msg, 
            JSONObject jsonObj, int jsonParseCode) throws JSONException {}

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity resEntity, String iCode,
                                           int jsonParseCode) {
        // Runs before the result is examined, so instalment spinners are hidden on both success
        // and failure.
        hidePbLoading();
        switch (resEntity.getResult()) {
            // Result 0 is routed by the request URL to the instalment, pay or pay status handler.
            case 0:
                if (Urls.URL_GET_INSTALLMENT_INFO.equals(iCode)) {
                    InstalmentInfoEntity instalmentInfoEntity = (InstalmentInfoEntity) resEntity;
                    processInstalmentInfo(instalmentInfoEntity);
                } else if (Urls.URL_CREDIT_CARD_PAY.equals(iCode)) {
                    CreditCardPayResultEntity payResultEntity = (CreditCardPayResultEntity) resEntity;
                    processPayResultInfo(payResultEntity);
                } else if (Urls.URL_GET_PAY_STATUS.equals(iCode)) {
                    PayStatusEntity payStatusEntity = (PayStatusEntity) resEntity;
                    processPayStatusInfo(payStatusEntity);
                }
                break;
            // A failed instalment request falls back to the plain card logo and the single-period
            // default, and any other failed request ends the loading and countdown.
            case 1:
                if (!mIsGotoPayResult){
                    CustomToast.showToast(getActivity(), resEntity.getMessage());
                    if (Urls.URL_GET_INSTALLMENT_INFO.equals(iCode)) {//如果是请求分期信息数据请求失败,则显示默认数据信息.
                        mRequestState = 1;
                        ivCreditCardLogo.setVisibility(View.VISIBLE);
                        ivCreditCardLogo.setBackgroundResource(getCreditCardPHelper().getNormalCardLogo(getCreditCardPHelper().getText(etCardNumber)));
                        showTvDefaultOptions();
                    } else {
                        ToolProgressDialog.dismissLoading();
                        stopCountDown();
                    }
                }
                break;

            default:
                break;

        }
    }

    @Override
    public boolean onServerErrResponse(String msg, VolleyError error, String iCode, int jsonParseCode) {
        if (!mIsGotoPayResult){
            if(Urls.URL_GET_INSTALLMENT_INFO.equals(iCode)){//如果是请求分期信息数据请求失败,则显示默认数据信息.
                // The spinners are hidden here by hand because this network error path does not go
                // through hidePbLoading; state 1 makes the next option tap retry.
                mRequestState = 1;
                pbCardNumberLoading.setVisibility(View.GONE);
                pbInsOptionLoading.setVisibility(View.GONE);
                ivCreditCardLogo.setVisibility(View.VISIBLE);
                ivCreditCardLogo.setBackgroundResource(getCreditCardPHelper().getNormalCardLogo(getCreditCardPHelper().getText(etCardNumber)));
                showTvDefaultOptions();
            } else {
                // A pay or status request failed at the network level, so the loading dialog and
                // the countdown are stopped, which restores the pay button label.
                ToolProgressDialog.dismissLoading();
                stopCountDown();
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求支付
     */
    private void requestPay() {
        if (mPaymentInfo != null){
            ToolProgressDialog.showCustomTopLoading(getActivity(), false);
            // Instalment payments are always charged in TRY; otherwise the currency comes from the
            // order price helper.
            String payCurrencyUrl4SendReq = mPaymentInfo.isTRYInstallment() ? "TRY" : getOrderPricePHelper().getCurrency4PayUrl(false);
            // The chosen instalment option may be null, which happens after showTvDefaultOptions
            // or before the user picks an option.
            ProtocolPay.requestCreditCardPay(mOrderId, payCurrencyUrl4SendReq, mEditPayParams, mPaymentInfo, mInsOptionEntity, listener, errorListener);

        }
    }

    private void processPayResultInfo(CreditCardPayResultEntity payResultEntity) {
        if (!mIsGotoPayResult){
            // A success or pending result with a transaction number starts polling. Without a
            // number, only the status is kept, and the page waits for the countdown to reach zero,
            // which opens the result page with that status.
            if (payResultEntity.isSucess() || payResultEntity.isPaying()) {
                mTransNumber = payResultEntity.getTransNumber();
                if (TextUtils.isEmpty(mTransNumber)) {
                    mPayStatus = payResultEntity.getPayStatus();
                } else {
                    getPayStatus(mTransNumber);
                }
            } else {
                ToolProgressDialog.dismissLoading();
                stopCountDown();
                // The error dialog is shown only while the app is in the foreground; the loading
                // and countdown are stopped either way.
                if (ToolApp.isAppOnForeground(getActivity())){
                    String errMsg = getCreditCardPHelper().getErrorStrMsg(payResultEntity);
                    getCreditCardPHelper().showErrorListDialog(this,errMsg);
                }
            }
        }
    }

    private void getPayStatus(String transNumber) {
        // The response returns through listener to onServerOkResponseFastJson with
        // URL_GET_PAY_STATUS as its code.
        ProtocolPay.getPayStatus(transNumber, listener, errorListener);
    }

    /**
     * Example: if the server answers "paying" three times and then "success", polls go out about
     * one second apart and the fourth answer opens the result page. If it is still paying when the
     * countdown ends, the result page opens with whatever status is stored.
     */
    private void processPayStatusInfo(PayStatusEntity payStatusEntity) {
        if (!mIsGotoPayResult){
            if (payStatusEntity.isSucess()) {
                mPayStatus = payStatusEntity.getPayStatus();
                gotoPayResultPage();
            } else if (payStatusEntity.isPaying()) {
                //继续请求支付状态.
                mHandler.sendEmptyMessageDelayed(MSG_REQUEST_PAY_STATUS, DELAY_TIME);
            } else {
                ToolProgressDialog.dismissLoading();
                stopCountDown();
                CustomToast.showToast(getActivity(), payStatusEntity.getMessage());
            }
        }
    }

    /**
     * 处理服务端分期数据
     */
    private void processInstalmentInfo(InstalmentInfoEntity instalmentInfoEntity) {
        if (!mIsGotoPayResult) {
            // Clearing the first-visit flag stops getInstallmentInfo from requesting again while
            // typing; later card changes are requested from the focus-loss branch instead.
            mRequestState = 0;
            setFirstVisitNet(false);
            getCreditCardPHelper().showInstallmentCardIcon(instalmentInfoEntity, etCardNumber, ivCreditCardLogo);
            // Resets the selection to the single-period default before the new option list is
            // stored, so a stale choice from a previous card is never sent.
            showTvDefaultOptions();
            mInsOptionList = instalmentInfoEntity.getInstallmentPrices();
            if (isOptionDialogClick) {
                showInstallmentOptionDialog();
                isOptionDialogClick = false;
            }
        }
    }

    /**
     * 设置默认分期显示.
     */
    private void showTvDefaultOptions() {
        // The default shows one period at the full TRY amount, and the pay amount row shows the
        // same figure.
        String payAmount4TRL = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(mPaymentInfo.getPaymentAmount(), "TRY");
        tvDefaultOptions.setText(String.format(getActivity().getResources().getString(R.string.credit_card_installment_option), 
                payAmount4TRL, "1", payAmount4TRL));
        tvPayAmount.setText(payAmount4TRL);
        // With no option chosen, requestPay sends a null instalment option and the dialog
        // preselects position 0.
        mInsOptionEntity = null;
        mDialogSelectPos = 0;
    }

    /**
     * 显示支付金额对话框.
     */
    private void showPayAmountDialog() {
        // The dialog is shown only while the app is in the foreground; its helper is created on
        // first use and reused.
        if (ToolApp.isAppOnForeground(getActivity())) {
            if (mPayAmountDialogManager == null) {
                mPayAmountDialogManager = new CustomDialogVHelper(this);
            }
            String amountMsg = BusinessCreditCardPay.getPayAmountDialogMsg(mPaymentInfo);
            BusinessCreditCardPay.showPayAmountDialog(mPayAmountDialogManager, amountMsg);
        }
    }

    private void showInstallmentOptionDialog() {
        // The card number must pass the helper's validity check before any option dialog or retry.
        if (!getCreditCardPHelper().isCardNumberValid(getActivity(), etCardNumber)){
            return;
        }

        if (ToolApp.isAppOnForeground(getActivity())){
            if (mRequestState == 0) {
                // If the server returned no options, tapping the row shows nothing.
                if (!ToolList.isEmpty(mInsOptionList)) {
                    String[] optionItems = getCreditCardPHelper().getOptionItems(getActivity(), mInsOptionList);
                    showInstalmentOptionDialog(optionItems);
                }
            } else if(mRequestState == 1) {//重新请求数据.
                isOptionDialogClick = true;
                // Clears the option text and shows the spinner while the retry is running;
                // processInstalmentInfo or the error path replaces both.
                tvDefaultOptions.setText("");
                pbInsOptionLoading.setVisibility(View.VISIBLE);
                ProtocolPay.getInstalmentInfo(mSettingManager, mOrderId, getCreditCardPHelper().getText(etCardNumber), listener, errorListener);
            }
        }
    }

    private void showInstalmentOptionDialog(String[] items) {
        if (mInstallmentDialogManager == null){
            mInstallmentDialogManager = new CustomDialogVHelper(this);
        }
        // Items come from getOptionItems over mInsOptionList, so the picked index is used directly
        // as an index into that list.
        mInstallmentDialogManager.showSingleChoiceDialog(R.string.credit_card_installment_option_title, items, mDialogSelectPos, true, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                mDialogSelectPos = which;
                mInsOptionEntity = mInsOptionList.get(mDialogSelectPos);
                showSelectOptionInfo(mInsOptionEntity);
                dialog.dismissForCustomDialog();
            }
        });
    }

    /**
     * Example: an option with 3 periods fills the template with the per-period TRY price, "3" and
     * the TRY total, and the pay amount row shows that total.
     */
    private void showSelectOptionInfo(InstalmentOptionEntity insOptionInfo) {
        String installmentPrice = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(insOptionInfo.getInstallmentPrice(), "TRY");
        int periods = insOptionInfo.getInstallmentNumber();
        String totalPrice = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(insOptionInfo.getTotalPrice(), "TRY");
        tvDefaultOptions.setText(String.format(getActivity().getResources().getString(R.string.credit_card_installment_option), installmentPrice, periods + "", totalPrice));
        tvPayAmount.setText(totalPrice);
    }

    /**
     * 做付款操作,并判断网络状态，保证有网才能请求！
     */
    private void doBtnPay() {
        // Without a network connection the user only gets a toast; no countdown or request is
        // started.
        if (!ToolNetWork.isNetConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.net_error_tip);
            return;
        }

        if (getCreditCardPHelper().isPayClickEnable(getActivity(), etCardNumber, etDate, etCvv2)) {
            // Clearing focus fires the focus-loss listener for the focused field, which writes its
            // value into mEditPayParams before requestPay reads it.
            etClearFocus();
            // The countdown starts before the request, so a pay or status call that never answers
            // still ends at the result page.
            startCountDown();
            ToolDisplay.closeKeyboard(getActivity());
            requestPay();//请求数据！
            // Non-Visa cards are reported as Master in both analytics events.
            sendCountlyEvent(getCreditCardPHelper().isVisaCard(etCardNumber)? "payment_visa_paymyorder_click"
                    : "payment_master_paymyorder_click", mOrderId);
            LittleCubeEvt.sendEvent(getBiPvId(false), "PayMyOrder", "Click", getCreditCardPHelper().isVisaCard(etCardNumber) ? "visa" : "master");
        }
    }

    private void etClearFocus() {
        etCardNumber.clearFocus();
        etDate.clearFocus();
        etCvv2.clearFocus();
    }

    /**
     * Reached from a successful status poll or from the end of the countdown. If no pay entity can
     * be built, the page stays open with loading stopped and mIsGotoPayResult unset.
     */
    private void gotoPayResultPage() {
        hidePbLoading();
        ToolDisplay.closeKeyboard(getActivity());
        ToolProgressDialog.dismissLoading();
        stopCountDown();
        OrderPayEntity orderPayEntity = BusinessCreditCardPay.getOrderPayEntity(mOrderId, mPayStatus, mOrderPaymentInfoEntity);
        if (orderPayEntity != null){
            mIsGotoPayResult = true;
            BusinessPayment.noticeMyProfile(mainActivity, true);
            // This page's code becomes the previous page code of the result page.
            addBackFragmentForResult(this, FragmentPaymentResult.getInstance(orderPayEntity, mPayPrePageCode, getPageCode()));
        }
    }

    /**
     * 支付后界面显示倒计时
     * */
    private void startCountDown(){
        // A one-element array lets the anonymous hook decrement the counter. Ten ticks show 9s
        // down to 0s, and the eleventh tick ends the countdown.
        final int[] mCountDown = {10};
        TickerManager.addAction(TAG, new AbsTickerHook() {
            @Override
            public void onTick() {
                // Removes its own action once the fragment is deprecated, so no view is touched
                // after that.
                if (FragmentCommon.isFragmentDeprecated(FragmentPayCreditCard.this)){
                    TickerManager.removeAction(TAG);
                    return;
                }

                if (mCountDown[0] > 0){
                    mCountDown[0] -= 1;
                    refreshTime(mCountDown[0]);
                } else {
                    // Drops any pending status poll before navigating; gotoPayResultPage then
                    // removes this ticker action through stopCountDown.
                    removeHandlerMsg();
                    doCountDownEnd();
                }
            }
        });
    }

    private void stopCountDown() {
        // Puts the normal pay label back over the seconds that refreshTime wrote.
        tvPay.setText(getActivity().getResources().getString(R.string.my_order_pay));
        TickerManager.removeAction(TAG);
    }

    private void doCountDownEnd() {
        gotoPayResultPage();
    }

    private void refreshTime(int time) {
        tvPay.setText(time + "s");
    }

    /**
     * Original focus listeners captured in initListener; each one receives focus events from all
     * three fields.
     */
    private View.OnFocusChangeListener mTilCardNumberFocusChangeListener;
    private View.OnFocusChangeListener mTilDateFocusChangeListener;
    private View.OnFocusChangeListener mTilCvvFocusChangeListener;
    /**
     * Shared by all three fields, so s is the text of whichever field changed. Card number
     * separators are inserted only when the separator setting is on.
     */
    TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getCreditCardPHelper().closeErrorTip(getActivity(), etCardNumber, etCvv2, etDate);
            getCreditCardPHelper().setCardNumberLogo(etCardNumber, ivCreditCardLogo, mPaymentInfo.isTRYInstallment(), isFirstVisitNet());
            getCreditCardPHelper().setDateFormat(s, before, etDate);
            if (mSettingManager.isUseSeparator()){
                getCreditCardPHelper().setCardNumberFormat(s, etCardNumber, this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            getInstallmentInfo();//用户输入完整的bank id number请求一次数据!
            // Moves focus to the next field once the helper decides the current one is complete.
            getCreditCardPHelper().setNextFocus(getActivity(), etCardNumber, etDate, etCvv2);
        }
    };

    /**
     * Forwards to the saved listeners first, then shows field tips on focus gain and validates and
     * stores the field's value on focus loss, unless the fragment is deprecated.
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            mTilCardNumberFocusChangeListener.onFocusChange(v, hasFocus);
            mTilDateFocusChangeListener.onFocusChange(v, hasFocus);
            mTilCvvFocusChangeListener.onFocusChange(v, hasFocus);

            if (hasFocus){
                getCreditCardPHelper().setCreditCardTipImg(etDate, etCvv2, ivDateIcon, ivCvv2Icon);
            }

            if (!hasFocus && !FragmentCommon.isFragmentDeprecated(FragmentPayCreditCard.this)){
                switch (v.getId()){
                    case R.id.et_credit_card_card_number:
                        if (getCreditCardPHelper().isCardNumberValid(getActivity(), etCardNumber)){
                            // Separators are stripped, so "1234-5678-9012-3456" is stored as
                            // "1234567890123456" and compared in that form.
                            String cardNumberNow = getCreditCardPHelper().getText(etCardNumber).replaceAll("-", "");
                            String cardNumberOld = mEditPayParams.getCardNumber();
                            // Instalment info is re-requested here only when a number was already
                            // stored and differs; the first full entry is requested from
                            // afterTextChanged.
                            if (mPaymentInfo.isTRYInstallment() && !TextUtils.isEmpty(cardNumberOld)) {
                                if (!cardNumberOld.equals(cardNumberNow)){
                                    requestInstallmentInfo(cardNumberNow);
                                }
                            }
                            // A valid number is stored even when unchanged; an invalid one leaves
                            // the previous value and only logs an analytics event.
                            mEditPayParams.setCardNumber(cardNumberNow);
                        } else {
                            sendCountlyEvent("payment_cardnumber_wrong", mOrderId);
                        }
                        break;

                    case R.id.et_credit_card_date:
                        getCreditCardPHelper().clearCreditCardImg(ivDateIcon);
                        //年月日的至少有一个"/"才可以进行拆分保存后台，不然保存的格式就不对.
                        if (getCreditCardPHelper().isDateValid(getActivity(), etDate) && getCreditCardPHelper().getText(etDate).contains("/")){
                            String[] date = getCreditCardPHelper().getText(etDate).split("/");
                            // "12/25" stores month "12" and year "25"; "12/" splits into one
                            // element, because split drops trailing empty strings, so nothing is
                            // stored.
                            if (date.length > 1){
                                mEditPayParams.setCardValidMouth(String.valueOf(date[0]));
                                mEditPayParams.setCardValidYear(String.valueOf(date[1]));
                            }
                        }
                        break;

                    case R.id.et_credit_card_cvv2:
                        getCreditCardPHelper().clearCreditCardImg(ivCvv2Icon);
                        // An invalid CVV2 leaves the earlier stored value in place and logs an
                        // analytics event.
                        if (getCreditCardPHelper().isCVV2Valid(getActivity(), etCvv2)){
                            mEditPayParams.setCvv2(getCreditCardPHelper().getText(etCvv2));
                        } else {
                            sendCountlyEvent("payment_CVV2Code_wrong", mOrderId);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Requests instalment info only for an instalment payment while the card field has focus,
     * before the first successful response, and once the text has exactly the valid length (19
     * with separators) and passes validation.
     */
    private void getInstallmentInfo() {
        // step 1 : check support installments.
        if (!mPaymentInfo.isTRYInstallment() || !etCardNumber.hasFocus()){
            return;
        }
        if (!isFirstVisitNet()){
            return;
        }
        // step 2 : check user input
        String cardNumber = getCreditCardPHelper().getText(etCardNumber);
        if (cardNumber.length() != BusinessCreditCardPay.getCardValidLength()){
            return;
        }

        // step 3 : check user input effective.
        if (!getCreditCardPHelper().isCardNumberValid(getActivity(), etCardNumber)){
            return;
        }

        requestInstallmentInfo(cardNumber);
    }

    private void requestInstallmentInfo(String cardNumber) {
        // The logo is replaced by a spinner until a response arrives; hidePbLoading or the error
        // path hides the spinner again.
        ivCreditCardLogo.setVisibility(View.GONE);
        pbCardNumberLoading.setVisibility(View.VISIBLE);
        ProtocolPay.getInstalmentInfo(mSettingManager, mOrderId,cardNumber, listener, errorListener);
    }

    private void hidePbLoading() {
        // Spinners are touched only on the instalment layout and only before the result page
        // opens.
        if (!mIsGotoPayResult && mPaymentInfo.isTRYInstallment()) {
            pbCardNumberLoading.setVisibility(View.GONE);
            pbInsOptionLoading.setVisibility(View.GONE);
        }
    }

    private void sendCountlyEvent(String countlyEventKey, long orderId){
        // The order id is sent as a string under the "oid" segment, with the GA screen name as the
        // event's screen.
        CountlyManager.getInstance().sendEvent(countlyEventKey, getTagGAScreenName(), "oid", orderId+"");
    }

    private void doExit() {
        ToolDisplay.closeKeyboard(getActivity());
        // Back in the title bar and the device back key both close the keyboard before leaving.
        processBack();
    }
    @Override
    public void onKeyBack() {
        ToolDisplay.closeKeyboard(getActivity());
        processBack();
    }

    private void removeHandlerMsg() {
        // Removes a pending poll so getPayStatus is not called again.
        if (mHandler.hasMessages(MSG_REQUEST_PAY_STATUS)){
            mHandler.removeMessages(MSG_REQUEST_PAY_STATUS);
        }
    }

    @NonNull
    public OrderPricePHelper getOrderPricePHelper() {
        // Both helpers are created lazily on first use and reused, so callers never get null.
        if (mOrderPricePHelper == null) {
            mOrderPricePHelper = new OrderPricePHelper();
        }
        return mOrderPricePHelper;
    }

    @NonNull
    public CreditCardPayPHelper getCreditCardPHelper() {
        if (mCreditCardPayPHelper == null) {
            mCreditCardPayPHelper = new CreditCardPayPHelper();
        }
        return mCreditCardPayPHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending status poll so mHandler does not send a request after the fragment is
        // destroyed; the ticker hook removes itself through its deprecated check.
        removeHandlerMsg();
    }
}
