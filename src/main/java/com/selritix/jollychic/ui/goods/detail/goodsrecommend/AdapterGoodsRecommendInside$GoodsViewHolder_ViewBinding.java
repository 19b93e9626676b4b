/*
 * Connects a goods card holder of the inside recommend adapter to its layout. The constructor
 * looks up five required views by id and stores them in the holder's fields. unbind clears those
 * fields and the stored holder, and it may be called only once.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsRecommendInside$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled. unbind sets it to null, which lets a second unbind be
   * detected.
   */
  private AdapterGoodsRecommendInside.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsRecommendInside$GoodsViewHolder_ViewBinding(
      AdapterGoodsRecommendInside.GoodsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted field name appears in that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_recommend, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_recommend_price, "field 'tvPrice'", TextView.class);
    target.ivSellWell = Utils.findRequiredViewAsType(source, R.id.iv_sell_well, "field 'ivSellWell'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_goods_name, "field 'tvName'", TextView.class);
    target.tvDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_discount_tag, "field 'tvDiscountTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsRecommendInside.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so any later unbind fails at
    // the check above.
    this.target = null;

    target.ivGoods = null;
    target.tvPrice = null;
    target.ivSellWell = null;
    target.tvName = null;
    target.tvDiscountTag = null;
  }
}
