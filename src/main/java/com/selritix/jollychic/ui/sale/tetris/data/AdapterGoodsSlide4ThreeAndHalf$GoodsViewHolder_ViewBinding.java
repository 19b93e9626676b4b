/*
 * Binds the three views of a goods tile in the three-and-a-half slide by finding each one by id in
 * the item view and storing it in the holder's matching field. The constructor fills the fields
 * and keeps the holder, and unbind clears the holder's fields and the kept reference, so unbind
 * can succeed only once per binding.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide4ThreeAndHalf$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which lets a second call be
   * detected.
   */
  private AdapterGoodsSlide4ThreeAndHalf.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsSlide4ThreeAndHalf$GoodsViewHolder_ViewBinding(
      AdapterGoodsSlide4ThreeAndHalf.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type, and the quoted text
    // names the field in the error raised otherwise.
    target.clEditGoods = Utils.findRequiredViewAsType(source, R.id.cl_edtion_goods_slide, "field 'clEditGoods'", ConstraintLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_slide_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSlide4ThreeAndHalf.GoodsViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clEditGoods = null;
    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
  }
}
