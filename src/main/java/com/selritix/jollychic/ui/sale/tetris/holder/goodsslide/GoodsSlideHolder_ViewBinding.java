/*
 * Fills the three GoodsSlideHolder view fields from the given view tree and clears them on unbind,
 * holding the target only between the two.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.goodsslide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

/**
 * 首页原生楼层：横版商品
 * Home page native floor：Horizontal version product
 */
public class GoodsSlideHolder_ViewBinding implements Unbinder {

  private GoodsSlideHolder target;

  @UiThread
  public GoodsSlideHolder_ViewBinding(GoodsSlideHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the id is absent, and the typed ones also when the
    // view has another type, so a layout missing any of these fails at bind time.
    target.rvGoodsSlide = Utils.findRequiredViewAsType(source, R.id.rv_goods_slide, "field 'rvGoodsSlide'", RecyclerView.class);
    target.vGoodsSlideLine = Utils.findRequiredView(source, R.id.v_goods_slide_line, "field 'vGoodsSlideLine'");
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_goods_slide_container, "field 'flContainer'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSlideHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsSlide = null;
    target.vGoodsSlideLine = null;
    target.flContainer = null;
  }
}
