/*
 * Connects the similar-topics card holder to its layout. The constructor looks up the required
 * image view and nested label list by id in the source view and writes them into the holder.
 * unbind later nulls both fields, so the holder no longer holds those views.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEdtionRecommendGoods$SimilarTopicsViewHolder_ViewBinding implements Unbinder {
  private AdapterEdtionRecommendGoods.SimilarTopicsViewHolder target;

  @UiThread
  public AdapterEdtionRecommendGoods$SimilarTopicsViewHolder_ViewBinding(
      AdapterEdtionRecommendGoods.SimilarTopicsViewHolder target, View source) {
    this.target = target;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_similar_topics_img, "field 'ivImg'", ImageView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_item_similar_topics_label, "field 'rvLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEdtionRecommendGoods.SimilarTopicsViewHolder target = this.target;
    // The target is cleared before the fields, so unbinding a second time always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rvLabel = null;
  }
}
