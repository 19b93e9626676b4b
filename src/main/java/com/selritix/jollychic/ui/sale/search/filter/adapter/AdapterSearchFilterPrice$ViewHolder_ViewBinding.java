/*
 * Connects AdapterSearchFilterPrice.ViewHolder to its min and max price EditTexts when
 * ButterKnife.bind runs in the holder's constructor, and clears both on unbind. Both lookups are
 * required and type-checked. The holder attaches its listeners right after binding, so both fields
 * must be found first.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("ALL")
public class AdapterSearchFilterPrice$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterPrice.ViewHolder target;

  @UiThread
  public AdapterSearchFilterPrice$ViewHolder_ViewBinding(AdapterSearchFilterPrice.ViewHolder target,
      View source) {
    this.target = target;

    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterPrice.ViewHolder target = this.target;
    // Throws on a second unbind, because the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.etMinPrice = null;
    target.etMaxPrice = null;
  }
}
