/*
 * Uses ButterKnife to bind the settings screen's views to fields of an ActivitySettings instance.
 * The constructor looks up each view by resource id under the given root view and assigns it, and
 * unbind clears those fields again. The binding keeps the target from construction until unbind,
 * and unbind may run only once.
 */
package com.selritix.jollychic.ui.other.setting.settinglist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivitySettings_ViewBinding implements Unbinder {
  private ActivitySettings target;

  @UiThread
  public ActivitySettings_ViewBinding(ActivitySettings target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.clLogOut = Utils.findRequiredViewAsType(source, R.id.setting_log_out, "field 'clLogOut'", ConstraintLayout.class);
    target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogOut'", TextView.class);
    // These section containers are typed as plain View, so only their presence is checked and no
    // class check is made.
    target.userInfoView = Utils.findRequiredView(source, R.id.setting_user_info_item, "field 'userInfoView'");
    target.userConfigView = Utils.findRequiredView(source, R.id.setting_user_config_item, "field 'userConfigView'");
    target.userContactView = Utils.findRequiredView(source, R.id.setting_user_contact_item, "field 'userContactView'");
    target.otherView = Utils.findRequiredView(source, R.id.setting_other_item, "field 'otherView'");
    target.aboutView = Utils.findRequiredView(source, R.id.setting_about_item, "field 'aboutView'");
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.m_base_rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySettings target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so after unbind returns this binding
    // no longer holds the activity or its views.
    this.target = null;

    target.clLogOut = null;
    target.tvLogOut = null;
    target.userInfoView = null;
    target.userConfigView = null;
    target.userContactView = null;
    target.otherView = null;
    target.aboutView = null;
    target.rlTitleLeft = null;
  }
}
