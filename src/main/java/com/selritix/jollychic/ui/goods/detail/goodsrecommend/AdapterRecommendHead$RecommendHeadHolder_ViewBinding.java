/*
 * Connects the recommend header holder to its layout. The constructor finds the main image, name,
 * promote price and shop price views by id and stores them in the holder. unbind nulls them and
 * the stored holder, and it may be called only once.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterRecommendHead$RecommendHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which lets a repeated unbind be detected.
   */
  private AdapterRecommendHead.RecommendHeadHolder target;

  @UiThread
  public AdapterRecommendHead$RecommendHeadHolder_ViewBinding(
      AdapterRecommendHead.RecommendHeadHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AspectRatioImageView, and names the field in the
    // error message.
    target.ivMainGoods = Utils.findRequiredViewAsType(source, R.id.iv_main_goods, "field 'ivMainGoods'", AspectRatioImageView.class);
    target.tvMainGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_main_goods_name, "field 'tvMainGoodsName'", TextView.class);
    target.tvMainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_promote_price, "field 'tvMainGoodsPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_shop_price, "field 'tvShopPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRecommendHead.RecommendHeadHolder target = this.target;
    // A second unbind finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainGoods = null;
    target.tvMainGoodsName = null;
    target.tvMainGoodsPrice = null;
    target.tvShopPrice = null;
  }
}
