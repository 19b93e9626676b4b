/*
 * Binds the views of ActivityPayCodConfirmNew. The constructor looks up ten views by id in the
 * source view, checks each one's type and stores it in the matching field of the target. unbind
 * clears those fields so the activity no longer holds the views.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

/**
 * 新电话号码验证界面
 */

public final class ActivityPayCodConfirmNew_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards.
   */
  private ActivityPayCodConfirmNew target;

  @UiThread
  public ActivityPayCodConfirmNew_ViewBinding(ActivityPayCodConfirmNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so each
    // layout used with this binding must contain all ten ids.
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_cod_clear, "field 'ivClear'", ImageView.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_phone_psw_verify_code, "field 'eibVerifyCode'", RectanglePwdInputView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
    target.rlPayCodConfirmAmount = Utils.findRequiredViewAsType(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'", RelativeLayout.class);
    target.tvVoiceCallTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
    target.tvTelNumPrefix = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_number_prefix, "field 'tvTelNumPrefix'", TextView.class);
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.et_pay_cod_confirm_phone_number, "field 'etTelNum'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityPayCodConfirmNew target = this.target;
    // A second unbind call throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHelp = null;
    target.ivClear = null;
    target.btnSendSms = null;
    target.eibVerifyCode = null;
    target.tvAmount = null;
    target.btnVerify = null;
    target.rlPayCodConfirmAmount = null;
    target.tvVoiceCallTip = null;
    target.tvTelNumPrefix = null;
    target.etTelNum = null;
  }
}
