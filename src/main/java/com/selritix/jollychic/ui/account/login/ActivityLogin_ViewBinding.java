/*
 * Binds the views of an ActivityLogin's layout to its fields and later clears them again. The
 * constructor looks up each view in the given source view by resource id, casts it to the field's
 * type and stores it on the target. unbind then drops the target and nulls the same ten fields,
 * and it may run only once.
 */
package com.selritix.jollychic.ui.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    // This id comes from the base module's R class rather than this module's.
    target.ivLogo = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rtlRegisterLogin = Utils.findRequiredViewAsType(source, R.id.rtl_register_login, "field 'rtlRegisterLogin'", RtlViewPager.class);
    target.ivRegRow = Utils.findRequiredViewAsType(source, R.id.iv_register_row, "field 'ivRegRow'", ImageView.class);
    target.ivLoginRow = Utils.findRequiredViewAsType(source, R.id.iv_login_row, "field 'ivLoginRow'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ActivityLogin target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSkip = null;
    target.ivLogo = null;
    target.llRegister = null;
    target.llLogin = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.rtlRegisterLogin = null;
    target.ivRegRow = null;
    target.ivLoginRow = null;
  }
}
