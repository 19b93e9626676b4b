/*
 * Connects the dialog's annotated view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in the source view and stores the result on the target,
 * and the lookup fails if a view is missing or has the wrong type. unbind nulls the same fields
 * and can run only once.
 */
package com.selritix.jollychic.ui.account.login.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogSecurityCheck_ViewBinding implements Unbinder {
  private FragmentDialogSecurityCheck target;

  @UiThread
  public FragmentDialogSecurityCheck_ViewBinding(FragmentDialogSecurityCheck target, View source) {
    this.target = target;

    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh_security, "field 'ivRefresh'", ImageView.class);
    target.etSecurity = Utils.findRequiredViewAsType(source, R.id.eib_security, "field 'etSecurity'", CustomEditInputBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSecurityCode = Utils.findRequiredViewAsType(source, R.id.tv_security_code, "field 'tvSecurityCode'", TextView.class);
    // pbLoading is declared as a plain View, so this lookup checks only that the view exists.
    target.pbLoading = Utils.findRequiredView(source, R.id.progress_bar, "field 'pbLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSecurityCheck target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.etSecurity = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvSecurityCode = null;
    target.pbLoading = null;
  }
}
