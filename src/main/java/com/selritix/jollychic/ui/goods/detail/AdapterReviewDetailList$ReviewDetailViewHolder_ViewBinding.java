/*
 * Binds the ten views of a review row to the holder's fields by id and clears them again. The
 * constructor keeps the holder and looks up each view in the given row view, requiring it to exist
 * with the stated type. unbind nulls every field and may run only once per binding.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewDetailList$ReviewDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which marks the binding as cleared.
   */
  private AdapterReviewDetailList.ReviewDetailViewHolder target;

  @UiThread
  public AdapterReviewDetailList$ReviewDetailViewHolder_ViewBinding(AdapterReviewDetailList.ReviewDetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.pbReviewStar = Utils.findRequiredViewAsType(source, R.id.pb_review_rating, "field 'pbReviewStar'", ProgressBar.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReviewReply = Utils.findRequiredViewAsType(source, R.id.tv_review_reply, "field 'tvReviewReply'", TextView.class);
    target.rvReviewImg = Utils.findRequiredViewAsType(source, R.id.rv_review_img, "field 'rvReviewImg'", RecyclerView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rl_review_size, "field 'rvSize'", RecyclerView.class);
    target.rvReviewTag = Utils.findRequiredViewAsType(source, R.id.rl_review_tag, "field 'rvReviewTag'", RecyclerView.class);
    target.rvGoodsSku = Utils.findRequiredViewAsType(source, R.id.rv_goods_sku, "field 'rvGoodsSku'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewDetailList.ReviewDetailViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even while the holder object
    // stays referenced.
    target.tvUserName = null;
    target.pbReviewStar = null;
    target.tvReviewDate = null;
    target.tvReview = null;
    target.tvReviewReply = null;
    target.rvReviewImg = null;
    target.ivUserPhoto = null;
    target.rvSize = null;
    target.rvReviewTag = null;
    target.rvGoodsSku = null;
  }
}
