/*
 * Connects the search result fragment's views to its fields and clears them again. bind looks up
 * each required view by resource id in source through the Finder, casts it to the field's declared
 * type and stores it on the target, then returns an unbinder that holds that target. Calling
 * unbind on that unbinder nulls every field that bind set and drops the target, so the unbinder
 * can be used only once. createUnbinder is the single point that decides which unbinder class bind
 * returns.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * T is bounded to the fragment so the binder can write the fragment's package-private view fields
 * directly, and the same binder serves subclasses of it.
 */
public class FragmentSearchResult$$ViewBinder<T extends FragmentSearchResult> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a required view is absent findRequiredView
    // throws, nothing is returned, and the fields assigned up to that point stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // The field ivClear is filled from the view with id ivClose, and the description string names
    // the field, so a lookup or cast error reports the field name rather than the id.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.ivClose, "field 'ivClear'");
    // ivExit takes the view with id btnCancel; castView checks that view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'ivExit'");
    target.ivExit = finder.castView(view, R.id.btnCancel, "field 'ivExit'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_search_result_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_search_result_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.layoutTopContent, "field 'layoutTopContent'");
    target.layoutTopContent = finder.castView(view, R.id.layoutTopContent, "field 'layoutTopContent'");
    view = finder.findRequiredView(source, R.id.tv_no_search_result_tip, "field 'tvNoResultTip'");
    target.tvNoResultTip = finder.castView(view, R.id.tv_no_search_result_tip, "field 'tvNoResultTip'");
    view = finder.findRequiredView(source, R.id.laySearchResultTop, "field 'rlSearchResultTop'");
    target.rlSearchResultTop = finder.castView(view, R.id.laySearchResultTop, "field 'rlSearchResultTop'");
    view = finder.findRequiredView(source, R.id.searchRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.searchRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.goodRecyclerView, "field 'goodRecyclerView'");
    target.goodRecyclerView = finder.castView(view, R.id.goodRecyclerView, "field 'goodRecyclerView'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbFirstLoading'");
    target.pbFirstLoading = finder.castView(view, R.id.pbLoading, "field 'pbFirstLoading'");
    // layoutSearchResultTitle is declared as a plain View, so the found view is stored without a
    // castView step.
    view = finder.findRequiredView(source, R.id.layout_search_result_title, "field 'layoutSearchResultTitle'");
    target.layoutSearchResultTitle = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears extra fields; bind
   * always goes through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target between bind and unbind and is meant for a single unbind.
   */
  protected static class InnerUnbinder<T extends FragmentSearchResult> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call reaches this check and
      // throws instead of clearing the object twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps a retained unbinder from holding on to the fragment.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order; an override in a subclass would call
     * this to keep these fields cleared.
     */
    protected void unbind(T target) {
      target.etSearch = null;
      target.btnSearch = null;
      target.ivClear = null;
      target.ivExit = null;
      target.tvGoodsNum = null;
      target.tvSort = null;
      target.tvFilter = null;
      target.layoutTopContent = null;
      target.tvNoResultTip = null;
      target.rlSearchResultTop = null;
      target.swipeRefreshLayout = null;
      target.goodRecyclerView = null;
      target.pbFirstLoading = null;
      target.layoutSearchResultTitle = null;
    }
  }
}
