/*
 * Binds twelve view fields of a FragmentWishlist to views looked up by id in the given source, and
 * returns an unbinder that later clears those same fields. Each step looks a view up with
 * findRequiredView and then casts it to the field's declared type with castView. The quoted field
 * name is passed along so that any failure message names the field. The unbinder keeps the target
 * until unbind is called. After that it refuses to run a second time.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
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
 * Typed to FragmentWishlist or a subclass so that every bound field is reachable through the
 * target parameter.
 */
public class FragmentWishlist$$ViewBinder<T extends FragmentWishlist> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it only nulls fields and holds no views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local View is reused: each id is looked up first and then cast into its field.
    View view;
    // The rlItems field is filled from the view with id rlOptMenu, not from an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.rlOptMenu, "field 'rlItems'");
    target.rlItems = finder.castView(view, R.id.rlOptMenu, "field 'rlItems'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.cb_wish_list_check_all, "field 'cbCheckAll'");
    target.cbCheckAll = finder.castView(view, R.id.cb_wish_list_check_all, "field 'cbCheckAll'");
    view = finder.findRequiredView(source, R.id.btn_wish_list_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.btn_wish_list_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.llBottomOpt, "field 'llBottomOpt'");
    target.llBottomOpt = finder.castView(view, R.id.llBottomOpt, "field 'llBottomOpt'");
    view = finder.findRequiredView(source, R.id.tvItems, "field 'tvItems'");
    target.tvItems = finder.castView(view, R.id.tvItems, "field 'tvItems'");
    view = finder.findRequiredView(source, R.id.srLayout_wish_list, "field 'srLayoutWishList'");
    target.srLayoutWishList = finder.castView(view, R.id.srLayout_wish_list, "field 'srLayoutWishList'");
    view = finder.findRequiredView(source, R.id.rv_wish_list, "field 'rvWishList'");
    target.rvWishList = finder.castView(view, R.id.rv_wish_list, "field 'rvWishList'");
    view = finder.findRequiredView(source, R.id.rl_empty_wish_list, "field 'vEmptyView'");
    target.vEmptyView = finder.castView(view, R.id.rl_empty_wish_list, "field 'vEmptyView'");
    view = finder.findRequiredView(source, R.id.tvGoShopping, "field 'tvGoShopping'");
    target.tvGoShopping = finder.castView(view, R.id.tvGoShopping, "field 'tvGoShopping'");
    view = finder.findRequiredView(source, R.id.tvLoginOrRegist, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tvLoginOrRegist, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.layLogin, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.layLogin, "field 'llLogin'");
    // The returned unbinder must be kept by the caller, since it is the only way to clear these
    // twelve references.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, then drops it so that the fragment is no longer
   * referenced from here.
   */
  protected static class InnerUnbinder<T extends FragmentWishlist> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference only after the fields are nulled is what makes the check above
      // detect repeat calls.
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind assigned, so the views can be freed while the
     * fragment object lives on.
     */
    protected void unbind(T target) {
      target.rlItems = null;
      target.pbLoading = null;
      target.cbCheckAll = null;
      target.tvDelete = null;
      target.llBottomOpt = null;
      target.tvItems = null;
      target.srLayoutWishList = null;
      target.rvWishList = null;
      target.vEmptyView = null;
      target.tvGoShopping = null;
      target.tvLogin = null;
      target.llLogin = null;
    }
  }
}
