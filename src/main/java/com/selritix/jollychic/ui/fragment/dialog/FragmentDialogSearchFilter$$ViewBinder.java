/*
 * Connects FragmentDialogSearchFilter's ten view fields to the views of its inflated layout
 * through ButterKnife's Finder, and later undoes that link. bind looks up each view by id with
 * findRequiredView, casts it to the field's type with castView and stores it on the target. It
 * then returns an InnerUnbinder holding the same target, whose unbind clears every field again. So
 * bind must run before the fragment touches its views, and unbind only after it stops using them.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogSearchFilter$$ViewBinder<T extends FragmentDialogSearchFilter> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all ten lookups
    // succeed; a failed lookup throws first.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not the field's type; the quoted field name goes into those error messages.
    view = (View) finder.findRequiredView(source, R.id.elv_search_result_filter, "field 'elvFilterListView'");
    target.elvFilterListView = finder.castView(view, R.id.elv_search_result_filter, "field 'elvFilterListView'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_filter_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_search_filter_total, "field 'tvTotal'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_filter_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_search_filter_apply, "field 'tvApply'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_filter_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_search_filter_reset, "field 'tvReset'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleLeft, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tvTitleLeft, "field 'tvTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    target.rlTitleLeft = finder.castView(view, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenter, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tvTitleCenter, "field 'tvTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.tb_title_container, "field 'tbTitleContainer'");
    target.tbTitleContainer = finder.castView(view, R.id.tb_title_container, "field 'tbTitleContainer'");
    view = (View) finder.findRequiredView(source, R.id.abl_title_container, "field 'ablTitleContainer'");
    target.ablTitleContainer = finder.castView(view, R.id.abl_title_container, "field 'ablTitleContainer'");
    view = (View) finder.findRequiredView(source, R.id.rl_search_filter_bottom, "field 'rlSearchFilterBottom'");
    target.rlSearchFilterBottom = finder.castView(view, R.id.rl_search_filter_bottom, "field 'rlSearchFilterBottom'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogSearchFilter> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as a still-bound flag: it is nulled after the first unbind, so a second
      // call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.elvFilterListView = null;
      target.tvTotal = null;
      target.tvApply = null;
      target.tvReset = null;
      target.tvTitleLeft = null;
      target.rlTitleLeft = null;
      target.tvTitleCenter = null;
      target.tbTitleContainer = null;
      target.ablTitleContainer = null;
      target.rlSearchFilterBottom = null;
    }
  }
}
