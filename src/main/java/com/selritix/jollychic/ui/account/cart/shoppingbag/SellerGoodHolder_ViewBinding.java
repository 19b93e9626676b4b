/*
 * Binds a SellerGoodHolder's view fields to views found by id under a given root view, and clears
 * those fields again on unbind. The constructor fills the row containers and countdown, then the
 * normal cart row, the active-item row and the bundled-gift row, so one holder keeps references
 * for all three variants at once. unbind nulls the same set of fields and drops the holder
 * reference, so each binding can be cleared once. Every lookup is required: a missing id, or a
 * view of the wrong class, fails during construction, and the quoted field name identifies it in
 * the error.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class SellerGoodHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set from construction until unbind, and null afterwards
   * marks the binding as cleared.
   */
  private SellerGoodHolder target;

  /**
   * Must run on the UI thread, and source must contain every listed id, including those of the row
   * variants not currently shown, or construction fails at the first missing one.
   */
  @UiThread
  public SellerGoodHolder_ViewBinding(SellerGoodHolder target, View source) {
    this.target = target;

    // Top-level containers for the normal row, the active row and the gift block, plus the
    // countdown frame and its timer text.
    target.rlGoodsItem = Utils.findRequiredViewAsType(source, R.id.rl_normal_cart_goods_item, "field 'rlGoodsItem'", RelativeLayout.class);
    target.rlActiveItem = Utils.findRequiredViewAsType(source, R.id.rl_cart_active_goods_item, "field 'rlActiveItem'", RelativeLayout.class);
    target.llBindGift = Utils.findRequiredViewAsType(source, R.id.ll_bind_gift, "field 'llBindGift'", LinearLayout.class);
    target.flCountDown = Utils.findRequiredViewAsType(source, R.id.frame_count_down, "field 'flCountDown'", FrameLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_cart_good_count_down, "field 'tvCountDown'", TextViewTime.class);

    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_shopping_bag_goods, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tvStockTip, "field 'tvStockTip'", TextView.class);
    target.cbBag = Utils.findRequiredViewAsType(source, R.id.cb_shopping_bag, "field 'cbBag'", AppCompatCheckBox.class);
    // vMinus and vAdd are looked up as plain View with no class check, unlike the typed lookups
    // around them.
    target.vMinus = Utils.findRequiredView(source, R.id.v_minus, "field 'vMinus'");
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_shop_bag_decrease, "field 'ivDecrease'", ImageView.class);
    target.vAdd = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd'");
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.iv_shop_bag_increase, "field 'ivIncrease'", ImageView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_shop_bag_qty, "field 'tvQty'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_cut_price, "field 'tvCutPrice'", TextView.class);
    target.flFastDelivery = Utils.findRequiredViewAsType(source, R.id.fl_shopping_bag_goods_fast_delivery, "field 'flFastDelivery'", FrameLayout.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_shopping_bag_tag, "field 'flTag'", FlexboxLayout.class);

    // Active-item row fields, a parallel set to the normal row but without a checkbox, quantity
    // buttons or tag layout.
    target.tvActiveCountDown = Utils.findRequiredViewAsType(source, R.id.tv_cart_active_good_count_down, "field 'tvActiveCountDown'", TextViewTime.class);
    target.ivActiveGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_active_good, "field 'ivActiveGoodImg'", ImageView.class);
    target.tvActiveGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_active_good_ame, "field 'tvActiveGoodsName'", TextView.class);
    target.tvActiveSku = Utils.findRequiredViewAsType(source, R.id.tv_active_sku, "field 'tvActiveSku'", TextView.class);
    target.tvActiveGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_active_good_price, "field 'tvActiveGoodsPrice'", AppCompatTextView.class);
    target.tvActiveGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_active_goods_number, "field 'tvActiveGoodsNumber'", TextView.class);
    target.tvActiveStockTip = Utils.findRequiredViewAsType(source, R.id.tv_active_stock_tip, "field 'tvActiveStockTip'", TextView.class);
    target.tvActiveGoodType = Utils.findRequiredViewAsType(source, R.id.tv_active_good_type, "field 'tvActiveGoodType'", TextView.class);
    target.tvActiveCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_active_cart_cut_price, "field 'tvActiveCutPrice'", TextView.class);
    target.flActiveFastDelivery = Utils.findRequiredViewAsType(source, R.id.fl_active_good_fast_delivery, "field 'flActiveFastDelivery'", FrameLayout.class);


    // Bundled-gift block fields, shown under the goods row inside llBindGift.
    target.ivBindGift = Utils.findRequiredViewAsType(source, R.id.iv_item_cart_bundle_gift, "field 'ivBindGift'", ImageView.class);
    target.tvBindGiftName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_cart_bundle_gift, "field 'tvBindGiftName'", TextView.class);
    target.tvBindGiftSku = Utils.findRequiredViewAsType(source, R.id.tv_sku_item_cart_bundle_gift, "field 'tvBindGiftSku'", TextView.class);
    target.tvBindGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_item_cart_bundle_gift, "field 'tvBindGiftNumber'", TextView.class);
    target.flBundleGiftFastDelivery = Utils.findRequiredViewAsType(source, R.id.fl_goods_bundle_gift_fast_delivery, "field 'flBundleGiftFastDelivery'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so its fields can still be cleared after the member
    // reference is dropped.
    SellerGoodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's; a field bound there but not cleared here keeps its
    // view referenced after unbind.
    target.rlGoodsItem = null;
    target.rlActiveItem = null;
    target.llBindGift = null;
    target.flCountDown = null;
    target.tvCountDown = null;

    target.ivGoodImg = null;
    target.tvGoodsName = null;
    target.tvSku = null;
    target.tvGoodsPrice = null;
    target.tvStockTip = null;
    target.cbBag = null;
    target.vMinus = null;
    target.ivDecrease = null;
    target.vAdd = null;
    target.ivIncrease = null;
    target.tvQty = null;
    target.tvGoodType = null;
    target.tvCutPrice = null;
    target.flFastDelivery = null;
    target.flTag = null;

    target.tvActiveCountDown = null;
    target.ivActiveGoodImg = null;
    target.tvActiveGoodsName = null;
    target.tvActiveSku = null;
    target.tvActiveGoodsPrice = null;
    target.tvActiveGoodsNumber = null;
    target.tvActiveStockTip = null;
    target.tvActiveGoodType = null;
    target.tvActiveCutPrice = null;
    target.flActiveFastDelivery = null;

    target.ivBindGift = null;
    target.tvBindGiftName = null;
    target.tvBindGiftSku = null;
    target.tvBindGiftNumber = null;
    target.flBundleGiftFastDelivery = null;
  }
}
