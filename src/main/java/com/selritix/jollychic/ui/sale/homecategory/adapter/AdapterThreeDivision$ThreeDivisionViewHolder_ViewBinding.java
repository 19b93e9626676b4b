/*
 * Connects ThreeDivisionViewHolder's container, image and name fields to their views by id, and
 * sets all three back to null in unbind. The container is looked up as a plain View with no type
 * check. The image must be an AspectRatioImageView and the name a TextView. A missing view, or a
 * wrong type for the last two, throws, and a second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterThreeDivision$ThreeDivisionViewHolder_ViewBinding implements Unbinder {
  private AdapterThreeDivision.ThreeDivisionViewHolder target;

  @UiThread
  public AdapterThreeDivision$ThreeDivisionViewHolder_ViewBinding(
      AdapterThreeDivision.ThreeDivisionViewHolder target, View source) {
    this.target = target;

    target.llSubContainer = Utils.findRequiredView(source, R.id.item_ll_home_category_three_division, "field 'llSubContainer'");
    target.ivSubCategory = Utils.findRequiredViewAsType(source, R.id.iv_item_home_category_three_division, "field 'ivSubCategory'", AspectRatioImageView.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_home_category_three_division, "field 'tvSubCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterThreeDivision.ThreeDivisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubContainer = null;
    target.ivSubCategory = null;
    target.tvSubCategory = null;
  }
}
