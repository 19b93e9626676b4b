/*
 * Butter Knife view binding for a normal service cell: the constructor fills the holder's row
 * container, icon and name from the source view, and unbind clears the same three fields.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterAccountService.NormalServiceHolder; unbind clears them and may be called only once.
 */
public final class AdapterAccountService$NormalServiceHolder_ViewBinding implements Unbinder {
  private AdapterAccountService.NormalServiceHolder target;

  @UiThread
  public AdapterAccountService$NormalServiceHolder_ViewBinding(AdapterAccountService.NormalServiceHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent or the view has another type, so a layout
    // missing any of the three ids fails when the holder is created rather than when it is bound.
    target.rlNormalService = Utils.findRequiredViewAsType(source, R.id.rl_normal_service, "field 'rlNormalService'", android.widget.RelativeLayout.class);
    target.ivServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_normal_service_icon, "field 'ivServiceIcon'", android.widget.ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_normal_service_name, "field 'tvServiceName'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAccountService.NormalServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNormalService = null;
    target.ivServiceIcon = null;
    target.tvServiceName = null;
  }
}
