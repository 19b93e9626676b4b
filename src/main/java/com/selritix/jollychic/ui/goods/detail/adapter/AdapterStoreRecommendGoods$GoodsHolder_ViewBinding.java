/*
 * Connects a GoodsHolder's three view fields to views found by id in its item layout, and clears
 * them again on unbind. The constructor fills the fields once; unbind drops the holder reference
 * before nulling each field, so the object can be unbound only once.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreRecommendGoods$GoodsHolder_ViewBinding implements Unbinder {
  private AdapterStoreRecommendGoods.GoodsHolder target;

  @UiThread
  public AdapterStoreRecommendGoods$GoodsHolder_ViewBinding(AdapterStoreRecommendGoods.GoodsHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if the layout has no view with that id
    // or the view is of another class.
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend_goods, "field 'clRecommend'", ConstraintLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_store_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreRecommendGoods.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRecommend = null;
    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
  }
}
