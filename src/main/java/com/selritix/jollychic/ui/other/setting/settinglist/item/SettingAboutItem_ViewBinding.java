/*
 * Uses ButterKnife to bind the about section's two text views to a SettingAboutItem and clears
 * them on unbind. Each binding serves one bind and one unbind.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SettingAboutItem_ViewBinding implements Unbinder {
  private SettingAboutItem target;

  @UiThread
  public SettingAboutItem_ViewBinding(SettingAboutItem target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw while the binding is
    // being built.
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvRateUs = Utils.findRequiredViewAsType(source, R.id.tv_rate_us, "field 'tvRateUs'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingAboutItem target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.tvRateUs = null;
  }
}
