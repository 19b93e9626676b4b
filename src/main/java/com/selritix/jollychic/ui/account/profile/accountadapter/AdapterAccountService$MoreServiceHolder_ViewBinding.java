/*
 * Butter Knife view binding for the more-service holder: the constructor finds its
 * ConstraintLayout under the given source view and stores it on the holder, and unbind nulls it
 * again.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterAccountService.MoreServiceHolder; unbind clears them and may be called only once.
 */
public final class AdapterAccountService$MoreServiceHolder_ViewBinding implements Unbinder {
  private AdapterAccountService.MoreServiceHolder target;

  @UiThread
  public AdapterAccountService$MoreServiceHolder_ViewBinding(AdapterAccountService.MoreServiceHolder target, View source) {
    this.target = target;

    // The quoted field description is what Butter Knife puts in its error when the id is missing
    // from source or the view is not a ConstraintLayout.
    target.clMoreService = Utils.findRequiredViewAsType(source, R.id.cl_more_service, "field 'clMoreService'", androidx.constraintlayout.widget.ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAccountService.MoreServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMoreService = null;
  }
}
