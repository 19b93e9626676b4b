/*
 * Binds and clears the divider line, initial and name views of a country row. bind looks up each
 * id in the source, casts the two TextViews, and returns an InnerUnbinder holding the holder.
 * unbind nulls the same three fields and drops the holder, so calling it a second time throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterCountry$CountryViewHolder$$ViewBinder<T extends AdapterCountry.CountryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.v_item_country_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_item_country_initial, "field 'tvInitial'");
    target.tvInitial = finder.castView(view, R.id.tv_item_country_initial, "field 'tvInitial'");
    view = finder.findRequiredView(source, R.id.tv_item_country_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item_country_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterCountry.CountryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference also serves as the marker that unbinding has already happened.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook invoked once from the final unbind().
     */
    protected void unbind(T target) {
      target.vLine = null;
      target.tvInitial = null;
      target.tvName = null;
    }
  }
}
