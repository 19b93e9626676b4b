/*
 * Ties the activity's annotated view fields to the views in its layout. The constructor looks up
 * each required view by id under the source view, checks its type and stores it in the matching
 * field. unbind clears every field and drops the activity reference, so calling it a second time
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

public class ActivitySetPhonePassword_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivitySetPhonePassword target;

  @UiThread
  public ActivitySetPhonePassword_ViewBinding(ActivitySetPhonePassword target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or of another type, and the quoted field name
    // in the message shows which binding broke.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvSendTip'", TextView.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    target.inputCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_psw_verify_code, "field 'inputCodeEdit'", RectanglePwdInputView.class);
    target.etSetPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_phone_psw, "field 'etSetPsw'", CustomEditInputBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_set_phone_psw_register, "field 'btnConfirm'", Button.class);
    target.tvHideShow = Utils.findRequiredViewAsType(source, R.id.tv_psw_show, "field 'tvHideShow'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_psw_clear, "field 'ivClear'", ImageView.class);
    target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySetPhonePassword target = this.target;
    // Copying target to a local and nulling the field first makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, activity code that touches a view without a null check, like the
    // one in enableBtn, would fail.
    target.tvTitle = null;
    target.tvSendTip = null;
    target.btnSendSms = null;
    target.inputCodeEdit = null;
    target.etSetPsw = null;
    target.btnConfirm = null;
    target.tvHideShow = null;
    target.ivClear = null;
    target.tvPasswordTip = null;
  }
}
