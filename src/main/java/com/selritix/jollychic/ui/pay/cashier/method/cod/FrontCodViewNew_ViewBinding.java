/*
 * Binds FrontCodViewNew's widgets and click handlers from an inflated layout through ButterKnife.
 * Each required view is looked up by id, cast to its field type and stored on the target. Six
 * clickable views send their clicks to the target's onViewClicked through a debouncing listener,
 * and they are also held here so unbind can detach those listeners. unbind clears the target's
 * fields and the listeners, and it may be called only once.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

public final class FrontCodViewNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private FrontCodViewNew target;

  private View viewClear;

  private View viewSendSms;

  private View viewVerify;

  private View viewVoiceCall;

  private View viewHelp;

  private View viewAmount;

  @UiThread
  public FrontCodViewNew_ViewBinding(FrontCodViewNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; its message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_cod_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_cod_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    // The debouncing listener collapses rapid repeat clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and cast; no reference to them is kept in
    // this class.
    target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_phone_psw_verify_code, "field 'eibVerifyCode'", RectanglePwdInputView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip' and method 'onViewClicked'");
    target.tvVoiceCallTip = Utils.castView(view, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
    viewVoiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMethodTip = Utils.findRequiredViewAsType(source, R.id.tv_method_tip, "field 'tvMethodTip'", TextView.class);
    target.tvTelNumPrefix = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_number_prefix, "field 'tvTelNumPrefix'", TextView.class);
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.et_pay_cod_confirm_phone_number, "field 'etTelNum'", EditText.class);
    // The help and amount rows have a click handler but no field on the target, so only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_cod_confirm_amount, "method 'onViewClicked'");
    viewAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FrontCodViewNew target = this.target;
    // Clearing target first makes a second unbind fail at once rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.btnSendSms = null;
    target.eibVerifyCode = null;
    target.tvAmount = null;
    target.btnVerify = null;
    target.tvVoiceCallTip = null;
    target.tvMethodTip = null;
    target.tvTelNumPrefix = null;
    target.etTelNum = null;

    // Removing each listener stops clicks on these views from reaching the target after unbind.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewVoiceCall.setOnClickListener(null);
    viewVoiceCall = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
  }
}
