/*
 * Binds the six view fields of a wish-list row holder to views looked up by id in a source, and
 * returns an unbinder that later clears them. bind fetches each required view through the Finder,
 * casts it to the field's type and assigns it to the target. createUnbinder builds the object that
 * keeps the target until unbind is called. That unbinder works only once, because it drops its
 * target after clearing the fields.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterWishList$WishListViewHolder$$ViewBinder<T extends AdapterWishList.WishListViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field so the library's error message can say which required view
    // was absent.
    view = finder.findRequiredView(source, R.id.llWishListItemContainer1, "field 'llWishListItemContainer'");
    target.llWishListItemContainer = finder.castView(view, R.id.llWishListItemContainer1, "field 'llWishListItemContainer'");
    view = finder.findRequiredView(source, R.id.cb_wish_list_check_item, "field 'cbDelCheck'");
    target.cbDelCheck = finder.castView(view, R.id.cb_wish_list_check_item, "field 'cbDelCheck'");
    view = finder.findRequiredView(source, R.id.nivGoodsCol1, "field 'nivGoodsImg'");
    target.nivGoodsImg = finder.castView(view, R.id.nivGoodsCol1, "field 'nivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvAddToBag, "field 'tvAddToBag'");
    target.tvAddToBag = finder.castView(view, R.id.tvAddToBag, "field 'tvAddToBag'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterWishList.WishListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks these bindings as spent.
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned, in the same set.
     */
    protected void unbind(T target) {
      target.llWishListItemContainer = null;
      target.cbDelCheck = null;
      target.nivGoodsImg = null;
      target.tvGoodsPrice = null;
      target.tvAddToBag = null;
      target.tvTitle = null;
    }
  }
}
