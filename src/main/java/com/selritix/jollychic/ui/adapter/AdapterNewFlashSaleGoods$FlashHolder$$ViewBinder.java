/*
 * Connects each field of a FlashHolder to the view with the matching id in a flash-sale list item,
 * and returns an Unbinder that clears those fields again. bind looks up each id in turn with
 * findRequiredView, which fails if the id is absent from the layout, then casts the view to the
 * field's type with castView. createUnbinder supplies the object that the caller later uses to
 * release the thirteen references. Calls go bind first, then unbind once.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterNewFlashSaleGoods$FlashHolder$$ViewBinder<T extends AdapterNewFlashSaleGoods.FlashHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target; if a lookup
    // throws, no Unbinder is returned.
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    // The quoted text is only used in the error message when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.nivGoods, "field 'nivGoods'");
    target.nivGoods = finder.castView(view, R.id.nivGoods, "field 'nivGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvFlashFollowing, "field 'tvFlashFollowing'");
    target.tvFlashFollowing = finder.castView(view, R.id.tvFlashFollowing, "field 'tvFlashFollowing'");
    view = finder.findRequiredView(source, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'");
    target.tvGoodsPriceOff = finder.castView(view, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvFlashGoodsSoldNum, "field 'tvFlashGoodsSoldNum'");
    target.tvFlashGoodsSoldNum = finder.castView(view, R.id.tvFlashGoodsSoldNum, "field 'tvFlashGoodsSoldNum'");
    view = finder.findRequiredView(source, R.id.pbFlash, "field 'pbFlash'");
    target.pbFlash = finder.castView(view, R.id.pbFlash, "field 'pbFlash'");
    view = finder.findRequiredView(source, R.id.tvFlashRemind, "field 'tvFlashRemind'");
    target.tvFlashRemind = finder.castView(view, R.id.tvFlashRemind, "field 'tvFlashRemind'");
    view = finder.findRequiredView(source, R.id.tvAddToBag, "field 'tvAddToBag'");
    target.tvAddToBag = finder.castView(view, R.id.tvAddToBag, "field 'tvAddToBag'");
    view = finder.findRequiredView(source, R.id.tvOff, "field 'tvOff'");
    target.tvOff = finder.castView(view, R.id.tvOff, "field 'tvOff'");
    view = finder.findRequiredView(source, R.id.cvAddToBag, "field 'cvAddToBag'");
    target.cvAddToBag = finder.castView(view, R.id.cvAddToBag, "field 'cvAddToBag'");
    // The layout id is cvFlashRemind while the holder field is named cvRemind, so the description
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.cvFlashRemind, "field 'cvRemind'");
    target.cvRemind = finder.castView(view, R.id.cvFlashRemind, "field 'cvRemind'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterNewFlashSaleGoods.FlashHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected and marks this unbinder
      // as used.
      target = null;
    }

    /**
     * Sets every bound field back to null so the holder no longer points at the item's views.
     */
    protected void unbind(T target) {
      target.llLayout = null;
      target.nivGoods = null;
      target.tvGoodsName = null;
      target.tvFlashFollowing = null;
      target.tvGoodsPriceOff = null;
      target.tvGoodsPrice = null;
      target.tvFlashGoodsSoldNum = null;
      target.pbFlash = null;
      target.tvFlashRemind = null;
      target.tvAddToBag = null;
      target.tvOff = null;
      target.cvAddToBag = null;
      target.cvRemind = null;
    }
  }
}
