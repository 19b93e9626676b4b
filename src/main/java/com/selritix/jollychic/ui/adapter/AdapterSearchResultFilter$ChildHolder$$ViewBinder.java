/*
 * Binds a child row's name text and selection icon onto a ChildHolder and returns an Unbinder that
 * later clears them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. The Unbinder keeps that target until unbind runs once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterSearchResultFilter$ChildHolder$$ViewBinder<T extends AdapterSearchResultFilter.ChildHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target whose fields are
    // filled below.
    AdapterSearchResultFilter$ChildHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // what its error reports.
    view = finder.findRequiredView(source, R.id.tv_search_filter_child_name, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tv_search_filter_child_name, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.iv_search_filter_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_search_filter_select, "field 'ivSelect'");
    return unbinder;
  }

  protected AdapterSearchResultFilter$ChildHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AdapterSearchResultFilter$ChildHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSearchResultFilter.ChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, since the first one nulls the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvChildName = null;
      target.ivSelect = null;
    }
  }
}
