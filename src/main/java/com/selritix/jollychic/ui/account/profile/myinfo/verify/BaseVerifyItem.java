/*
 * Base for the verification forms shown by ActivityVerifyCode. It inflates a subclass's layout,
 * binds the shared code input, send button, confirm button and WhatsApp tip, and routes clicks and
 * input completion to abstract hooks that subclasses fill in. It keeps a send counter and a verify
 * type for tracking calls, and it drives the send button's countdown. After a delay taken from
 * server config it shows a WhatsApp tip whose link calls onWhatsAppSent. That delayed task sits on
 * MainThreadExecutor, so stopCountDown or cancelHideTipTask must cancel it before the screen goes
 * away.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.OnSpannableStringClickListener;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

/**
 * @desc BaseVerifyItem
 */
public abstract class BaseVerifyItem implements View.OnClickListener {

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.input_phone_psw_verify_code)
    RectanglePwdInputView inputCodeEdit;
    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;
    @BindView(R.id.tv_login_comm_btn)
    Button btnConfirm;
    @BindView(R.id.ll_whatsapp_tip)
    LinearLayout llWhatsApp;
    @BindView(R.id.tv_whatsapp_send_sms)
    TextView tvWhatsAppSend;

    /**
     * Number of sends so far, starting at 1; each resend or WhatsApp click adds one, and every
     * tracking call reports the count.
     */
    private int sendCount = 1;
    /**
     * Set by subclasses through setVerifyType; it stays 0 until then, so none of the isVerifyType
     * checks match.
     */
    private int verifyType;
    private ActivityVerifyCode activity;
    /**
     * Once every code box is filled, the code is sent at once without an empty check, and then
     * onVerifyInputDone runs.
     */
    private RectanglePwdInputView.onCompleteListener pwdCompleteListener = new RectanglePwdInputView.onCompleteListener() {
        @Override
        public void onPwdComplete(String pwdContent) {
            sendVerifyRequest(inputCodeEdit.getTextString());
            onVerifyInputDone();
        }
    };
    /**
     * This task shows the WhatsApp tip. It checks that the activity is still active because it
     * runs after a delay.
     */
    private Runnable hideWhatsAppTipTask = new Runnable() {
        @Override
        public void run() {
            if (activity != null && activity.isActive()) {
                ViewUtils.show(llWhatsApp);
            }
        }
    };
    private OnSpannableStringClickListener spanClickListener = position -> onWhatsAppClick(position);

    /**
     * Inflates into the group first, because ButterKnife.bind looks the views up in that group and
     * the listener and tip setup below use them.
     */
    BaseVerifyItem(ActivityVerifyCode activity, ViewGroup group) {
        this.activity = activity;
        View.inflate(activity, getLayoutResId(), group);
        ButterKnife.bind(this, group);
        // A click on the title's left button also lands in onClick.
        ToolTitleBar.showTitleLeft(activity, this);
        bindListeners();
        initWhatsAppTip();
    }

    public void cancelHideTipTask() {
        MainThreadExecutor.getInstance().cancel(hideWhatsAppTipTask);
    }

    private void bindListeners() {
        ViewUtils.bindClickListener(this, btnSendSms, btnConfirm);
        inputCodeEdit.setOnTextCompleteListener(pwdCompleteListener);
    }

    void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public ActivityVerifyCode getActivity() {
        return activity;
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        // Clicks that the fast-click manager flags are ignored.
        if (!FastClickEventVManager.getInstance().isFastClick(v)) {
            switch (v.getId()) {
                case R.id.m_base_rl_title_left:
                    onBackPressed();
                    break;
                case R.id.btn_phone_send_sms:
                    // The count rises before onResendSms, so the hook and its tracking see the new
                    // value.
                    sendCount++;
                    onResendSms();
                    break;
                case R.id.tv_login_comm_btn:
                    if (validateCodeInput()) {
                        sendVerifyRequest(inputCodeEdit.getTextString());
                    }
                    // onVerifyInputDone runs even when the input was empty and no request was
                    // sent.
                    onVerifyInputDone();
                    break;
            }
        }
    }

    void reportVerifyResult(boolean success) {
        LoginTrackingHelper.trackSendSmsClick(activity, sendCount, verifyType, success);
    }

    void reportSmsResult(SmsCodeModel smsCodeModel) {
        LoginTrackingHelper.trackSendSmsResult(activity, sendCount, verifyType, smsCodeModel);
    }

    void reportVerifyStart() {
        LoginTrackingHelper.trackSendEmailClick(activity, sendCount, true);
    }

    boolean isVerifyTypeFive() {
        return verifyType == 5;

    }

    boolean isVerifyTypeEleven() {
        return verifyType == 11;
    }

    boolean isVerifyTypeEighteen() {
        return verifyType == 18;
    }

    boolean isLaunchedFromWhatsApp() {
        return activity.getViewTraceModel().getLauncherCode() == 20062;
    }

    void startCountDown(int sendSmsTime) {
        btnSendSms.startCountDown(sendSmsTime);
    }

    void startWhatsAppTipTimer() {
        if (ServerConfigPrefs.getInstance().getWhatsappChannelShow()) {
            // Runs only when server config enables the WhatsApp channel. The configured time is
            // multiplied by 1000, so a value of 30 waits 30000 ms before the tip appears.
            MainThreadExecutor.getInstance().executeDelayed(hideWhatsAppTipTask, ServerConfigPrefs.getInstance().getWhatsappShowTime() * 1000);
        }
    }

    /**
     * The first code request is out: the WhatsApp tip timer starts, as the bind item's first load
     * does.
     */
    void sendSmsCodeRequest() {
        // Only starts the tip timer; this method sends no request itself.
        startWhatsAppTipTimer();
    }

    /**
     * Reports the send-code click: false for the first send, true for a resend.
     */
    void startWhatsAppTipTimer(boolean isResend) {
        // Passes isResend as the success argument of reportVerifyResult; no timer is started here.
        reportVerifyResult(isResend);
    }

    private boolean validateCodeInput() {
        // Shows the empty-code message, then reads the text again for the return value.
        if (!StringUtils.isNotEmpty(inputCodeEdit.getTextString())) {
            activity.getMsgBox().showErrorMsg(R.string.verification_code_empty_tip);
        }
        return StringUtils.isNotEmpty(inputCodeEdit.getTextString());
    }

    private void initWhatsAppTip() {
        final String start = activity.getString(R.string.whats_app_send_start_tip);
        // ent starts with a space and ends with a newline and a space; name starts with a space.
        final String ent = " " + activity.getString(R.string.whats_app_send_ent_tip) + "\n ";
        final String name = " " + activity.getString(R.string.whatsapp);
        final String content = start + ent + name;
        int color = ContextCompat.getColor(activity, R.color.m_base_global_theme);
        ClickableSpan spanClick = LoginUiHelper.createClickableSpan(color, spanClickListener,0);
        SpannableStringTool spanTool = new SpannableStringTool(content);
        // All text from the end of start to the end is clickable.
        spanTool.setSpan(spanClick, start.length(), content.length());

        int size = DensityUtil.dp2px(activity,16.0F);
        // The icon replaces the last character of ent, the space after the newline. With a
        // 5-character start and an 8-character ent it covers index 12 up to 13, so the icon opens
        // the second line just before name.
        spanTool.setImage(activity, R.drawable.ic_function32_red_whatsapp, start.length() + ent.length() - 1, start.length() + ent.length(), size, size);
        tvWhatsAppSend.setText(spanTool);
        // Without a link movement method the clickable span would not receive taps.
        tvWhatsAppSend.setMovementMethod(LinkMovementMethod.getInstance());
    }

    abstract int getLayoutResId();

    abstract void loadData();

    abstract void onSmsCodeReceived(SmsCodeModel codeModel);

    abstract void onWhatsAppSent();

    abstract void onSendSmsError(String error);

    abstract void sendVerifyRequest(String verifyTxt);

    abstract void onBackPressed();

    abstract void onResendSms();

    abstract void onVerifyInputDone();

    void stopCountDown() {
        btnSendSms.finishCountDown();
        // Stopping the countdown also cancels a tip that has not yet appeared.
        MainThreadExecutor.getInstance().cancel(hideWhatsAppTipTask);
    }

    void hideWhatsAppTip() {
        ViewUtils.hide(llWhatsApp);
    }

    /**
     * Shows the keyboard after 200 ms, skipped if the activity is no longer active by then.
     */
    void postShowKeyboard() {
        //  show keyboard
        MainThreadExecutor.getInstance().executeDelayed(this::showInputKeyboard, 200);
    }

    private void showInputKeyboard() {
        if (activity != null && activity.isActive()) {
            KeyboardUtils.showKeyboard(activity, inputCodeEdit);
        }
    }

    private void onWhatsAppClick(int position) {
        // Time elapsed since the countdown began: the configured countdown minus the time left, so
        // 60 − 45 gives 15, sent as "dur".
        long requestDuration = ServerConfigPrefs.getInstance().getLrSmsCountdown() - btnSendSms.getCountDownTime();
        activity.getMsgBox().showLoading();
        activity.getAnaly().sendEvent("loginreg_verification_usewhatsapp_click",
                new String[]{"dur"}, new String[]{String.valueOf(requestDuration)});
        // A WhatsApp send counts as another send.
        sendCount++;
        onWhatsAppSent();
    }

    abstract void onActivityResultReceived(ActivityResultModel activityResultModel);
}
