/*
 * Binds this activity's two views from its layout. The constructor looks each one up by id in
 * source, checks its type and stores it in the activity's field, and unbind clears those fields
 * again. unbind may run only once per binding, because it nulls its own target and throws on a
 * second call.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

public class ActivityForgetPasswordPhone_ViewBinding implements Unbinder {
  private ActivityForgetPasswordPhone target;

  @UiThread
  public ActivityForgetPasswordPhone_ViewBinding(ActivityForgetPasswordPhone target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the field name in the
    // message.
    target.layoutInputMobile = Utils.findRequiredViewAsType(source, R.id.view_input_mobile, "field 'layoutInputMobile'", LayoutInputMobile.class);
    target.tvForgetTip = Utils.findRequiredViewAsType(source, R.id.tv_forget_tip, "field 'tvForgetTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPasswordPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInputMobile = null;
    target.tvForgetTip = null;
  }
}
