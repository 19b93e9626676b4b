/*
 * Puts the four views of the change-display-name screen into fields of an
 * ActivityChangeDisplayName, finding each by resource id in a given root view, and later sets
 * those fields back to null through the ButterKnife Unbinder contract. The constructor binds, and
 * unbind may then run once.
 */
package com.selritix.jollychic.ui.account.profile.displayname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selritix.jollychic.R;

public final class ActivityChangeDisplayName_ViewBinding implements Unbinder {
  private ActivityChangeDisplayName target;

  @UiThread
  public ActivityChangeDisplayName_ViewBinding(ActivityChangeDisplayName target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once when the id is not found in source or the view
    // has a different class, so a layout mismatch shows up at bind time.
    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.et_display_name, "field 'etDisplayName'", EditText.class);
    target.tilDisplayName = Utils.findRequiredViewAsType(source, R.id.til_change_display_name, "field 'tilDisplayName'", TextInputLayout.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityChangeDisplayName target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDisplayName = null;
    target.tilDisplayName = null;
    target.ivClear = null;
    target.tvSave = null;
  }
}
