/*
 * Binds the view holder's more-text field to the TextView with id tv_more inside the given source
 * view, and clears that field again on unbind. Each binding can be unbound once; a second unbind
 * call throws because the holder reference is already null.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchFilterViewMore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterViewMore.ViewHolder holder;

  @UiThread
  public AdapterSearchFilterViewMore$ViewHolder_ViewBinding(AdapterSearchFilterViewMore.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the source has no tv_more view or that view is not a
    // TextView, so the layout must contain it.
    holder.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterViewMore.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvMore = null;
  }
}
