/*
 * Connects ActivityLoginViaPsw's seven @BindView fields to widgets in the source view and clears
 * them on unbind, following ButterKnife's Unbinder contract.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityLoginViaPsw_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, and nulled as soon as unbinding starts.
   */
  private ActivityLoginViaPsw target;

  @UiThread
  public ActivityLoginViaPsw_ViewBinding(ActivityLoginViaPsw target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it. findRequiredViewAsType throws when
    // an id is missing and names the field in the message, so a layout lacking any of these ids
    // fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTitleTip'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnLogin'", Button.class);
    target.tvLoginViaSms = Utils.findRequiredViewAsType(source, R.id.tv_login_via_sms, "field 'tvLoginViaSms'", TextView.class);
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    target.etLoginPsw = Utils.findRequiredViewAsType(source, R.id.cib_phone_login_psw, "field 'etLoginPsw'", CustomEditInputBox.class);
    target.rlOldTip = Utils.findRequiredViewAsType(source, R.id.rl_login_via_old_tip, "field 'rlOldTip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLoginViaPsw target = this.target;
    // Unbind works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleTip = null;
    target.btnLogin = null;
    target.tvLoginViaSms = null;
    target.tvForgetPsw = null;
    target.etLoginPsw = null;
    target.rlOldTip = null;
  }
}
