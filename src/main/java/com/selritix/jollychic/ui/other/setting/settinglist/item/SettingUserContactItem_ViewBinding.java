/*
 * Links the phone, email and change-password labels and the phone and email rows of a
 * SettingUserContactItem to its fields. The views are found under the given root view, and unbind
 * sets them back to null. unbind may be called only once per binding.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SettingUserContactItem_ViewBinding implements Unbinder {
  private SettingUserContactItem target;

  @UiThread
  public SettingUserContactItem_ViewBinding(SettingUserContactItem target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when this id is missing or the view is
    // not a TextView.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    // The rows are typed as RelativeLayout, so the layout must declare that class, or a subclass
    // of it, at these ids.
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingUserContactItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no reference to the item, and the field nulling below
    // releases the views.
    this.target = null;

    target.tvPhoneNumber = null;
    target.tvEmailText = null;
    target.tvChangePassword = null;
    target.rlPhone = null;
    target.rlEmail = null;
  }
}
