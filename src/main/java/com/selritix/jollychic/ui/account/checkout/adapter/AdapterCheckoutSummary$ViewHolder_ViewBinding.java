/*
 * Binds and clears the single view field of the checkout summary row holder. The constructor finds
 * the ll_detail view in the inflated row and stores it as a LinearLayout, and unbind sets that
 * field back to null.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutSummary$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCheckoutSummary.ViewHolder target;

  @UiThread
  public AdapterCheckoutSummary$ViewHolder_ViewBinding(AdapterCheckoutSummary.ViewHolder target, View source) {
    this.target = target;

    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckoutSummary.ViewHolder target = this.target;
    // Target is set to null after the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetail = null;
  }
}
