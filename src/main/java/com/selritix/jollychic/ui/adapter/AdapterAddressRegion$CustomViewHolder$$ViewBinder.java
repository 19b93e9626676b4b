/*
 * Butter Knife view binder for the region list holder: bind finds the region name label in the
 * source, casts it and stores it on the holder, and the returned unbinder nulls that field. The
 * unbinder keeps its holder only until unbind runs, so a second unbind throws.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

@SuppressWarnings("all;")
public class AdapterAddressRegion$CustomViewHolder$$ViewBinder<T extends AdapterAddressRegion.CustomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_item_region_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item_region_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterAddressRegion.CustomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, which is why a repeated unbind is rejected
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
    }
  }
}
