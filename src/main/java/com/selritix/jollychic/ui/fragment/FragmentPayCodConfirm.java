/*
 * Shows a cash-on-delivery confirmation screen where the user sends an SMS code to the order's
 * phone number and then submits that code to confirm the order. initVariable takes the entry whose
 * pay code is "cod" from the order payment info in the arguments, initView inflates a
 * left-to-right or right-to-left phone row and fills in the amount and number, and initListener
 * wires the clicks, focus and key listeners; initListener must run after initView because etTelNum
 * only exists once that row is inflated. Sending starts a one-second Handler countdown that keeps
 * the send button disabled. Server replies for the send and verify URLs arrive in
 * onServerOkResponseFastJson, which either opens the COD result page or updates the countdown, the
 * error tip and a local wrong-code counter. The countdown seconds, the latest send reply and the
 * error-tip flag are shared by these callbacks.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.data.entity.serial.OrderTelInfoNewEntity;
import com.selritix.jollychic.data.entity.server.CodConfigEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4SendEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4VerifyEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolPay;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPayCodConfirm extends BaseFragment {
    
    /**
     * Returned by getTagClassName and used as the tag when the phone info turns out to be missing.
     */
    public static final String TAG = "Jollychic:" + FragmentPayCodConfirm.class.getSimpleName();

    @BindView(R.id.iv_pay_cod_confirm_help) ImageView ivHelp;
    @BindView(R.id.ivClear) ImageView ivClear;

    @BindView(R.id.cv_pay_cod_confirm_send) Button tvSendSMS;
    @BindView(R.id.view_et) View viewEtSeparate;

    @BindView(R.id.til_pay_cod_confirm_verify_code) TextInputLayout tilVerifyCode;
    @BindView(R.id.et_pay_cod_confirm_verify_code) EditText etVerifyCode;

    @BindView(R.id.tv_pay_cod_confirm_amount) TextView tvAmount;

    @BindView(R.id.cv_pay_cod_confirm_verify) Button tvVerify;
    @BindView(R.id.iv_message_header_right_arrow) ImageView ivArrow;
    @BindView(R.id.rl_pay_cod_confirm_amount) RelativeLayout rlPayCodConfirmAmount;
    @BindView(R.id.ll_pay_cod_confirm_send_container) LinearLayout llSendContainer;

    @BindView(R.id.view_cod_et_underline) View viewUnderline;
    @BindView(R.id.view_cod_et_underline_error) View viewUnderlineError;

    TextView tvTelNumPrefix;

    EditText etTelNum;

    /**
     * TICK_TIME and TICK_TIME_SEND_SMS_DISABLED are Handler message codes. When the countdown
     * ends, the code of the message that ends it decides whether the send button comes back
     * enabled (TICK_TIME) or stays disabled.
     */
    private static final byte TICK_TIME = 1;
    private static final byte TICK_TIME_SEND_SMS_DISABLED = 2;

    private CodSmsCode4VerifyEntity mCodSmsCod4VerifyEntity;
    private PaymentEntity mPaymentEntity;
    private CodConfigEntity mCodConfigEntity;
    /**
     * Latest reply to a send request. It stays null until the first reply arrives, and
     * isCanSendSms treats null as sending allowed.
     */
    private CodSmsCode4SendEntity mCodSmsCode4SendEntity;

    //重新发送验证码倒计时的剩余秒数
    private int mSendSmsTimeSeconds;

    private int mOrderId;
    private String mOrderSn;
    private String mUseBalance;
    private int mCodEnable;
    private double mPaymentAmount;
    private OrderPaymentInfoEntity mOrderPaymentInfoEntity;
    private OrderTelInfoNewEntity mOrderTelEntity;
    /**
     * Request code of the page that opened this one, passed on unchanged to the result page.
     */
    private short mPayPrePageCode;

    /**
     * True while an error is shown on tilVerifyCode; while it is set, the verify field's focus
     * listener leaves both underline views as they are.
     */
    private boolean mIsErrorTipShow;

    /**
     * Stores the payment info, order id and previous page code under the same keys that
     * initVariable reads back; putSerializable requires the entity to be Serializable.
     */
    public static FragmentPayCodConfirm getInstance(OrderPaymentInfoEntity entity, int orderId, short payPrePageCode) {
        FragmentPayCodConfirm fragment = new FragmentPayCodConfirm();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_order_cod_config_entity", entity);
        bundle.putInt("key_order_id", orderId);
        bundle.putShort("pre_fragment_request_code", payPrePageCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.cod, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "COD";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        mOrderPaymentInfoEntity = (OrderPaymentInfoEntity) bundle.getSerializable("key_order_cod_config_entity");
        mOrderId = bundle.getInt("key_order_id", 0);
        // mOrderPaymentInfoEntity is dereferenced here, so the arguments must carry it.
        mOrderSn = mOrderPaymentInfoEntity.getOrderInfo().getOrderSn();

        // Payment entry, COD config and phone info are resolved as a chain, and a missing link
        // leaves every later value null; checkEntityIfNull reports that case through
        // mOrderTelEntity.
        mPaymentEntity = initPaymentEntity(mOrderPaymentInfoEntity.getPaymentList());
        mCodConfigEntity = mPaymentEntity != null ? mPaymentEntity.getCodConfig() : null;
        mOrderTelEntity = mCodConfigEntity != null ? mCodConfigEntity.getOrderTelInfo() : null;
        checkEntityIfNull();

        // These reads assume the payment list contained a cod entry; without one, mPaymentEntity
        // is null at this point.
        mCodEnable = mPaymentEntity.getEnabled();
        mPaymentAmount = mPaymentEntity.getPaymentAmount();
        // Kept as text for the send request and parsed back with Integer.parseInt for the verify
        // request.
        mUseBalance = String.valueOf(mPaymentEntity.getUseBalance());

        // Falls back to 0 when the caller gave no previous page code.
        mPayPrePageCode = bundle.getShort("pre_fragment_request_code", (short) 0);
    }

    /**
     * Hands an error to ToolException when the payment info is absent, when the order id equals
     * its default of 0, or when no phone info was found; an order id of 0 is therefore treated as
     * missing.
     */
    private void checkEntityIfNull() {
        if (mOrderPaymentInfoEntity == null) {
            ToolException.throwNullPointerExceptionError(FragmentPayCodConfirm.class.getSimpleName(),
                    "initVariable mOrderPaymentInfoEntity = null");
        }

        if (mOrderId == 0) {
            ToolException.throwIllegalStateExceptionError(FragmentPayCodConfirm.class.getSimpleName(),
                    "initVariable() mOrderId=0");
        }

        if (mOrderTelEntity == null) {
            ToolException.throwNullPointerExceptionError(TAG, "orderTelEntity is null");
        }
    }

    @Override
    public void initView(@NonNull final Bundle bundle) {
        // With COD disabled (enabled == 0) the screen is still built, but a reject dialog is
        // shown, and dismissing that dialog leaves the page.
        if (mCodEnable == 0) {
            showRejectDialog();
        }

        BusinessLanguage.changeGravity4RTL(etVerifyCode, etTelNum);
        // Must run before the phone lines below, because it inflates the row and assigns
        // tvTelNumPrefix and etTelNum.
        initVerifyCodeInputView();

        // Joins the two parts with a space; for example, country code "+1" and prefix "23" display
        // as "+1 23".
        tvTelNumPrefix.setText(mOrderTelEntity.getCountryCode() + " " + mOrderTelEntity.getTelNumPrefix());

        final String currency = mPaymentEntity.getCurrency();
        tvAmount.setText(PriceManager.getInstance().getPriceUpWithSymbolByCurrency(mPaymentAmount, currency));
        etTelNum.setText(mOrderTelEntity.getTelNum());
        // Places the cursor after the prefilled number.
        etTelNum.setSelection(etTelNum.getText().length());

        // Shows the clear button only when the prefilled number has text other than spaces; later
        // edits are handled by mTelNumTextWatcher.
        if (etTelNum.getText().toString().trim().length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
        }

        // A maximum of 0 or less leaves the field without a length limit; a maximum of 9 stops
        // input at nine characters.
        if (mOrderTelEntity.getTelNumLenMax() > 0) {
            final InputFilter[] filters = {new InputFilter.LengthFilter(
                    mOrderTelEntity.getTelNumLenMax())};
            etTelNum.setFilters(filters);
        }

    }

    /**
     * Chooses the right-to-left row for languages that need it, inflates it into llSendContainer
     * and anchors the container beside ll_pay_cod_confirm_send.
     */
    private void initVerifyCodeInputView() {
        final int layoutId;
        if (BusinessLanguage.isLanguageNeedRTL()) {
            layoutId = R.layout.layout_pay_native_cod_tel_lang_arabic;
        } else {
            layoutId = R.layout.layout_pay_native_cod_tel_lang_normal;
        }
        LayoutInflater.from(getActivity()).inflate(layoutId, llSendContainer);

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) llSendContainer.getLayoutParams();
        // START_OF and END_OF exist only from API 17, so older versions use the absolute LEFT_OF
        // and RIGHT_OF rules instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.addRule(BusinessLanguage.isLanguageNeedRTL()
                    ? RelativeLayout.END_OF
                    : RelativeLayout.START_OF, R.id.ll_pay_cod_confirm_send);
        } else {
            layoutParams.addRule(BusinessLanguage.isLanguageNeedRTL()
                    ? RelativeLayout.RIGHT_OF
                    : RelativeLayout.LEFT_OF, R.id.ll_pay_cod_confirm_send);
        }

        // The rule is added to the existing params object, and setting the params again applies
        // the change.
        llSendContainer.setLayoutParams(layoutParams);

        // Looked up through mFragmentView, so both inflated layouts must contain these ids.
        tvTelNumPrefix = (TextView) mFragmentView.findViewById(R.id.tv_pay_cod_confirm_number_prefix);
        etTelNum = (EditText) mFragmentView.findViewById(R.id.et_pay_cod_confirm_phone_number);

    }

    /**
     * Walks the whole list and keeps the last entry whose pay code equals "cod" ignoring case, so
     * a later duplicate wins; returns null if no entry matches.
     */
    private PaymentEntity initPaymentEntity(List<PaymentEntity> paymentList) {
        PaymentEntity paymentEntity = null;
        for (int i = 0; i < ToolList.getSize(paymentList); i++) {
            PaymentEntity payMode = paymentList.get(i);
            if ("cod".equalsIgnoreCase(payMode.getPayCode())) {
                paymentEntity = payMode;
            }
        }
        return paymentEntity;
    }

    @Override
    public void initListener(@NonNull final Bundle bundle) {
        // Clicks on these five views are all routed to onViewClick.
        ToolView.setViewsOnClickListener(this, ivHelp, ivClear, tvSendSMS, tvVerify,
                rlPayCodConfirmAmount);

        etTelNum.setOnFocusChangeListener(mFocusChangeListener);
        etTelNum.addTextChangedListener(mTelNumTextWatcher);
        etTelNum.setOnKeyListener(mOnKeyListener);
        etVerifyCode.setOnKeyListener(mOnKeyListener);
        // The field's existing focus listener is saved before it is replaced, so
        // mVerifyFocusChangeListener can call it first; reading it after the replacement would
        // make the wrapper call itself.
        mVerifyFocusListenerOrigin = etVerifyCode.getOnFocusChangeListener();
        etVerifyCode.setOnFocusChangeListener(mVerifyFocusChangeListener);
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_cod_confirm;
    }

    @Override
    public short getPageCode() {
        return 70;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 输入框焦点改变监听
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus gives the separator full height and a darker colour; losing focus halves it.
            changeSeparateLine(hasFocus);
        }
    };

    /**
     * 手机号码输入框文本监听器
     */
    private TextWatcher mTelNumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the clear button (GONE) once the text is empty; unlike the check in initView,
            // a field holding only spaces still counts as non-empty here.
            final boolean isNotBlank = s != null && !TextUtils.isEmpty(s.toString());
            ToolView.showOrHideView(isNotBlank ? View.VISIBLE : View.GONE, ivClear);
        }
    };

    /**
     * 点击事件
     */
    @Override
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Emptying the field fires mTelNumTextWatcher, which hides this clear button.
                etTelNum.setText(null);
                break;
            // The title bar's left view also leaves the page through doBack.
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.iv_pay_cod_confirm_help:
                showHelpDialog();
                CountlyManager.getInstance().sendEvent("payment_codhelp_click",
                        getTagGAScreenName(), "oid", String.valueOf(mOrderId));
                break;
            case R.id.cv_pay_cod_confirm_send:
                doClickSendSMS();
                break;
            case R.id.rl_pay_cod_confirm_amount:
                showAmountDialog();
                CountlyManager.getInstance().sendEvent("payment_paymentamountdetail_click",
                        getTagGAScreenName(), "oid", String.valueOf(mOrderId));
                break;
            case R.id.cv_pay_cod_confirm_verify:
                doVerifySMSCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerOkResponse(int rtnCode, final String url, String msg,
            JSONObject jsonObj, int seqNum) throws JSONException {
    }

    @Override
    public boolean onServerErrResponse(final String errMsg, final VolleyError error, String url, final int seqNum) {
        return false;
    }

    @Override
    public void onServerJsonParseErr(final int errorCode, final String url, String errMsg, int seqNum) {
        // If a reply cannot be parsed, a send reply ends the countdown with the send button
        // enabled again, and a verify reply closes the loading dialog that doVerifySMSCode opened.
        if (Urls.URL_PAYMENT_SEND_COD_SMS_CODE.equals(url)) {
            stopSendSmsTickTime(TICK_TIME);
        } else if (Urls.URL_PAYMENT_VERIFY_COD_SMS_CODE.equals(url)) {
            ToolProgressDialog.dismissLoading();
        }

    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, final String url, int seqNum) {

        if (Urls.URL_PAYMENT_SEND_COD_SMS_CODE.equals(url)) {

            // For results 0 and 1, a send status of 1 means the code was sent. On failure, result
            // 0 goes through processSMSStatusFailed and result 1 shows the server message. Any
            // other result changes nothing, so the countdown keeps running.
            switch (serverResEntity.getResult()) {
                case 0:
                    //处理验证码发送结果

                    mCodSmsCode4SendEntity = (CodSmsCode4SendEntity) serverResEntity;

                    if (mCodSmsCode4SendEntity.getSendStatus() == 1) {
                        CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_SMSSent);
                        etVerifyCode.setText(null);
                        etVerifyCode.requestFocus();

                        // Resets the phone separator to its unfocused style, because focus has
                        // just moved to the verify field.
                        changeSeparateLine(false);

                    } else {
                        processSMSStatusFailed();
                    }

                    break;
                case 1:
                    mCodSmsCode4SendEntity = (CodSmsCode4SendEntity) serverResEntity;

                    if (mCodSmsCode4SendEntity.getSendStatus() == 1) {
                        CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_SMSSent);
                        etVerifyCode.setText(null);
                        etVerifyCode.requestFocus();

                        changeSeparateLine(false);

                    } else {
                        CustomToast.showToast(mainActivity, serverResEntity.getMessage());
                        stopSendSmsTickTime(TICK_TIME);
                    }

                    break;
                default:
                    break;
            }
        } else if (Urls.URL_PAYMENT_VERIFY_COD_SMS_CODE.equals(url)) {
            // Every verify reply closes the loading dialog, whatever its result.
            ToolProgressDialog.dismissLoading();
            mCodSmsCod4VerifyEntity = (CodSmsCode4VerifyEntity) serverResEntity;
            switch (serverResEntity.getResult()) {
                case 0:
                    // On success the countdown stops, the profile is notified, the keyboard
                    // closes, and the result page opens with this fragment registered to receive
                    // its result.
                    if (mCodSmsCod4VerifyEntity.isVerifySuccess()) {

                        stopSendSmsTickTime(TICK_TIME);

                        // 通知我的个人信息的支付状态
                        BusinessPayment.noticeMyProfile(mainActivity, true);

                        // 验证成功，跳转到支付结果页面
                        CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_code_success);
                        ToolDisplay.closeKeyboard(getContext());

                        addBackFragmentForResult(this, FragmentPaymentResultCod.getInstance(
                                mPaymentEntity.getAmountDetailList(), null, mOrderId, mOrderSn, mPaymentAmount, mPayPrePageCode));

                        break;
                    }

                    //服务端判断验证次数已超过限制
                    else if (mCodSmsCod4VerifyEntity.isVerifyTimesOver()) {
                        doLocalInputVerifyCodeOverThings();
                    } else {
                        // Wrong code but the server limit is not reached: the local counter rises,
                        // and a count of 3 or more triggers the same lockout as the server limit.
                        // Two earlier misses plus this one reach 3. doClickSendSMS resets the
                        // counter.
                        mInputVerifyCodeErrCount++;
                        if (isInputVerifyCodeCountErr()) {
                            doLocalInputVerifyCodeOverThings();
                        } else {
                            CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_code_error);
                        }
                    }
                    break;
                case 1:
                    CustomToast.showToast(mainActivity, serverResEntity.getMessage());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * When sendEabled is 0, both sending and verifying are locked. Otherwise mobile status 1 shows
     * a number-related error and any other status a generic failure; both end the countdown with
     * the send button enabled.
     */
    private void processSMSStatusFailed() {
        if (mCodSmsCode4SendEntity.getSendEabled() == 0) {

            CustomToast.showToast(mainActivity, mCodSmsCode4SendEntity.getMessage());

            disableSendAndVerify();
        } else {
            //手机号码 状态判断
            if (mCodSmsCode4SendEntity.getMobileStauts() == 1) {
                CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_code_relate_error);
                stopSendSmsTickTime(TICK_TIME);


            } else {
                stopSendSmsTickTime(TICK_TIME);

                CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_SMSSent_failed);
            }


        }
    }

    @Override
    public void onKeyBack() {
        super.onKeyBack();
        doBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending countdown messages so handleMessage cannot touch this fragment's views
        // after it is destroyed.
        if (mSendSmsHandler != null) {
            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.removeMessages(TICK_TIME_SEND_SMS_DISABLED);
        }
    }

    private void doClickSendSMS() {//验证码发送监听

        // Sending needs a trimmed number within the min..max length and a last send reply that did
        // not disable sending.
        if (!isCanSendSms(mOrderTelEntity, etTelNum.getText(), mCodSmsCode4SendEntity)) {
            CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_tip2);
        } else {

            // Clears the error, re-enables verify, resets the wrong-code counter and starts the
            // countdown before the request, so the send button is already disabled while the
            // request is in flight.
            closeErrorTip();

            changeButtonStatus(tvVerify, true);
            mInputVerifyCodeErrCount = 0;

            startSendSmsTickTime();

            ProtocolPay.sendCodSmsCode(mOrderId, ToolsText.trim(etTelNum.getText().toString()),
                    mUseBalance, listener, errorListener);

            //countly
            String lbl = mOrderTelEntity.getTelNumPrefix() + etTelNum.getText().toString();
            sendCountlyEvent("payment_cod_sendsms_click", lbl);
        }
    }

    private void doVerifySMSCode() {//验证码验证监听

        // A code shorter than six trimmed characters is rejected locally; longer codes are sent
        // unchanged.
        if (etVerifyCode.getText().toString().trim().length() < 6) {
            CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_code_length_error);
        } else {
            ProtocolPay.verifyCodSmsCode(mOrderId, etVerifyCode.getText().toString().trim(),
                    Integer.parseInt(mUseBalance), etTelNum.getText().toString().trim(),
                    mOrderTelEntity.getTelNumPrefix(), mOrderTelEntity.getCountryCode(), listener, errorListener);
            // The loading dialog is closed by the verify reply or by a parse error for the verify
            // URL.
            ToolProgressDialog.showCustomLoading(mainActivity, true);

            CountlyManager.getInstance().sendEvent("payment_cod_paymyorder_click",
                    getTagGAScreenName(), "oid", "" + mOrderId);
            LittleCubeEvt.sendEvent(getBiPvId(false), "PayMyOrder", "Click", "COD");
        }
    }

    private void sendCountlyEvent(String eventName, String label) {
        CountlyManager.getInstance().sendEvent(eventName,
                getTagGAScreenName(), "lbl", label);
    }

    private void doBack() {
        // Stops the countdown for both message codes before leaving the page.
        if (mSendSmsHandler != null) {
            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.removeMessages(TICK_TIME_SEND_SMS_DISABLED);
        }
        ToolDisplay.closeKeyboard(getContext());
        processBack();
    }

    /**
     * 显示COD帮助
     */
    private void showHelpDialog() {
        // The getCodText1 lines become the scrollable items of the help dialog.
        List<String> codTextList = mCodConfigEntity.getCodText1();
        String[] items = new String[codTextList.size()];
        codTextList.toArray(items);

        CustomDialogVHelper dialogVHelper = new CustomDialogVHelper(this);
        dialogVHelper.showDialogWithScrollContent(R.string.about_cod, R.string.ok, null, items,
                null, null, null, false);
    }

    /**
     * 显示被拒绝提示框
     */
    private void showRejectDialog() {
        final CustomDialogVHelper dialogManager = new CustomDialogVHelper(this);
        dialogManager.showDialog(R.string.cod_reject_title, mCodConfigEntity.getRejectMsg(),
                R.string.ok, null, null, null, null,
                new BaseDialogFragmentForPopUp.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(BaseDialogFragmentForPopUp dialog) {
                        // Leaves the page on dismiss only when FragmentCommon does not report the
                        // fragment as deprecated.
                        if (!FragmentCommon.isFragmentDeprecated(FragmentPayCodConfirm.this)) {
                            doBack();
                        }
                    }
                });
    }

    /**
     * 显示金额
     */
    private void showAmountDialog() {

        StringBuilder priceSb = new StringBuilder();
        // Builds one "name:price" line per amount detail, each ending in a newline; two details
        // give two lines plus a trailing newline.
        for (OrderAmountDetailEntity amountDetailEntity : mPaymentEntity.getAmountDetailList()) {
            String paymentAmountStr = PriceManager.getInstance().getPriceUpWithSymbolByCurrency
                    (amountDetailEntity.getAmount(), mPaymentEntity.getCurrency());
            String priceStr = amountDetailEntity.getName() + ":" + paymentAmountStr;
            priceSb.append(priceStr);
            priceSb.append("\n");
        }

        CustomDialogVHelper dialogManager = new CustomDialogVHelper(this);
        dialogManager.showDialog(R.string.payment_order_info, priceSb.toString(), R.string.ok,
                null, null, null);
    }

    /**
     * 开始重新发送验证码的倒计时
     */
    private void startSendSmsTickTime() {
        // Takes the countdown length from settings, disables the send button and sends an
        // immediate tick. Because each tick decrements first, a setting of 60 shows 59 at once,
        // then counts down to 0 once per second, and the following tick ends it after about 60
        // seconds.
        if (mSendSmsHandler != null) {
            mSendSmsTimeSeconds = SettingsManager.getSettingsManager(mainActivity).getSmsCountDown();
            changeButtonStatus(tvSendSMS, false);
            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.sendEmptyMessage(TICK_TIME);


        }
    }

    /**
     * 停止重新发送验证码的倒计时
     */
    private void stopSendSmsTickTime(byte flag) {
        // Setting the seconds to 0 makes the message sent here decrement to -1 and end the
        // countdown at once; flag chooses whether the send button comes back enabled.
        if (mSendSmsHandler != null) {
            mSendSmsTimeSeconds = 0;
            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.sendEmptyMessage(flag);
        }
    }

    private Handler mSendSmsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message decrements the count first; a negative count clears pending ticks and
            // restores the button, otherwise the remaining seconds are shown and a TICK_TIME
            // message is scheduled one second later. Because rescheduled messages are always
            // TICK_TIME, the disabled code only matters when it is the message that ends the
            // countdown.
            mSendSmsTimeSeconds--;
            if (mSendSmsTimeSeconds < 0) {
                mSendSmsHandler.removeMessages(TICK_TIME);
                mSendSmsHandler.removeMessages(TICK_TIME_SEND_SMS_DISABLED);
                resumeSendSmsButton(msg.what == TICK_TIME);
            } else {
                // Text shrinks to 11 during the countdown and resumeSendSmsButton sets it back to
                // 14.
                tvSendSMS.setTextSize(11);
                tvSendSMS.setText(mainActivity.getResources().getString(R.string.payment_cod_confirm_resend_sms, mSendSmsTimeSeconds));
                mSendSmsHandler.sendEmptyMessageDelayed(TICK_TIME, 1000);
            }
        }
    };

    /**
     * Restores the "send SMS" label; isEnable decides whether the button can be pressed.
     */
    private void resumeSendSmsButton(boolean isEnable) {
        changeButtonStatus(tvSendSMS, isEnable);
        ToolView.setText(tvSendSMS, R.string.send_sms);
        tvSendSMS.setTextSize(14);
    }

    /**
     * 改变按钮的状态
     */
    private void changeButtonStatus(Button tv, boolean isEnable) {
        if (tv != null) {
            if (isEnable) {
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
            }
            // Text stays white in both the enabled and the disabled state.
            tv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * @param isFocus 输入框是否获得焦点
     */
    private void changeSeparateLine(boolean isFocus) {
        // Guards against the field being null once the unbinder has cleared the bound views.
        if (viewEtSeparate != null) {
            if (isFocus) {
                ViewCompat.setScaleY(viewEtSeparate, 1f);
                viewEtSeparate.setBackgroundResource(R.color.grey_font3);
            } else {
                ViewCompat.setScaleY(viewEtSeparate, 0.5F);
                viewEtSeparate.setBackgroundResource(R.color.grey_font1);
            }
        }
    }


    /**
     * 显示验证码错误信息
     */
    private void showVerifyCodeErrMsg(boolean isMore) {
        // isMore selects the message shown after too many wrong codes.
        int errResId = isMore ? R.string.payment_cod_confirm_code_err_more :
                R.string.payment_cod_confirm_code_err;
        openErrorTip(mainActivity.getString(errResId));
    }

    /**
     * 验证码输入错误是否达到3次
     *
     * @return true-达到
     */
    private boolean isInputVerifyCodeCountErr() {
        // Three wrong codes entered since the last send count as the limit.
        return mInputVerifyCodeErrCount >= 3;
    }

    private boolean isCanSendSms(OrderTelInfoNewEntity orderTelEntity, Editable telNumStr,
                                 CodSmsCode4SendEntity codSmsCode4SendEntity) {

        return isTelNumOk(orderTelEntity, telNumStr) && !isSendSmsDisabled(codSmsCode4SendEntity);
    }

    /**
     * 服务端返回不允许发送时，不能发送验证码
     */
    private boolean isSendSmsDisabled(CodSmsCode4SendEntity codSmsCode4SendEntity) {
        // A null reply, meaning nothing has been sent yet, counts as sending allowed.
        return codSmsCode4SendEntity != null
                && codSmsCode4SendEntity.getSendEabled() == 0;
    }

    private boolean isTelNumOk(OrderTelInfoNewEntity orderTelEntity, Editable telNumStr) {
        // A null entity, a null editable, or text that is empty after trimming fails right away.
        if (orderTelEntity == null || telNumStr == null
                || TextUtils.isEmpty(ToolsText.trim(telNumStr.toString()))) {
            return false;
        }

        int length = telNumStr.toString().trim().length();
        // Both bounds are inclusive; with min 9 and max 10, a trimmed number of 9 or 10 characters
        // passes.
        if (orderTelEntity.getTelNumLenMin() <= length
                && length <= orderTelEntity.getTelNumLenMax()) {
            return true;
        }

        return false;
    }

    /**
     * 验证码输入错误次数超过限制后的处理
     */
    private void doLocalInputVerifyCodeOverThings() {

        // Shows the too-many-errors message and disables verify. If the last send reply still
        // allows sending, the countdown ends so a new code can be requested; otherwise the
        // times-error tip replaces the message.
        showVerifyCodeErrMsg(true);

        changeButtonStatus(tvVerify, false);

        if (mCodSmsCode4SendEntity != null && mCodSmsCode4SendEntity.getSendEabled() == 1) {
            stopSendSmsTickTime(TICK_TIME);
        } else {
            openErrorTip(mainActivity.getString(R.string.payment_cod_confirm_code_times_error));
        }
    }

    private void disableSendAndVerify() {

        // The disabled message code makes the countdown end with the send button left disabled,
        // and the verify button and code field are locked as well.
        stopSendSmsTickTime(TICK_TIME_SEND_SMS_DISABLED);
        changeButtonStatus(tvVerify, false);

        openErrorTip(mainActivity.getString(R.string.payment_cod_confirm_code_times_error));

        ToolView.setText(etVerifyCode, "");
    }

    /**
     * Sets mIsErrorTipShow so the verify focus listener leaves the underline views alone while the
     * error shows.
     */
    private void openErrorTip(String errorTip) {
        tilVerifyCode.setError(errorTip);
        tilVerifyCode.setErrorEnabled(true);
        viewUnderlineError.setBackgroundColor(getResources().getColor(R.color.red));

        mIsErrorTipShow = true;
    }

    /**
     * Called before each new send, so a fresh code starts without an error.
     */
    private void closeErrorTip() {
        tilVerifyCode.setErrorEnabled(false);

        viewUnderlineError.setBackgroundColor(getResources().getColor(R.color.grey_font3));

        mIsErrorTipShow = false;
    }

    /**
     * Count of wrong codes since the last send, reset in doClickSendSMS.
     */
    private byte mInputVerifyCodeErrCount;
    private View.OnFocusChangeListener mVerifyFocusListenerOrigin;

    View.OnFocusChangeListener mVerifyFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Calls the saved original listener first, then swaps the underlines unless an error
            // is shown; any exception, including one from the saved listener, is logged instead of
            // being thrown.
            if (viewUnderline != null && viewUnderlineError != null) {
                try {
                    mVerifyFocusListenerOrigin.onFocusChange(v, hasFocus);

                    if (!mIsErrorTipShow) {
                        viewUnderline.setVisibility(hasFocus ? View.INVISIBLE : View.VISIBLE);
                        viewUnderlineError.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                    }

                } catch (Exception e) {
                    ToolException.printStackTrace(FragmentPayCodConfirm.class, "onFocusListener exception", e);
                }
            }
        }
    };

    View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter key-down closes the keyboard and consumes the event, and only while the
            // fragment is attached; all other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                    && getActivity() != null) {
                ToolDisplay.closeKeyboard(getContext());

                return true;
            }
            return false;
        }
    };

}
