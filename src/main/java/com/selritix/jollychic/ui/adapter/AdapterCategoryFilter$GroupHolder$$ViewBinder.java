/*
 * Binds the four views of a filter group header to the GroupHolder fields by resource id and type
 * cast: the title, the arrow, the selected-values text and the clear icon. The returned
 * InnerUnbinder nulls the same four fields. The target reference is dropped after the first
 * unbind, so any later call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterCategoryFilter$GroupHolder$$ViewBinder<T extends AdapterCategoryFilter.GroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvContentDesc, "field 'tvContentDesc'");
    target.tvContentDesc = finder.castView(view, R.id.tvContentDesc, "field 'tvContentDesc'");
    view = finder.findRequiredView(source, R.id.ivDetail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.ivDetail, "field 'ivDetail'");
    view = finder.findRequiredView(source, R.id.tvFilterContent, "field 'tvFilterContent'");
    target.tvFilterContent = finder.castView(view, R.id.tvFilterContent, "field 'tvFilterContent'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterCategoryFilter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected instead of being
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvContentDesc = null;
      target.ivDetail = null;
      target.tvFilterContent = null;
      target.ivClear = null;
    }
  }
}
