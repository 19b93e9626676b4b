/*
 * Looks up the tip row's text view by id when the holder is bound and hands it to the holder
 * through setTipTv. unbind then drops this binding's link to the holder.
 */
package com.selritix.jollychic.ui.sale.search.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the search tip row's text view (the view AdapterSearchTip.ViewHolder binds in its init).
 */
public class AdapterSearchTip$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchTip.ViewHolder target;

  @UiThread
  public AdapterSearchTip$ViewHolder_ViewBinding(AdapterSearchTip.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_search_tip is absent or is not a TextView, so a layout
    // change fails at bind time rather than later.
    target.setTipTv(Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tipTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
