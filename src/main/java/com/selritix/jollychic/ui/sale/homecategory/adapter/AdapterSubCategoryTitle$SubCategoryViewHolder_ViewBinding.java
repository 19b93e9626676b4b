/*
 * Connects SubCategoryViewHolder's title and "all" TextViews to their layout views by id, and sets
 * both fields back to null in unbind. Each lookup throws if its view is missing or is not a
 * TextView. Calling unbind a second time throws IllegalStateException because the stored target is
 * already cleared.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSubCategoryTitle$SubCategoryViewHolder_ViewBinding implements Unbinder {
  private AdapterSubCategoryTitle.SubCategoryViewHolder target;

  @UiThread
  public AdapterSubCategoryTitle$SubCategoryViewHolder_ViewBinding(
      AdapterSubCategoryTitle.SubCategoryViewHolder target, View source) {
    this.target = target;

    target.tvSubCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_category_sub_title, "field 'tvSubCateTitle'", TextView.class);
    target.tvSubCateAll = Utils.findRequiredViewAsType(source, R.id.tv_item_home_category_sub_all, "field 'tvSubCateAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSubCategoryTitle.SubCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCateTitle = null;
    target.tvSubCateAll = null;
  }
}
