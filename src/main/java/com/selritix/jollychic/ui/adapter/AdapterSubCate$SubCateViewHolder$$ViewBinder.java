/*
 * Connects the sub-category row holder to its container, image and label views by id, in that
 * order, and hands back an unbinder that clears the same three fields. The unbinder keeps the
 * holder only until its single allowed unbind call.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AdapterSubCate$SubCateViewHolder$$ViewBinder<T extends AdapterSubCate.SubCateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The container is bound as a LinearLayout, so castView fails if the layout declares another
    // view class under this id.
    view = finder.findRequiredView(source, R.id.item_list_sub_category_container, "field 'llSubContainer'");
    target.llSubContainer = finder.castView(view, R.id.item_list_sub_category_container, "field 'llSubContainer'");
    view = finder.findRequiredView(source, R.id.iv_item_sub_categories, "field 'ivSubCategory'");
    target.ivSubCategory = finder.castView(view, R.id.iv_item_sub_categories, "field 'ivSubCategory'");
    view = finder.findRequiredView(source, R.id.tv_item_sub_categories, "field 'tvSubCategory'");
    target.tvSubCategory = finder.castView(view, R.id.tv_item_sub_categories, "field 'tvSubCategory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSubCate.SubCateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the first call clears the fields and drops target, and any later
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field assigned in bind is cleared here, so a field added to bind needs a matching line.
     */
    protected void unbind(T target) {
      target.llSubContainer = null;
      target.ivSubCategory = null;
      target.tvSubCategory = null;
    }
  }
}
