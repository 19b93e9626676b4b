/*
 * Connects a label row holder to its layout. The constructor finds the required text view by id in
 * the source view and stores it in the holder's tvLabel field. unbind clears that field and the
 * target.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEdtionRecommendGoods$AdapterLabel$LabelViewHolder_ViewBinding implements Unbinder {
  private AdapterEdtionRecommendGoods.AdapterLabel.LabelViewHolder target;

  @UiThread
  public AdapterEdtionRecommendGoods$AdapterLabel$LabelViewHolder_ViewBinding(AdapterEdtionRecommendGoods.AdapterLabel.LabelViewHolder target,
      View source) {
    this.target = target;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_similar_topics_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEdtionRecommendGoods.AdapterLabel.LabelViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
