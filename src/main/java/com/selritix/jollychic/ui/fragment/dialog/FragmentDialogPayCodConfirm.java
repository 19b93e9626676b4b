/*
 * Shows a bottom-anchored dialog that confirms a cash-on-delivery order by SMS: it loads the
 * order's phone details, sends a verification code to the entered number, then verifies the typed
 * code and closes through the base-class callback on success. Server replies reach
 * onServerOkResponseFastJson and are sorted by URL. They are stored in the tel-info, send and
 * verify entity fields, which the text watchers and the click handler read to enable or disable
 * the Send and Verify buttons. A Handler counts down after each send and shows the seconds on the
 * Send button. The Send label itself is what tells the code whether a countdown is running.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.OrderTelInfoEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4SendEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4VerifyEntity;
import com.selritix.jollychic.data.entity.server.OrderTelInfoContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

public class FragmentDialogPayCodConfirm extends BaseDialogFragment {

    public static final String TAG = "Jollychic:" + FragmentDialogPayCodConfirm.class.getSimpleName();
    /**
     * Handler message types. A countdown that ends on TICK_TIME re-enables Send. One that ends on
     * TICK_TIME_SEND_SMS_DISABLED leaves it disabled.
     */
    private static final byte TICK_TIME = 1;
    private static final byte TICK_TIME_SEND_SMS_DISABLED = 2;

    @BindView(R.id.tv_cod_confirmation_title)
    TextView tvCodConfirmationTitle;

    @BindView(R.id.v_cod_shipping_tel_line)
    View vCodShippingTelLine;
    @BindView(R.id.v_cod_message_code_line)
    View vCodMessageCodeLine;

    private int mOrderId;
    /**
     * Seconds left. It is set from settings when a send starts and zeroed to force the countdown
     * to end.
     */
    private int mSendSmsTimeSeconds;
    /**
     * Wrong codes counted locally since the last send. At 3, verifying is blocked until a new send
     * resets it.
     */
    private byte mInputVerifyCodeErrCount;
    private boolean mIsSendSms;
    private boolean mIsSendSmsDisabled;

    private OrderTelInfoEntity mOrderTelEntity;
    private CodSmsCode4SendEntity mCodSmsCode4SendEntity;
    private CodSmsCode4VerifyEntity mCodSmsCod4VerifyEntity;

    private ImageView ivClearTel;
    private EditText etShippingTel;
    private EditText etVerifyCode;
    private TextView tvCountryCode;
    private TextView tvZoneCode;
    private TextView tvSendSMS;
    private TextView tvCodConfirmSMSSent;
    private TextView tvVerifyCode;
    private TextView tvVerifyCodeErrMsg;
    private LinearLayout llPayCodTel;

    /**
     * Each message takes one second off. For example, with a countdown of 60 the first message
     * shows "59S" and later ones run down to "0S". The next message reaches -1 and takes the
     * timeout branch. Follow-up ticks are always TICK_TIME, so the message type only matters for
     * the message that crosses zero.
     */
    private Handler mSendSmsHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            mSendSmsTimeSeconds--;
            boolean isTimeOut = mSendSmsTimeSeconds < 0;
            if(isTimeOut){
                // Both types are removed so that no pending tick restarts the display after the
                // label is restored.
                mSendSmsHandler.removeMessages(TICK_TIME);
                mSendSmsHandler.removeMessages(TICK_TIME_SEND_SMS_DISABLED);

                // The type of the crossing message decides whether Send is re-enabled.
                resumeSendSmsButton(msg.what == TICK_TIME);
            }else {
                ToolView.setText(tvSendSMS, mSendSmsTimeSeconds + "S");

                mSendSmsHandler.sendEmptyMessageDelayed(TICK_TIME, 1000);
            }
        }
    };

    private View.OnFocusChangeListener shippingTelFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            changeLineUi(vCodShippingTelLine, hasFocus);
        }
    };

    /**
     * 验证码
     */
    private View.OnFocusChangeListener verifyCodeFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // When focus leaves, the line always uses the plain colour. While focused, it stays
            // red if the error message is showing.
            int colorResId = tvVerifyCodeErrMsg.getVisibility() == View.VISIBLE ? R.color.red : R.color.grey_font3;
            changeLineUi(vCodMessageCodeLine, hasFocus, !hasFocus ? R.color.address_line_division : colorResId);
        }
    };


    /**
     * The order id goes into the arguments under "key_order_id". The page-view id is stored under
     * the base class's key.
     */
    public static FragmentDialogPayCodConfirm getInstance(int orderId, String pvId){
        FragmentDialogPayCodConfirm fragmentDialog = new FragmentDialogPayCodConfirm();
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putString(fragmentDialog.getBiPvidBundleKey(), pvId);

        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }


    @Override
    public void onStart() {
        super.onStart();

        // A dim of 0.6 greys the screen behind the dialog. The transparent window background
        // leaves only the inflated layout drawn.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.6f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        if(getArguments() != null) {
            mOrderId = getArguments().getInt("key_order_id", 0);
        }

        // A missing or zero order id is reported through ToolException, because every request here
        // needs an order id.
        if(mOrderId == 0){
            ToolException.throwIllegalStateExceptionError(FragmentDialogPayCodConfirm.class.getSimpleName(), "initVariable() mOrderId=0");
        }
    }


    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Uses getDialog(), so the dialog must already exist when this runs.
        setDialogPosition();

        etShippingTel = (EditText) mFragmentView.findViewById(R.id.etShippingTel);
        tvCountryCode = (TextView) mFragmentView.findViewById(R.id.tvCountryCode);
        tvZoneCode = (TextView) mFragmentView.findViewById(R.id.tvZoneCode);
        ivClearTel = (ImageView) mFragmentView.findViewById(R.id.ivClearTel);
        tvSendSMS = (TextView) mFragmentView.findViewById(R.id.tvSendSMS);

        etVerifyCode = (EditText) mFragmentView.findViewById(R.id.etVerifyCode);
        tvVerifyCodeErrMsg = (TextView) mFragmentView.findViewById(R.id.tvVerifyCodeErrMsg);
        tvVerifyCode = (TextView) mFragmentView.findViewById(R.id.tvVerifyCode);
        tvCodConfirmSMSSent = (TextView) mFragmentView.findViewById(R.id.tvCodConfirmSMSSent);

        llPayCodTel = (LinearLayout) mFragmentView.findViewById(R.id.llPayCodTel);

        // The phone row layout depends on whether the current language is right-to-left. It is
        // inflated into llPayCodTel.
        int layoutResId = BusinessLanguage.isLanguageNeedRTL() ? R.layout.layout_pay_cod_tel_lang_arabic : R.layout.layout_pay_cod_tel_lang_normal;
        LayoutInflater.from(getActivity()).inflate(layoutResId, llPayCodTel);

        // These lookups are repeated after inflation, so the fields point at any of these views
        // that the inflated row adds.
        tvCountryCode = (TextView) mFragmentView.findViewById(R.id.tvCountryCode);
        tvZoneCode = (TextView) mFragmentView.findViewById(R.id.tvZoneCode);
        etShippingTel = (EditText) mFragmentView.findViewById(R.id.etShippingTel);

        tvCodConfirmationTitle.getPaint().setFakeBoldText(true);
    }


    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the clear icon gets a listener here. Send and Verify receive this fragment as their
        // listener through changeButtonStatus when they are enabled.
        ToolView.setViewsOnClickListener(this, ivClearTel);
        etShippingTel.addTextChangedListener(new TelNumberTextCheckWatcher());
        etShippingTel.setOnFocusChangeListener(shippingTelFocusChangeListener);

        etVerifyCode.addTextChangedListener(new VerifyCodeTextCheckWatcher());
        etVerifyCode.setOnFocusChangeListener(verifyCodeFocusChangeListener);
    }


    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Starts the flow. The reply arrives in onServerOkResponseFastJson under
        // URL_ORDER_TEL_INFO.
        ProtocolOrder.requestOrderTelInfo(mOrderId, listener, errorListener);
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_pay_cod_confirm;
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ivClearTel :
                ToolView.setText(etShippingTel, "");
                break;

            case R.id.tvSendSMS :
                //点击发送验证码后，还原验证码
                ToolView.setText(etVerifyCode, "");
                etVerifyCode.requestFocus();

                sendCountlyEvent("payment_cod_sendsms_click", ToolsText.trim(etShippingTel.getText().toString()));

                LittleCubeEvt.sendEvent(getBiPvId(), "SendSms", "Click", ToolsText.trim(etShippingTel.getText().toString()));

                // Sending needs three things: a trimmed number whose length is within the server's
                // min and max, a Send label showing its normal text (no countdown running), and no
                // earlier refusal from the server.
                if(!isCanSendSms(mOrderTelEntity, etShippingTel.getText(), mCodSmsCode4SendEntity)){
                    CustomToast.showToast(mainActivity, R.string.payment_cod_confirm_tip2);
                    return;
                }

                this.mIsSendSms = true;
                // A new send gives the user three fresh attempts.
                this.mInputVerifyCodeErrCount = 0;

                //开始倒计时，结束后才能重新发送验证码
                startSendSmsTickTime();

                ToolView.showOrHideView(View.VISIBLE, tvCodConfirmSMSSent);
                ToolView.showOrHideView(View.GONE, ivClearTel);

                ProtocolOrder.sendCodSmsCode(mOrderId, ToolsText.trim(etShippingTel.getText().toString()), listener, errorListener);
                break;

            case R.id.tvVerifyCode :
                CountlyManager.getInstance().sendEvent("payment_cod_paymyorder_click", "Payment", "oid", mOrderId + "");

                LittleCubeEvt.sendEvent(getBiPvId(), "Verify", "Click", ToolsText.trim(etShippingTel.getText().toString()));

                // The local check fails on empty input, when no send reply has arrived yet, on a
                // length mismatch, when the server has reported the attempts used up, or after 3
                // local errors. Only the last case shows the lockout; the others do nothing.
                if(!isVerifyCodeOk(mCodSmsCode4SendEntity, mCodSmsCod4VerifyEntity, etVerifyCode.getText())){
                    if(isInputVerifyCodeCountErr()){//输错3次之后，不再允许输入
                        doLocalInputVerifyCodeOverThings();
                    }

                    break;
                }

                // The loading view is dismissed when the verify reply or its parse error arrives.
                ToolProgressDialog.showCustomLoading(mainActivity, true);
                ProtocolOrder.verifyCodSmsCode(mOrderId, etVerifyCode.getText().toString().trim(), listener, errorListener);
                break;
        }
    }


    private void sendCountlyEvent(String key, String telNumber){
        CountlyManager.getInstance().sendEvent(key, "Payment", "lbl", telNumber);
    }


    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity rtnEntity, String url, int seqNum) {
        if(Urls.URL_ORDER_TEL_INFO.equals(url)){
            // The entity is stored before the number is set below. The text watcher fired by that
            // setText therefore already sees it when it decides the Send state.
            mOrderTelEntity = ((OrderTelInfoContainerEntity)rtnEntity).getOrderTelInfo();

            switch (rtnEntity.getResult()){
                case 0 :
                    if(mOrderTelEntity != null){
                        ToolView.setText(tvCountryCode, mOrderTelEntity.getCountryCode());
                        ToolView.setText(tvZoneCode, ToolCommon.processTelNumber4Ar(mOrderTelEntity.getTelNumPrefix()));
                        ToolView.setText(etShippingTel, mOrderTelEntity.getTelNum());

                        // The length filter is applied only for a positive max; otherwise earlier
                        // filters stay.
                        if(mOrderTelEntity.getTelNumLenMax() > 0){
                            InputFilter[] filters = {new InputFilter.LengthFilter(mOrderTelEntity.getTelNumLenMax())};
                            etShippingTel.setFilters(filters);
                        }


                    }
                    break;

                // Result 1 shows the server message. Other result codes are ignored.
                case 1 :
                    CustomToast.showToast(mainActivity, rtnEntity.getMessage());
                    break;
            }

        }else if(Urls.URL_ORDER_SEND_COD_SMS_CODE.equals(url)){
            switch (rtnEntity.getResult()){
                case 0 :
                    // This entity supplies the code length for isVerifyCodeOk and the send flag
                    // for isSendSmsDisabled.
                    mCodSmsCode4SendEntity = (CodSmsCode4SendEntity)rtnEntity;

                    //设置验证码的长度
                    if(mCodSmsCode4SendEntity.getVerifyCodeLen() > 0){
                        InputFilter[] filters = {new InputFilter.LengthFilter(mCodSmsCode4SendEntity.getVerifyCodeLen())};
                        etVerifyCode.setFilters(filters);
                    }

                    //服务器返回不允许发送短信时，阻止发送短信
                    if(mCodSmsCode4SendEntity.getSendEabled() == 0){
                        CustomToast.showToast(mainActivity, mCodSmsCode4SendEntity.getMessage());
                        // Ending on the disabled type keeps Send grey. Because getSendEabled is 0,
                        // isCanSendSms will keep refusing for as long as this entity is kept.
                        stopSendSmsTickTime(TICK_TIME_SEND_SMS_DISABLED);
                        ToolView.setText(etVerifyCode, "");

                        mIsSendSmsDisabled = true;
                    }

                    break;

                case 1 :
                    // Send stays grey after the label is restored. The phone watcher re-checks it
                    // on the next edit of the number.
                    stopSendSmsTickTime(TICK_TIME_SEND_SMS_DISABLED);
                    CustomToast.showToast(mainActivity, rtnEntity.getMessage());
                    break;
            }

        }else if(Urls.URL_ORDER_VERIFY_COD_SMS_CODE.equals(url)){
            // Dismissed first so that every verify reply clears the loading view.
            ToolProgressDialog.dismissLoading();

            mCodSmsCod4VerifyEntity = (CodSmsCode4VerifyEntity)rtnEntity;

            switch (rtnEntity.getResult()){
                case 0 :

                    if(mCodSmsCod4VerifyEntity.isVerifySuccess()){//验证成功
                        // The countdown ends with Send re-enabled before the dialog closes.
                        stopSendSmsTickTime(TICK_TIME);

                        dismissWithCallback(2016, null);
                    }else {
                        // The server has ended verifying. After this, isVerifyCodeFuncDisabled
                        // also makes every local check fail, and Verify is disabled.
                        if(mCodSmsCod4VerifyEntity.isVerifyTimesOver()){//服务器判定验证次数已用完
                            showVerifyCodeErrMsg(tvVerifyCodeErrMsg, false);

                            changeLineUi(vCodMessageCodeLine, true, R.color.red);
                            changeButtonStatus(tvVerifyCode, false);
                        }else {
                            // For example, the first and second wrong codes show the normal error.
                            // The third shows the "more" message and disables Verify. If sending
                            // is allowed, it also ends the countdown so the user can request a new
                            // code.
                            ++mInputVerifyCodeErrCount;

                            changeLineUi(vCodMessageCodeLine, true, R.color.red);
                            if(isInputVerifyCodeCountErr()){//输错3次之后，不再允许输入
                                doLocalInputVerifyCodeOverThings();
                            }else {
                                showVerifyCodeErrMsg(tvVerifyCodeErrMsg, false);
                            }
                        }
                    }
                    break;

                case 1 :
                    CustomToast.showToast(mainActivity, rtnEntity.getMessage());
                    break;
            }
        }
    }


    @Override
    public void onServerJsonParseErr(int errorCode, String url, String jsonResp, int seqNum) {
        // A parse error on the tel info leaves the dialog as it is. On send, it ends the countdown
        // with Send re-enabled. On verify, it only clears the loading view.
        if(Urls.URL_ORDER_TEL_INFO.equals(url)){

        }else if(Urls.URL_ORDER_SEND_COD_SMS_CODE.equals(url)){
            stopSendSmsTickTime(TICK_TIME);
        }else if(Urls.URL_ORDER_VERIFY_COD_SMS_CODE.equals(url)){
            ToolProgressDialog.dismissLoading();
        }
    }


    @Override
    public String getTagClassName() {
        return TAG;
    }


    private void setDialogPosition(){
        Window window = getDialog().getWindow();
        // Bottom gravity combined with both sides pins the window to the bottom edge.
        window.setGravity(Gravity.BOTTOM|Gravity.LEFT|Gravity.RIGHT);
    }


    /**
     * 切换按钮状态
     */
    private void changeButtonStatus(TextView tvVerifyCode, boolean isCanDo) {
        if(tvVerifyCode == null){
            return;
        }

        if(isCanDo){
            tvVerifyCode.setBackground(mainActivity.getResources().getDrawable(R.drawable.bg_btn_rect_red));
            tvVerifyCode.setTextColor(mainActivity.getResources().getColor(R.color.white));
            // The click listener and the enabled flag change together, so a grey button ignores
            // taps even when it is focused.
            tvVerifyCode.setOnClickListener(this);
            tvVerifyCode.setEnabled(true);
        }else {
            tvVerifyCode.setBackground(mainActivity.getResources().getDrawable(R.drawable.bg_btn_rect_grey));
            tvVerifyCode.setTextColor(mainActivity.getResources().getColor(R.color.payment_btn_cod_un_enable));
            tvVerifyCode.setOnClickListener(null);
            tvVerifyCode.setEnabled(false);
        }

    }


    /**
     * 是否可以发送验证码
     */
    private boolean isCanSendSms(OrderTelInfoEntity orderTelEntity, Editable s, CodSmsCode4SendEntity codSmsCode4SendEntity) {
        //电话号码OK
        boolean isTelNumOk = isTelNumOk(orderTelEntity, s);

        //Send按钮OK
        boolean isSendSmsButtonOk = isSendSmsButtonOk(tvSendSMS);

        //没有禁掉发送手机短信功能
        boolean isSendSmsNoDisabled = !isSendSmsDisabled(codSmsCode4SendEntity);

        return isTelNumOk && isSendSmsNoDisabled && isSendSmsButtonOk;
    }


    /**
     * 电话号码格式是否OK
     */
    private boolean isTelNumOk(OrderTelInfoEntity orderTelEntity, Editable s) {
        if(orderTelEntity == null || s == null){
            return false;
        }

        if(TextUtils.isEmpty(ToolsText.trim(s.toString()))){
            return false;
        }

        int inputTelNumLen = s.toString().trim().length();

        // Both bounds are inclusive. Because empty input is rejected above, a max of 0 lets no
        // number pass.
        return orderTelEntity.getTelNumLenMin() <= inputTelNumLen && inputTelNumLen <= orderTelEntity.getTelNumLenMax();
    }


    /**
     * 是否有正确的按钮标签
     */
    private boolean isSendSmsButtonOk(TextView tvSendSMS) {
        if(tvSendSMS == null || mainActivity == null){
            return false;
        }

        // During a countdown the label reads like "42S", so this comparison fails until
        // resumeSendSmsButton puts the string resource back. Case and surrounding spaces are
        // ignored.
        String tagStr = tvSendSMS.getText().toString().trim();
        String sendSmsStr = mainActivity.getResources().getString(R.string.payment_cod_confirm_send_sms).trim();

        return tagStr.equalsIgnoreCase(sendSmsStr);
    }


    /**
     * 是否可以验证验证码
     */
    private boolean isVerifyCodeOk(CodSmsCode4SendEntity codSmsCode4SendEntity, CodSmsCode4VerifyEntity codSmsCod4VerifyEntity, Editable s) {
        if (codSmsCode4SendEntity == null || s == null){
            return false;
        }

        if (TextUtils.isEmpty(ToolsText.trim(s.toString()))) {
            return false;
        }

        if(isVerifyCodeFuncDisabled(codSmsCod4VerifyEntity)){
            return false;
        }

        if(isInputVerifyCodeCountErr()){//输错了不能超过三次
            return false;
        }

        // The trimmed code must match the length the send reply gave exactly. A length of 0
        // therefore accepts nothing.
        return ToolsText.trim(s.toString()).length() == codSmsCode4SendEntity.getVerifyCodeLen();
    }


    /**
     * 显示输入验证码的错误信息
     */
    private void showVerifyCodeErrMsg(TextView tvVerifyCodeErrMsg, boolean isInputVerifyCodeCountErr){
        // True selects the too-many-attempts message; false selects the plain wrong-code message.
        int msgResId = isInputVerifyCodeCountErr ? R.string.payment_cod_confirm_code_err_more : R.string.payment_cod_confirm_code_err;

        ToolView.showOrHideView(View.VISIBLE, tvVerifyCodeErrMsg);
        ToolView.setText(tvVerifyCodeErrMsg, msgResId);
    }


    /**
     * 三次验证码输错
     */
    private void doLocalInputVerifyCodeOverThings(){
        showVerifyCodeErrMsg(tvVerifyCodeErrMsg, true);

        changeButtonStatus(tvVerifyCode, false);


        //允许发送短信时，结束倒计时以便重新发送验证码
        if(mCodSmsCode4SendEntity == null || mCodSmsCode4SendEntity.getSendEabled() != 1){
            return;
        }

        stopSendSmsTickTime(TICK_TIME);
    }


    /**
     * 是否输入验证码的错误次数达到3次
     */
    private boolean isInputVerifyCodeCountErr(){
        return mInputVerifyCodeErrCount >= 3;
    }


    private boolean isVerifyCodeFuncDisabled(CodSmsCode4VerifyEntity codSmsCod4VerifyEntity){
        if(codSmsCod4VerifyEntity == null){
            return false;
        }

        return codSmsCod4VerifyEntity.isVerifyTimesOver();
    }


    /**
     * Returns true only when a send reply exists and its flag is exactly 0. Before any send,
     * nothing is disabled.
     */
    private boolean isSendSmsDisabled(CodSmsCode4SendEntity codSmsCode4SendEntity){
        if(codSmsCode4SendEntity == null){
            return false;
        }

        if(codSmsCode4SendEntity == null || codSmsCode4SendEntity.getSendEabled() != 0){
            return false;
        }

        return true;
    }


    private void startSendSmsTickTime(){
        if(mSendSmsHandler != null){
            // The first message is sent at once, so the first value shown is the setting minus
            // one. Pending ticks are removed first so that two countdowns never run together.
            mSendSmsTimeSeconds = SettingsManager.getSettingsManager(mainActivity).getSmsCountDown();
            changeButtonStatus(tvSendSMS, false);

            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.sendEmptyMessage(TICK_TIME);
        }
    }


    private void stopSendSmsTickTime(byte tickType){
        if(mSendSmsHandler != null){
            // Zeroing the count makes the message sent next drop to -1 and end the countdown at
            // once. The type passed in decides whether Send comes back enabled.
            mSendSmsTimeSeconds = 0;

            mSendSmsHandler.removeMessages(TICK_TIME);
            mSendSmsHandler.sendEmptyMessage(tickType);
        }
    }


    private void resumeSendSmsButton(boolean isEnableSendSmsButton){
        changeButtonStatus(tvSendSMS, isEnableSendSmsButton);
        // Restoring this label is what lets isSendSmsButtonOk pass again.
        ToolView.setText(tvSendSMS, R.string.payment_cod_confirm_send_sms);
    }


    /**
     * 改变线条UI
     */
    private void changeLineUi(View view, boolean hasFocus) {
        // A focused line uses the darker grey; an unfocused line uses the division colour.
        changeLineUi(view, hasFocus, hasFocus ? R.color.grey_font3 : R.color.address_line_division);
    }


    /**
     * 改变线条UI
     */
    private void changeLineUi(View view, boolean hasFocus, int colorId) {
        if(view != null){
            view.setBackgroundColor(getResources().getColor(colorId));

            // The cast assumes the line sits in a LinearLayout. The heights 4 and 1 are raw
            // pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            params.height = hasFocus ? 4 : 1;
            view.setLayoutParams(params);
        }
    }


    /**
     * 手机号码验证
     */
    private class TelNumberTextCheckWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit gives the line its focused style, even when the edit is made in code.
            changeLineUi(vCodShippingTelLine, true);

            // Send is re-checked on every change, including the number filled in from the server
            // reply.
            changeButtonStatus(tvSendSMS, isCanSendSms(mOrderTelEntity, s, mCodSmsCode4SendEntity));

            // The clear icon shows only while there is text.
            ToolView.showOrHideView(s != null && !TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE, ivClearTel);
        }

    }


    /**
     * 验证码错误检测
     */
    private class VerifyCodeTextCheckWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeLineUi(vCodMessageCodeLine, true);

            // Once locked out, every edit applies the lockout again, so Verify cannot be
            // re-enabled by typing. Otherwise Verify is re-checked and the old error is hidden.
            if(isInputVerifyCodeCountErr()){//输错3次之后，不再允许输入
                doLocalInputVerifyCodeOverThings();
            }else {
                changeButtonStatus(tvVerifyCode, isVerifyCodeOk(mCodSmsCode4SendEntity, mCodSmsCod4VerifyEntity, s));

                ToolView.showOrHideView(View.GONE, tvVerifyCodeErrMsg);
            }
        }

    }

}
