/*
 * Wires the goods image, rating bar and label list from the source view into the target item, and
 * releases them again in unbind.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar;

public final class RatingViewItem_ViewBinding implements Unbinder {
  private RatingViewItem target;

  @UiThread
  public RatingViewItem_ViewBinding(RatingViewItem target, View source) {
    this.target = target;

    // The lookups run in field order; a failing one throws and leaves the later fields unassigned.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_review_rating_goods_img, "field 'ivGoods'", ImageView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_review_rating_rate, "field 'rbRating'", ScaleRatingBar.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_review_rating_goods_label, "field 'rvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RatingViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat unbind hit the exception above
    // instead of running twice.
    this.target = null;

    target.ivGoods = null;
    target.rbRating = null;
    target.rvLabel = null;
  }
}
