/*
 * ButterKnife view binding for the flash-sale goods row holder. The constructor finds each of the
 * holder's twelve views by id in the item view, checks its type and assigns it to the matching
 * field. unbind() detaches the holder and nulls those fields. Views added to or removed from the
 * row layout need matching lines in both methods, or binding throws for a missing required view.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FlashSaleGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private FlashSaleGoodsHolder target;

  /**
   * Any absent id or mismatched view type makes the lookup throw, naming the field in the message.
   */
  @UiThread
  public FlashSaleGoodsHolder_ViewBinding(FlashSaleGoodsHolder target, View source) {
    this.target = target;

    target.clFlashGoodsContainer = Utils.findRequiredViewAsType(source, R.id.cl_flash_goods, "field 'clFlashGoodsContainer'", ConstraintLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPriceOff = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_off, "field 'tvGoodsPriceOff'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_flash_following, "field 'tvFollowing'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_flash_goods_sold_num, "field 'tvSoldNum'", TextView.class);
    target.pbFlash = Utils.findRequiredViewAsType(source, R.id.pb_flash, "field 'pbFlash'", ProgressBar.class);
    target.tvPromote = Utils.findRequiredViewAsType(source, R.id.tv_promote_flash_goods, "field 'tvPromote'", TextView.class);
    target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
    // This binding happens before bindGoods can change the button's id, so the lookup uses the
    // layout id tv_button.
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleGoodsHolder target = this.target;
    // Repeated unbind() calls are rejected instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the holder is released even if clearing a field fails.
    this.target = null;

    target.clFlashGoodsContainer = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPriceOff = null;
    target.tvOff = null;
    target.tvGoodsPrice = null;
    target.tvFollowing = null;
    target.tvSoldNum = null;
    target.pbFlash = null;
    target.tvPromote = null;
    target.ivSoldOut = null;
    target.tvButton = null;
  }
}
