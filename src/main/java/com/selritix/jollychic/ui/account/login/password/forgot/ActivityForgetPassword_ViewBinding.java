/*
 * Connects ActivityForgetPassword's view fields to the widgets of an inflated layout, following
 * ButterKnife's Unbinder contract. The constructor fills all seven fields from the source view,
 * and unbind clears them again.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityForgetPassword_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is set to null as soon as unbinding starts.
   */
  private ActivityForgetPassword target;

  @UiThread
  public ActivityForgetPassword_ViewBinding(ActivityForgetPassword target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. ButterKnife's
    // findRequiredViewAsType throws if the id is missing from the source view, and the quoted
    // field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTip'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.cib_forgot_psw_email, "field 'etEmail'", CustomEditInputBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'btnSubmit'", Button.class);
    target.llForgetPasswordRoot = Utils.findRequiredViewAsType(source, R.id.ll_forget_password_root, "field 'llForgetPasswordRoot'", LinearLayout.class);
    target.tvForgetTip = Utils.findRequiredViewAsType(source, R.id.tv_forget_tip, "field 'tvForgetTip'", TextView.class);
    target.tvResendTip = Utils.findRequiredViewAsType(source, R.id.tv_resend_tip, "field 'tvResendTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPassword target = this.target;
    // A second unbind finds the target already nulled and fails here, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.etEmail = null;
    target.btnSubmit = null;
    target.llForgetPasswordRoot = null;
    target.tvForgetTip = null;
    target.tvResendTip = null;
  }
}
