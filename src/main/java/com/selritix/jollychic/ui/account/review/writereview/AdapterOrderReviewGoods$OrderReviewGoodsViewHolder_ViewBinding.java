/*
 * Binds the image, name and review button of one order-goods row to its holder, and clears them on
 * unbind. The goods adapter reads these fields when it fills a row, so they must be bound when the
 * holder is created.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderReviewGoods$OrderReviewGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target;

  @UiThread
  public AdapterOrderReviewGoods$OrderReviewGoodsViewHolder_ViewBinding(
      AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing or the view has
    // another type.
    target.ivReviewGoods = Utils.findRequiredViewAsType(source, R.id.iv_review_goods, "field 'ivReviewGoods'", ImageView.class);
    target.tvReviewGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_review_goods_name, "field 'tvReviewGoodsName'", TextView.class);
    target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field 'btnWriteReview'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds the target null and throws IllegalStateException.
    AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row views.
    target.ivReviewGoods = null;
    target.tvReviewGoodsName = null;
    target.btnWriteReview = null;
  }
}
