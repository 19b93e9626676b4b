/*
 * Binds PhoneRegisterVerifyItem's four extra views by id after the base binding has set the shared
 * ones, and clears them again on unbind. findRequiredViewAsType throws if a view is absent or of
 * the wrong type, so the layout must contain all four ids with the listed view classes.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class PhoneRegisterVerifyItem_ViewBinding extends BaseVerifyItem_ViewBinding {
  private PhoneRegisterVerifyItem target;

  @UiThread
  public PhoneRegisterVerifyItem_ViewBinding(PhoneRegisterVerifyItem target, View source) {
    super(target, source);

    this.target = target;

    target.tvUnderBtnTip = Utils.findRequiredViewAsType(source, R.id.tv_under_btn_tip, "field 'tvUnderBtnTip'", TextView.class);
    target.rlBottomTip = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tip, "field 'rlBottomTip'", RelativeLayout.class);
    target.llRegisterTip = Utils.findRequiredViewAsType(source, R.id.ll_register_tip, "field 'llRegisterTip'", LinearLayout.class);
    target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_bonus_tip, "field 'tvRegisterTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneRegisterVerifyItem target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnderBtnTip = null;
    target.rlBottomTip = null;
    target.llRegisterTip = null;
    target.tvRegisterTip = null;

    // Subclass fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
