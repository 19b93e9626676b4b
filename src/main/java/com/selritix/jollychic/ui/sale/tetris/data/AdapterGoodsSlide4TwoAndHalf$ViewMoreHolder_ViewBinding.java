/*
 * Finds the "view more" text view by id in the item view and stores it in the holder's tvViewMore
 * field, then clears it in unbind. unbind works only once per binding, because the holder
 * reference is nulled first.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide4TwoAndHalf$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSlide4TwoAndHalf.ViewMoreHolder target;

  @UiThread
  public AdapterGoodsSlide4TwoAndHalf$ViewMoreHolder_ViewBinding(
      AdapterGoodsSlide4TwoAndHalf.ViewMoreHolder target, View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_slide_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSlide4TwoAndHalf.ViewMoreHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
