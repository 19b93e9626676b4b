/*
 * Wires eleven views of a ReviewHead, ranging from progress bars and text views to a RecyclerView,
 * into its fields, and releases them in unbind. Binding runs in declaration order against the
 * supplied root, so the first missing or mistyped view stops the constructor and leaves every
 * later field unassigned. Unbind is single-use: the stored target is cleared before the fields, so
 * a second call throws.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

public final class ReviewHead_ViewBinding implements Unbinder {
  private ReviewHead target;

  @UiThread
  public ReviewHead_ViewBinding(ReviewHead target, View source) {
    this.target = target;

    target.llReviewAvg = Utils.findRequiredViewAsType(source, R.id.ll_review_total_avg, "field 'llReviewAvg'", LinearLayout.class);
    target.pbStarAvg = Utils.findRequiredViewAsType(source, R.id.pb_star_avg, "field 'pbStarAvg'", ProgressBar.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_review_avg, "field 'tvAvg'", TextView.class);
    // The tag container is bound as LinearLayoutForAutoNewLine, so the layout must declare that
    // class, or a subclass of it, at this id; a plain LinearLayout there makes the lookup throw.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_review_tag, "field 'llTag'", LinearLayoutForAutoNewLine.class);
    target.tvMoreTag = Utils.findRequiredViewAsType(source, R.id.tv_more_tag, "field 'tvMoreTag'", TextView.class);
    target.llTagMore = Utils.findRequiredViewAsType(source, R.id.ll_tag_more, "field 'llTagMore'", LinearLayout.class);
    target.ivTagArrow = Utils.findRequiredViewAsType(source, R.id.iv_tag_arrow, "field 'ivTagArrow'", ImageView.class);
    target.clReviewSize = Utils.findRequiredViewAsType(source, R.id.cl_review_size, "field 'clReviewSize'", RelativeLayout.class);
    target.tvSizeReviewAvg = Utils.findRequiredViewAsType(source, R.id.tv_size_review_avg, "field 'tvSizeReviewAvg'", TextView.class);
    // The field type is ProgressBar, so whatever view sits at this id must be a ProgressBar or a
    // subclass of it, or the type check inside the lookup fails.
    target.pbSizeReviewAvg = Utils.findRequiredViewAsType(source, R.id.rb_size_review_avg, "field 'pbSizeReviewAvg'", ProgressBar.class);
    target.rvSizeOption = Utils.findRequiredViewAsType(source, R.id.rv_size_option, "field 'rvSizeOption'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that any repeated call is caught by the null check above.
    this.target = null;

    target.llReviewAvg = null;
    target.pbStarAvg = null;
    target.tvAvg = null;
    target.llTag = null;
    target.tvMoreTag = null;
    target.llTagMore = null;
    target.ivTagArrow = null;
    target.clReviewSize = null;
    target.tvSizeReviewAvg = null;
    target.pbSizeReviewAvg = null;
    target.rvSizeOption = null;
  }
}
