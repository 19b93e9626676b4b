/*
 * Connects OneDivisionViewHolder's ivAdvert field to the view with id
 * iv_home_category_one_division and clears it on unbind. The lookup throws if that view is missing
 * or is not an ImageView, and a second unbind throws because the target is already null.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOneDivision$OneDivisionViewHolder_ViewBinding implements Unbinder {
  private AdapterOneDivision.OneDivisionViewHolder target;

  @UiThread
  public AdapterOneDivision$OneDivisionViewHolder_ViewBinding(
      AdapterOneDivision.OneDivisionViewHolder target, View source) {
    this.target = target;

    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_home_category_one_division, "field 'ivAdvert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOneDivision.OneDivisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvert = null;
  }
}
