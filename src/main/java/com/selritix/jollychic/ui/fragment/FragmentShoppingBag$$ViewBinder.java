/*
 * Binds the ten view fields of the shopping bag fragment to views found by resource id, and hands
 * back an object that later sets the same fields to null. bind looks each view up with
 * findRequiredView and then casts it with castView. Both calls take the field description, which
 * ends up in the error message. createUnbinder builds the unbinder before any lookup, so the
 * unbinder and the bound fields share one target. InnerUnbinder keeps that target only until its
 * first unbind call.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentShoppingBag$$ViewBinder<T extends FragmentShoppingBag> implements ViewBinder<T> {
  /**
   * Any id missing from the layout makes findRequiredView throw before the later fields are set.
   * So the inflated layout must contain all ten views with the expected widget types, or castView
   * fails on the mismatched one.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first and returned at the end, so the caller gets it only after every
    // field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_shopping_bag, "field 'rlvShoppingBag'");
    target.rlvShoppingBag = (RecyclerView) finder.castView(view, R.id.rlv_shopping_bag, "field 'rlvShoppingBag'");
    view = finder.findRequiredView(source, R.id.srl_shopping_bag, "field 'srlShoppingBag'");
    target.srlShoppingBag = (SwipeRefreshLayoutForJollyChic) finder.castView(view, R.id.srl_shopping_bag, "field 'srlShoppingBag'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbProgressBar'");
    target.pbProgressBar = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbProgressBar'");
    view = finder.findRequiredView(source, R.id.tvBagCount, "field 'tvBagCount'");
    target.tvBagCount = (TextView) finder.castView(view, R.id.tvBagCount, "field 'tvBagCount'");
    view = finder.findRequiredView(source, R.id.tvBagTotalPrice, "field 'tvBagTotalPrice'");
    target.tvBagTotalPrice = (TextView) finder.castView(view, R.id.tvBagTotalPrice, "field 'tvBagTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvCheckOut, "field 'tvCheckOut'");
    target.tvCheckOut = (TextView) finder.castView(view, R.id.tvCheckOut, "field 'tvCheckOut'");
    view = finder.findRequiredView(source, R.id.layCheckout, "field 'layCheckout'");
    target.layCheckout = (CardView) finder.castView(view, R.id.layCheckout, "field 'layCheckout'");
    view = finder.findRequiredView(source, R.id.btnGoShopping, "field 'btnGoShopping'");
    target.btnGoShopping = (Button) finder.castView(view, R.id.btnGoShopping, "field 'btnGoShopping'");
    view = finder.findRequiredView(source, R.id.layoutTopContent, "field 'layoutTopContent'");
    target.layoutTopContent = (RelativeLayout) finder.castView(view, R.id.layoutTopContent, "field 'layoutTopContent'");
    view = finder.findRequiredView(source, R.id.sl_shop_empty_view, "field 'slShopEmptyView'");
    target.slShopEmptyView = (ScrollView) finder.castView(view, R.id.sl_shop_empty_view, "field 'slShopEmptyView'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a strong reference to the fragment until unbind runs. Its unbind(T) must list exactly
   * the fields that bind assigns.
   */
  protected static class InnerUnbinder<T extends FragmentShoppingBag> implements Unbinder {
    /**
     * A null value here is the marker that the bindings were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: a second call finds target null and throws IllegalStateException rather than
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the fragment be collected even if the unbinder
      // outlives it.
      target = null;
    }

    /**
     * When a field is added to or removed from bind, this list must change the same way, or a
     * stale view reference survives unbind.
     */
    protected void unbind(T target) {
      target.rlvShoppingBag = null;
      target.srlShoppingBag = null;
      target.pbProgressBar = null;
      target.tvBagCount = null;
      target.tvBagTotalPrice = null;
      target.tvCheckOut = null;
      target.layCheckout = null;
      target.btnGoShopping = null;
      target.layoutTopContent = null;
      target.slShopEmptyView = null;
    }
  }
}
