/*
 * Looks up the name and attribute TextViews for a SpecificationViewHolder by id and nulls both on
 * unbind. ButterKnife.bind in the holder constructor creates this binding; unbind may run only
 * once, since a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.tag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDialogSpecification$SpecificationViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDialogSpecification.SpecificationViewHolder target;

  @UiThread
  public AdapterGoodsDialogSpecification$SpecificationViewHolder_ViewBinding(
      AdapterGoodsDialogSpecification.SpecificationViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view is not a TextView.
    target.tvSpecificationName = Utils.findRequiredViewAsType(source, R.id.tv_specification_name, "field 'tvSpecificationName'", TextView.class);
    target.tvSpecificationAttribute = Utils.findRequiredViewAsType(source, R.id.tv_specification_attribute, "field 'tvSpecificationAttribute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDialogSpecification.SpecificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecificationName = null;
    target.tvSpecificationAttribute = null;
  }
}
