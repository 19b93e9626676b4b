/*
 * Looks up the recommend row's image and caption views in an inflated item view, stores them in
 * the holder's fields, and returns an unbinder that later clears those fields.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AdapterSubCate$SubCateRecommendViewHolder$$ViewBinder<T extends AdapterSubCate.SubCateRecommendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when source has no view with this id, and castView fails when the
    // view is not of the field's type; the quoted field name goes into either error message.
    view = finder.findRequiredView(source, R.id.iv_item_list_sub_category_recommend, "field 'ivRecommend'");
    target.ivRecommend = finder.castView(view, R.id.iv_item_list_sub_category_recommend, "field 'ivRecommend'");
    view = finder.findRequiredView(source, R.id.tv_item_list_sub_category_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_item_list_sub_category_recommend, "field 'tvRecommend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSubCate.SubCateRecommendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing again; nulling target afterwards is what
      // lets this check catch it, and it stops the unbinder from holding on to the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivRecommend = null;
      target.tvRecommend = null;
    }
  }
}
