/*
 * Fills the activity's inputMobileView field from the view with id view_input_mobile, failing
 * through findRequiredViewAsType if that view is absent or of another type, and clears the field
 * on unbind.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

public class ActivityBindMobile_ViewBinding implements Unbinder {
  private ActivityBindMobile activity;

  @UiThread
  public ActivityBindMobile_ViewBinding(ActivityBindMobile activity, View source) {
    this.activity = activity;

    activity.inputMobileView = Utils.findRequiredViewAsType(source, R.id.view_input_mobile, "field 'inputMobileView'", LayoutInputMobile.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBindMobile target = this.activity;
    // A second unbind throws, because the first one nulls the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.inputMobileView = null;
  }
}
