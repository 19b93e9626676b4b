/*
 * Connects a SellerGoodHolder to its row layout through ButterKnife. bind looks up twenty views by
 * resource id in the source, casts each one to its field's type, stores it on the holder and
 * returns an unbinder that holds that holder. InnerUnbinder.unbind nulls the same twenty fields,
 * so the field lists in bind and unbind must change together. An unbinder works once; calling it a
 * second time throws.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * T is bounded by SellerGoodHolder so the binder can assign that holder's package-private view
 * fields directly, which also keeps this binder tied to the holder's package.
 */
public class SellerGoodHolder$$ViewBinder<T extends SellerGoodHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and already holds the target, but it is returned
    // only after every view has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is bound in two steps. findRequiredView fails when the id is absent from source,
    // and castView converts the view to the field's declared type. The quoted text names the field
    // in either error message.
    view = finder.findRequiredView(source, R.id.rl_shop_bag_good_type, "field 'rlGoodType'");
    target.rlGoodType = finder.castView(view, R.id.rl_shop_bag_good_type, "field 'rlGoodType'");
    view = finder.findRequiredView(source, R.id.iv_shop_bag_good_type_icon, "field 'ivGoodTypeIcon'");
    target.ivGoodTypeIcon = finder.castView(view, R.id.iv_shop_bag_good_type_icon, "field 'ivGoodTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_shop_bag_good_type_name, "field 'tvGoodTypeName'");
    target.tvGoodTypeName = finder.castView(view, R.id.tv_shop_bag_good_type_name, "field 'tvGoodTypeName'");
    view = finder.findRequiredView(source, R.id.tv_shopping_bag_count_down, "field 'tvFreeGiftCountDown'");
    target.tvFreeGiftCountDown = finder.castView(view, R.id.tv_shopping_bag_count_down, "field 'tvFreeGiftCountDown'");
    view = finder.findRequiredView(source, R.id.ivGoodsIco, "field 'ivGoodImg'");
    target.ivGoodImg = finder.castView(view, R.id.ivGoodsIco, "field 'ivGoodImg'");
    view = finder.findRequiredView(source, R.id.ivMark, "field 'ivFlashMark'");
    target.ivFlashMark = finder.castView(view, R.id.ivMark, "field 'ivFlashMark'");
    view = finder.findRequiredView(source, R.id.tvSpecialOffer, "field 'tvSpecialOffer'");
    target.tvSpecialOffer = finder.castView(view, R.id.tvSpecialOffer, "field 'tvSpecialOffer'");
    view = finder.findRequiredView(source, R.id.rlGoodImg, "field 'rlGoodImg'");
    target.rlGoodImg = finder.castView(view, R.id.rlGoodImg, "field 'rlGoodImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.llSku, "field 'llSku'");
    target.llSku = finder.castView(view, R.id.llSku, "field 'llSku'");
    view = finder.findRequiredView(source, R.id.tvQty, "field 'tvQty'");
    target.tvQty = finder.castView(view, R.id.tvQty, "field 'tvQty'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.llSkuEdit, "field 'llSkuEdit'");
    target.llSkuEdit = finder.castView(view, R.id.llSkuEdit, "field 'llSkuEdit'");
    view = finder.findRequiredView(source, R.id.tvStockTip, "field 'tvStockTip'");
    target.tvStockTip = finder.castView(view, R.id.tvStockTip, "field 'tvStockTip'");
    view = finder.findRequiredView(source, R.id.cbShoppingBag, "field 'cbBag'");
    target.cbBag = finder.castView(view, R.id.cbShoppingBag, "field 'cbBag'");
    view = finder.findRequiredView(source, R.id.layoutBagEdit, "field 'layoutBagEdit'");
    target.layoutBagEdit = finder.castView(view, R.id.layoutBagEdit, "field 'layoutBagEdit'");
    view = finder.findRequiredView(source, R.id.layoutBagNormal, "field 'layoutBagNormal'");
    target.layoutBagNormal = finder.castView(view, R.id.layoutBagNormal, "field 'layoutBagNormal'");
    view = finder.findRequiredView(source, R.id.iv_shop_bag_decrease, "field 'ivDecrease'");
    target.ivDecrease = finder.castView(view, R.id.iv_shop_bag_decrease, "field 'ivDecrease'");
    view = finder.findRequiredView(source, R.id.iv_shop_bag_increase, "field 'ivIncrease'");
    target.ivIncrease = finder.castView(view, R.id.iv_shop_bag_increase, "field 'ivIncrease'");
    view = finder.findRequiredView(source, R.id.tv_shop_bag_edit_qty, "field 'tvEditQty'");
    target.tvEditQty = finder.castView(view, R.id.tv_shop_bag_edit_qty, "field 'tvEditQty'");
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this method, so an override here decides what bind returns
   * and which fields unbind will clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellerGoodHolder> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a repeat call fails here and touches no
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and arms the check above for any later call.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned. A field added to bind but not to this list
     * stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.rlGoodType = null;
      target.ivGoodTypeIcon = null;
      target.tvGoodTypeName = null;
      target.tvFreeGiftCountDown = null;
      target.ivGoodImg = null;
      target.ivFlashMark = null;
      target.tvSpecialOffer = null;
      target.rlGoodImg = null;
      target.tvGoodsName = null;
      target.llSku = null;
      target.tvQty = null;
      target.tvGoodsPrice = null;
      target.llSkuEdit = null;
      target.tvStockTip = null;
      target.cbBag = null;
      target.layoutBagEdit = null;
      target.layoutBagNormal = null;
      target.ivDecrease = null;
      target.ivIncrease = null;
      target.tvEditQty = null;
    }
  }
}
