/*
 * Binds the language and country labels and the country row of a SettingUserConfigItem to its
 * fields with ButterKnife, then nulls them on unbind. Each of the three views must exist under the
 * given root view with the stated class.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SettingUserConfigItem_ViewBinding implements Unbinder {
  private SettingUserConfigItem target;

  @UiThread
  public SettingUserConfigItem_ViewBinding(SettingUserConfigItem target, View source) {
    this.target = target;

    // Each lookup is a required one and throws at construction if its id is absent. No field is
    // left null after a successful bind.
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingUserConfigItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind fail fast instead of nulling fields a second
    // time.
    this.target = null;

    target.tvLanguage = null;
    target.tvCountry = null;
    target.rlCountry = null;
  }
}
